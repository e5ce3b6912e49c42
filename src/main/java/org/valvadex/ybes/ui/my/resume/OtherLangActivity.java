/*
 * Edits the other-language part of one resume. The resume profile comes in the intent under
 * "data", and its id drives a background load of the record, which is then shown in the form. Save
 * copies the form back into the record and sends it as an update. Each network call runs on its
 * own thread and hands its HttpFormat to a Handler, which closes the progress dialog and either
 * toasts the error or stores the returned record in mOtherLangModel, the state both paths share.
 * The English level is picked in BaseDataActivity and comes back as a QztElementInfo kept as the
 * label's tag. initializeSetting must run before onStart, because the load reads
 * mResumeProfileModel.
 */
package org.valvadex.ybes.ui.my.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_OtherLangInfo;
import org.valvadex.ybes.data.proxy.http.Per_Soc_OtherLangProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

/**
 * 其他语言能力: loaded and saved by resume profile.
 */
public class OtherLangActivity extends QztActivity {

	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	/**
	 * The resume passed in by the caller. Its id keys both the load and a newly created record.
	 */
	private Per_ResumeProfileInfo mResumeProfileModel;
	/**
	 * The record last loaded or saved. It is null when the resume has none yet, and
	 * bindFormToModel then creates it.
	 */
	private Per_Soc_OtherLangInfo mOtherLangModel;

