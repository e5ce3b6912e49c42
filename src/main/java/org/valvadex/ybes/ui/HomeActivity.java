/*
 * Shows the home grid of nine tiles, each with a background bitmap decoded from a raw resource,
 * and tracks the user's current area in location. A location client reports the city, which is
 * looked up in Base_Area to get its code. Picking an area through BaseDataTreeActivity also
 * replaces location, so its value depends on which update ran last. Some tiles forward location to
 * the activity they open. A back press exits only if it comes within two seconds of an earlier
 * one.
 */
package org.valvadex.ybes.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.common.BaseDataManager;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;
import org.valvadex.ybes.ui.setting.RegisterActivity;

public class HomeActivity extends Activity {

	private LocationClient locationClient = null;
	/**
	 * Starts with empty code and name, so tiles that forward it send this empty element until a
	 * city lookup or an area pick replaces it.
	 */
	QztElementInfo location = new QztElementInfo("", "");

	/**
	 * 当前位置信息
	 */
	private TextView locationInfoTextView;
	/**
	 * 首页的基布局
	 */
	private LinearLayout mMainLayout;

	private RelativeLayout l11, l12, l13, l21, l22, l23, l31, l32, l33;

	private Bitmap mBmpBackground;

	private Bitmap b11, b12, b13, b21, b22, b23, b31, b32, b33;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);

		// These options are set before location() starts the client, so the first fix already uses
		// them.
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 是否打开GPS gps仅在户外时定位比较精确
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setPriority(2); // 定位优先级
		option.setProdName("Test");// 设置产品线名称
		locationClient.setLocOption(option);
		location();
		// 初始化表现层组件
		initComponent();

	}

	private void location() {
		locationClient.registerLocationListener(new BDLocationListener() {
			public void onReceiveLocation(BDLocation bdLocation) {

				// A fix without a city is ignored, and location keeps its previous value.
				if (bdLocation != null && bdLocation.getCity() != null) {
					locationInfoTextView.setText(bdLocation.getCity());
					// 转义单引号，避免城市名破坏查询条件
					List<QztElementInfo> eleList = BaseDataManager.getList(
							"Base_Area", "Name='"
									+ locationInfoTextView.getText().toString().replace("'", "''")
									+ "'");
					// Only the first matching row's code is used. When no row matches, the text
					// view shows the city but location is unchanged, so the displayed name and the
					// forwarded element can differ.
					if (eleList.size() != 0) {
						HomeActivity.this.location = new QztElementInfo(
								eleList.get(0).getCode(), locationInfoTextView
										.getText().toString());
					}

				}

			}

			@Override
			public void onReceivePoi(BDLocation poiLocation) {

			}
		});

		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a client that is still running is stopped here.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * The stream is closed in finally even when decoding throws. A close failure is swallowed
	 * because the result of decoding is already decided.
	 */
	private Bitmap getSoftBitmap(int id) {
		InputStream is = getResources().openRawResource(id);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 
	 * @Description: 初始化表现层组件
	 */
	private void initComponent() {
		mMainLayout = (LinearLayout) findViewById(R.id.home_main_layout);
		/* 当前位置信息 */
		locationInfoTextView = (TextView) findViewById(R.id.tv_loc_info);

		l11 = (RelativeLayout) findViewById(R.id.l11);
		l12 = (RelativeLayout) findViewById(R.id.l12);
		l13 = (RelativeLayout) findViewById(R.id.l13);
		l21 = (RelativeLayout) findViewById(R.id.l21);
		l22 = (RelativeLayout) findViewById(R.id.l22);
		l23 = (RelativeLayout) findViewById(R.id.l23);
		l31 = (RelativeLayout) findViewById(R.id.l31);
		l32 = (RelativeLayout) findViewById(R.id.l32);
		l33 = (RelativeLayout) findViewById(R.id.l33);
		// 设置软图片
		initImage();
	}

	/**
	 * 
	 * @Description: 设置软图片
	 */

	private void initImage() {
		// Each tile layout gets the bitmap with the same suffix; for example, l21 gets b21 below.
		mBmpBackground = getSoftBitmap(R.drawable.home_bg3);

		b11 = getSoftBitmap(R.drawable.b11);
		b12 = getSoftBitmap(R.drawable.b12);
		b13 = getSoftBitmap(R.drawable.b13);
		b21 = getSoftBitmap(R.drawable.b21);
		b22 = getSoftBitmap(R.drawable.b22);
		b23 = getSoftBitmap(R.drawable.b23);
		b31 = getSoftBitmap(R.drawable.b31);
		b32 = getSoftBitmap(R.drawable.b32);
		b33 = getSoftBitmap(R.drawable.b33);

		// 添加背景
		mMainLayout.setBackgroundDrawable(new BitmapDrawable(mBmpBackground));

		// 添加item背景
		l11.setBackgroundDrawable(new BitmapDrawable(b11));
		l12.setBackgroundDrawable(new BitmapDrawable(b12));
		l13.setBackgroundDrawable(new BitmapDrawable(b13));
		l21.setBackgroundDrawable(new BitmapDrawable(b21));
		l22.setBackgroundDrawable(new BitmapDrawable(b22));
		l23.setBackgroundDrawable(new BitmapDrawable(b23));
		l31.setBackgroundDrawable(new BitmapDrawable(b31));
		l32.setBackgroundDrawable(new BitmapDrawable(b32));
		l33.setBackgroundDrawable(new BitmapDrawable(b33));
		// 更换城市
		this.findViewById(R.id.btn_changeCity).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(HomeActivity.this,
								BaseDataTreeActivity.class);
						intent.putExtra("title", "地区");
						intent.putExtra("table", "Base_Area");
						// The request code goes unused: onActivityResult treats any RESULT_OK as
						// an area pick. That holds because this is the only startActivityForResult
						// call in the class.
						startActivityForResult(intent, v.getId());
					}
				});
		this.findViewById(R.id.home_zhuce).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(HomeActivity.this,
								RegisterActivity.class);
						HomeActivity.this.startActivity(intent);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is accepted. The picked element replaces location, so later tile clicks
		// forward the chosen area instead of the located city.
		if (resultCode == RESULT_OK) {
			// 资源Model
			location = (QztElementInfo) data.getSerializableExtra("data");

			locationInfoTextView.setText(location.getName());
			locationInfoTextView.setTag(location);
		}
	}

	/**
	 * Routes a tile click by view id. l11 and l22 pass location as the "data" extra, which
	 * MainActivity reads back under the same key. l23 and l31 only show a toast, and an unlisted
	 * id does nothing.
	 */
	public void onBtnClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.l11:// 招聘求职，
			intent.setClass(this, MainActivity.class);
			intent.putExtra("data", location);
			startActivity(intent);
			break;
		case R.id.l12:// 培训就业
			intent.setClass(this, PxActivity.class);
			startActivity(intent);
			break;
		case R.id.l13:// 创业指导
			intent.setClass(this, CyActivity.class);
			startActivity(intent);
			break;
		case R.id.l21:// 贷款申请
			intent.setClass(this, DkActivity.class);
			startActivity(intent);
			break;
		case R.id.l22:
			intent.setClass(this, ZcActivity.class);
			intent.putExtra("data", location);
			startActivity(intent);
			break;
		case R.id.l23:
			Toast.makeText(getApplicationContext(), "此模块正在建设中...",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.l31:
			Toast.makeText(getApplicationContext(), "此模块正在建设中...",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.l32:// 更多
			intent.setClass(this, MoreActivity.class);
			startActivity(intent);
			break;
		case R.id.l33:// 关于我们
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 双击返回时提示
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// exitTime starts at 0, so the first press always shows the hint and stamps the time.
			// For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
			// show the hint twice.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
		} else {
			// Other keys, and back events that are not ACTION_DOWN, get the default handling.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
