// Stand-in for the ShareSDK social-sharing service: no platform can be reached from here, so sharing and authorizing answer so.
package cn.sharesdk.framework;

import android.content.Context;

import java.io.IOException;

public abstract class AbstractWeibo {

	public static void initSDK(Context context) {
	}

	/** Shares text on the named platform; this stand-in answers that the platform can't be reached. */
	public static void share(Context context, String platform, String text) throws IOException {
		throw new IOException("无法连接到" + platform + "，分享未完成");
	}

	/** Signs in to the named platform; this stand-in answers that the platform can't be reached. */
	public static void authorize(Context context, String platform) throws IOException {
		throw new IOException("无法连接到" + platform + "，授权未完成");
	}
}
