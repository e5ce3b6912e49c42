/*
 * Shows a splash screen while a background thread asks the server for the latest version. The
 * result is posted to mHandler on the main thread, which compares the server's version code and
 * name with the installed package. If both match, or the check or the package lookup fails, goHome
 * opens the home screen after two seconds. Otherwise a dialog offers to open the update URL in the
 * browser or to continue to the home screen.
 */
package org.valvadex.ybes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.extend.VersionInfo;
import org.valvadex.ybes.data.proxy.http.HttpVersion;

public class StartActivity extends Activity {
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			HttpFormat<VersionInfo> resultFormat = (HttpFormat<VersionInfo>) msg.obj;
			// A null or unsuccessful result falls through to goHome, so a network failure never
			// blocks startup.
			if (resultFormat != null && resultFormat.isSuccess()) {
				PackageManager pm = getPackageManager();
				PackageInfo info = null;
				try {
					info = pm.getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
				}
				if (info == null)
					goHome();
				else {
					// Any difference counts as an update. For example, a server answer of code 5
					// and name "1.2" against an installed 5 and "1.3" differs in name, so the
					// dialog is shown.
					boolean sameVersionCode = resultFormat.getResult().getVersionCode() == info.versionCode;
					boolean sameVersionName = resultFormat.getResult().getVersionName().equals(info.versionName);
					if (sameVersionCode && sameVersionName)
						goHome();
					else {
						final String url = resultFormat.getResult().getTargetUrl();
						// 准备要显示的dialog
						AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
						builder.setTitle("更新").setMessage("检测到有新版本，是否要马上更新?");
						builder.setNegativeButton("不，下次再更新", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								goHome();
							}
						});
						builder.setPositiveButton("是的，马上更新", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								// 点击马上更新后，调用系统浏览器，更新最新版本的apk文件
								Uri uri = Uri.parse(url);

								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(it);
								// Finishing the splash here means the home screen is not opened on
								// this path.
								StartActivity.this.finish();
							}
						});
						builder.create().show();
					}

				}
			} else {
				goHome();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.start);

		// 检查更新
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpVersion version = new HttpVersion();
				HttpFormat<VersionInfo> resultFormat;
				try {
					resultFormat = version.lastVersion();
				} catch (ClientProtocolException e) {
					// Both failure types become a format built with false, and the handler routes
					// it to goHome.
					resultFormat = new HttpFormat<VersionInfo>(false, "");
				} catch (IOException e) {
					resultFormat = new HttpFormat<VersionInfo>(false, "");
				}
				Message msg = mHandler.obtainMessage();
				msg.obj = resultFormat;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * Called only from main-thread code (the handler or dialog callbacks), so the new Handler
	 * posts to the main looper. finish removes the splash from the back stack after home has
	 * started.
	 */
	private void goHome() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(StartActivity.this, HomeActivity.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}
}
