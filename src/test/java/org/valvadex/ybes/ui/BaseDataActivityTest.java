/*
 * Drives the two base-data picker screens from an Intent carrying a "title" and a "table" extra,
 * both against the Base_Salary table. The first test taps a row by its label and reads back the
 * result the picker set before finishing. The second checks the one-level picker's header title
 * and that its back button closes it.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataActivity_sy;

public class BaseDataActivityTest extends ServerTest {

	@Test
	public void returnsTappedRow() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDataActivity.class)
				.putExtra("title", "月薪").putExtra("table", "Base_Salary");
		// setup() runs the create, start and resume steps, so the picker's views exist before
		// tapRow searches them for the label.
		BaseDataActivity picker = Robolectric.buildActivity(BaseDataActivity.class, intent).setup().get();
		tapRow(picker, "3000-5000元");
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The chosen row comes back as a serializable QztElementInfo under "data", and the test
		// expects code "04" paired with the tapped label.
		QztElementInfo row = (QztElementInfo) shadowOf(picker).getResultIntent().getSerializableExtra("data");
		assertEquals("04", row.getCode());
		assertEquals("3000-5000元", row.getName());
	}

	@Test
	public void oneLevelPickerShowsItsTitleAndGoesBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDataActivity_sy.class)
				.putExtra("title", "月薪").putExtra("table", "Base_Salary");
		BaseDataActivity_sy picker = Robolectric.buildActivity(BaseDataActivity_sy.class, intent).setup().get();
		assertEquals("月薪", text(picker, R.id.widget_activity_header_back_title));
		Button back = (Button) picker.findViewById(R.id.widget_activity_header_back_back);
		assertEquals("返回", back.getText().toString());
		back.performClick();
		assertTrue(picker.isFinishing());
	}
}
