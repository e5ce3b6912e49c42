// Stand-in for the m.framework.ui sliding menu's adapter: groups of titled items, each item with a body view.
package m.framework.ui;

import android.view.View;

public abstract class SlidingMenuAdapter {

	public SlidingMenuAdapter(SlidingMenu menu) {
	}

	public abstract int getGroupCount();

	/** The group's heading in the menu, or null for none. */
	public abstract String getGroupTitle(int group);

	public abstract int getItemCount(int group);

	public abstract String getItemTitle(int group, int item);

	/** The page shown beside the menu when the item is chosen. */
	public abstract View getItemBody(int group, int item);
}
