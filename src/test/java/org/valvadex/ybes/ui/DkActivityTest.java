/*
 * Fills in the loan form field by field and saves it twice. The first save, with no loan type
 * picked, only shows the "请选择贷款类型" prompt. The second save, after the loan type and the discount
 * choice are picked, ends in the success toast and a "loanreguser" entry on StubServer holding
 * both choices.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.stub.StubServer;

public class DkActivityTest extends ServerTest {

	@Test
	public void appliesForALoanOnceTheLoanTypeIsChosen() throws Exception {
		DkActivity form = Robolectric.buildActivity(DkActivity.class).setup().get();
		type(form, R.id.xingming_dk, "王五");
		pick(form, R.id.xingbie_dk, "男");
		type(form, R.id.shenfen_dk, "429004198803031234");
		pick(form, R.id.leibie_dk, "返乡创业农民工");
		type(form, R.id.xiangmu_dk, "特色早餐店");
		pick(form, R.id.jingjileixing_dk, "个体工商户");
		type(form, R.id.zichou_dk, "30000");
		type(form, R.id.shenqing_dk, "50000");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		// The prompt is read at once after the click, without waitFor, so this check gives its
		// answer inside the click itself.
		assertEquals("请选择贷款类型", ShadowToast.getTextOfLatestToast());

		pick(form, R.id.daikuanleixing_dk, "创业贷款");
		pick(form, R.id.tiexi_dk, "是");
		form.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject stored = StubServer.record("loanreguser", 1);
		assertEquals("创业贷款", stored.get("loan_TypeName").getAsString());
		assertEquals(true, stored.get("isDiscount").getAsBoolean());
	}
}