	/**
	 * A read-only label for the English level. Its tag holds the chosen QztElementInfo, whose code
	 * is what gets saved.
	 */
	private TextView tvEnglishLevel = null;
	private EditText tvJapaneseLevel = null;
	private EditText tvToefl = null;
	private EditText tvIelts = null;
	private EditText tvGre = null;
	private EditText tvGmat = null;
	private EditText tvSkill = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_otherlang);
		initializeComponent();
		// Reads the intent extra after the views exist; onStart, which follows, needs the profile
		// for its load.
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Back from the picker (isResetStart) the form keeps the user's choice.
		if (isResetStart == false) {
			loadOtherLang();
		}
	}

	private void initializeComponent() {
		this.setHeaderTitle("其他语言能力");

		widget_activity_header_back_save_back = (Button) this.findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);

		widget_activity_header_back_save_save = (Button) this.findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("保存");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		this.setBackButtonDefaultListener();
		this.setSaveButtonOnClickListener(saveOnClick);

		// The container is remembered as the selected view so onActivityResult knows which label
		// to fill. Request code 0 is not checked when the result comes back.
		this.setLinearLayoutOnClickListener(R.id.my_resume_otherlang_container_item_englishlevel, new OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedView(v);
				Intent intent = new Intent(OtherLangActivity.this, BaseDataActivity.class);
				intent.putExtra("table", "Base_EnglishLevel");
				intent.putExtra("title", "选择英语等级");
				startActivityForResult(intent, 0);
			}
		});

		tvEnglishLevel = (TextView) findViewById(R.id.my_resume_otherlang_englishlevel);
		tvJapaneseLevel = (EditText) findViewById(R.id.my_resume_otherlang_japaneseevel);
		tvToefl = (EditText) findViewById(R.id.my_resume_otherlang_toefl);
		tvIelts = (EditText) findViewById(R.id.my_resume_otherlang_ielts);
		tvGre = (EditText) findViewById(R.id.my_resume_otherlang_gre);
		tvGmat = (EditText) findViewById(R.id.my_resume_otherlang_gmat);
		tvSkill = (EditText) findViewById(R.id.my_resume_otherlang_skill);
	}

	private void initializeSetting() {
		this.mResumeProfileModel = (Per_ResumeProfileInfo) this.getIntent().getSerializableExtra("data");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the label and the selection as they were.
		if (resultCode == Activity.RESULT_OK) {
			QztElementInfo elementInfo = (QztElementInfo) data.getSerializableExtra("data");
			LinearLayout view = (LinearLayout) this.getSelectedView();
			if (view != null) {
				// 第一个子视图为标签: it shows the name and keeps the element as its tag.
				TextView selectView = (TextView) view.getChildAt(0);
				selectView.setText(elementInfo.getName());
				selectView.setTag(elementInfo);
				// With the selection cleared, a later result that no click started fills nothing.
				this.setSelectedView(null);
			}
		}
	}

	/**
	 * 加载其他语言能力
	 */
	private void loadOtherLang() {
		this.showProgressDialog("正在加载...", false);
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_Soc_OtherLangInfo> result;
				Per_Soc_OtherLangProxy modelAction = new Per_Soc_OtherLangProxy();
				try {
					// Runs off the main thread; the handler below is where the answer reaches the
					// views.
					result = modelAction.findByResumeProfileId(mResumeProfileModel.getResumeProfileId());
				} catch (ClientProtocolException e) {
					// Both exception kinds become an error result, so the handler always gets a
					// message and closes the dialog.
					result = buildErrotHttpFormat(e);
				} catch (IOException e) {
					result = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerOtherLangLoad, result);
			}
		}).start();
	}

	private Handler mHandlerOtherLangLoad = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// The Handler runs on the main thread, so views may be updated here; the dialog closes
			// on success and on failure alike.
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_OtherLangInfo> result = (HttpFormat<Per_Soc_OtherLangInfo>) msg.obj;
			if (result.isSuccess() == false) {
				Toast.makeText(OtherLangActivity.this, result.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// No record yet is a null result; the first save then inserts one.
				mOtherLangModel = result.getResult();
				bindModelToForm();
			}
		}
	};

	private OnClickListener saveOnClick = new OnClickListener() {
		public void onClick(View v) {
			// The form is copied first, so the update sends what is on screen, including a model
			// created here on the first save.
			bindFormToModel();
			updateOtherLang();
		}
	};

	/**
	 * 保存其他语言能力
	 */
	private void updateOtherLang() {
		this.showProgressDialog("正在保存...", false);
		new Thread(new Runnable() {
			public void run() {
				HttpFormat<Per_Soc_OtherLangInfo> result;
				Per_Soc_OtherLangProxy modelAction = new Per_Soc_OtherLangProxy();
				try {
					// Reads the field from the worker thread; the click handler filled it just
					// before this thread started.
					result = modelAction.update(mOtherLangModel);
				} catch (ClientProtocolException e) {
					result = buildErrotHttpFormat(e);
				} catch (IOException e) {
					result = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerOtherLangUpdate, result);
			}
		}).start();
	}

	private Handler mHandlerOtherLangUpdate = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_OtherLangInfo> result = (HttpFormat<Per_Soc_OtherLangInfo>) msg.obj;
			if (result.isSuccess() == false) {
				Toast.makeText(OtherLangActivity.this, result.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// The saved record carries its id, so a second save updates it.
				mOtherLangModel = result.getResult();
				showMessage("保存成功", Toast.LENGTH_SHORT);
			}
		}
	};

	/**
	 * A null model, the no-record case, leaves every field as the layout made it.
	 */
	private void bindModelToForm() {
		if (mOtherLangModel != null) {
			tvEnglishLevel.setText(mOtherLangModel.getEnglishLevelName());
			// The tag is rebuilt from the stored code and name, so saving without opening the
			// picker keeps the same level.
			tvEnglishLevel.setTag(new QztElementInfo(mOtherLangModel.getFkBase_EnglishLevel(), mOtherLangModel
					.getEnglishLevelName()));
			tvJapaneseLevel.setText(mOtherLangModel.getJapaneseLevel());
			tvToefl.setText(mOtherLangModel.getToefl());
			tvIelts.setText(mOtherLangModel.getIelts());
			tvGre.setText(mOtherLangModel.getGre());
			tvGmat.setText(mOtherLangModel.getGmat());
			tvSkill.setText(mOtherLangModel.getSkill());
		}
	}

	private void bindFormToModel() {
		if (mOtherLangModel == null) {
			mOtherLangModel = new Per_Soc_OtherLangInfo();
			// A new record is tied to this resume and to the user id held in Global.
			mOtherLangModel.setFkPer_ResumeProfileId(mResumeProfileModel.getResumeProfileId());
			mOtherLangModel.setFkPer_UserId(Global.getUserId());
		}
		// No tag means no level was loaded or picked, and the model's level fields are then left
		// as they are.
		if (tvEnglishLevel.getTag() != null) {
			mOtherLangModel.setEnglishLevelName(tvEnglishLevel.getText().toString());
			mOtherLangModel.setFkBase_EnglishLevel(((QztElementInfo) tvEnglishLevel.getTag()).getCode());
		}
		// Free-text fields are copied as typed, so an empty box saves an empty string.
		mOtherLangModel.setJapaneseLevel(tvJapaneseLevel.getText().toString());
		mOtherLangModel.setToefl(tvToefl.getText().toString());
		mOtherLangModel.setIelts(tvIelts.getText().toString());
		mOtherLangModel.setGre(tvGre.getText().toString());
		mOtherLangModel.setGmat(tvGmat.getText().toString());
		mOtherLangModel.setSkill(tvSkill.getText().toString());
	}
}
