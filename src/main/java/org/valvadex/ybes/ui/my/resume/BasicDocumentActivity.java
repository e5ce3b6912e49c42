/*
 * Shows and edits the basic personal document of a resume. It loads the document for the resume
 * profile passed in the intent, fills a form from it, and sends the edited document back to the
 * server. Loading and saving each run the network call on a new thread and hand the HttpFormat
 * result to a Handler, which runs on the main thread and updates the UI. Coded fields such as sex,
 * area or salary are chosen in separate list or tree picker activities. The tapped row is
 * remembered as the selected view, and the picker's QztElementInfo becomes the tag of that row's
 * first child TextView. On save, bindFormToModel copies texts and tags into the loaded model in
 * place before the update call, so a save needs a loaded model.
 */
package org.valvadex.ybes.ui.my.resume;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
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
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_BasicDocumentInfo;
import org.valvadex.ybes.data.proxy.http.Per_Soc_BasicDocumentProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

/**
 * Relies on inherited helpers for the header, the progress dialog, the selected-view slot, the
 * isResetStart flag and message sending.
 */
public class BasicDocumentActivity extends QztActivity {

	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	/**
	 * Profile passed by the caller as the Serializable "data" extra; only its id is used, to look
	 * up the document.
	 */
	private Per_ResumeProfileInfo mResumeProfileModel;
	/**
	 * Document from the last successful load, and null until then; bindFormToModel edits it in
	 * place and updateBasicDocument sends this same object.
	 */
	private Per_Soc_BasicDocumentInfo mBasicDocumentModel;

	/**
	 * Form widgets. EditTexts hold free text; TextViews next to pickers also carry a tag, a
	 * QztElementInfo or, for the birthday, a Date, which supplies the value that is saved.
	 */
	private EditText tvName = null;
	private TextView tvSex = null;
	private TextView tvBirthday = null;
	private EditText tvIdNo = null;

	private TextView tvAreaNative = null;
	private TextView tvAreaCurrent = null;

	private TextView tvEducation = null;
	private TextView tvProfessional = null;
	private TextView tvSchoolName = null;

	private TextView tvMarry = null;
	private TextView tvHealth = null;
	private EditText tvBodyHeight = null;

	private TextView tvAreaIntent = null;
	private TextView tvIndustry = null;
	private TextView tvJobPost = null;
	private TextView tvSarary = null;

