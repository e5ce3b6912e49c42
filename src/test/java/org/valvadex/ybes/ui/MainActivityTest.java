/*
 * Starts the tab screen with a city in the "data" extra and checks that it has three tabs.
 * Selecting tab i must make the LocalActivityManager's current activity the i-th class in screens.
 * The search tab, looked up by the tag "TAG_SEARCH", must have been started with the same city.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;

public class MainActivityTest extends ServerTest {

	@Test
	public void threeTabsAndSearchGetsTheCity() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("data", new QztElementInfo("4201", "武汉市"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		assertEquals(3, tabs.getTabWidget().getTabCount());
		Class<?>[] screens = { SearchActivity.class, MyActivity.class, SettingActvity.class };
		for (int i = 0; i < screens.length; i++) {
			tabs.setCurrentTab(i);
			assertEquals(screens[i], main.getLocalActivityManager().getCurrentActivity().getClass());
		}
		QztElementInfo city = (QztElementInfo) main.getLocalActivityManager().getActivity("TAG_SEARCH")
				.getIntent().getSerializableExtra("data");
		assertEquals("武汉市", city.getName());
	}
}
