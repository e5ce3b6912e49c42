/*
 * Collects a loan application form, fills its five picker fields through BaseDataActivity, checks
 * the required fields and submits the form on a background thread. Each picker listener marks the
 * clicked view with setSelectedView and starts the chooser; onActivityResult then writes the
 * picked element into whichever view is still marked. When every check passes, updateDk copies all
 * fields into the shared dkModel and calls the proxy. The result is posted to mHandlerDkUpdate,
 * which closes the progress dialog and shows the returned message.
 */
package org.valvadex.ybes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import org.valvadex.ybes.data.model.Loan_RegUserInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.Loan_RegUserProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

public class DkActivity extends QztActivity {

	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;
	private EditText xingming_dk, dianhua_dk, xiangmu_dk, shenfen_dk,
			renshu_dk, zichou_dk, shenqing_dk;
	private TextView leibie_dk, jingjileixing_dk, daikuanleixing_dk,
			xingbie_dk, tiexi_dk;

	/**
	 * This picker starts the chooser before marking the view, while the other four mark it first.
	 * Both calls run in the same click, so the mark is already set before any result can arrive.
	 */
	private View.OnClickListener xingbie = new View.OnClickListener() {
		public void onClick(View v) {

			Intent intent = new Intent(DkActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "性别选择");
			intent.putExtra("table", "Base_Sex");
			startActivityForResult(intent, v.getId());

			setSelectedView(v);
		}
	};

