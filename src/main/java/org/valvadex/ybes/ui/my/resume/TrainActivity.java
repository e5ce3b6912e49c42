/*
 * Lets the user add or edit one training entry of a resume. onCreate binds the views and reads the
 * intent: a serializable resume profile under "data" and an optional int "id". In onStart, an id
 * above -1 triggers a background fetch. On save, the form is checked, copied into mTrainModel and
 * sent as an insert or update on a worker thread. Each network result comes back as an HttpFormat
 * through sendHttpMessage to a Handler, which dismisses the progress dialog and then either shows
 * the error or fills the form or returns the record. The selected view, set on click and cleared
 * by the date and chooser callbacks, tells those callbacks which row to fill.
 */
package org.valvadex.ybes.ui.my.resume;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_TrainInfo;
import org.valvadex.ybes.data.proxy.http.Per_Soc_TrainProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

public class TrainActivity extends QztActivity {

	// <editor-fold desc="字段申明">

	// <editor-fold desc="按钮控件">

	// 标题栏返回按钮
	private Button widget_activity_header_back_save_back;
	// 标题栏回存按钮
	private Button widget_activity_header_back_save_save;
	// </editor-fold>

	// <editor-fold desc="布局视图">

	// 培训课程
	private EditText tvCourse = null;
	// 开始日期
	private TextView tvBeginDate = null;
	// 结束日期
	private TextView tvEndDate = null;
	// 培训机构
	private EditText tvOrgan = null;
	// 机构地址
	private EditText tvAddress = null;
	// 获得证书
	private EditText tvCertificate = null;
	// 培训内容
	private EditText tvDescription = null;
	// </editor-fold>

	// <editor-fold desc="数据对象">

	private Per_ResumeProfileInfo mResumeProfileModel;
	/**
	 * Edited record; a null or -1 train id marks a new entry, and after a successful load this is
	 * replaced by the server's copy.
	 */
	private Per_Soc_TrainInfo mTrainModel;

	// </editor-fold>

	// </editor-fold>

