/*
 * Checks a query form opened for one city. The test fills name, ID and password, ticks "remember",
 * picks the second insurance type in a dialog and saves, which starts SbAnswer. A second form
 * opened afterwards shows the same values, so they are kept between instances. SbAnswer is then
 * built from the saved Intent, and its WebView's POST is captured by PostRecordingWebView, which
 * @Config installs for this test only.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.nio.charset.Charset;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.shebao.SbAnswer;

public class SbActivityTest extends ServerTest {

	/** ShadowWebView keeps no record of postUrl: this one does. */
	@Implements(WebView.class)
	public static class PostRecordingWebView extends ShadowWebView {
		/**
		 * postUrl overwrites both fields on each call, so they hold only the last post; both stay
		 * null if the page never posts.
		 */
		String postedUrl;
		byte[] postedData;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			postedUrl = url;
			postedData = postData;
		}
	}

	private static SbActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SbActivity.class);
		intent.putExtra("data", new QztElementInfo("429004", "仙桃市"));
		return Robolectric.buildActivity(SbActivity.class, intent).setup().get();
	}

	@Test
	@Config(shadows = PostRecordingWebView.class)
	public void remembersTheUserAndPostsTheQueryForXiantao() {
		SbActivity form = open();
		type(form, R.id.xingming_sb, "张三");
		type(form, R.id.shenfen_sb, "429004199001011234");
		type(form, R.id.mima_sb, "abc123");
		((CheckBox) form.findViewById(R.id.rememberPwd)).setChecked(true);
		form.findViewById(R.id.baoxian_sb).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 is the second entry; its label is asserted below, and the posted body is checked
		// with this choice in place.
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the work posted by the button click run before the label is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("企业养老保险", text(form, R.id.baoxian_sb));
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		Intent answer = shadowOf(form).getNextStartedActivity();
		assertEquals(SbAnswer.class.getName(), answer.getComponent().getClassName());

		SbActivity again = open();
		assertEquals("张三", text(again, R.id.xingming_sb));
		assertEquals("429004199001011234", text(again, R.id.shenfen_sb));
		assertEquals("abc123", text(again, R.id.mima_sb));
		assertTrue(((CheckBox) again.findViewById(R.id.rememberPwd)).isChecked());

		SbAnswer page = Robolectric.buildActivity(SbAnswer.class, answer).setup().get();
		// Shadow.extract yields a PostRecordingWebView because @Config installed that shadow for
		// WebView in this test.
		PostRecordingWebView web = Shadow.extract(page.findViewById(R.id.wv));
		assertEquals("http://cx.xt12333.com/cx/login.asp", web.postedUrl);
		// The body is decoded as GBK, so the page must encode the Chinese name in GBK; bytes from
		// another encoding would make this comparison fail.
		assertEquals("name=张三&sfzh=429004199001011234&pass2=abc123&xzfl=12&Submit2=提交",
				new String(web.postedData, Charset.forName("gbk")));
	}
}
