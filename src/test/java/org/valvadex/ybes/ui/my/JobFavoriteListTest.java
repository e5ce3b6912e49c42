/*
 * Logs in the seeded user and opens the favourite list. It deletes the first of the two rows
 * through the long-press context menu, then checks the row that is left twice: once in the adapter
 * and once in a new request for the user's favourites, so the result does not rest on the screen
 * alone.
 */
package org.valvadex.ybes.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.data.model.Per_JobFavoriteInfo;
import org.valvadex.ybes.data.proxy.http.Per_JobFavoriteProxy;

/** The seeded user's favourites; a long-press delete removes one here and on the server. */
public class JobFavoriteListTest extends ServerTest {

	@Test
	public void longPressDeleteRemovesAFavourite() throws Exception {
		loginSeedUser();
		JobFavoriteListActivity activity = Robolectric.buildActivity(JobFavoriteListActivity.class).setup().get();
		ListView listView = (ListView) activity.findViewById(R.id.my_jobfavorite_list_listview);
		waitListLoaded(listView);
		assertEquals(2, listView.getAdapter().getCount());

		shadowOf(listView).populateItems();
		// The long-press listener is called directly to mark the row. Because no context menu is
		// shown here, the delete item is passed straight to onContextItemSelected.
		listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getChildAt(0), 0, 0);
		activity.onContextItemSelected(new RoboMenuItem(R.id.my_jobfavorite_menu_delete));
		// The deletion answers asynchronously, and its toast is the sign that the adapter can be
		// read again.
		waitFor(() -> "完成删除".equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(1, listView.getAdapter().getCount());
		assertEquals("Java软件工程师", ((Per_JobFavoriteInfo) listView.getAdapter().getItem(0)).getJobsName());
		java.util.List<Per_JobFavoriteInfo> left = new Per_JobFavoriteProxy().findListByUserId(1, 20, Global.getUserId()).getResult();
		assertEquals(1, left.size());
		// The favourite that is left points at job 1, which is the Java row the adapter keeps.
		assertEquals(Integer.valueOf(1), left.get(0).getFkQztCorp_JobsId());
	}
}
