/*
 * Lists training courses fetched in the background and opens PxDetailActivity for a tapped row.
 * initializeSetting binds mCourseList to a Train_CourseAdapter. onStart calls loadDataToTrainList
 * while the list is empty. That method runs PxListProxy.courseList on a worker thread and passes
 * the QztApiData to mHandlerTrainList through sendHttpMessage. The handler clears the loading
 * flag, dismisses the progress dialog, and then either toasts the error message or appends the
 * courses and refreshes the adapter.
 */
package org.valvadex.ybes.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.data.model.Train_CourseInfo;
import org.valvadex.ybes.data.model.adapter.Train_CourseAdapter;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.PxListProxy;
import org.valvadex.ybes.ui.peixun.PxDetailActivity;

public class PxActivity extends QztActivity {
	private Button widget_activity_header_back_back;

	private PxListProxy mModelAction;

	private List<Train_CourseInfo> mCourseList;

	/**
	 * isLoading is set before the worker starts and cleared only in the handler. A second onStart
	 * while a request is in flight therefore starts no duplicate thread.
	 */
	private boolean isLoading = false;

	private ListView mListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_px_list);
		
		initializeComponent();
		// initializeComponent must run first, because it assigns mListView, which
		// initializeSetting uses.
		initializeSetting();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The empty check means returning to a loaded screen does not refetch. After a failure the
		// list stays empty, so the next onStart retries.
		if(!isResetStart && mCourseList.isEmpty()){
			loadDataToTrainList();
		}
	}

	private void initializeComponent() {
		setHeaderTitle("职业培训");
		widget_activity_header_back_back = (Button)findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		mListView = (ListView)findViewById(R.id.home_px_listview);
	}

	private void initializeSetting() {
		mModelAction = new PxListProxy();
		// mCourseList is the list handed to the adapter. The handler later appends to it and calls
		// notifyDataSetChanged.
		mCourseList = new ArrayList<Train_CourseInfo>();
		mListView.setAdapter(new Train_CourseAdapter(this,mCourseList));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The course is read from the row view's tag, not looked up by position in
				// mCourseList.
				Train_CourseInfo model = (Train_CourseInfo) view.getTag();
				Intent intent = new Intent(PxActivity.this,
						PxDetailActivity.class);
				intent.putExtra("data", model);
				startActivity(intent);
			}
		});
	}

	private void loadDataToTrainList() {
		if (!isLoading) {
			isLoading = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					QztApiData<List<Train_CourseInfo>> format = null;
					try {
						format = mModelAction.courseList("020101", 1, 50);
					} catch (ClientProtocolException e) {
						// Both network exceptions become an unsuccessful result carrying a
						// user-facing message, so the handler always has something to toast.
						format = new QztApiData<List<Train_CourseInfo>>(false,
								"与服务器断开连接,稍后重试");
					} catch (IOException e) {
						format = new QztApiData<List<Train_CourseInfo>>(false,
								"与服务器断开连接,稍后重试");
					}
					sendHttpMessage(mHandlerTrainList, format);
				}
			}).start();
		}
	}

	private Handler mHandlerTrainList = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			// The flag is cleared before the result is checked, so a failed request still allows a
			// later retry.
			isLoading = false;
			dinsmissProgressDialog();
			@SuppressWarnings("unchecked")
			QztApiData<List<Train_CourseInfo>> format = (QztApiData<List<Train_CourseInfo>>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(PxActivity.this, format.getMsg(),
						Toast.LENGTH_SHORT).show();
			} else {
				// Courses are appended rather than replacing the list. Loading only starts when
				// the list is empty, so entries are not doubled.
				mCourseList.addAll(format.getData());
				Train_CourseAdapter adapter = (Train_CourseAdapter) mListView.getAdapter();
				if(adapter != null ){
					adapter.notifyDataSetChanged();
				}
			}
		}
	};
}
