package org.valvadex.ybes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_UserInfo;
import org.valvadex.ybes.data.proxy.http.Per_UserProxy;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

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

	/** Leaves the screen and comes back to it as Android does; a reload it starts has time to answer. */
	protected static void leaveAndReturn(ActivityController<?> controller) throws InterruptedException {
		controller.pause().stop().restart().start().resume();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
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

	// --- steps a user takes on the screens ---

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks a base-data row; the picker it starts answers with the element. */
	protected static void pickBase(Activity activity, int container, String code, String name) {
		activity.findViewById(container).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", new QztElementInfo(code, name)));
	}

	/** Taps the picker row labelled name, as a user does. */
	protected static void tapRow(Activity picker, String name) {
		ListView list = (ListView) picker.findViewById(R.id.choose_basedata_listview);
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView label = (TextView) row.findViewById(R.id.choose_basedata_item_label);
			if (name.equals(label.getText().toString())) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		fail("no row " + name);
	}

	/** Picks a base-data entry the way a user does: tap the form's field, then the entry in BaseDataActivity. */
	protected static void pick(Activity form, int fieldId, String name) {
		form.findViewById(fieldId).performClick();
		Intent request = shadowOf(form).getNextStartedActivity();
		BaseDataActivity picker = Robolectric.buildActivity(BaseDataActivity.class, request).setup().get();
		tapRow(picker, name);
		shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Moves a list's selection down one row and presses it, as a keyboard or D-pad user does. */
	protected static void pressDown(Activity activity, ListView listView) {
		listView.requestFocus();
		for (int key : new int[] { KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER }) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
	}

	/** Waits until a list's first load is done (its loading footer gone). */
	protected static void waitListLoaded(ListView listView) {
		waitFor(() -> listView.getFooterViewsCount() == 0);
	}
}
