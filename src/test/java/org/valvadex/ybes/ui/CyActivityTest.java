/*
 * Walks one user path through the project screens. The list loads three projects, tapping the
 * first starts the detail, the detail's save button starts the registration form, and submitting
 * the form records a "projectreg" entry on StubServer. Each next screen is built by hand from the
 * Intent the previous one started, since Robolectric does not launch it by itself.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.chuangye.CyBaomingActivity;
import org.valvadex.ybes.ui.chuangye.CyDetailActivity;

public class CyActivityTest extends ServerTest {

	@Test
	public void registersForTheFirstProject() throws Exception {
		ActivityController<CyActivity> controller = Robolectric.buildActivity(CyActivity.class).setup();
		CyActivity list = controller.get();
		ListView listView = list.findViewById(R.id.home_cy_listview);
		// The adapter is filled only after the server answers, so the test waits for the count
		// instead of reading it right after setup.
		waitFor(() -> listView.getAdapter().getCount() == 3);
		// populateItems lays out the list's rows so that performItemClick has a child view at
		// position 0.
		shadowOf(listView).populateItems();
		shadowOf(listView).performItemClick(0);
		Intent toDetail = shadowOf(list).getNextStartedActivity();

		// Back from the detail as Android does: the list shows each project once.
		leaveAndReturn(controller);
		// The count is still three after leaving and returning, so coming back must not add the
		// rows a second time.
		assertEquals(3, listView.getAdapter().getCount());

		CyDetailActivity detail = Robolectric.buildActivity(CyDetailActivity.class, toDetail).setup().get();
		assertEquals("2008-06-18", text(detail, R.id.mTvFoundDate));
		detail.findViewById(R.id.widget_activity_header_back_save_save).performClick();

		CyBaomingActivity form = Robolectric.buildActivity(CyBaomingActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("社区便利连锁店", text(form, R.id.cy_projectName));
		type(form, R.id.xingming_cy, "李四");
		pick(form, R.id.xingbie_cy, "女");
		type(form, R.id.shenfen_cy, "429004199202021234");
		type(form, R.id.dianhua_cy, "13900000000");
		pick(form, R.id.daikuan_cy, "是");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
		// Reads back the stored entry for this key, and checks that the picked "女" arrived as text
		// and the picked "是" arrived as boolean true.
		JsonObject stored = StubServer.record("projectreg", 1);
		assertEquals("女", stored.get("sexName").getAsString());
		assertEquals(true, stored.get("isRegisterLoan").getAsBoolean());
	}
}
