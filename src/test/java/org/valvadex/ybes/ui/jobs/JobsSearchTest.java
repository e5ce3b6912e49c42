/*
 * Drives a job search from SearchActivity through JobsListActivity to JobsDetailActivity, and
 * checks that the choices made on the search screen come back when it next starts. Each screen is
 * built from the Intent that the previous screen started, read from its Robolectric shadow, so the
 * flow runs without an activity stack. Small helpers open the search screen with one fixed
 * location, press its search button and return the Intent it started, and read back the label a
 * picker row shows.
 */
package org.valvadex.ybes.ui.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.ui.SearchActivity;

/** Search, the job list and the job detail against the seeded jobs. */
public class JobsSearchTest extends ServerTest {

	private static SearchActivity startSearch() {
		Intent intent = new Intent().putExtra("data", new QztElementInfo("429004", "仙桃市"));
		// setup() runs create, start and resume, so the screen can be clicked as soon as this
		// returns.
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	private static Intent search(SearchActivity search) {
		search.findViewById(R.id.main_search_search).performClick();
		// getNextStartedActivity removes the Intent from the shadow's queue, so a second call for
		// the same click gives null, as does a click that started nothing.
		return shadowOf(search).getNextStartedActivity();
	}

	private static String label(Activity activity, int row) {
		// The row must be a LinearLayout whose first child is the TextView showing the chosen
		// label; any other layout makes these casts throw.
		return ((TextView) ((LinearLayout) activity.findViewById(row)).getChildAt(0)).getText().toString();
	}

	@Test
	public void searchListsOnlyMatchingJobsAndOpensTheDetail() {
		SearchActivity search = startSearch();
		pickBase(search, R.id.main_search_container_jobpost, "0101", "软件工程师");
		pickBase(search, R.id.main_search_container_salary, "05", "5000元以上");
		((EditText) search.findViewById(R.id.main_search_field)).setText("软件");
		// The job post, the salary and the keyword together narrow the seeded jobs to the single
		// match asserted below.
		Intent toList = search(search);
		assertEquals(JobsListActivity.class.getName(), toList.getComponent().getClassName());

		JobsListActivity list = Robolectric.buildActivity(JobsListActivity.class, toList).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.jobs_jobs_list_listview);
		// The adapter fills only after the list's request answers, so its count is read after the
		// load.
		waitListLoaded(listView);
		assertEquals(1, listView.getAdapter().getCount());
		// A ListView has no child views until layout, so populateItems builds them; without it
		// getChildAt(0) is null.
		shadowOf(listView).populateItems();
		assertEquals("嵌入式软件工程师", ((TextView) listView.getChildAt(0).findViewById(R.id.jobs_jobs_list_item_jobsname)).getText().toString());
		// performItemClick calls the list's OnItemClickListener, which is what starts the detail
		// screen read next.
		listView.performItemClick(listView.getChildAt(0), 0, 0);

		Intent toDetail = shadowOf(list).getNextStartedActivity();
		JobsDetailActivity detail = Robolectric.buildActivity(JobsDetailActivity.class, toDetail).setup().get();
		TextView phone = (TextView) detail.findViewById(R.id.jobs_jobs_detail_contactphone);
		// The detail screen fills its fields after its request answers, so the test waits on the
		// phone before reading any field.
		waitFor(() -> phone.getText().length() > 0);
		assertEquals("0752-2801234", phone.getText().toString());
		assertEquals("惠州市华丰电器有限公司", text(detail, R.id.jobs_jobs_detail_companyname));
		assertEquals("5000元以上", text(detail, R.id.jobs_jobs_detail_salary));
		assertEquals("22-40岁", text(detail, R.id.jobs_jobs_detail_age));
	}

	@Test
	public void searchChoicesAreRestoredOnTheNextStart() {
		SearchActivity first = startSearch();
		pickBase(first, R.id.main_search_container_jobpost, "0202", "销售经理");
		pickBase(first, R.id.main_search_container_salary, "05", "5000元以上");
		((EditText) first.findViewById(R.id.main_search_field)).setText("区域");
		// The search press is what stores the choices, so it has to happen before the second start
		// for them to come back.
		search(first);

		SearchActivity next = startSearch();
		assertEquals("销售经理", label(next, R.id.main_search_container_jobpost));
		assertEquals("5000元以上", label(next, R.id.main_search_container_salary));
		assertEquals("区域", ((EditText) next.findViewById(R.id.main_search_field)).getText().toString());
		// A search from the restored screen puts a QZTCorp_JobsInfo filter in the data extra, and
		// the filter holds the codes, not the labels.
		QZTCorp_JobsInfo filter = (QZTCorp_JobsInfo) search(next).getSerializableExtra("data");
		assertEquals("0202", filter.getFkBase_JobPost());
		assertEquals("05", filter.getFkBase_Salary());
	}
}
