package org.valvadex.ybes.app;

import android.app.Application;

/**
 * The Application registered in the manifest: hands itself to Global.
 */
public class QztApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Global.setInstance(this);
	}
}
