/*
 * Checks the home screen's tiles and its city handling. Each tap is observed through the next
 * started Intent: seven tiles open a screen each, and two start nothing and show an
 * under-construction toast. The located city comes from the "ybes.location.city" system property,
 * which clearCity removes after each test. A city chosen through the two-level tree picker
 * replaces it, and in both cases tile l11 passes the city on as a QztElementInfo under "data".
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

public class HomeActivityTest extends ServerTest {

	@After
	public void clearCity() {
		System.clearProperty("ybes.location.city");
	}

	/**
	 * Returns the Intent the click started, or null when it started none, which the
	 * under-construction tiles rely on.
	 */
	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static QztElementInfo cityGivenToJobs(HomeActivity home) {
		return (QztElementInfo) tap(home, R.id.l11).getSerializableExtra("data");
	}

	@Test
	public void tilesOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// tiles and screens are parallel arrays: tiles[i] must open screens[i], so both keep the
		// same order and length.
		int[] tiles = { R.id.l11, R.id.l12, R.id.l13, R.id.l21, R.id.l22, R.id.l32, R.id.l33 };
		Class<?>[] screens = { MainActivity.class, PxActivity.class, CyActivity.class, DkActivity.class,
				ZcActivity.class, MoreActivity.class, AboutActivity.class };
		for (int i = 0; i < tiles.length; i++)
			assertEquals(screens[i].getName(), tap(home, tiles[i]).getComponent().getClassName());
		for (int id : new int[] { R.id.l23, R.id.l31 }) {
			// Resetting first makes the assertion read the toast from this tap, not one left by
			// the previous tile.
			ShadowToast.reset();
			assertNull(tap(home, id));
			assertEquals("此模块正在建设中...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void locatedCityGetsItsAreaCode() {
		System.setProperty("ybes.location.city", "武汉市");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TextView city = (TextView) home.findViewById(R.id.tv_loc_info);
		// The label is set some time after setup returns, so the test waits for it before reading
		// what l11 hands on.
		waitFor(() -> "武汉市".equals(city.getText().toString()));
		QztElementInfo location = cityGivenToJobs(home);
		assertEquals("4201", location.getCode());
		assertEquals("武汉市", location.getName());
	}

	@Test
	public void changeCityThroughProvinceAndCity() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent rootIntent = tap(home, R.id.btn_changeCity);
		BaseDataTreeActivity root = Robolectric.buildActivity(BaseDataTreeActivity.class, rootIntent).setup().get();
		tapRow(root, "湖北省");
		Intent childIntent = shadowOf(root).getNextStartedActivity();
		BaseDataTreeActivity child = Robolectric.buildActivity(BaseDataTreeActivity.class, childIntent).setup().get();
		tapRow(child, "孝感市");
		assertTrue(child.isFinishing());
		// Results are passed up by hand with the Intent each screen was started with: first the
		// child's result to the root, then the root's to home. The root finishing right after the
		// child's result shows that it forwards the choice rather than staying open.
		shadowOf(root).receiveResult(childIntent, Activity.RESULT_OK, shadowOf(child).getResultIntent());
		assertTrue(root.isFinishing());
		shadowOf(home).receiveResult(rootIntent, Activity.RESULT_OK, shadowOf(root).getResultIntent());
		assertEquals("孝感市", text(home, R.id.tv_loc_info));
		assertEquals("4209", cityGivenToJobs(home).getCode());
	}
}
