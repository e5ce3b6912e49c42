// Stand-in for the Baidu location SDK's client, a device: start() delivers one fix, on the main thread, whose city is the system property ybes.location.city; with the property unset there is no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	/** The setting that plays the device's position. */
	public static final String CITY_PROPERTY = "ybes.location.city";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		final String city = System.getProperty(CITY_PROPERTY);
		if (city == null)
			return;
		handler.post(new Runnable() {
			public void run() {
				if (!started)
					return;
				BDLocation location = new BDLocation(city);
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
					listener.onReceiveLocation(location);
			}
		});
	}

	public boolean isStarted() {
		return started;
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}
}
