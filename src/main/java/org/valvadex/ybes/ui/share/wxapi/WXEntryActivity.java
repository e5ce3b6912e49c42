package org.valvadex.ybes.ui.share.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信分享回调入口
 */
public class WXEntryActivity extends WechatHandlerActivity {
}
