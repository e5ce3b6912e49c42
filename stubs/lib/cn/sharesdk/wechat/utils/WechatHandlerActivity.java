// Stand-in for the ShareSDK WeChat callback activity: a plain Activity (WeChat can't be reached from here).
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
