/*
 * Pages through the jobs that match a filter model. Each load runs on a worker thread and asks
 * queryLimit for up to mMaxRecord records, starting at a record number derived from mCurrentIndex.
 * A UI-thread handler then appends the results to mJobsList and refreshes the wrapped adapter.
 * isLoading allows one request at a time. The scroll listener advances the page once scrolling
 * stops at the last row. The loading footer shows while a request runs and is removed when its
 * reply arrives.
 */
package org.valvadex.ybes.ui.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.model.adapter.QZTCorp_JobsAdapter;
import org.valvadex.ybes.data.proxy.http.QZTCorp_JobsProxy;

/**
 * 职位列表: the jobs matching the filter passed under "data", 20 per page; the next page is
 * loaded when the list is scrolled to its end.
 */
public class JobsListActivity extends QztActivity {

	private QZTCorp_JobsInfo mModel;
	/**
	 * Created once in initializeSetting and reused by every page request.
	 */
	private QZTCorp_JobsProxy mModelAction;
	private List<QZTCorp_JobsInfo> mJobsList;

	private View mLoadingView;
	private ListView mListView;
	private Button widget_activity_header_back_back;

	/**
	 * 页码, from 1; queryLimit takes the 1-based number of the page's first record.
	 */
	private int mCurrentIndex = 1;
	/**
	 * Page size, and also the count passed to queryLimit.
	 */
	private int mMaxRecord = 20;
	/**
	 * Set before a request starts and cleared in mHandlerJobs, both on the UI thread.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jobs_jobs_list);
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loads only when nothing is shown yet, because each load appends; isResetStart is
		// inherited from QztActivity.
		if (!isResetStart && mJobsList.isEmpty()) {
			loadDataToJobsList();
		}
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		setHeaderTitle("职位列表");

		mLoadingView = getLoadingView();
		mListView = (ListView) findViewById(R.id.jobs_jobs_list_listview);
		// Adding the footer before setAdapter makes ListView wrap the adapter in a
		// HeaderViewListAdapter, which mHandlerJobs unwraps.
		mListView.addFooterView(mLoadingView, null, false);
		mListView.setOnScrollListener(new OnScrollListener() {
			// Set by onScroll when the last item is visible and consumed by the next idle state,
			// so paging waits until scrolling stops.
			private boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {
					isLastRow = false;
					// The page advances before the request; going from 1 to 2 makes the next
					// startRecord 21.
					mCurrentIndex++;
					mListView.addFooterView(mLoadingView, null, false);
					loadDataToJobsList();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// totalItemCount includes the footer; the check on zero keeps an empty list from
				// counting as reaching its last row.
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
					isLastRow = true;
				}
			}
		});

		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(JobsListActivity.this, JobsDetailActivity.class);
				// The row's tag model is passed on, and the detail screen reloads the job by its
				// jobsId.
				intent.putExtra("data", (QZTCorp_JobsInfo) view.getTag());
				startActivity(intent);
			}
		});
	}

	private void initializeSetting() {
		mModel = (QZTCorp_JobsInfo) getIntent().getSerializableExtra("data");
		mModelAction = new QZTCorp_JobsProxy();
		mJobsList = new ArrayList<QZTCorp_JobsInfo>();
		mListView.setAdapter(new QZTCorp_JobsAdapter(this, mJobsList));
	}

	private Handler mHandlerJobs = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			isLoading = false;
			mListView.removeFooterView(mLoadingView);
			HttpFormat<List<QZTCorp_JobsInfo>> actionResult = (HttpFormat<List<QZTCorp_JobsInfo>>) msg.obj;
			if (!actionResult.isSuccess()) {
				Toast.makeText(JobsListActivity.this, actionResult.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
				if (mCurrentIndex > 1) mCurrentIndex--; // the next scroll asks for this page again
			} else if (actionResult.getResult().size() != 0) {
				mJobsList.addAll(actionResult.getResult());
				HeaderViewListAdapter hvlAdapter = (HeaderViewListAdapter) mListView.getAdapter();
				QZTCorp_JobsAdapter adapter = (QZTCorp_JobsAdapter) hvlAdapter.getWrappedAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	};

	private void loadDataToJobsList() {
		if (!isLoading) {
			isLoading = true;
			// Record numbers start at 1: page 1 asks from record 1 and page 3 from (3-1)*20+1 =
			// 41. The value is fixed on the UI thread before the worker starts.
			final int startRecord = (mCurrentIndex - 1) * mMaxRecord + 1;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					HttpFormat<List<QZTCorp_JobsInfo>> actionResult = null;
					try {
						actionResult = mModelAction.queryLimit(startRecord, mMaxRecord, mModel);
					} catch (ClientProtocolException e) {
						actionResult = buildErrotHttpFormat(e);
					} catch (IOException e) {
						actionResult = buildErrotHttpFormat(e);
					}
					sendHttpMessage(mHandlerJobs, actionResult);
				}
			});
			thread.start();
		}
	}

}
