/*
 * Shows a social security query page: onCreate reads the region from the intent's "data" extra,
 * then findViews sets up the header and a WebView. Only for the one matched city name does it post
 * the name, ID number and password from SbActivity as a GBK-encoded form to that city's login
 * page; any other name just shows a toast. Back presses step back through WebView history before
 * leaving.
 */
package org.valvadex.ybes.ui.shebao;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import org.apache.http.util.EncodingUtils;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.SbActivity;

/**
 * 社保查询界面
 */
public class SbAnswer extends QztActivity {
	private Button widget_activity_header_back_back; // 返回按钮
	QztElementInfo location = null; // 地区信息
	String cityName = ""; // 地区名称
	private WebView mWeb = null;
	/**
	 * These strings are built when the activity object is created, from what SbActivity returns
	 * then; the leading "&" lets them join in order name, ID, password.
	 */
	String nameParam = "name=" + SbActivity.getXingming_sb(); // 姓名参数
	String idParam = "&sfzh=" + SbActivity.getShenfen_sb(); // 身份证号参数
	String passwordParam = "&pass2=" + SbActivity.getMima_sb(); // 密码参数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.sb_answer);

		// 获取地区信息
		location = (QztElementInfo) this.getIntent().getSerializableExtra(
				"data");

		// findViews branches on cityName, so it must be set first.
		cityName = location.getName();

		findViews();

	}

	private void findViews() {
		setHeaderTitle("社保系统");
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener(); // 绑定默认后退事件

		mWeb = (WebView) findViewById(R.id.wv);
		// 设置Web视图
		mWeb.getSettings().setDefaultTextEncodingName("gbk");
		// 适合所有分辨率
		mWeb.getSettings().setUseWideViewPort(true);
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setSupportZoom(true);
		mWeb.getSettings().setBuiltInZoomControls(true);
		// httpPost请求方式
		if ("".equals(cityName)) {
			Toast.makeText(getApplicationContext(),
					cityName + "社保系统正在建设中...", Toast.LENGTH_SHORT).show();
		} else if ("仙桃市".equals(cityName)) {
			// 仙桃市的社保系统
			String postData = nameParam + idParam + passwordParam
					+ "&xzfl=12&Submit2=提交";
			// GBK here matches the WebView's default text encoding set above.
			byte[] post = EncodingUtils.getBytes(postData, "gbk");
			mWeb.postUrl("http://cx.xt12333.com/cx/login.asp", post);
		} else {
			Toast.makeText(getApplicationContext(),
					cityName + "社保系统正在建设中...", Toast.LENGTH_SHORT).show();
		}

		// 设置Web在当前的WebView加载，不使用系统默认浏览器
		mWeb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first, non-repeated back press goes back in history; otherwise default handling
		// applies.
		if (mWeb.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			mWeb.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
