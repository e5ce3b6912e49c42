/*
 * Builds a settings screen whose rows open the login and register screens or log the user out.
 * Logging out first asks for confirmation in a dialog. If the user confirms, the global login flag
 * is set to false, the stored password is emptied and a short toast is shown. If the user
 * declines, the dialog is cancelled and nothing changes.
 */
package org.valvadex.ybes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.ui.setting.LoginActivity;
import org.valvadex.ybes.ui.setting.RegisterActivity;

public class SettingActvity extends QztActivity {

	private Button widget_activity_header_back_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_setting);

		initializeComponent();
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button) this.findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);

		// Called after the back button's label and bold paint are set; the listener is attached by
		// the QztActivity helper.
		this.setBackButtonDefaultListener();

		this.setHeaderTitle("设置");

		this.setLinearLayoutArrows(R.id.main_search_container); // 设置箭头图标

		this.setLinearLayoutOnClickListener(R.id.main_setting_container_account_login, new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActvity.this, LoginActivity.class);
				startActivity(intent);
			}
		});

		this.setLinearLayoutOnClickListener(R.id.main_setting_container_account_logout, new OnClickListener() {
			@Override
			public void onClick(View v) {
				 // The dialog is non-blocking, so onClick returns at once and the logout happens
				 // only in the positive button's callback.
				 new AlertDialog.Builder(SettingActvity.this)
                 .setTitle("退出")
                 .setMessage("是否确定要退出当前帐号？")
                 .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                    	 	
                    	 	// Only the login flag and the password are reset; other Global user
                    	 	// data is left as it was.
                    	 	Global.setUserLogin(false);
                    	 	Global.setPassword("");
                    	 	showMessage("已经成功退出", Toast.LENGTH_SHORT);
                    	 	
     	                   	dialog.dismiss();
                   }
                 })
                 .setNegativeButton("不，点错了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // cancel, unlike dismiss, also fires any cancel listener, and none is set
                        // on this dialog.
                        dialog.cancel();
                    }
                 })
                 .create().show();
			}
		});

		this.setLinearLayoutOnClickListener(R.id.main_setting_container_account_register, new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActvity.this, RegisterActivity.class);
				startActivity(intent);
			}
		});
	}
}
