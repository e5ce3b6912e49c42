/*
 * Shows one job's details. onCreate builds the views and starts a worker thread that fetches the
 * job by the jobsId of the intent's data model. The reply returns through a Handler on the UI
 * thread, which fills the fields. The apply button stays disabled until that reply succeeds, so a
 * click can only forward a loaded mJobsModel to JobsOfferNoteActivity. A failed load shows a toast
 * and leaves the button disabled.
 */
package org.valvadex.ybes.ui.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.proxy.http.QZTCorp_JobsProxy;

/**
 * 职位详细: loads the job whose jobsId comes under "data" and shows it; "应聘" sends an
 * application for it (login required).
 */
public class JobsDetailActivity extends QztActivity {
	private Button widget_activity_header_back_back;
	private Button jobs_jobs_detail_offernote;

	/**
	 * The job as loaded from the server; null until then.
	 */
	private QZTCorp_JobsInfo mJobsModel;

	/**
	 * Built during construction on the UI thread, so handleMessage runs there and may touch views;
	 * the worker only hands its HttpFormat over through sendHttpMessage.
	 */
	private Handler mHandlerJobs = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// The progress dialog opened in initializeSetting is closed first, on success and
			// failure alike.
			dinsmissProgressDialog();
			HttpFormat<QZTCorp_JobsInfo> format = (HttpFormat<QZTCorp_JobsInfo>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(JobsDetailActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				mJobsModel = format.getResult();
				bindJobs(mJobsModel);
				// The button is enabled only here, after mJobsModel has been set, so its click
				// never forwards a null model.
				jobs_jobs_detail_offernote.setEnabled(true);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jobs_jobs_detail);
		initializeComponent();
		initializeSetting();
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		setHeaderTitle("职位详细");

		jobs_jobs_detail_offernote = (Button) findViewById(R.id.jobs_jobs_detail_offernote);
		// Disabled until the job has loaded.
		jobs_jobs_detail_offernote.setEnabled(false);
		jobs_jobs_detail_offernote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user who is not logged in is sent to login, and the application screen opens
				// only once they are logged in.
				if (!isLogin()) {
					startActvityToLogin(false);
				} else {
					Intent intent = new Intent(JobsDetailActivity.this, JobsOfferNoteActivity.class);
					// The model loaded from the server is passed on, not the partial one from the
					// intent.
					intent.putExtra("data", mJobsModel);
					startActivity(intent);
				}
			}
		});
	}

	private void initializeSetting() {
		// Only jobsId is read: the lists that start this screen set nothing else.
		final QZTCorp_JobsInfo model = (QZTCorp_JobsInfo) getIntent().getSerializableExtra("data");

		showProgressDialog("正在加载职位信息...", false);
		// The fetch runs off the UI thread; both checked exceptions are turned into an error
		// HttpFormat, so either failure still reaches mHandlerJobs and closes the dialog.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<QZTCorp_JobsInfo> format;
				try {
					// Only the jobsId of the intent's model is used; the job itself is reloaded
					// from the server.
					format = new QZTCorp_JobsProxy().Find(model.getJobsId());
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerJobs, format);
			}
		}).start();
	}

	private void bindJobs(QZTCorp_JobsInfo model) {
		setViewText(R.id.jobs_jobs_detail_jobsname, model.getJobsName()); // 职位名称
		setViewText(R.id.jobs_jobs_detail_companyname, model.getQZTCompanyName()); // 企业名称
		setViewText(R.id.jobs_jobs_detail_workarea, model.getWorkAreaName()); // 工作区域
		setViewText(R.id.jobs_jobs_detail_salary, model.getSalaryName()); // 薪金收入
		setViewText(R.id.jobs_jobs_detail_eudcation, model.getEducationName()); // 学历要求
		// Age shows 不限 unless getIsAgeLimit is exactly Boolean.TRUE, so a null flag counts as no
		// limit; with ages 20 and 35 the text becomes 20-35岁.
		String age = "不限";
		if (Boolean.TRUE.equals(model.getIsAgeLimit())) {
			age = model.getAgeBegin() + "-" + model.getAgeEnd() + "岁";
		}
		setViewText(R.id.jobs_jobs_detail_age, age); // 年龄要求
		// A null count shows an empty field rather than null人; a count of 5 shows 5人.
		setViewText(R.id.jobs_jobs_detail_num, model.getNum() == null ? "" : model.getNum() + "人"); // 需求人数
		setViewText(R.id.jobs_jobs_detail_workexperience, model.getWorkExperienceName()); // 工作经历
		setViewText(R.id.jobs_jobs_detail_description, model.getDescription()); // 岗位描述
		setViewText(R.id.jobs_jobs_detail_contactname, model.getContactName()); // 联系人
		setViewText(R.id.jobs_jobs_detail_contactphone, model.getContactPhone()); // 联系电话
		setViewText(R.id.jobs_jobs_detail_contactfax, model.getContactFax()); // 传真号码
		setViewText(R.id.jobs_jobs_detail_contactemail, model.getContactEmail()); // 邮箱
		setViewText(R.id.jobs_jobs_detail_interviewaddress, model.getInterviewAddress()); // 面试地址
		setViewText(R.id.jobs_jobs_detail_interviewdesc, model.getInterviewDesc()); // 备注
	}
}
