// Stand-in for the ShareSDK resource helper: dp to pixels with the display's density.
package cn.sharesdk.framework.res;

import android.content.Context;

public class R {

	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
