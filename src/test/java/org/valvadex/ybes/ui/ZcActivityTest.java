/*
 * pageFor opens the screen with a code and a city in "data" and returns the URL its WebView last
 * loaded. The test expects a city page for code "4413" and the general page for "4201", which has
 * no page of its own.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;

public class ZcActivityTest extends ServerTest {

	private static String pageFor(String code, String city) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZcActivity.class);
		intent.putExtra("data", new QztElementInfo(code, city));
		ZcActivity activity = Robolectric.buildActivity(ZcActivity.class, intent).setup().get();
		return shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
	}

	@Test
	public void loadsTheCityPageOrTheNationalOne() {
		assertEquals("http://daj.huizhou.gov.cn/new.asp?id=42", pageFor("4413", "惠州市"));
		assertEquals("http://www.gov.cn/flfg/", pageFor("4201", "武汉市"));
	}
}
