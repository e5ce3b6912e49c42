/*
 * Runs a job search form: the user picks a salary and a job post from base-data picker screens,
 * may type a keyword, and then opens the jobs list with a QZTCorp_JobsInfo query model. Each
 * picker is started for a result. The tapped container is remembered through setSelectedView, and
 * onActivityResult fills it in and stores the picked QztElementInfo as that container's tag. The
 * job post, salary and keyword labels are saved to SharedPreferences on each search and restored
 * when the screen is built. A background thread fetches the live job count and hands it to
 * jobsCountHandler, which shows it on the main thread.
 */
package org.valvadex.ybes.ui;

import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.BaseDataManager;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.proxy.http.QZTCorp_JobsProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;
import org.valvadex.ybes.ui.jobs.JobsListActivity;

public class SearchActivity extends QztActivity {

	private static final String PREFS_NAME = "MyUserInfo";

	/**
	 * Comes from the "data" extra of the starting intent and is cleared by the area picker and by
	 * the clear button; the search model does not read it.
	 */
	QztElementInfo location = null;

	/**
	 * Set only by LoadUserDate from a restored job post name; the search button prefers it over
	 * the container tag, and opening the job picker resets it to null.
	 */
	QztElementInfo job = null;

	/**
	 * Same role as job, but for the restored salary selection.
	 */
	QztElementInfo sal = null;

	private EditText field_search;

	private TextView jobscount;

	/**
	 * Created during construction, so it runs on the main thread and can touch jobscount; it
	 * expects msg.obj to hold the HttpFormat<String> built in loadJobsCount.
	 */
	private Handler jobsCountHandler = new Handler(){ // handler
		@Override
		public void handleMessage(Message msg) {
			HttpFormat<String> format = (HttpFormat<String>)msg.obj;
			jobscount.setText("实时岗位 "+format.getResult()+"个");
		}
	};

