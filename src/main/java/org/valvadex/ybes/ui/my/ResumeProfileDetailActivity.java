/*
 * Lets the user create a new resume profile by name. The action button checks the name field,
 * copies the name into mModel and sends an insert request on a background thread.
 * mHandlerResumeProfile then either reports the failure or shows a dialog whose OK button opens
 * the profile list.
 */
package org.valvadex.ybes.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;

public class ResumeProfileDetailActivity extends QztActivity {

	private Per_ResumeProfileProxy mModelAction;
	private Per_ResumeProfileInfo mModel;

	private Button widget_activity_header_back_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_profile_detail);
		initializeComponent();
		initializeSetting();
	}

	private void initializeComponent() {
		setHeaderTitle("新建简历");
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		
		setViewOnClickListener(R.id.my_resume_profile_detail_action, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty name shows a short prompt and sends no request.
				if(isNullOrEmpty(getViewText(R.id.my_resume_profile_detail_profilename))){
					showMessage("请输入新建简历名称。",Toast.LENGTH_SHORT);
				}else{
					// bindToModel must run before saveProfile, because the worker thread reads
					// mModel when it calls insert.
					bindToModel();
					saveProfile();
				}
			}
		});
	}

	private void initializeSetting() {
		mModelAction = new Per_ResumeProfileProxy();
		mModel = new Per_ResumeProfileInfo();
	}
	
	/**
	 * Trims the entered name and sets a fixed resume type name. The same mModel instance is
	 * overwritten on each tap.
	 */
	private void bindToModel(){
		mModel.setName(getViewText(R.id.my_resume_profile_detail_profilename).trim());
		mModel.setResumeTypeName("社会");
	}

	/**
	 * Runs on the main looper. On success, the dialog's OK opens ResumeProfileListActivity, which
	 * loads its list afresh in onCreate.
	 */
	private Handler mHandlerResumeProfile = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			HttpFormat<Per_ResumeProfileInfo> actionResult = (HttpFormat<Per_ResumeProfileInfo>) msg.obj;
			if (!actionResult.isSuccess()) {
				showHttpFormatMessage(actionResult);
			} else {
				new AlertDialog.Builder(ResumeProfileDetailActivity.this)
						.setTitle("简历").setMessage("简历创建成功，进入一步录入简历详细内容")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								Intent intent = new Intent(ResumeProfileDetailActivity.this, ResumeProfileListActivity.class);
								startActivity(intent);
							}
						}).create().show();
			}
		}
	};

	
	private void saveProfile(){
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<Per_ResumeProfileInfo> actionResult = null;
				try {
					actionResult = mModelAction.insert(mModel);
				} catch (ClientProtocolException e) {
					// Both checked exceptions become an error HttpFormat, so the handler gets a
					// result whose message it can show.
					actionResult = buildErrotHttpFormat(e);
				} catch (IOException e) {
					actionResult = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerResumeProfile, actionResult);
			}
		});
		thread.start();
	}
}
