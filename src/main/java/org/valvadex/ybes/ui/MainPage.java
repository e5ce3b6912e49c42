/*
 * Shows the main screen with a button that opens RegisterActivity and checks for an app update in
 * the background. A worker thread started in onCreate calls HttpVersion.lastVersion and turns
 * network exceptions into an unsuccessful HttpFormat. It posts the result to mHandler, which
 * compares it with the installed package's version code and name. If they differ, it offers to
 * open the result's target URL. Leaving the app takes two back presses within 2000 ms.
 */
package org.valvadex.ybes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.extend.VersionInfo;
import org.valvadex.ybes.data.proxy.http.HttpVersion;
import org.valvadex.ybes.ui.setting.RegisterActivity;

public class MainPage extends Activity{

	/**
	 * The Handler is created while the activity is being constructed on the main thread, so
	 * handleMessage runs there and can build dialogs.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			HttpFormat<VersionInfo> resultFormat = (HttpFormat<VersionInfo>) msg.obj;
			// A missing or failed result ends the check silently, and no dialog appears.
			if (null == resultFormat || !resultFormat.isSuccess()) {
				return;
			}
			PackageManager pm = getPackageManager();
			PackageInfo info = null;
			try {
				// Only versionCode and versionName are read, so flags 0 are enough. If the lookup
				// fails, info stays null and no prompt is shown.
				info = pm.getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			if (null != info) {
				boolean sameVersionCode = resultFormat.getResult().getVersionCode() == info.versionCode;
				boolean sameVersionName = resultFormat.getResult().getVersionName()
						.equals(info.versionName);
				// Any mismatch prompts, not only a newer server version. For example, server code
				// 5 against installed code 6 still shows the dialog.
				if (!sameVersionCode || !sameVersionName) {
					// 判断是否更新
					final String url = resultFormat.getResult().getTargetUrl();
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainPage.this);
					builder.setTitle("更新").setMessage("检测到有新版本，是否要马上更新?");
					builder.setNegativeButton("不，下次再更新",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("是的，马上更新",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Uri uri = Uri.parse(url);
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									// The link is handed to whatever activity handles ACTION_VIEW,
									// and this screen then finishes.
									MainPage.this.startActivity(intent);
									MainPage.this.finish();
								}
							});
					builder.create().show();
				}
				return;
			}
			return;
		}

	};

	/**
	 * Called when the activity is first created.
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		
		Button zhuce = (Button) findViewById(R.id.home_zhuce);
		zhuce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainPage.this, RegisterActivity.class);
				startActivity(intent);
			}
		});

		// 检查版本更新
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpVersion version = new HttpVersion();
				HttpFormat<VersionInfo> resultFormat = null;
				try {
					resultFormat = version.lastVersion();
				} catch (ClientProtocolException e) {
					// Both exception paths build an unsuccessful result, so the handler still
					// receives a message.
					resultFormat = new HttpFormat<VersionInfo>(false, "");
				} catch (IOException e) {
					resultFormat = new HttpFormat<VersionInfo>(false, "");
				}
				// obtainMessage targets mHandler, so sendToTarget delivers msg.obj to
				// handleMessage on the main thread.
				Message msg = mHandler.obtainMessage();
				msg.obj = resultFormat;

				msg.sendToTarget();
			}
		}).start();

	}
	/**
	 * This holds the time of the last back press that showed the toast. Starting at 0 makes the
	 * first press always show the toast.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// For example, a first press at t and a second at t+1500 exits. A second press at
			// t+2500 shows the toast again and resets exitTime.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Returning true consumes the back key, so the default finish only happens through the
			// else branch.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
