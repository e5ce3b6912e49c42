package org.valvadex.ybes.app;

import android.app.Application;

/**
 * 全局状态: the running Application and the logged-in user, all static. It is not an Application
 * itself (a static getUserId() can't hide ContextWrapper's); QztApplication hands itself in.
 */
public class Global {
	private static Application mInstance;

	private static int userId;
	private static String loginName = "";
	private static String password = "";
	private static boolean autoLogin;
	private static boolean userLogin;

	public static Application getInstance() {
		return mInstance;
	}

	static void setInstance(Application application) {
		mInstance = application;
	}

	public static int getUserId() {
		return userId;
	}

	public static void setUserId(int userId) {
		Global.userId = userId;
	}

	public static String getLoginName() {
		return loginName;
	}

	public static void setLoginName(String loginName) {
		Global.loginName = loginName;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		Global.password = password;
	}

	public static boolean isAutoLogin() {
		return autoLogin;
	}

	public static void setAutoLogin(boolean autoLogin) {
		Global.autoLogin = autoLogin;
	}

	public static boolean isUserLogin() {
		return userLogin;
	}

	public static void setUserLogin(boolean userLogin) {
		Global.userLogin = userLogin;
	}
}