	// <editor-fold desc="算法">

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must run before setContentView, otherwise the platform throws when a window feature is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.my_resume_train);

		initializeComponent();

		// Runs after the views exist, and before onStart, so mTrainModel is never null by the time
		// onStart checks it.
		initializeSetting();
	}

	@Override
	protected void onStart() {

		super.onStart();

		// onStart runs on every return to the foreground, so the reload depends on the inherited
		// isResetStart flag as well as on an existing id.
		if (!isResetStart && mTrainModel != null) {
			// New entries keep a null id (initializeSetting sets it only when the extra is above
			// -1), so nothing is fetched for them.
			if (mTrainModel.getTrainId() != null && mTrainModel.getTrainId() > -1) {
				loadTrain();
			}
		}
	}
	// </editor-fold>

	// <editor-fold desc="事件">

	// <editor-fold desc="控件设定">

	private void initializeComponent() {

		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("保存");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		setBackButtonDefaultListener();
		setHeaderTitle("培训经历");
		setSaveButtonOnClickListener(saveOnClick);

		setLinearLayoutOnClickListener(R.id.my_resume_train_container_item_begindate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final Calendar cal = Calendar.getInstance();

				setSelectedView(v);

				// The tag holds the Date picked earlier, which is what bindFormToModel saves; with
				// no tag the picker opens at January 1 of the year twenty years back, e.g. in year
				// Y it shows Y-20, January 1.
				if (tvBeginDate.getTag() != null) {
					cal.setTime((Date) tvBeginDate.getTag());
				} else {
					cal.add(Calendar.YEAR, -20);
					cal.set(Calendar.MONTH, Calendar.JANUARY);
					cal.set(Calendar.DAY_OF_MONTH, 1);
				}

				new DatePickerDialog(TrainActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based like Calendar.MONTH, so it is stored without
						// adjustment.
						cal.set(Calendar.YEAR, year);
						cal.set(Calendar.MONTH, monthOfYear);
						cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

						// The label is found through the row saved in onClick, whose first child
						// must be the TextView; both text and tag are written so display and saved
						// value stay equal.
						LinearLayout parent = (LinearLayout) getSelectedView();
						TextView label = (TextView) parent.getChildAt(0);
						label.setText(simpleDateFormat.format(cal.getTime()));
						label.setTag(cal.getTime());

						// Clearing the selection keeps a later onActivityResult from writing into
						// this date row.
						setSelectedView(null);
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		setLinearLayoutOnClickListener(R.id.my_resume_train_container_item_enddate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar cal = Calendar.getInstance();

				setSelectedView(v);

				// Same defaulting as the begin date: reuse the tagged Date, otherwise January 1
				// twenty years back.
				if (tvEndDate.getTag() != null) {
					cal.setTime((Date) tvEndDate.getTag());
				} else {
					cal.add(Calendar.YEAR, -20);
					cal.set(Calendar.MONTH, Calendar.JANUARY);
					cal.set(Calendar.DAY_OF_MONTH, 1);
				}

				new DatePickerDialog(TrainActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						cal.set(Calendar.YEAR, year);
						cal.set(Calendar.MONTH, monthOfYear);
						cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

						LinearLayout parent = (LinearLayout) getSelectedView();
						TextView label = (TextView) parent.getChildAt(0);
						label.setText(simpleDateFormat.format(cal.getTime()));
						label.setTag(cal.getTime());

						setSelectedView(null);
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		// 培训课程
		tvCourse = (EditText) findViewById(R.id.my_resume_train_course);
		// 开始日期
		tvBeginDate = (TextView) findViewById(R.id.my_resume_train_begindate);
		// 结束日期
		tvEndDate = (TextView) findViewById(R.id.my_resume_train_enddate);
		// 培训机构
		tvOrgan = (EditText) findViewById(R.id.my_resume_train_organ);
		// 机构地址
		tvAddress = (EditText) findViewById(R.id.my_resume_train_address);
		// 获得证书
		tvCertificate = (EditText) findViewById(R.id.my_resume_train_certificate);
		// 培训内容
		tvDescription = (EditText) findViewById(R.id.my_resume_train_description);
	}

	private void initializeSetting() {
		Intent intent = getIntent();
		mResumeProfileModel = (Per_ResumeProfileInfo) intent.getSerializableExtra("data");
		mTrainModel = new Per_Soc_TrainInfo();

		// -1 is the default when no id extra is passed; only a value above -1 is stored, so 0
		// counts as an existing record.
		int trainId = intent.getIntExtra("id", -1);
		if(trainId>-1){
			mTrainModel.setTrainId(trainId);
		}
	}

	/**
	 * Makes a row open BaseDataActivity with request code 0; the choice comes back in
	 * onActivityResult and lands in the row saved here by setSelectedView.
	 */
	protected void setLinearLayoutOnClickToBaseDataActivity(int recId, final String title, final String table) {
		LinearLayout layout = (LinearLayout) findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedView(v);
					Intent intent = new Intent(TrainActivity.this, BaseDataActivity.class);
					intent.putExtra("table", table);
					intent.putExtra("title", title);
					startActivityForResult(intent, 0);
				}
			});
		}
	}

	/**
	 * Same as the flat chooser but opens BaseDataTreeActivity; both share request code 0 and the
	 * same result handling.
	 */
	protected void setLinearLayoutOnClickToBaseDataTreeActivity(int recId, final String title, final String table) {
		LinearLayout layout = (LinearLayout) findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedView(v);
					Intent intent = new Intent(TrainActivity.this, BaseDataTreeActivity.class);
					intent.putExtra("table", table);
					intent.putExtra("title", title);
					startActivityForResult(intent, 0);
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK result is applied: the element's name becomes the label text and its
		// code the tag; with no selected row the result is dropped.
		if (resultCode == RESULT_OK) {
			QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");
			LinearLayout view = (LinearLayout) getSelectedView();
			if (view != null) {
				TextView label = (TextView) view.getChildAt(0);
				label.setText(element.getName());
				label.setTag(element.getCode());
				setSelectedView(null);
			}
		}
	}

	// </editor-fold>

	// <editor-fold desc="事件监听器">

	private View.OnClickListener saveOnClick = new View.OnClickListener() {

		// Checks run in order organ, begin date, end date, course, certificate; the first blank
		// one (whitespace counts as blank) shows a toast and stops the save. Address and
		// description may be empty.
		@Override
		public void onClick(View v) {

			if (isEmptyOrNull(tvOrgan)) {
				Toast.makeText(TrainActivity.this, "请输入培训机构名称", Toast.LENGTH_SHORT).show();
				return;
			}
			if (isEmptyOrNull(tvBeginDate)) {
				Toast.makeText(TrainActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
				return;
			}
			if (isEmptyOrNull(tvEndDate)) {
				Toast.makeText(TrainActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
				return;
			}
			if (isEmptyOrNull(tvCourse)) {
				Toast.makeText(TrainActivity.this, "请输入培训课程", Toast.LENGTH_SHORT).show();
				return;
			}
			if (isEmptyOrNull(tvCertificate)) {
				Toast.makeText(TrainActivity.this, "请输入获得证书", Toast.LENGTH_SHORT).show();
				return;
			}
			bindFormToModel();
			saveTrain();
		}
	};

	// </editor-fold>

	// <editor-fold desc="线程处理">

	private void loadTrain() {
		showProgressDialog("正在加载...", false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Per_Soc_TrainProxy modelAction = new Per_Soc_TrainProxy();
				HttpFormat<Per_Soc_TrainInfo> format;
				// Both exception types become an error HttpFormat, so the handler always receives
				// a format and always dismisses the dialog.
				try {
					format = modelAction.find(mTrainModel.getTrainId());
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerTrainLoad, format);
			}
		}).start();
	}

	private void saveTrain() {
		showProgressDialog("正在保存...", false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Per_Soc_TrainProxy modelAction = new Per_Soc_TrainProxy();
				HttpFormat<Per_Soc_TrainInfo> format;
				try {
					// A null or negative id means the record was never stored, so it is inserted;
					// otherwise the existing record is updated.
					if (mTrainModel != null && mTrainModel.getTrainId() != null && mTrainModel.getTrainId() > -1) {
						format = modelAction.update(mTrainModel);
					} else {
						format = modelAction.insert(mTrainModel);
					}
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerTrainUpdate, format);
			}
		}).start();
	}

	// </editor-fold>

	// <editor-fold desc="消息处理">

	private Handler mHandlerTrainLoad = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// These Handlers are created in field initializers on the main thread, so this runs
			// there and may touch views.
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_TrainInfo> format = (HttpFormat<Per_Soc_TrainInfo>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(TrainActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// Keeping the server copy means a later save sends its id and foreign keys
				// together with the user's edits.
				mTrainModel = format.getResult();
				bindModelToForm();
			}
		}
	};

	private Handler mHandlerTrainUpdate = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_TrainInfo> format = (HttpFormat<Per_Soc_TrainInfo>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(TrainActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {

				showMessage("保存成功", Toast.LENGTH_SHORT);

				// The saved record goes back to the caller under "data" with RESULT_OK, and the
				// screen closes.
				Intent intent = new Intent();
				intent.putExtra("data", format.getResult());
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	};

	// </editor-fold>

	// <editor-fold desc="数据转换">

	private void bindModelToForm() {
		// Only a model with an id is shown; dates get text but no tag here.
		if (mTrainModel != null && mTrainModel.getTrainId() != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			tvCourse.setText(mTrainModel.getCourse());
			if (mTrainModel.getBeginDate() != null){
				tvBeginDate.setText(dateFormat.format(mTrainModel.getBeginDate()));
			}
			if (mTrainModel.getEndDate() != null){
				tvEndDate.setText(dateFormat.format(mTrainModel.getEndDate()));
			}
			tvOrgan.setText(mTrainModel.getOrgan());
			tvAddress.setText(mTrainModel.getAddress());
			tvCertificate.setText(mTrainModel.getCertificate());
			tvDescription.setText(mTrainModel.getDescription());
		}
	}

	private void bindFormToModel() {

		mTrainModel.setCourse(tvCourse.getText().toString());
		// Dates are copied only from tags, so a loaded record whose dates were not re-picked keeps
		// the dates it was loaded with.
		if (tvBeginDate.getTag() != null) {
			mTrainModel.setBeginDate((Date) tvBeginDate.getTag());
		}
		if (tvEndDate.getTag() != null) {
			mTrainModel.setEndDate((Date) tvEndDate.getTag());
		}
		mTrainModel.setOrgan(tvOrgan.getText().toString());
		mTrainModel.setAddress(tvAddress.getText().toString());
		mTrainModel.setCertificate(tvCertificate.getText().toString());
		mTrainModel.setDescription(tvDescription.getText().toString());
		// For a null id both blocks run and the second wins, so the user id ends as the profile's,
		// not Global's; for -1 only the second runs. Either way a new entry needs a non-null
		// resume profile from the intent.
		if (mTrainModel != null && mTrainModel.getTrainId() == null) {
			mTrainModel.setFkPer_ResumeProfileId(mResumeProfileModel.getResumeProfileId());
			mTrainModel.setFkPer_UserId(Global.getUserId());
		}
		if(mTrainModel.getTrainId() == null || mTrainModel.getTrainId()==-1){
			mTrainModel.setFkPer_ResumeProfileId(mResumeProfileModel.getResumeProfileId());
			mTrainModel.setFkPer_UserId(mResumeProfileModel.getFkPer_UserId());
		}
	}

	// </editor-fold>

	// <editor-fold desc="数据验证">

	protected boolean isEmptyOrNull(EditText edit) {
		// The EditText fields resolve to this overload at compile time; it gives the same result
		// as the TextView version.
		return edit.getText() == null || edit.getText().toString() == null
				|| edit.getText().toString().trim().length() == 0;
	}

	protected boolean isEmptyOrNull(TextView edit) {
		return edit.getText() == null || edit.getText().toString() == null
				|| edit.getText().toString().trim().length() == 0;
	}

	// </editor-fold>
}
