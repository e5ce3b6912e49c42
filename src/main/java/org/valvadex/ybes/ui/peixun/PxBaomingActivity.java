/*
 * A training-course enrollment form. The course arrives in the "data" extra, and only its
 * specialty name is shown. Sex is picked from a base-data chooser, and the name, ID number and
 * phone are typed in. Submitting checks name, ID and phone in that order and stops at the first
 * failure with a toast. When all pass, a background thread copies the fields into pxBaomingModel
 * and calls courseRegister, and a Handler on the main thread closes the progress dialog and shows
 * the returned message.
 */
package org.valvadex.ybes.ui.peixun;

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
import org.valvadex.ybes.data.model.Train_CourseInfo;
import org.valvadex.ybes.data.model.Train_EnrollInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.Train_EnrollProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

/**
 * 
 * 培训报名
 * 
 */
public class PxBaomingActivity extends QztActivity {
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;
	private TextView px_sepcialtyName;
	private EditText xingming_px;
	private TextView xingbie_px;
	private EditText shenfen_px;
	private EditText dianhua_px;
	/**
	 * Set from the intent in findViews. It is read at once for the specialty name, so the extra
	 * must be present.
	 */
	Train_CourseInfo mModel = null;
	private View.OnClickListener saveOnClick = new View.OnClickListener() {

		public void onClick(View v) {

			if (isEmptyOrNull(xingming_px)) {

				Toast.makeText(PxBaomingActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
				return;

			} else if (isEmptyOrNull(shenfen_px)) {
				Toast.makeText(PxBaomingActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
				return;
			} else if (shenfen_px.getText().toString().trim().length() != 18) {
				Toast.makeText(PxBaomingActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT).show();
				return;
			}

			else if (isEmptyOrNull(dianhua_px)) {
				Toast.makeText(PxBaomingActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Reached only when every check above passes. Sex is never checked.
				updatePxBaoming();
			}
		}
	};
	private View.OnClickListener xingbie = new View.OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent(PxBaomingActivity.this, BaseDataActivity.class);
			intent.putExtra("title", "性别");
			intent.putExtra("table", "Base_Sex");
			// The view id serves as the request code, but onActivityResult ignores it and writes
			// into the selected view instead.
			startActivityForResult(intent, v.getId());
			setSelectedView(v);
		}
	};
	/**
	 * One instance is reused across submissions, and each submit overwrites all six fields it
	 * sets.
	 */
	Train_EnrollInfo pxBaomingModel = new Train_EnrollInfo();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 窗口无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.px_baoming);
		findViews();
		setListensers();

	}

	private void findViews() {
		setHeaderTitle("培训报名");

		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交报名");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		setSaveButtonOnClickListener(saveOnClick);
		mModel = (Train_CourseInfo) getIntent().getSerializableExtra("data");
		px_sepcialtyName = (TextView) findViewById(R.id.px_sepcialtyName);
		px_sepcialtyName.setText(mModel.getSepcialtyName());
		xingming_px = (EditText) findViewById(R.id.xingming_px);
		xingbie_px = (TextView) findViewById(R.id.xingbie_px);
		shenfen_px = (EditText) findViewById(R.id.shenfen_px);
		dianhua_px = (EditText) findViewById(R.id.dianhua_px);

	}

	private void setListensers() {
		setBackButtonDefaultListener();
		setSaveButtonOnClickListener(saveOnClick);
		xingbie_px.setOnClickListener(xingbie);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any code other than RESULT_CANCELED counts as a pick, and data is then expected to hold
		// a QztElementInfo.
		if (resultCode != RESULT_CANCELED) {
			QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");
			// Only the sex picker sets the selected view, so this is xingbie_px.
			TextView view = (TextView) getSelectedView();
			view.setText(element.getName());
			// The text shows the element's name, and the tag keeps the element itself.
			view.setTag(element);
			// Cleared so a later result cannot write into a stale view.
			setSelectedView(null);
		}
	}

	/**
	 * 保存培训信息
	 */
	private void updatePxBaoming() {

		showProgressDialog("正在提交...", false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				QztApiData<Train_EnrollInfo> dataResult;
				Train_EnrollProxy proxy = new Train_EnrollProxy();
				// The department name is a fixed string, not taken from the form.
				pxBaomingModel.setDeptName("仙桃市人力资源和社会保障局");
				pxBaomingModel.setSepcialtyName(px_sepcialtyName.getText().toString());
				pxBaomingModel.setName(xingming_px.getText().toString());
				// Sends the displayed text, which is the picked element's name or whatever the
				// layout shows if nothing was picked.
				pxBaomingModel.setSexName(xingbie_px.getText().toString());
				pxBaomingModel.setIdNo(shenfen_px.getText().toString());
				pxBaomingModel.setTel(dianhua_px.getText().toString());
				try {

					dataResult = proxy.courseRegister(pxBaomingModel);

				} catch (ClientProtocolException e) {

					// Network failures become a failed result with a fixed message, so the handler
					// always has something to display.
					dataResult = new QztApiData<Train_EnrollInfo>(false, "error client ClientProtocolException");
				} catch (IOException e) {

					dataResult = new QztApiData<Train_EnrollInfo>(false, "error IOException");
				}

				sendHttpMessage(mHandlerPxUpdate, dataResult);
			}
		}).start();

	}

	private Handler mHandlerPxUpdate = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			dinsmissProgressDialog();

			QztApiData<Train_EnrollInfo> dataResult = (QztApiData<Train_EnrollInfo>) msg.obj;
			// A null message is shown as "null message" instead.
			String s = dataResult.getMsg() == null ? "null message" : dataResult.getMsg();
			showMessage(s, Toast.LENGTH_LONG);
		}
	};

	/**
	 * Blank after trimming counts as empty, so "   " returns true.
	 */
	protected boolean isEmptyOrNull(EditText edit) {
		return (edit.getText() == null) || (edit.getText().toString() == null)
				|| (edit.getText().toString().trim().length() == 0);
	}

	protected boolean isEmptyOrNull(TextView edit) {
		return (edit.getText() == null) || (edit.getText().toString() == null)
				|| (edit.getText().toString().trim().length() == 0);
	}
}
