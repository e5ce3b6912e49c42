/*
 * Exercises registration, login, logout and server failures through the setting screens, checking
 * the toasts each step shows and the login state kept in Global. Checks that need no request are
 * asserted right after the click, while steps that wait on the server go through waitForToast
 * until the latest toast has the expected text. The refused-server test changes the proxy URL
 * last, after its registration request has used the server.
 */
package org.valvadex.ybes.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.ui.MainActivity;
import org.valvadex.ybes.ui.SearchActivity;
import org.valvadex.ybes.ui.SettingActvity;

public class AccountTest extends ServerTest {

	private static void waitForToast(String text) {
		// The expected text is compared first, so a null latest toast, before any toast has shown,
		// simply gives false.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void registerThenLogin() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.setting_register_loginname, "abc");
		register.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		// A three-character name is refused before any request, so the toast is checked at once.
		assertEquals("帐号长度必需为 4-12 个字符", ShadowToast.getTextOfLatestToast());

		type(register, R.id.setting_register_loginname, "lisi01");
		type(register, R.id.setting_register_password, "654321");
		type(register, R.id.setting_register_password_confirm, "654321");
		register.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		waitForToast("注册成功！");
		// The screen finishes only after the server accepts the registration.
		assertTrue(register.isFinishing());

		// The login screen comes prefilled with the registered name.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("lisi01", ((EditText) login.findViewById(R.id.setting_login_loginname)).getText().toString());
		// Only the password is empty, and the check covers both fields together.
		login.findViewById(R.id.setting_login_action).performClick();
		assertEquals("帐号和密码不能为空.", ShadowToast.getTextOfLatestToast());

		type(login, R.id.setting_login_password, "000000");
		login.findViewById(R.id.setting_login_action).performClick();
		waitForToast("帐号或密码错误");
		// A wrong password answered by the server leaves Global logged out.
		assertFalse(Global.isUserLogin());

		type(login, R.id.setting_login_password, "654321");
		login.findViewById(R.id.setting_login_action).performClick();
		waitForToast("登陆成功！");
		assertTrue(Global.isUserLogin());
		assertEquals("lisi01", Global.getLoginName());
		// A successful login starts MainActivity, and its Intent is used to build that activity
		// next.
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// MainActivity opens its search tab with the location it was given.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		// getLocalActivityManager belongs to the ActivityGroup, and its current activity is the
		// child tab that is shown.
		assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof SearchActivity);
	}

	@Test
	public void logoutClearsLogin() throws Exception {
		loginSeedUser();
		SettingActvity setting = Robolectric.buildActivity(SettingActvity.class).setup().get();
		setting.findViewById(R.id.main_setting_container_account_logout).performClick();
		// The logout click only shows a confirmation AlertDialog; the positive button is what logs
		// out.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Global.isUserLogin());
		// Logout sets the stored password to the empty string, not to null.
		assertEquals("", Global.getPassword());
		assertEquals("已经成功退出", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedOrUnreachableServerIsShown() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.setting_register_loginname, "zhangsan");
		type(register, R.id.setting_register_password, "654321");
		type(register, R.id.setting_register_password_confirm, "654321");
		register.findViewById(R.id.widget_activity_header_back_save_save).performClick();
		// The server refuses a name that is already registered, so the screen stays open.
		waitForToast("该帐号已被注册");
		assertFalse(register.isFinishing());

		// nothing listens on port 1: the request fails and the login screen says so
		System.setProperty("ybes.proxy.url", "http://127.0.0.1:1/");
		// The property is set before LoginActivity is built, so the login request goes to that
		// address.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.setting_login_loginname, "zhangsan");
		type(login, R.id.setting_login_password, "123456");
		login.findViewById(R.id.setting_login_action).performClick();
		waitForToast("与服务器断开连接，稍后重试");
		assertFalse(Global.isUserLogin());
	}
}
