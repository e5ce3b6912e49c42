/*
 * Shows the current user's job applications as a list that grows one page at a time. onStart
 * triggers the first load, and later pages are requested when scrolling comes to rest on the last
 * row. Each load runs the proxy call on a new thread and hands the result to mHandlerOfferNote,
 * which removes the loading footer, appends rows and refreshes the wrapped adapter. isLoading is
 * set before a thread starts and cleared in the handler, so at most one request is in flight.
 * mCurrentIndex is shared between the scroll listener, the request thread and the handler.
 */
package org.valvadex.ybes.ui.my;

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
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_OfferNoteInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.model.adapter.Per_OfferNoteAdapter;
import org.valvadex.ybes.data.proxy.http.Per_OfferNoteProxy;
import org.valvadex.ybes.ui.jobs.JobsDetailActivity;

public class OfferNoteListActivity extends QztActivity {

	private Per_OfferNoteInfo mModel;
	private Per_OfferNoteProxy mModelAction;
	private List<Per_OfferNoteInfo> mOfferNoteList;

	private View mLoadingView;
	private ListView mListView;
	private Button widget_activity_header_back_back;

	/**
	 * Page numbers start at 1. Each extra page adds one before its request is sent, and takes it
	 * back when that request fails.
	 */
	private int mCurrentIndex = 1;
	/**
	 * Page size sent with every request; nothing here changes it.
	 */
	private int mMaxRecord = 20;
	/**
	 * True from the moment a request thread starts until its result reaches the handler; it is
	 * read and written only from the listeners and the handler on the UI thread.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_offernote_list);
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list is loaded only when the inherited isResetStart flag is false and it is empty.
		if (!isResetStart && mOfferNoteList.isEmpty()) {
			loadDataToOfferNoteList();
		}
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		setHeaderTitle("我应聘的职位");

		mLoadingView = getLoadingView();
		mListView = (ListView) findViewById(R.id.my_offernote_list_listview);
		// The footer is attached before setAdapter runs in initializeSetting, so getAdapter later
		// returns a HeaderViewListAdapter wrapper. Passing false keeps the footer from acting as a
		// selectable row.
		mListView.addFooterView(mLoadingView, null, false);
		mListView.setOnScrollListener(new OnScrollListener() {
			private boolean isLastRow = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A page is requested only when scrolling stops after the last row was reached.
				// Resetting isLastRow means one stop triggers one page; a stop while a page is still
				// loading asks for none.
				if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {
					isLastRow = false;
					mCurrentIndex++;
					mListView.addFooterView(mLoadingView, null, false);
					loadDataToOfferNoteList();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Marks that the last row is on screen, for example first 14 plus 6 visible equals
				// 20 total. The totalItemCount > 0 test keeps an empty list from counting as
				// scrolled to the end.
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
					isLastRow = true;
				}
			}
		});

		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the tapped row's tag as a Per_OfferNoteInfo and forwards only its job id,
				// wrapped in a new QZTCorp_JobsInfo under the "data" extra.
				Intent intnet = new Intent(OfferNoteListActivity.this, JobsDetailActivity.class);
				QZTCorp_JobsInfo model = new QZTCorp_JobsInfo();
				model.setJobsId(((Per_OfferNoteInfo) view.getTag()).getFkQZT_Corp_JobsId());
				intnet.putExtra("data", model);
				startActivity(intnet);
			}
		});

	}

	private void initializeSetting() {
		mModel = (Per_OfferNoteInfo) getIntent().getSerializableExtra("data");
		mModelAction = new Per_OfferNoteProxy();
		mOfferNoteList = new ArrayList<Per_OfferNoteInfo>();
		// The adapter gets the same list object that the handler appends to, so the handler only
		// needs notifyDataSetChanged rather than a new adapter.
		mListView.setAdapter(new Per_OfferNoteAdapter(this, mOfferNoteList));
	}

	/**
	 * Created while the activity is constructed, so it runs on the main looper, where the list and
	 * views may be changed. It clears isLoading and the footer whatever the outcome. On failure it
	 * shows the returned message; on a non-empty page it appends rows.
	 */
	private Handler mHandlerOfferNote = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			isLoading = false;
			mListView.removeFooterView(mLoadingView);
			HttpFormat<List<Per_OfferNoteInfo>> actionResult = (HttpFormat<List<Per_OfferNoteInfo>>) msg.obj;
			if (!actionResult.isSuccess()) {
				Toast.makeText(OfferNoteListActivity.this, actionResult.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
				if (mCurrentIndex > 1) mCurrentIndex--; // the next scroll asks for this page again
			} else if (actionResult.getResult().size() != 0) {
				mOfferNoteList.addAll(actionResult.getResult());
				// Unwraps the HeaderViewListAdapter that the footer forced around
				// Per_OfferNoteAdapter before notifying it.
				HeaderViewListAdapter hvlAdapter = (HeaderViewListAdapter) mListView.getAdapter();
				Per_OfferNoteAdapter adapter = (Per_OfferNoteAdapter) hvlAdapter.getWrappedAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	};

	private void loadDataToOfferNoteList() {
		// If a request is already running, this does nothing, so overlapping calls from onStart
		// and the scroll listener start no second thread.
		if (!isLoading) {
			isLoading = true;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					HttpFormat<List<Per_OfferNoteInfo>> actionResult = null;
					try {
						// mCurrentIndex is read when the thread runs. For example, after one stop
						// at the bottom it asks for page 2 with 20 records for the current user.
						actionResult = mModelAction.findListByUserId(mCurrentIndex, mMaxRecord, Global.getUserId());
					} catch (ClientProtocolException e) {
						// Both checked network failures become an error HttpFormat, so the handler
						// still receives a result and resets isLoading.
						actionResult = buildErrotHttpFormat(e);
					} catch (IOException e) {
						actionResult = buildErrotHttpFormat(e);
					}
					sendHttpMessage(mHandlerOfferNote, actionResult);
				}
			});
			thread.start();
		}
	}

}
