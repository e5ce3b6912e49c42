/*
 * Checks what the splash screen and the main page do with the version check. The tests that expect
 * an update dialog set "ybes.stub.versionName" to "2.0" and then call StubServer.reset;
 * clearVersion removes the property afterwards. Without the property, the splash goes straight to
 * HomeActivity, and declining the update ends there too. On MainPage, accepting the update starts
 * an ACTION_VIEW Intent for the download address.
 */
package org.valvadex.ybes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.setting.RegisterActivity;

public class StartActivityTest extends ServerTest {

	@After
	public void clearVersion() {
		System.clearProperty("ybes.stub.versionName");
	}

	/**
	 * Each poll advances the main looper 500 ms of virtual time and then peeks, without removing
	 * it, at the next started Intent. Once one is there, getNextStartedActivity takes it and its
	 * class name is returned.
	 */
	private static String nextAfterSplash(StartActivity activity) {
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return shadowOf(activity).peekNextStartedActivity() != null;
		});
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void sameVersionGoesHome() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), nextAfterSplash(activity));
	}

	@Test
	public void otherVersionAsksThenGoesHomeLater() {
		System.setProperty("ybes.stub.versionName", "2.0");
		// reset comes after the property is set, so it runs with "2.0" already in place.
		StubServer.reset();
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到有新版本，是否要马上更新?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(HomeActivity.class.getName(), nextAfterSplash(activity));
	}

	@Test
	public void mainPageRegistersAndOpensTheNewVersion() {
		System.setProperty("ybes.stub.versionName", "2.0");
		StubServer.reset();
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		// The register button starts RegisterActivity at once; the version dialog is awaited only
		// afterwards.
		page.findViewById(R.id.home_zhuce).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's handler run before the started Intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://service.example/download/ybes.apk", download.getDataString());
	}
}
