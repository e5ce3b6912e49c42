/*
 * Picks the first department in the area dialog, which shows the department's code in a toast and
 * its name in mTvAreaName and starts the application form. The form is built from that started
 * Intent, filled and saved. The stored "loreguser" entry must carry the same code "010101" along
 * with the picked education.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.stub.StubServer;

public class SyAreaActivityTest extends ServerTest {

	@Test
	public void firstDepartmentLeadsToAnUnemploymentApplication() throws Exception {
		SyAreaActivity area = Robolectric.buildActivity(SyAreaActivity.class).setup().get();
		area.findViewById(R.id.mTvAreaName).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's work finish before the toast and the label are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("010101", ShadowToast.getTextOfLatestToast());
		assertEquals("仲恺区人社局", text(area, R.id.mTvAreaName));

		SyActivity form = Robolectric.buildActivity(SyActivity.class, shadowOf(area).getNextStartedActivity()).setup().get();
		type(form, R.id.xingming_sy, "赵六");
		pick(form, R.id.xingbie_sy, "男");
		type(form, R.id.shenfen_sy, "429004198504041234");
		pick(form, R.id.wenhua_sy, "大专");
		type(form, R.id.danwei_sy, "仙桃市江汉纺织有限公司");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject stored = StubServer.record("loreguser", 1);
		assertEquals("010101", stored.get("fkOrg_Dep_Code").getAsString());
		assertEquals("大专", stored.get("educationName").getAsString());
	}
}
