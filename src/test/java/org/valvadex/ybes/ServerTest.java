package org.valvadex.ybes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_UserInfo;
import org.valvadex.ybes.data.proxy.http.Per_UserProxy;
import org.valvadex.ybes.stub.StubServer;

/**
 * Base of the job tests: the stand-in server runs in-process with its seed data, and no user is
 * logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	@Before
	public void startServer() {
		StubServer.start();
		StubServer.reset();
		Global.setUserLogin(false);
		Global.setUserId(0);
		Global.setLoginName("");
		Global.setPassword("");
	}

	/** Runs the main looper until the condition holds; the app's requests answer from threads. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("condition not reached in 10 s");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Logs the seeded user in through the app's own proxy, as LoginActivity does. */
	protected static void loginSeedUser() throws Exception {
		Per_UserInfo user = new Per_UserInfo();
		user.setLoginName("zhangsan");
		user.setPwd("123456");
		HttpFormat<Per_UserInfo> format = new Per_UserProxy().login(user);
		Global.setUserId(format.getResult().getUserId());
		Global.setLoginName(format.getResult().getLoginName());
		Global.setPassword(format.getResult().getPwd());
		Global.setUserLogin(true);
	}
}
