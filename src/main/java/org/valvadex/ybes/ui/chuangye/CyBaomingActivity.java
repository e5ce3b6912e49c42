/*
 * Collects a franchise application for the project handed in under the "data" extra, checks it,
 * and submits it on a background thread. The sex and loan fields are filled by launching
 * BaseDataActivity for a result. The tapped view is remembered with setSelectedView so that
 * onActivityResult can write the chosen element into it. On save, the fields are checked one by
 * one, then updateCyBaoming copies the view text into cyBaomingModel and calls the proxy. The
 * result is passed with mHandlerCyUpdate, which closes the progress dialog and shows the returned
 * message.
 */
package org.valvadex.ybes.ui.chuangye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Edt_ProjectInfo;
import org.valvadex.ybes.data.model.Edt_ProjectRegisterInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.Edt_ProjectRegisterProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

// 加盟申请
public class CyBaomingActivity extends QztActivity
{
	// 标题
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	// 填写内容
	private TextView cy_projectName;
	private EditText xingming_cy;
	private TextView xingbie_cy;
	private EditText shenfen_cy;
	private EditText dianhua_cy;
	private TextView daikuan_cy;

	/**
	 * Project chosen on the detail screen; only its name is shown and sent.
	 */
	Edt_ProjectInfo mModel = null;

	// 监听保存的按钮
	private OnClickListener saveOnClick = new OnClickListener()
	{
		// Checks stop at the first failing field, so each tap shows at most one toast, and the
		// request is sent only when every check passes. Example: with a name typed but no sex
		// chosen, only "请选择性别" appears.
		public void onClick(View v)
		{
			if (isEmptyOrNull(xingming_cy))
			{
				Toast.makeText(CyBaomingActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
			}
			else if (isEmptyOrNull(xingbie_cy))
			{
				Toast.makeText(CyBaomingActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
			}
			else if (isEmptyOrNull(shenfen_cy))
			{
				Toast.makeText(CyBaomingActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
			}
			else if (shenfen_cy.getText().toString().trim().length() != 18)
			{
				Toast.makeText(CyBaomingActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT).show();
			}
			else if (isEmptyOrNull(dianhua_cy))
			{
				Toast.makeText(CyBaomingActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
			}
			else
			{
				updateCyBaoming();
			}
		}
	};

	private OnClickListener xingbie = new OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(CyBaomingActivity.this, BaseDataActivity.class);

			intent.putExtra("title", "性别");
			intent.putExtra("table", "Base_Sex");

			// The view id serves as the request code, but onActivityResult ignores it and relies
			// on the selected view instead.
			startActivityForResult(intent, v.getId());
			// Remembered so the returned choice lands in this TextView.
			setSelectedView(v);
		}
	};

	private OnClickListener daikuan = new OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(CyBaomingActivity.this, BaseDataActivity.class);

			intent.putExtra("title", "是否需要申请贷款");
			intent.putExtra("table", "Base_TrueOrFalse");

			startActivityForResult(intent, v.getId());
			setSelectedView(v);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 自定义抬头栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.cy_baoming);

		// 初始化控件
		findViews();
		// 添加监听
		setListensers();
	}

	private void findViews()
	{
		// 实例化标题
		setHeaderTitle("加盟申请");
		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交申请");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		setSaveButtonOnClickListener(saveOnClick);

		// Read before the views are filled, because the project name label needs it.
		mModel = (Edt_ProjectInfo) getIntent().getSerializableExtra("data");
		cy_projectName = (TextView) findViewById(R.id.cy_projectName);
		cy_projectName.setText(mModel.getName());

		xingming_cy = (EditText) findViewById(R.id.xingming_cy);
		xingbie_cy = (TextView) findViewById(R.id.xingbie_cy);
		shenfen_cy = (EditText) findViewById(R.id.shenfen_cy);
		dianhua_cy = (EditText) findViewById(R.id.dianhua_cy);
		daikuan_cy = (TextView) findViewById(R.id.daikuan_cy);
	}

	private void setListensers()
	{
		this.setBackButtonDefaultListener();
		this.setSaveButtonOnClickListener(saveOnClick);
		xingbie_cy.setOnClickListener(xingbie);
		daikuan_cy.setOnClickListener(daikuan);
	}

	// 保存返回的值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than cancelled is treated as a pick, and its "data" extra is read as a
		// QztElementInfo.
		if (resultCode != RESULT_CANCELED)
		{
			QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");
			TextView view = (TextView) this.getSelectedView();
			view.setText(element.getName());
			// The tag keeps the whole element, but submission reads only the displayed name.
			view.setTag(element);

			// Cleared so that a later result cannot write into a view that was picked earlier.
			this.setSelectedView(null);
		}
	}

	// 加盟申请信息model
	Edt_ProjectRegisterInfo cyBaomingModel = new Edt_ProjectRegisterInfo();

	// 提交加盟申请
	private void updateCyBaoming()
	{
		// Stays on screen until mHandlerCyUpdate dismisses it.
		showProgressDialog("正在提交...", false);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Edt_ProjectRegisterProxy proxy = new Edt_ProjectRegisterProxy();

				cyBaomingModel.setProjectName(cy_projectName.getText().toString());
				cyBaomingModel.setName(xingming_cy.getText().toString());
				cyBaomingModel.setSexName(xingbie_cy.getText().toString());
				cyBaomingModel.setIdNo(shenfen_cy.getText().toString());
				cyBaomingModel.setContactPhone(dianhua_cy.getText().toString());

				// Only the exact texts "是" and "否" set the flag; with no loan choice, the flag
				// keeps whatever value the model already held.
				if (daikuan_cy.getText().toString().equals("是"))
				{
					cyBaomingModel.setIsRegisterLoan(true);
				}

				if (daikuan_cy.getText().toString().equals("否"))
				{
					cyBaomingModel.setIsRegisterLoan(false);
				}

				// Network exceptions become a failed QztApiData with a fixed message, so the
				// handler always receives an object to show.
				QztApiData<Object> dataResult;
				try
				{
					dataResult = proxy.projectRegister(cyBaomingModel);
				}
				catch (ClientProtocolException e)
				{
					dataResult = new QztApiData<Object>(false, "error client ClientProtocolException");
				}
				catch (IOException e)
				{
					dataResult = new QztApiData<Object>(false, "error IOException");
				}

				sendHttpMessage(mHandlerCyUpdate, dataResult);
			}
		}).start();
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates it, here the main
	 * thread during activity construction, so handleMessage can touch the UI.
	 */
	private Handler mHandlerCyUpdate = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			dinsmissProgressDialog();

			QztApiData<Object> dataResult = (QztApiData<Object>) msg.obj;

			// A null message is replaced so the toast always has text; success and failure are
			// both reported only this way.
			String s = (dataResult.getMsg() == null ? "null message" : dataResult.getMsg());
			showMessage(s, Toast.LENGTH_LONG);
		}
	};

	protected boolean isEmptyOrNull(EditText edit)
	{
		// Text made only of whitespace counts as empty.
		return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
	}

	/**
	 * EditText extends TextView, so EditText arguments resolve to the more specific overload
	 * above; the logic is the same in both.
	 */
	protected boolean isEmptyOrNull(TextView edit)
	{
		return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
	}
}
