/*
 * Saves a model through SyProxy.update and reads it back with findBySyId, using the id returned in
 * the saved result. Both calls must succeed, and the record read back must have the same id, name
 * and ID number. It calls the server directly, with no activity involved.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.SyModel;
import org.valvadex.ybes.data.proxy.http.SyProxy;

public class SyProxyTest extends ServerTest {

	@Test
	public void savedModelReadsBackBySyId() throws Exception {
		SyModel model = new SyModel();
		model.setFkOrg_Dep_Code("010101");
		model.setName("孙七");
		model.setIdNo("429004198606061234");
		HttpFormat<SyModel> saved = new SyProxy().update(model);
		assertTrue(saved.isSuccess());

		HttpFormat<SyModel> found = new SyProxy().findBySyId(saved.getResult().getSyId());
		assertTrue(found.isSuccess());
		assertEquals(saved.getResult().getSyId(), found.getResult().getSyId());
		assertEquals("孙七", found.getResult().getName());
		assertEquals("429004198606061234", found.getResult().getIdNo());
	}
}
