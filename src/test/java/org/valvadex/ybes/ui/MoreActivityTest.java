/*
 * Checks the "more" screen held in a sliding menu. The menu starts hidden, and the share button
 * reports in a toast that the share could not be completed. The back key is consumed to show the
 * menu, and the activity does not finish.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.time.Duration;

import m.framework.ui.SlidingMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;

public class MoreActivityTest extends ServerTest {

	@Test
	public void opensSharePageAndBackShowsMenu() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		SlidingMenu menu = (SlidingMenu) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
		// Advances the main looper 100 ms of virtual time, so work posted during start-up runs
		// before the menu state is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(menu.isMenuShown());
		more.findViewById(R.id.btnShareSw).performClick();
		assertEquals("无法连接到新浪微博，分享未完成", ShadowToast.getTextOfLatestToast());
		assertTrue(more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(menu.isMenuShown());
		assertFalse(more.isFinishing());
	}
}