	private EditText tvMobileTel = null;
	private EditText tvEmail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_basic_document);
		// Both setup steps only wire views and read the intent; the network load waits for
		// onStart.
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads on every start while the inherited isResetStart flag is false, and
		// bindModelToForm then overwrites the form with the server copy.
		if (isResetStart == false) {
			loadBasicDocumen();
		}
	}

	private void initializeComponent() {
		this.setHeaderTitle("基本资料");

		widget_activity_header_back_save_back = (Button) this.findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);

		widget_activity_header_back_save_save = (Button) this.findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("保存");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		// Saving writes into the loaded document, so it waits until one has loaded.
		widget_activity_header_back_save_save.setEnabled(false);

		this.setBackButtonDefaultListener();
		// saveOnClick validates and then saves; the back button keeps the base class's default
		// handling.
		this.setSaveButtonOnClickListener(saveOnClick);

		// Each row opens a picker for one base-data table, passed as the "table" extra with a
		// "title" extra. Flat tables use BaseDataActivity, while areas, professions and job posts
		// use BaseDataTreeActivity.
		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_sex, "选择性别", "Base_Sex");

		this.setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_basic_document_container_item_native_area,
				"选择藉贯", "Base_Area");
		this.setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_basic_document_container_item_current_area,
				"选择当前所在地", "Base_Area");

		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_education, "选择最高学历",
				"Base_Education");
		this.setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_basic_document_container_item_professional,
				"选择学习专业", "School_Base_Professional");

		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_marry, "选择婚姻状", "Base_Marital");
		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_health, "选择健康情况",
				"Base_Health");

		this.setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_basic_document_container_item_intent_area,
				"选择意向地区", "Base_Area");
		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_industry, "选择意向行业",
				"Base_Industry");
		this.setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_basic_document_container_item_jobpost,
				"选择意向岗位", "Base_JobPost");
		this.setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_basic_document_container_item_sarary, "选择期望月薪",
				"Base_Salary");

		this.setLinearLayoutOnClickListener(R.id.my_resume_basic_document_container_item_brithday, new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar cal = Calendar.getInstance();
				// Stores the birthday row in the same slot the list pickers use, so onDateSet can
				// find its label.
				setSelectedView(v);
				// The picker opens at the Date stored in the birthday label's tag if there is one.
				// Otherwise it opens on January 1, twenty years before today: a device in year Y
				// opens at Y-20-01-01.
				if (tvBirthday.getTag() != null) {
					cal.setTime((Date) tvBirthday.getTag());
				} else {
					cal.add(Calendar.YEAR, -20);
					cal.set(Calendar.MONTH, Calendar.JANUARY);
					cal.set(Calendar.DATE, 1);
				}
				DatePickerDialog dialog = new DatePickerDialog(BasicDocumentActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								// monthOfYear is zero-based like Calendar.MONTH, so it is stored
								// unchanged; the dialog is seeded the same way below.
								cal.set(Calendar.YEAR, year);
								cal.set(Calendar.MONTH, monthOfYear);
								cal.set(Calendar.DATE, dayOfMonth);
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
								// The label is the first child of the tapped row. It gets the
								// formatted text, for example 1995-03-05 for 5 March 1995, and the
								// Date as its tag, which bindFormToModel saves.
								TextView selectText = (TextView) ((LinearLayout) getSelectedView()).getChildAt(0);
								selectText.setText(simpleDateFormat.format(cal.getTime()));
								selectText.setTag(cal.getTime());// 存塞时间
								setSelectedView(null);
							}
						}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
				dialog.show();
			}
		});

		// These casts must match the view types in the layout, or they throw ClassCastException.
		tvName = (EditText) findViewById(R.id.my_resume_basic_document_name);
		tvSex = (TextView) findViewById(R.id.my_resume_basic_document_sex);
		tvBirthday = (TextView) findViewById(R.id.my_resume_basic_document_brithday);
		tvIdNo = (EditText) findViewById(R.id.my_resume_basic_document_idno);

		tvAreaNative = (TextView) findViewById(R.id.my_resume_basic_document_native_area);
		tvAreaCurrent = (TextView) findViewById(R.id.my_resume_basic_document_current_area);

		tvEducation = (TextView) findViewById(R.id.my_resume_basic_document_education);
		tvProfessional = (TextView) findViewById(R.id.my_resume_basic_document_professional);
		tvSchoolName = (TextView) findViewById(R.id.my_resume_basic_document_school);

		tvMarry = (TextView) findViewById(R.id.my_resume_basic_document_marry);
		tvHealth = (TextView) findViewById(R.id.my_resume_basic_document_health);
		tvBodyHeight = (EditText) findViewById(R.id.my_resume_basic_document_bodyheight);

		tvAreaIntent = (TextView) findViewById(R.id.my_resume_basic_document_intent_area);
		tvIndustry = (TextView) findViewById(R.id.my_resume_basic_document_industry);
		tvJobPost = (TextView) findViewById(R.id.my_resume_basic_document_jobpost);
		tvSarary = (TextView) findViewById(R.id.my_resume_basic_document_salary);

		tvMobileTel = (EditText) findViewById(R.id.my_resume_basic_document_mobiletel);
		tvEmail = (EditText) findViewById(R.id.my_resume_basic_document_email);
	}

	private void initializeSetting() {
		this.mResumeProfileModel = (Per_ResumeProfileInfo) this.getIntent().getSerializableExtra("data");
	}

	/**
	 * 设置LinearLayout选择的JavaBean[ElementInfo]
	 */
	protected void setLinearLayoutOnClickToBaseDataActivity(int recId, final String title, final String table) {
		// A row id that is missing from the layout is skipped without error.
		LinearLayout layout = (LinearLayout) this.findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every picker uses request code 0, so onActivityResult tells the rows apart
					// only by the view saved here.
					setSelectedView(v);
					Intent intent = new Intent(BasicDocumentActivity.this, BaseDataActivity.class);
					intent.putExtra("table", table);
					intent.putExtra("title", title);
					startActivityForResult(intent, 0);
				}
			});
		}
	}

	/**
	 * 设置LinearLayout选择的JavaBean[ElementInfo] 支持树
	 */
	protected void setLinearLayoutOnClickToBaseDataTreeActivity(int recId, final String title, final String table) {
		LinearLayout layout = (LinearLayout) this.findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same flow as the list picker, but this one opens the tree picker.
					setSelectedView(v);
					Intent intent = new Intent(BasicDocumentActivity.this, BaseDataTreeActivity.class);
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
		// A cancelled picker leaves the row's text and tag unchanged.
		if (resultCode == Activity.RESULT_OK) {
			QztElementInfo elementInfo = (QztElementInfo) data.getSerializableExtra("data");

			//
			// 改变选中视图的值
			//
			LinearLayout view = (LinearLayout) this.getSelectedView();
			if (view != null) {
				// The text shows the chosen name, and the tag keeps the element so that
				// bindFormToModel can read its code.
				TextView selectView = (TextView) view.getChildAt(0);
				selectView.setText(elementInfo.getName());
				selectView.setTag(elementInfo);
				this.setSelectedView(null);
			}
		}
	}

	/**
	 * 加载基本资料信息
	 */
	private void loadBasicDocumen() {
		this.showProgressDialog("正在加载...", false);
		// The network call stays off the UI thread. Both exception types are turned into an error
		// HttpFormat, so the handler always receives a result object.
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_Soc_BasicDocumentInfo> result;
				Per_Soc_BasicDocumentProxy modelAction = new Per_Soc_BasicDocumentProxy();
				try {
					result = modelAction.findByResumeProfileId(mResumeProfileModel.getResumeProfileId());
				} catch (ClientProtocolException e) {
					result = buildErrotHttpFormat(e);
				} catch (IOException e) {
					result = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerBasicDocumentLoad, result);
			}
		}).start();
	}

	/**
	 * Built during construction on the main thread, so handleMessage runs there and may touch
	 * views; it reads the HttpFormat from msg.obj.
	 */
	private Handler mHandlerBasicDocumentLoad = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_BasicDocumentInfo> result = (HttpFormat<Per_Soc_BasicDocumentInfo>) msg.obj;
			// On failure the form keeps its previous contents and the save button keeps its state.
			if (result.isSuccess() == false) {
				Toast.makeText(BasicDocumentActivity.this, result.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				mBasicDocumentModel = result.getResult();
				bindModelToForm();
				// A successful reply that carries no document disables save again.
				widget_activity_header_back_save_save.setEnabled(mBasicDocumentModel != null);
			}
		}
	};

	private OnClickListener saveOnClick = new OnClickListener() {
		public void onClick(View v) {
			// Only the trimmed length is checked. An 18-character number with spaces around it
			// passes, while a 15-character one is rejected and nothing is sent.
			if (tvIdNo.getText().toString().trim().length() != 18) {
				Toast.makeText(BasicDocumentActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT).show();
			} else {
				// Form values must be in the model before the update thread reads it.
				bindFormToModel();
				updateBasicDocument();
			}
		}
	};

	/**
	 * 更新基本资料中信息
	 */
	private void updateBasicDocument() {
		this.showProgressDialog("正在保存...", false);
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_Soc_BasicDocumentInfo> result;
				Per_Soc_BasicDocumentProxy modelAction = new Per_Soc_BasicDocumentProxy();
				try {
					// Sends the whole model; the reply is checked only for success and is not
					// bound back into the form.
					result = modelAction.update(mBasicDocumentModel);
				} catch (ClientProtocolException e) {
					result = buildErrotHttpFormat(e);
				} catch (IOException e) {
					result = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerBasicDocumentUpdate, result);
			}
		}).start();
	}

	/**
	 * Runs on the main thread like the load handler; a success only shows a message.
	 */
	private Handler mHandlerBasicDocumentUpdate = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_BasicDocumentInfo> result = (HttpFormat<Per_Soc_BasicDocumentInfo>) msg.obj;
			if (result.isSuccess() == false) {
				Toast.makeText(BasicDocumentActivity.this, result.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				showMessage("保存成功", Toast.LENGTH_SHORT);
			}
		}
	};

	/**
	 * Each coded field gets a QztElementInfo tag built from the loaded code and name, so fields
	 * the user never touches are saved back with their original code. The birthday label gets the
	 * loaded Date as its tag, so the picker opens on it and it is saved back unchanged.
	 */
	private void bindModelToForm() {
		// A null document leaves the form as it is.
		if (mBasicDocumentModel != null) {
			tvName.setText(mBasicDocumentModel.getName());
			tvSex.setText(mBasicDocumentModel.getSexName());
			tvSex.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Sex(), mBasicDocumentModel.getSexName()));
			if (mBasicDocumentModel.getBirthday() != null) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				tvBirthday.setText(simpleDateFormat.format(mBasicDocumentModel.getBirthday()));
				tvBirthday.setTag(mBasicDocumentModel.getBirthday());
			}
			tvIdNo.setText(mBasicDocumentModel.getIdNo());

			tvAreaNative.setText(mBasicDocumentModel.getAreaName_Native());
			tvAreaNative.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Area_Native(), mBasicDocumentModel
					.getAreaName_Native()));
			tvAreaCurrent.setText(mBasicDocumentModel.getAreaName_Current());
			tvAreaCurrent.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Area_Current(), mBasicDocumentModel
					.getAreaName_Current()));

			tvEducation.setText(mBasicDocumentModel.getEducationName());
			tvEducation.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Education(), mBasicDocumentModel
					.getEducationName()));
			tvProfessional.setText(mBasicDocumentModel.getProfessionalName());
			tvProfessional.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Professional(), mBasicDocumentModel
					.getProfessionalName()));
			tvSchoolName.setText(mBasicDocumentModel.getSchoolName());

			tvMarry.setText(mBasicDocumentModel.getMarryName());
			tvMarry.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Marry(), mBasicDocumentModel
					.getMarryName()));
			tvHealth.setText(mBasicDocumentModel.getHealthName());
			tvHealth.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Health(), mBasicDocumentModel
					.getHealthName()));
			tvBodyHeight.setText(mBasicDocumentModel.getBodyHeight());

			tvAreaIntent.setText(mBasicDocumentModel.getAreaName_Intent());
			tvAreaIntent.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Area_Intent(), mBasicDocumentModel
					.getAreaName_Intent()));
			tvIndustry.setText(mBasicDocumentModel.getIndustryName());
			tvIndustry.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Industry(), mBasicDocumentModel
					.getIndustryName()));
			tvJobPost.setText(mBasicDocumentModel.getJobPostName());
			tvJobPost.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_JobPost(), mBasicDocumentModel
					.getJobPostName()));
			tvSarary.setText(mBasicDocumentModel.getSararyName());
			tvSarary.setTag(new QztElementInfo(mBasicDocumentModel.getFkBase_Sarary(), mBasicDocumentModel
					.getSararyName()));

			tvMobileTel.setText(mBasicDocumentModel.getMobileTel());
			tvEmail.setText(mBasicDocumentModel.getEmail());
		}
	}

	/**
	 * The caller needs a loaded model, which the save button's enabled state ensures. Free-text
	 * fields are always copied, even when empty. Coded fields and the birthday are copied only
	 * when their label has a tag, so an untagged field keeps the model's existing value.
	 */
	private void bindFormToModel() {
		mBasicDocumentModel.setName(tvName.getText().toString());

		if (tvSex.getTag() != null) {
			mBasicDocumentModel.setSexName(tvSex.getText().toString());
			// The name comes from the label text and the code from the tag; bindModelToForm and
			// onActivityResult always set the two together.
			mBasicDocumentModel.setFkBase_Sex(((QztElementInfo) tvSex.getTag()).getCode());
		}
		if (tvBirthday.getTag() != null) {
			mBasicDocumentModel.setBirthday((Date) tvBirthday.getTag());
		}
		mBasicDocumentModel.setIdNo(tvIdNo.getText().toString());

		if (tvAreaNative.getTag() != null) {
			mBasicDocumentModel.setAreaName_Native(tvAreaNative.getText().toString());
			mBasicDocumentModel.setFkBase_Area_Native(((QztElementInfo) tvAreaNative.getTag()).getCode());
		}
		if (tvAreaCurrent.getTag() != null) {
			mBasicDocumentModel.setAreaName_Current(tvAreaCurrent.getText().toString());
			mBasicDocumentModel.setFkBase_Area_Current(((QztElementInfo) tvAreaCurrent.getTag()).getCode());
		}

		if (tvEducation.getTag() != null) {
			mBasicDocumentModel.setEducationName(tvEducation.getText().toString());
			mBasicDocumentModel.setFkBase_Education(((QztElementInfo) tvEducation.getTag()).getCode());
		}

		if (tvProfessional.getTag() != null) {
			mBasicDocumentModel.setProfessionalName(tvProfessional.getText().toString());
			mBasicDocumentModel.setFkBase_Professional(((QztElementInfo) tvProfessional.getTag()).getCode());
		}
		// The school name has no picker row, so it is copied without a tag check.
		mBasicDocumentModel.setSchoolName(tvSchoolName.getText().toString());

		if (tvMarry.getTag() != null) {
			mBasicDocumentModel.setMarryName(tvMarry.getText().toString());
			mBasicDocumentModel.setFkBase_Marry(((QztElementInfo) tvMarry.getTag()).getCode());
		}
		if (tvHealth.getTag() != null) {
			mBasicDocumentModel.setHealthName(tvHealth.getText().toString());
			mBasicDocumentModel.setFkBase_Health(((QztElementInfo) tvHealth.getTag()).getCode());
		}
		mBasicDocumentModel.setBodyHeight(tvBodyHeight.getText().toString());

		if (tvAreaIntent.getTag() != null) {
			mBasicDocumentModel.setAreaName_Intent(tvAreaIntent.getText().toString());
			mBasicDocumentModel.setFkBase_Area_Intent(((QztElementInfo) tvAreaIntent.getTag()).getCode());
		}
		if (tvIndustry.getTag() != null) {
			mBasicDocumentModel.setIndustryName(tvIndustry.getText().toString());
			mBasicDocumentModel.setFkBase_Industry(((QztElementInfo) tvIndustry.getTag()).getCode());
		}
		if (tvJobPost.getTag() != null) {
			mBasicDocumentModel.setJobPostName(tvJobPost.getText().toString());
			mBasicDocumentModel.setFkBase_JobPost(((QztElementInfo) tvJobPost.getTag()).getCode());
		}
		if (tvSarary.getTag() != null) {
			mBasicDocumentModel.setSararyName(tvSarary.getText().toString());
			mBasicDocumentModel.setFkBase_Sarary(((QztElementInfo) tvSarary.getTag()).getCode());
		}
		// Contact fields are copied as typed, with no format check here.
		mBasicDocumentModel.setMobileTel(tvMobileTel.getText().toString());
		mBasicDocumentModel.setEmail(tvEmail.getText().toString());
	}
}
