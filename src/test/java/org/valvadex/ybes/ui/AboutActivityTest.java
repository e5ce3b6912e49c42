/*
 * Checks the About screen's rows. The first opens SyActivity, three open info pages that each show
 * some text, the version row opens VersionActivity, and two rows only toast that the module is
 * under construction. A second test checks that VersionActivity shows the version text 1.0 and
 * finishes on a touch release.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.ui.about.AboutCloudActivity;
import org.valvadex.ybes.ui.about.AboutQztActivity;
import org.valvadex.ybes.ui.about.AboutUsActivity;
import org.valvadex.ybes.ui.about.VersionActivity;

public class AboutActivityTest extends ServerTest {

	@Test
	public void rowsOpenTheirPages() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.sy).performClick();
		assertEquals(SyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		int[] rows = { R.id.main_setting_aboutqzt, R.id.main_setting_aboutcloud, R.id.main_setting_aboutus };
		Class<?>[] pages = { AboutQztActivity.class, AboutCloudActivity.class, AboutUsActivity.class };
		int[] texts = { R.id.about_about_qzt, R.id.about_about_cloud, R.id.about_about_us };
		// rows, pages and texts are matched by index, so the three arrays must stay in the same
		// order.
		for (int i = 0; i < rows.length; i++) {
			about.findViewById(rows[i]).performClick();
			Intent intent = shadowOf(about).getNextStartedActivity();
			// Each page is built from the intent the row started, so it sees any extras the About
			// screen put there.
			Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get();
			assertTrue(((TextView) page.findViewById(texts[i])).getText().length() > 0);
		}
		about.findViewById(R.id.main_setting_version).performClick();
		assertEquals(VersionActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		for (int id : new int[] { R.id.yx, R.id.jx }) {
			// Cleared first so that the toast read below can only come from this click.
			ShadowToast.reset();
			about.findViewById(id).performClick();
			assertEquals("此模块正在建设中...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void versionShowsManifestVersionAndTouchCloses() {
		VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
		assertEquals("1.0", text(version, R.id.about_version));
		long now = SystemClock.uptimeMillis();
		// An ACTION_UP at (0,0) with no down event before it is enough for the activity to finish.
		version.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(version.isFinishing());
	}
}
