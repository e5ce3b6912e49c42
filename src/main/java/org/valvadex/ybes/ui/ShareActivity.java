/*
 * Shows a sliding menu whose items come from a ShareAdapter. The sharing SDK is initialised after
 * the menu becomes the content view, and the first item is triggered a short time later.
 */
package org.valvadex.ybes.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.res.R;

import m.framework.ui.SlidingMenu;

import org.valvadex.ybes.ui.share.ShareAdapter;

public class ShareActivity extends Activity {
	
	private SlidingMenu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**创建滑动菜单*/
		menu = new SlidingMenu(this);
		
		/**设置标题栏高度*/
		menu.setTtleHeight(R.dipToPx(this, 44));

		/**设置菜单分隔线*/
		menu.setMenuDivider(org.valvadex.ybes.R.drawable.sidebar_seperator);
	
		/**设置阴影*/
		menu.setShadowRes(org.valvadex.ybes.R.drawable.sidebar_right_shadow);
		
		/**设置菜单的适配器*/
		menu.setAdapter(new ShareAdapter(menu));

		
		/**显示滑动菜单*/
		setContentView(menu);
		
		AbstractWeibo.initSDK(this);
		// Triggering is posted 100 ms later so that it runs after the menu has been laid out,
		// rather than inside onCreate.
		menu.postDelayed(new Runnable() {
			public void run() {
				menu.triggerItem(1, 1);
			}
		}, 100);
	}
	
	 /**
	  * The back key first brings the hidden menu into view; only when the menu is already shown
	  * does the default handling, which finishes the activity, run.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean result = true;
		 if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
			 if (menu.isMenuShown()) {
				 result = super.onKeyDown(keyCode, event);
			 } else {
				 menu.showMenu();
			 }
		 } else {
				 result = super.onKeyDown(keyCode, event);
		 }
		 return result;
    }
	
	protected void onDestroy() {
		super.onDestroy();
	};
}