	/**
	 * Each picker passes a dialog title and the base-data table to list. The view id is the
	 * request code, but onActivityResult ignores it and uses the marked view.
	 */
	private View.OnClickListener leibie = new View.OnClickListener() {
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(DkActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "申请人类别");
			intent.putExtra("table", "Loan_Base_RegUserType");
			startActivityForResult(intent, v.getId());

		}
	};

	private View.OnClickListener jingjileixing = new View.OnClickListener() {
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(DkActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "经济类型");
			intent.putExtra("table", "Loan_Base_Economy");
			startActivityForResult(intent, v.getId());

		}
	};

	private View.OnClickListener daikuanleixing = new View.OnClickListener() {
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(DkActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "贷款类型");
			intent.putExtra("table", "Loan_Base_Type");
			startActivityForResult(intent, v.getId());
		}
	};

	private View.OnClickListener tiexi = new View.OnClickListener() {
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(DkActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "是否申请贴息");
			intent.putExtra("table", "Base_TrueOrFalse");
			startActivityForResult(intent, v.getId());
		}
	};

	/**
	 * Checks run in a fixed order and stop at the first failure, so only one toast is shown.
	 * Trimming happens before the length test: "12345" (length 5) fails, while 18 characters plus
	 * a trailing space pass. xingming_dk, xingbie_dk, leibie_dk, dianhua_dk, renshu_dk,
	 * jingjileixing_dk and tiexi_dk are never checked.
	 */
	private View.OnClickListener saveOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (shenfen_dk.getText().toString().trim().length() != 18)
				Toast.makeText(DkActivity.this, "请输入18位身份证号码",
						Toast.LENGTH_SHORT).show();
			else if (isEmptyOrNull(xiangmu_dk))
				Toast.makeText(DkActivity.this, "请输入项目名称",
						Toast.LENGTH_SHORT).show();
			else if (isEmptyOrNull(daikuanleixing_dk))
				Toast.makeText(DkActivity.this, "请选择贷款类型",
						Toast.LENGTH_SHORT).show();
			else if (isEmptyOrNull(zichou_dk))
				Toast.makeText(DkActivity.this, "请输入自筹金额",
						Toast.LENGTH_SHORT).show();
			else if (isEmptyOrNull(shenqing_dk))
				Toast.makeText(DkActivity.this, "请输入申请金额",
						Toast.LENGTH_SHORT).show();
			else {
				updateDk();

			}
		}
	};

	// model
	Loan_RegUserInfo dkModel = new Loan_RegUserInfo();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires requestWindowFeature to be called before setContentView and throws
		// otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_dk);

		// findViews must run first, because setListensers attaches listeners to the fields it
		// assigns.
		findViews();
		setListensers();

	}

	private void findViews() {

		setHeaderTitle("贷款申请");

		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交申请");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		xingming_dk = (EditText) findViewById(R.id.xingming_dk);
		xingbie_dk = (TextView) findViewById(R.id.xingbie_dk);
		shenfen_dk = (EditText) findViewById(R.id.shenfen_dk);
		leibie_dk = (TextView) findViewById(R.id.leibie_dk);
		dianhua_dk = (EditText) findViewById(R.id.dianhua_dk);
		xiangmu_dk = (EditText) findViewById(R.id.xiangmu_dk);
		renshu_dk = (EditText) findViewById(R.id.renshu_dk);
		jingjileixing_dk = (TextView) findViewById(R.id.jingjileixing_dk);
		daikuanleixing_dk = (TextView) findViewById(R.id.daikuanleixing_dk);
		tiexi_dk = (TextView) findViewById(R.id.tiexi_dk);
		zichou_dk = (EditText) findViewById(R.id.zichou_dk);
		shenqing_dk = (EditText) findViewById(R.id.shenqing_dk);
	}

	private void setListensers() {
		// header
		setBackButtonDefaultListener();
		setSaveButtonOnClickListener(saveOnClick);
		// body
		xingbie_dk.setOnClickListener(xingbie);
		leibie_dk.setOnClickListener(leibie);
		jingjileixing_dk.setOnClickListener(jingjileixing);
		daikuanleixing_dk.setOnClickListener(daikuanleixing);
		tiexi_dk.setOnClickListener(tiexi);
	}

	/**
	 * The dialog opened here is closed only by mHandlerDkUpdate. For that reason both checked
	 * exceptions below become a failed QztApiData instead of ending the thread without a message.
	 */
	private void updateDk() {
		showProgressDialog("正在提交...", false);
		new Thread(new Runnable() {
			@Override
			public void run() {

				Loan_RegUserProxy proxy = new Loan_RegUserProxy();
				dkModel.setFkOrg_Dep_Code("010101");
				dkModel.setName(xingming_dk.getText().toString());
				dkModel.setSexName(xingbie_dk.getText().toString());
				dkModel.setIdNo(shenfen_dk.getText().toString());
				dkModel.setLoan_RegUserTypeName(leibie_dk.getText().toString());
				dkModel.setMobileTel(dianhua_dk.getText().toString());
				dkModel.setProjectName(xiangmu_dk.getText().toString());
				dkModel.setEmployeeNum(renshu_dk.getText().toString());
				dkModel.setLoan_EconomyName(jingjileixing_dk.getText()
						.toString());
				dkModel.setLoan_TypeName(daikuanleixing_dk.getText().toString());

				// Only these two exact texts set the flag. Any other text, such as an empty field,
				// leaves isDiscount at whatever the shared dkModel already held from an earlier
				// submit in this activity.
				if (tiexi_dk.getText().toString().equals("是")) {
					dkModel.setIsDiscount(true);
				}
				if (tiexi_dk.getText().toString().equals("否")) {
					dkModel.setIsDiscount(false);
				}
				dkModel.setPutIntoOwner(zichou_dk.getText().toString());
				dkModel.setPutIntoApply(shenqing_dk.getText().toString());

				QztApiData<Loan_RegUserInfo> dataResult;
				try {
					dataResult = proxy.applyFor(dkModel);
				} catch (ClientProtocolException e) {
					dataResult = new QztApiData<Loan_RegUserInfo>(false,
							"error client ClientProtocolException");
				} catch (IOException e) {
					dataResult = new QztApiData<Loan_RegUserInfo>(false,
							"error IOException");
				}
				// mHandlerDkUpdate was created on the main thread, so its handleMessage runs there
				// and not on this worker thread.
				sendHttpMessage(mHandlerDkUpdate, dataResult);
			}
		}).start();
	}

	private Handler mHandlerDkUpdate = new Handler() {
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();

			// The cast relies on msg.obj being the QztApiData built above. A null message text is
			// swapped for a fixed string, so the toast always has text.
			QztApiData<Loan_RegUserInfo> dataResult = (QztApiData<Loan_RegUserInfo>) msg.obj;
			String msgText = dataResult.getMsg() == null ? "null message"
					: dataResult.getMsg();
			showMessage(msgText, Toast.LENGTH_LONG);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 结果码不是 RESULT_CANCELED 时，将所选数据回填到当前选中的组件
		if (resultCode != RESULT_CANCELED) {
			// 资源Model
			QztElementInfo element = (QztElementInfo) data
					.getSerializableExtra("data");
			// The target comes from the picker's click rather than from requestCode. Clearing the
			// mark afterwards ends the link between this result and that view.
			TextView view = (TextView) getSelectedView();
			view.setText(element.getName());
			// The tag keeps the whole picked element; the text keeps only its name, which is what
			// updateDk later sends.
			view.setTag(element);
			setSelectedView(null);// 取消标识
		}
	}

	/**
	 * 判断该组件是否为空或者内容是否为空或者内容是否为空字符串
	 */
	protected boolean isEmptyOrNull(EditText edit) {
		// The null tests come first, so a null getText short-circuits before toString is called.
		// Text made only of whitespace, such as "   ", counts as empty after trim.
		return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
	}

	/**
	 * 判断该组件是否为空或者内容是否为空或者内容是否为空字符串
	 */
	protected boolean isEmptyOrNull(TextView edit) {
		// Java chooses between this overload and the EditText one by the argument's static type,
		// so the TextView pickers land here.
		return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
	}

}
