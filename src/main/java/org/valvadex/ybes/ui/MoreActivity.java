/*
 * Fills a title-less window with a SlidingMenu that is driven by a ShareAdapter and sized with a
 * 44 dp title height. The SDK is initialised through AbstractWeibo.initSDK. After 100 ms the
 * activity triggers item (1, 1) so the screen opens on that entry. Back reopens the menu when it
 * is hidden.
 */
package org.valvadex.ybes.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.res.R;

import m.framework.ui.SlidingMenu;

import org.valvadex.ybes.ui.share.ShareAdapter;

public class MoreActivity extends Activity {
	private SlidingMenu menu;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the title bar cannot be
		// removed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menu = new SlidingMenu(this);
		menu.setTtleHeight(R.dipToPx(this, 44));
		menu.setMenuDivider(org.valvadex.ybes.R.drawable.sidebar_seperator);
		menu.setShadowRes(org.valvadex.ybes.R.drawable.sidebar_right_shadow);
		menu.setAdapter(new ShareAdapter(menu));
		setContentView(menu);
		AbstractWeibo.initSDK(this);
		
		// The delayed post runs the trigger on the UI thread after onCreate has returned.
		menu.postDelayed(new Runnable() {
			@Override
			public void run() {
				menu.triggerItem(1, 1);
			}
		}, 100);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The first back press only reveals the menu. Once the menu is shown, back falls
			// through to the default handling.
			if (!menu.isMenuShown()) {
				menu.showMenu();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