	private Button widget_activity_header_back_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.main_search);

		initializeComponent();
	}

	private void initializeComponent() {
		this.setHeaderTitle("职位搜索");
		this.widget_activity_header_back_back = (Button) this.findViewById(R.id.widget_activity_header_back_back);
		this.widget_activity_header_back_back.setText("返回");
		this.widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		this.setBackButtonDefaultListener();
		this.jobscount = (TextView) this.findViewById(R.id.jobscount);
		this.jobscount.setVisibility(View.INVISIBLE);

		// The caller must pass a QztElementInfo under "data"; without it, location is null and the
		// next lines throw a NullPointerException.
		location = (QztElementInfo) getIntent().getSerializableExtra("data");

		LinearLayout ll_location = (LinearLayout) this.findViewById(R.id.main_search_container_area);
		TextView tv_location = (TextView) ll_location.getChildAt(0);
		tv_location.setText(location.getName());
		// The area tag holds only the code string here, while onActivityResult stores whole
		// QztElementInfo objects as tags.
		ll_location.setTag(location.getCode());
		ll_location.setVisibility(View.GONE);

		setLinearLayoutArrows(R.id.main_search_container); // 设置箭头图标

		setLinearLayoutOnClickListener(R.id.main_search_container_salary, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the field and its tag before the picker opens means a cancelled pick
				// leaves the field empty, because onActivityResult fills it only on RESULT_OK.
				sal = null;
				LinearLayout view_sal = (LinearLayout) findViewById(R.id.main_search_container_salary);
				TextView label = (TextView) view_sal.getChildAt(0);
				label.setText("");
				view_sal.setTag(null);

				setSelectedView(v);
				Intent intent = new Intent(SearchActivity.this, BaseDataActivity.class);
				intent.putExtra("title", "薪筹");
				intent.putExtra("table", "Base_Salary");
				// The view id is used as the request code, but onActivityResult ignores it and
				// relies on getSelectedView to find the container to fill.
				startActivityForResult(intent, v.getId());
			}
		});

		setLinearLayoutOnClickListener(R.id.main_search_container_area, new OnClickListener() {
			@Override
			public void onClick(View v) {
				location = null;
				LinearLayout view_area = (LinearLayout) findViewById(R.id.main_search_container_area);
				TextView label = (TextView) view_area.getChildAt(0);
				label.setText("");
				view_area.setTag(null);

				setSelectedView(v);
				Intent intent = new Intent(SearchActivity.this, BaseDataTreeActivity.class);
				intent.putExtra("title", "地区");
				intent.putExtra("table", "Base_Area");
				startActivityForResult(intent, v.getId());
			}
		});

		setLinearLayoutOnClickListener(R.id.main_search_container_jobpost, new OnClickListener() {
			@Override
			public void onClick(View v) {
				job = null;
				LinearLayout view_job = (LinearLayout) findViewById(R.id.main_search_container_jobpost);
				TextView label = (TextView) view_job.getChildAt(0);
				label.setText("");
				view_job.setTag(null);

				setSelectedView(v);
				Intent intent = new Intent(SearchActivity.this, BaseDataTreeActivity.class);
				intent.putExtra("title", "岗位");
				intent.putExtra("table", "Base_JobPost");
				startActivityForResult(intent, v.getId());
			}
		});

		field_search = (EditText) this.findViewById(R.id.main_search_field);

		Button bt_search = (Button) this.findViewById(R.id.main_search_search);
		bt_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean hasCondition = false;
				// Each condition that is found sets hasCondition; if none is found, a toast is
				// shown and the list is not opened.
				QZTCorp_JobsInfo model = new QZTCorp_JobsInfo();

				// 根据岗位查询
				if (job != null) {
					hasCondition = true;
					model.setFkBase_JobPost(job.getCode());
					model.setJobPostName(job.getName());
				} else {
					// 当前是否有选择标签
					if (getTagByRecId(R.id.main_search_container_jobpost) != null) {
						hasCondition = true;
						model.setFkBase_JobPost(((QztElementInfo) getTagByRecId(R.id.main_search_container_jobpost))
								.getCode());
						model.setJobPostName(((QztElementInfo) getTagByRecId(R.id.main_search_container_jobpost))
								.getName());
					}
				}

				// 根据地区查询
				// 无

				// 根据薪筹查询
				if (sal != null) {
					hasCondition = true;
					model.setFkBase_Salary(sal.getCode());
					model.setSalaryName(sal.getName());
				} else {
					// 当前是否有选择标签
					if (getTagByRecId(R.id.main_search_container_salary) != null) {
						hasCondition = true;
						model.setFkBase_Salary(((QztElementInfo) getTagByRecId(R.id.main_search_container_salary))
								.getCode());
						model.setSalaryName(((QztElementInfo) getTagByRecId(R.id.main_search_container_salary))
								.getName());
					}
				}

				// 自定义查询条件
				if (field_search.getText().toString().trim().length() > 0) {
					hasCondition = true;
					// Single quotes are doubled so that they stay inside the SQL string literal;
					// for example, ab'c becomes " AND JobsName LIKE '%ab''c%'".
					model.setSsdGetCondition(" AND JobsName LIKE '%" + field_search.getText().toString().replace("'", "''") + "%'"); // 设置自定义的筛选方法
				}

				if (!hasCondition) {
					Toast.makeText(SearchActivity.this, "职位搜索条件不全", Toast.LENGTH_SHORT).show();
				} else {
					// Saved only when a search actually runs, so an empty or rejected form never
					// overwrites the stored habits.
					SaveUserDate(); // 记住我用户操作习惯
					Intent intent = new Intent(SearchActivity.this, JobsListActivity.class);
					intent.putExtra("data", model);
					startActivity(intent);
				}
			}
		});

		Button bt_clear = (Button) this.findViewById(R.id.main_search_clear);
		bt_clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets all three selections and the keyword, both the fields and the tags, so
				// the next search sees no condition; the stored preferences are left unchanged.
				location = null;
				LinearLayout view_area = (LinearLayout) findViewById(R.id.main_search_container_area);
				TextView label_area = (TextView) view_area.getChildAt(0);
				label_area.setText("");
				view_area.setTag(null);

				job = null;
				LinearLayout view_jobpost = (LinearLayout) findViewById(R.id.main_search_container_jobpost);
				TextView label_jobpost = (TextView) view_jobpost.getChildAt(0);
				label_jobpost.setText("");
				view_jobpost.setTag(null);

				sal = null;
				LinearLayout view_salary = (LinearLayout) findViewById(R.id.main_search_container_salary);
				TextView label_salary = (TextView) view_salary.getChildAt(0);
				label_salary.setText("");
				view_salary.setTag(null);

				field_search.setText("");
			}
		});
		// Runs after the listeners are attached, and may fill job, sal and the labels from the
		// previous session.
		LoadUserDate(); // 记住我用户操作习惯

		this.loadJobsCount(); // 岗位数
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The picker returns its choice as a QztElementInfo under "data"; the search button
			// later reads it back from the view's tag.
			QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");

			LinearLayout view = (LinearLayout) getSelectedView();
			if (view != null) {
				TextView label = (TextView) view.getChildAt(0);
				label.setText(element.getName());
				view.setTag(element);
				// Clearing the selection makes any later result without a pending tap a no-op.
				this.setSelectedView(null);
			}
		}
	}

	/**
	 * Stores the visible label texts, not codes, under "jobpost", "salary" and "jobset";
	 * LoadUserDate recovers the codes by looking up these names. commit writes synchronously
	 * before the jobs list starts.
	 */
	private void SaveUserDate() {
		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor spEd = sp.edit();
		spEd.putBoolean("isSave", true);

		LinearLayout view_jobpost = (LinearLayout) findViewById(R.id.main_search_container_jobpost);
		TextView label_jobpost = (TextView) view_jobpost.getChildAt(0);
		spEd.putString("jobpost", label_jobpost.getText().toString());

		LinearLayout view_salary = (LinearLayout) findViewById(R.id.main_search_container_salary);
		TextView label_salary = (TextView) view_salary.getChildAt(0);
		spEd.putString("salary", label_salary.getText().toString());

		field_search = (EditText) this.findViewById(R.id.main_search_field);
		spEd.putString("jobset", field_search.getText().toString());

		spEd.commit();
	}

	/**
	 * An empty saved string means nothing was chosen, and that field is skipped. When a name
	 * lookup finds several rows, the first row's code is used.
	 */
	private void LoadUserDate() {
		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolean isSaveDate = sp.getBoolean("isSave", false);

		if (isSaveDate) {
			String jobpost = sp.getString("jobpost", "");
			String salary = sp.getString("salary", "");
			String jobset = sp.getString("jobset", "");

			if (!"".equals(jobset)) {
				// 默认信息
				field_search = (EditText) this.findViewById(R.id.main_search_field);
				field_search.setText(jobset);
			}

			if (!"".equals(jobpost)) {
				// 默认信息
				LinearLayout view_jobpost = (LinearLayout) findViewById(R.id.main_search_container_jobpost);
				TextView label_jobpost = (TextView) view_jobpost.getChildAt(0);
				label_jobpost.setText(jobpost);

				// The name is quoted for the filter expression with its single quotes doubled, the
				// same way as the search keyword.
				List<QztElementInfo> eleList = BaseDataManager.getList("Base_JobPost", "Name='" + jobpost.replace("'", "''") + "'");
				// If the saved name no longer matches a row, the label still shows it, but job
				// stays null and the tag is empty, so the search ignores it.
				if (eleList.size() != 0)
					job = new QztElementInfo(eleList.get(0).getCode(), jobpost);
			}

			if (!"".equals(salary)) {
				// 默认信息
				LinearLayout view_salary = (LinearLayout) findViewById(R.id.main_search_container_salary);
				TextView label_salary = (TextView) view_salary.getChildAt(0);
				label_salary.setText(salary);

				List<QztElementInfo> elemList = BaseDataManager.getList("Base_Salary", "Name='" + salary.replace("'", "''") + "'");
				// The early return only skips setting sal, because this block is the last step of
				// the method.
				if (elemList.size() == 0) return;
				sal = new QztElementInfo(elemList.get(0).getCode(), salary);
			}

		}
	}

	/**
	 * The network call runs off the main thread, and its result is passed back through
	 * jobsCountHandler. Protocol and I/O failures are turned into a format by
	 * buildErrotHttpFormat, so the handler always receives a message.
	 */
	private void loadJobsCount() {
		Thread thread = new Thread(new Runnable(){ // 线程
			@Override
			public void run() {
				QZTCorp_JobsProxy modelAction = new QZTCorp_JobsProxy();
				HttpFormat<String> format;
				try { // 获取岗位数
					format = modelAction.JobsCount();
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}
				sendHttpMessage(jobsCountHandler, format);
			}
		});
		thread.start();
	}

}
