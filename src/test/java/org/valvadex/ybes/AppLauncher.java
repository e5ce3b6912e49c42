package org.valvadex.ybes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.valvadex.ybes.stub.StubServer;

/**
 * Not a test (the name doesn't match surefire's default includes): "starts the app" for a person.
 *   mvn -q test -Dtest=AppLauncher [-Dactivity=org.valvadex.ybes.ui.StartActivity] [-Dybes.location.city=仙桃市]
 * Starts the stand-in server, launches the activity, follows the activities the app starts as
 * Android would, then prints the last one's view tree and writes target/app-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		StubServer.start();
		StubServer.reset();
		String name = System.getProperty("activity", "org.valvadex.ybes.ui.StartActivity");
		Activity a = start(Class.forName(name), null);
		// 10 s of the app's clock with nothing new started ends the run
		for (int quiet = 0; quiet < 40; quiet++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
			Intent next = shadowOf(a).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				System.out.println("started: " + next.getComponent().getClassName());
				a = start(Class.forName(next.getComponent().getClassName()), next);
				quiet = 0;
			}
		}
		View root = a.getWindow().getDecorView();
		System.out.println("screen: " + a.getClass().getName());
		print(root, "");
		Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bm));
		File out = new File("target/app-screenshot.png");
		try (FileOutputStream fo = new FileOutputStream(out)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> cls, Intent intent) {
		return Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().visible().get();
	}

	private static void print(View v, String indent) {
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		String id = "";
		try {
			id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
		} catch (android.content.res.Resources.NotFoundException e) {
			// an id made at run time has no name
		}
		System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
		}
	}
}
