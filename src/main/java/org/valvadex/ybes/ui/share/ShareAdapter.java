/*
 * Feeds a SlidingMenu from two static tables of string resources: GROUPS gives the group titles
 * and ITEMS the item titles for each group, both indexed by group. getItemBody picks a page by the
 * item's resource id, not by its position, and wires the page's buttons. Share buttons call
 * AbstractWeibo.share with the platform name and the app's share text, and auth buttons call
 * AbstractWeibo.authorize. Both kinds of listener toast the IOException message when the call
 * throws.
 */
package org.valvadex.ybes.ui.share;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;

import java.io.IOException;

import m.framework.ui.SlidingMenu;
import m.framework.ui.SlidingMenuAdapter;

import org.valvadex.ybes.R;

/**
 * 分享菜单: the share screen's menu. Each item's page shares the app's text, or signs in to a
 * platform, through ShareSDK and shows its answer.
 */
public class ShareAdapter extends SlidingMenuAdapter {

	/** 分组标题 */
	private static final int[] GROUPS = { R.string.wechat, R.string.share };
	/** 各分组的菜单项; (1,1) is the page the screens open at start */
	private static final int[][] ITEMS = { { R.string.sm_item_wechat },
			{ R.string.sm_item_auth, R.string.sm_item_demo } };

	/**
	 * Taken from the menu; it resolves every string and inflates every page.
	 */
	private Context mContext;

	public ShareAdapter(SlidingMenu menu) {
		super(menu);
		mContext = menu.getContext();
	}

	@Override
	public int getGroupCount() {
		return GROUPS.length;
	}

	@Override
	public String getGroupTitle(int group) {
		return mContext.getString(GROUPS[group]);
	}

	@Override
	public int getItemCount(int group) {
		return ITEMS[group].length;
	}

	@Override
	public String getItemTitle(int group, int item) {
		return mContext.getString(ITEMS[group][item]);
	}

	@Override
	public View getItemBody(int group, int item) {
		// For example, group 1, item 1 is sm_item_demo, which no case names, so it falls through
		// to the default share page.
		switch (ITEMS[group][item]) {
		case R.string.sm_item_wechat:// 微信分享
			View wechat = View.inflate(mContext, R.layout.page_wechate, null);
			setShareListener(wechat, R.id.btnWebpage, R.string.wechat);
			return wechat;
		case R.string.sm_item_auth:// 平台授权
			View auth = View.inflate(mContext, R.layout.page_auth, null);
			setAuthListener(auth, R.id.ctvSw, R.string.sinaweibo);
			setAuthListener(auth, R.id.ctvTc, R.string.tencentweibo);
			setAuthListener(auth, R.id.ctvQz, R.string.qzone);
			return auth;
		default:// 分享到平台
			View home = View.inflate(mContext, R.layout.page_sharehome, null);
			setShareListener(home, R.id.btnShareSw, R.string.sinaweibo);
			setShareListener(home, R.id.btnShareTc, R.string.tencentweibo);
			setShareListener(home, R.id.btnShareQz, R.string.qzone);
			return home;
		}
	}

	private void setShareListener(View page, int id, final int platform) {
		page.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The platform is passed by its string name, and the success toast shows
					// whenever share returns without an exception.
					AbstractWeibo.share(mContext, mContext.getString(platform),
							mContext.getString(R.string.share_content));
					showMessage("分享成功");
				} catch (IOException e) {
					showMessage(e.getMessage());
				}
			}
		});
	}

	private void setAuthListener(View page, int id, final int platform) {
		page.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The row is checked only when authorize returns without throwing; a failure
					// leaves it as it was.
					AbstractWeibo.authorize(mContext, mContext.getString(platform));
					((CheckedTextView) v).setChecked(true);
				} catch (IOException e) {
					showMessage(e.getMessage());
				}
			}
		});
	}

	private void showMessage(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
}
