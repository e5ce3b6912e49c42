/*
 * Follows the course path. The list loads four courses, the first opens its detail, the detail's
 * save button opens the enrolment form, and a valid submission stores an "enroll" entry on
 * StubServer. Each next screen is built from the Intent the previous one started. The form is
 * first submitted with a 17-digit ID number, which only raises the 18-digit prompt, and then with
 * 18 digits, which succeeds.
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
import org.valvadex.ybes.ui.peixun.PxBaomingActivity;
import org.valvadex.ybes.ui.peixun.PxDetailActivity;

public class PxActivityTest extends ServerTest {

	@Test
	public void enrolsInTheFirstCourse() throws Exception {
		ActivityController<PxActivity> controller = Robolectric.buildActivity(PxActivity.class).setup();
		PxActivity list = controller.get();
		ListView listView = list.findViewById(R.id.home_px_listview);
		// The adapter fills after the server answers, so the count is awaited rather than read
		// right after setup.
		waitFor(() -> listView.getAdapter().getCount() == 4);
		shadowOf(listView).populateItems();
		shadowOf(listView).performItemClick(0);
		Intent toDetail = shadowOf(list).getNextStartedActivity();

		// Back from the detail as Android does: the list shows each course once.
		leaveAndReturn(controller);
		// The count is still four after leaving and returning, so returning to the list must not
		// append the courses again.
		assertEquals(4, listView.getAdapter().getCount());

		PxDetailActivity detail = Robolectric.buildActivity(PxDetailActivity.class, toDetail).setup().get();
		assertEquals("计算机操作员", text(detail, R.id.mTvSepcialtyName));
		detail.findViewById(R.id.widget_activity_header_back_save_save).performClick();

		PxBaomingActivity form = Robolectric.buildActivity(PxBaomingActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		type(form, R.id.xingming_px, "张三");
		pick(form, R.id.xingbie_px, "男");
		type(form, R.id.shenfen_px, "42900419900101123");
		type(form, R.id.dianhua_px, "13800000000");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		// The prompt is read straight after the click, so this length check answers inside the
		// click.
		assertEquals("请输入18位身份证号码", ShadowToast.getTextOfLatestToast());

		type(form, R.id.shenfen_px, "429004199001011234");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
		// The stored entry carries the course name from the detail and the corrected 18-digit ID,
		// not the rejected 17-digit one.
		JsonObject stored = StubServer.record("enroll", 1);
		assertEquals("计算机操作员", stored.get("sepcialtyName").getAsString());
		assertEquals("429004199001011234", stored.get("idNo").getAsString());
	}
}
