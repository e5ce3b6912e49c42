/*
 * Displays one training course, passed in the "data" extra, across six text views. Its header
 * button, "参加培训", forwards the same course to the enrollment form. initializeComponent must run
 * before initializeSetting, because initializeSetting writes into the views that
 * initializeComponent looks up.
 */
package org.valvadex.ybes.ui.peixun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.data.model.Train_CourseInfo;

/**
 * 
 * 培训详情
 * 
 */
public class PxDetailActivity extends QztActivity {
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;
	/**
	 * Filled from the intent in initializeSetting and read again when the user joins the course.
	 */
	private Train_CourseInfo mModel = null;
	private TextView mTvSepcialtyName = null;
	private TextView mTvCoursePhase = null;
	private TextView mTvCourseMode = null;
	private TextView mTvCertificate = null;
	private TextView mTvTarget = null;
	private TextView mTvCourseDesc = null;
	/**
	 * "参加培训"按钮事件
	 */
	private View.OnClickListener saveOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent(PxDetailActivity.this, PxBaomingActivity.class);
			// Passes on the same serialized course, whose specialty name the enrollment form
			// shows.
			intent.putExtra("data", mModel);
			// Started without a request code, so no enrollment result comes back to this screen.
			startActivity(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 窗口无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.px_detail);

		initializeComponent();
		initializeSetting();
	}

	private void initializeComponent() {
		setHeaderTitle("培训内容");
		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("参加培训");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		setSaveButtonOnClickListener(saveOnClick);

		mTvSepcialtyName = (TextView) findViewById(R.id.mTvSepcialtyName);
		mTvCoursePhase = (TextView) findViewById(R.id.mTvCoursePhase);
		mTvCourseMode = (TextView) findViewById(R.id.mTvCourseMode);
		mTvCertificate = (TextView) findViewById(R.id.mTvCertificate);
		mTvTarget = (TextView) findViewById(R.id.mTvTarget);
		mTvCourseDesc = (TextView) findViewById(R.id.mTvCourseDesc);
	}

	private void initializeSetting() {

		// The course must be in the intent, since every field below is read from it straight away.
		mModel = (Train_CourseInfo) getIntent().getSerializableExtra("data");

		mTvSepcialtyName.setText(mModel.getSepcialtyName());
		mTvCoursePhase.setText(mModel.getCoursePhase());
		mTvCourseMode.setText(mModel.getCourseMode());
		mTvCertificate.setText(mModel.getCertificate());
		mTvTarget.setText(mModel.getTarget());
		mTvCourseDesc.setText(mModel.getCourseDesc());
	}
}
