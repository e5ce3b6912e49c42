/*
 * Shows a registration form, validates the account name and password locally, and submits them to
 * the server on a worker thread. The header's submit button runs the checks, and only when all of
 * them pass does bindModel copy the text into mUserModel and register send it through
 * Per_UserProxy. The reply returns through mHandlerUser, which on success records the new user in
 * Global with auto-login off and closes the screen.
 */
package org.valvadex.ybes.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_UserInfo;
import org.valvadex.ybes.data.proxy.http.Per_UserProxy;

public class RegisterActivity extends QztActivity {

	private EditText mEtLoginName;
	private EditText mEtPassword;
	private EditText mEtPassword_Confirm;
	private EditText mEtEmail;

	private Per_UserInfo mUserModel;
	private Per_UserProxy mUserModelAction;

	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_register);

		// The model and proxy created in initializeSetting are first used from the click handler,
		// which cannot run before onCreate returns.
		initializeComponent();
		initializeSetting();
	}

	private void initializeComponent() {
		setHeaderTitle("注册");

		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		mEtLoginName = (EditText) findViewById(R.id.setting_register_loginname);
		mEtPassword = (EditText) findViewById(R.id.setting_register_password);
		mEtPassword_Confirm = (EditText) findViewById(R.id.setting_register_password_confirm);

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The checks run in a fixed order and only the first failure is reported; for
				// example, an empty name shows the empty-field message rather than the length
				// message.
				if (isNullOrEmpty(mEtLoginName.getText().toString())) {
					showMessage("帐号不能为空", Toast.LENGTH_SHORT);
				} else if (getTextLength(mEtLoginName.getText().toString(),
						true) < 4
						|| getTextLength(mEtLoginName.getText().toString(),
								true) > 12) {
					// Reached when getTextLength reports fewer than 4 or more than 12; a length of
					// 3 or 13 lands here, while 4 and 12 both pass.
					showMessage("帐号长度必需为 4-12 个字符", Toast.LENGTH_LONG);
				} else if (isNullOrEmpty(mEtPassword.getText().toString())) {
					showMessage("密码不能为空", Toast.LENGTH_SHORT);
				} else if (getTextLength(mEtPassword.getText().toString(), true) < 6
						|| getTextLength(mEtPassword.getText().toString(), true) > 20) {
					// The same inclusive bound check is applied to the password: lengths 6 through
					// 20 pass, while 5 or 21 land here.
					showMessage("密码长度必需为 6-20 个字符", Toast.LENGTH_LONG);
				} else if (isNullOrEmpty(mEtPassword_Confirm.getText()
						.toString())) {
					showMessage("确认密码不能为空", Toast.LENGTH_SHORT);
				} else if (!mEtPassword_Confirm.getText().toString()
						.equals(mEtPassword.getText().toString())) {
					// The comparison uses String.equals, so it is exact and case-sensitive; it
					// runs only after the password itself has passed its checks.
					showMessage("两次输入密码不一致", Toast.LENGTH_SHORT);
				} else {
					// The model is filled only after validation passes, so it never holds rejected
					// input when register runs.
					bindModel();
					register();
				}
			}
		});
	}

	private void initializeSetting() {
		mUserModel = new Per_UserInfo();
		mUserModelAction = new Per_UserProxy();
	}

	private void bindModel() {
		mUserModel.setLoginName(mEtLoginName.getText().toString());
		mUserModel.setPwd(mEtPassword.getText().toString());
	}

	private void register() {
		showProgressDialog("正在注册...", false);

		// Network I/O runs off the UI thread; checked exceptions become an error HttpFormat, so
		// the handler still receives a result and closes the progress dialog.
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_UserInfo> httpFormat = null;
				try {
					httpFormat = mUserModelAction.register(mUserModel);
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
	 * Bound to the main thread's looper because the activity is constructed there, so the reply is
	 * handled on the UI thread.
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

				// Only the id and login name from the server's reply are saved, and auto-login is
				// set false; unlike LoginActivity, this handler stores no password.
				Global.setUserId(userModel.getUserId());
				Global.setLoginName(userModel.getLoginName());
				Global.setAutoLogin(false);

				finish();
				Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_LONG)
						.show();
			}
		}
	};

}
