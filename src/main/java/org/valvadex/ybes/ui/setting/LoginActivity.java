/*
 * Shows a login form prefilled from Global's saved credentials, checks that both fields are
 * filled, and sends them to the server on a worker thread. bindModel copies the field text into
 * the shared mUserModel, Per_UserProxy.login sends it, and the reply comes back through
 * mHandlerUser. On success the handler saves the returned user into Global, closes this screen and
 * opens MainActivity. The header's second button opens RegisterActivity instead of logging in.
 */
package org.valvadex.ybes.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_UserInfo;
import org.valvadex.ybes.data.proxy.http.Per_UserProxy;
import org.valvadex.ybes.ui.MainActivity;

public class LoginActivity extends QztActivity {

	private EditText mEtLoginName;
	private EditText mEtPassword;
	private CheckBox mCbAutoLogin;

	/**
	 * Request object reused across attempts; it is created in initializeSetting and refreshed by
	 * bindModel before each login.
	 */
	private Per_UserInfo mUserModel;
	private Per_UserProxy mUserModelAction;

	private Button mBtnAction;
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_login);

		// initializeSetting writes into the views looked up here, so this order is required;
		// reversing it would dereference fields that are still null.
		initializeComponent();
		initializeSetting();
	}

	private void initializeComponent() {
		setHeaderTitle("登录");

		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("注册");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		mEtLoginName = (EditText) findViewById(R.id.setting_login_loginname);
		mEtPassword = (EditText) findViewById(R.id.setting_login_password);
		mCbAutoLogin = (CheckBox) findViewById(R.id.setting_login_autologin);

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(LoginActivity.this,
								RegisterActivity.class);
						startActivity(intent);
					}
				});

		mBtnAction = (Button) findViewById(R.id.setting_login_action);
		mBtnAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies the current text into the model so the checks and the request use what
				// the user typed now, not the prefill captured at startup.
				bindModel();

				boolean hasEmptyField = false;

				// Both fields are checked before any toast is shown, so an empty name together
				// with an empty password still gives one message.
				if (isNullOrEmpty(mUserModel.getLoginName())) {
					hasEmptyField = true;
				}
				if (isNullOrEmpty(mUserModel.getPwd())) {
					hasEmptyField = true;
				}

				if (hasEmptyField) {
					Toast.makeText(LoginActivity.this, "帐号和密码不能为空.",
							Toast.LENGTH_LONG).show();
				} else {
					login();
				}
			}
		});
	}

	private void initializeSetting() {
		mEtLoginName.setText(Global.getLoginName());
		mEtPassword.setText(Global.getPassword());
		mCbAutoLogin.setChecked(Global.isAutoLogin());

		mUserModel = new Per_UserInfo();
		mUserModelAction = new Per_UserProxy();

		// Syncs the model with the prefilled values; mUserModel holds these until the login button
		// calls bindModel again.
		bindModel();
	}

	private void bindModel() {
		mUserModel.setLoginName(mEtLoginName.getText().toString());
		mUserModel.setPwd(mEtPassword.getText().toString());
	}

	private void login() {
		// The dialog stays up until mHandlerUser dismisses it when the result arrives.
		showProgressDialog("正在登陆...", false);

		// The network call runs off the UI thread; both checked exceptions become an error
		// HttpFormat, so a failed request still reaches the handler and the dialog is closed.
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_UserInfo> httpFormat = null;
				try {
					httpFormat = mUserModelAction.login(mUserModel);
				} catch (ClientProtocolException e) {
					httpFormat = buildErrotHttpFormat(e);
					e.printStackTrace();
				} catch (IOException e) {
					httpFormat = buildErrotHttpFormat(e);
					e.printStackTrace();
				}

				sendHttpMessage(mHandlerUser, httpFormat);
			}
		}).start();
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views and start activities.
	 */
	private Handler mHandlerUser = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();

			@SuppressWarnings("unchecked")
			HttpFormat<Per_UserInfo> httpFormat = (HttpFormat<Per_UserInfo>) msg.obj;
			if (!httpFormat.isSuccess()) {
				showHttpFormatMessage(httpFormat);
			} else {
				Per_UserInfo userModel = httpFormat.getResult();

				// On success the user returned by the server, not the typed input, becomes the
				// saved identity; auto-login is switched on and the user is marked as logged in.
				Global.setUserId(userModel.getUserId());
				Global.setLoginName(userModel.getLoginName());
				Global.setPassword(userModel.getPwd());
				Global.setUserLogin(true);
				Global.setAutoLogin(true);

				finish();
				Toast.makeText(LoginActivity.this, "登陆成功！", Toast.LENGTH_LONG)
						.show();

				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, MainActivity.class);
				intent.putExtra("data", new QztElementInfo("", "")); // SearchActivity needs a location; none known here, as in HomeActivity
				startActivity(intent);
			}
		}
	};
}
