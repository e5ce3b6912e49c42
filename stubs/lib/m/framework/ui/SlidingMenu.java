// Stand-in for the m.framework.ui.SlidingMenu widget: a menu of groups and items over the left of a body; choosing an item shows its page in the body and hides the menu.
package m.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class SlidingMenu extends FrameLayout {

	private final TextView title;
	private final FrameLayout body;
	private final LinearLayout menuPane;
	private final LinearLayout menuList;
	private final ImageView shadow;
	private SlidingMenuAdapter adapter;
	private int titleHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int dividerRes;
	private boolean menuShown = true;

	public SlidingMenu(Context context) {
		super(context);
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		title.setBackgroundColor(0xFF3A6EA5);
		title.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showMenu();
			}
		});
		page.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight));
		body = new FrameLayout(context);
		page.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		menuPane = new LinearLayout(context);
		ScrollView scroll = new ScrollView(context);
		scroll.setBackgroundColor(0xFF2B2B2B);
		menuList = new LinearLayout(context);
		menuList.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(menuList);
		int menuWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
		menuPane.addView(scroll, new LinearLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT));
		shadow = new ImageView(context);
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);
		menuPane.addView(shadow, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		addView(menuPane, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** Height of the body's title bar and of the menu's rows, in pixels. */
	public void setTtleHeight(int height) {
		titleHeight = height;
		title.getLayoutParams().height = height;
		title.requestLayout();
		buildMenu();
	}

	/** Drawable drawn between the menu's items. */
	public void setMenuDivider(int resId) {
		dividerRes = resId;
		buildMenu();
	}

	/** Drawable drawn along the menu's right edge. */
	public void setShadowRes(int resId) {
		shadow.setImageResource(resId);
	}

	public void setAdapter(SlidingMenuAdapter adapter) {
		this.adapter = adapter;
		buildMenu();
	}

	/** Shows the item's page in the body, under its title, and hides the menu. */
	public void triggerItem(int group, int item) {
		View page = adapter.getItemBody(group, item);
		body.removeAllViews();
		if (page.getParent() != null)
			((ViewGroup) page.getParent()).removeView(page);
		body.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		title.setText(adapter.getItemTitle(group, item));
		menuPane.setVisibility(View.GONE);
		menuShown = false;
	}

	public boolean isMenuShown() {
		return menuShown;
	}

	public void showMenu() {
		menuPane.setVisibility(View.VISIBLE);
		menuShown = true;
	}

	private void buildMenu() {
		menuList.removeAllViews();
		if (adapter == null)
			return;
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			String heading = adapter.getGroupTitle(group);
			if (heading != null) {
				TextView row = addRow(heading, 0xFFAAAAAA);
				row.setTypeface(Typeface.DEFAULT_BOLD);
			}
			for (int item = 0; item < adapter.getItemCount(group); item++) {
				if (item > 0 && dividerRes != 0) {
					ImageView divider = new ImageView(getContext());
					divider.setScaleType(ImageView.ScaleType.FIT_XY);
					divider.setImageResource(dividerRes);
					menuList.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
				}
				final int g = group;
				final int i = item;
				addRow(adapter.getItemTitle(group, item), Color.WHITE).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						triggerItem(g, i);
					}
				});
			}
		}
	}

	private TextView addRow(String text, int color) {
		TextView row = new TextView(getContext());
		row.setText(text);
		row.setTextColor(color);
		row.setTextSize(18);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(24, 0, 24, 0);
		row.setMinHeight(48);
		menuList.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight));
		return row;
	}
}
