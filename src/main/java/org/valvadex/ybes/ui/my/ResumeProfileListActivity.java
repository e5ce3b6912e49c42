/*
 * Lists the current user's resume profiles and lets the user open or delete one. initializeSetting
 * binds an adapter to mResumeProfileList and loads the whole list in one background request, whose
 * result mHandlerResumeProfileLoad appends. A tap opens ResumeNavActivity with the row's profile.
 * A long press stores the row view through setSelectedView and lets the context menu open, and
 * choosing its delete item removes that profile on a background thread. The selected view links
 * the long press, the menu, the delete thread and the delete handler, so these must happen in that
 * order.
 */
package org.valvadex.ybes.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnCreateContextMenuListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.adapter.Per_ResumeProfileAdapter;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;

public class ResumeProfileListActivity extends QztActivity {

	private TabWidget mTabWidget;
	private TabHost mTabHost;
	
	private final String TAG_MY = "TAG_MY";
	private final String TAG_SEARCH = "TAG_SEARCH";
	private final String TAG_SETTING = "TAG_SETTING";
	
	private Button widget_activity_header_back_back;
	private Per_ResumeProfileProxy mModelAction;
	private Per_ResumeProfileInfo mModel;
	private List<Per_ResumeProfileInfo> mResumeProfileList;
	private View mLoadingView;
	private ListView mListView;

	private int mCurrentIndex = 1;
	private int mMaxRecord = 20;
	private boolean isLoading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_profile_list);
		initializeComponent();
		// initializeSetting needs mListView from initializeComponent and starts the load, so
		// initializeComponent must run first.
		initializeSetting();
		initializeTabHost();
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		setHeaderTitle("我的简历");
		
		mTabWidget = (TabWidget) findViewById(android.R.id.tabs);
		mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		mListView = (ListView) findViewById(R.id.my_resume_profile_list_listview);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ResumeProfileListActivity.this, ResumeNavActivity.class);
				// The row's tag is passed as the profile under "data", the key ResumeNavActivity
				// reads.
				intent.putExtra("data", (Per_ResumeProfileInfo)view.getTag());
				startActivity(intent);
			}
		});
		mListView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Remembers the pressed row for the menu and delete steps. Returning false leaves
				// the event unconsumed, so the list goes on to show the context menu.
				setSelectedView(view);
				return false;
			}
		});
		
		mListView.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
				Per_ResumeProfileInfo model = (Per_ResumeProfileInfo)getSelectedView().getTag();				
				MenuInflater inflater = new MenuInflater(ResumeProfileListActivity.this);
				// Reuses the job-favorite item menu resource; its delete item id is the one
				// onContextItemSelected checks.
				inflater.inflate(R.menu.my_jobfavorite_list_item, menu);
				menu.setHeaderTitle("确定删除：您确定要删除该简历吗？");
			}
		});
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only the delete item triggers work, and every selection still falls through to the
		// superclass.
		if (item.getItemId() == R.id.my_jobfavorite_menu_delete) {
			deleteDataToResumeProfile();
		}
		return super.onContextItemSelected(item);
	}
	
	/**
	 * Inflates one indicator view per tab from a shared item layout, each with its own background
	 * selector. The search view is attached to a new TabSpec under TAG_SEARCH.
	 */
	private void initializeTabHost(){
		
		View tab_Search = View.inflate(this, R.layout.widget_tabwidget_item, null);
		tab_Search.setBackgroundResource(R.drawable.widget_tabwidget_item_search_selector);
		mTabHost.newTabSpec(TAG_SEARCH).setIndicator(tab_Search);
		
		View tab_My = View.inflate(this, R.layout.widget_tabwidget_item, null);
		tab_My.setBackgroundResource(R.drawable.widget_tabwidget_item_my_selector);
		
		View tab_Setting = View.inflate(this, R.layout.widget_tabwidget_item, null);
		tab_Setting.setBackgroundResource(R.drawable.widget_tabwidget_item_setting_selector);
	}
	

	private void initializeSetting() {
		mModel = (Per_ResumeProfileInfo)getIntent().getSerializableExtra("data");
		mModelAction = new Per_ResumeProfileProxy();
		mResumeProfileList = new ArrayList<Per_ResumeProfileInfo>();
		// The adapter is given the same list object that both handlers change before calling
		// notifyDataSetChanged.
		mListView.setAdapter(new Per_ResumeProfileAdapter(this, mResumeProfileList));
		loadResuleProfileList();
	}

	/**
	 * Clears isLoading first so a later call may load again. A failure shows the message, and an
	 * empty result leaves the list as it is.
	 */
	private Handler mHandlerResumeProfileLoad = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			isLoading = false;
			HttpFormat<List<Per_ResumeProfileInfo>> actionResult = (HttpFormat<List<Per_ResumeProfileInfo>>) msg.obj;
			if (!actionResult.isSuccess()) {
				Toast.makeText(ResumeProfileListActivity.this, actionResult.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else if (actionResult.getResult().size() != 0) {
				mResumeProfileList.addAll(actionResult.getResult());
				// No header or footer is added to this ListView, so getAdapter returns
				// Per_ResumeProfileAdapter directly, with no unwrapping needed.
				Per_ResumeProfileAdapter adapter = (Per_ResumeProfileAdapter) mListView.getAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	private void loadResuleProfileList(){
		if (!isLoading) {
			isLoading = true;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					HttpFormat<List<Per_ResumeProfileInfo>> actionResult = null;
					try {
						// Fetches all profiles for the current user in one call; the result or the
						// error is then handed to the load handler.
						actionResult = mModelAction.queryUserList(Global.getUserId());
					} catch (ClientProtocolException e) {
						actionResult = buildErrotHttpFormat(e);
					} catch (IOException e) {
						actionResult = buildErrotHttpFormat(e);
					}
					sendHttpMessage(mHandlerResumeProfileLoad, actionResult);
				}
			});
			thread.start();
		}
	}
	
	private Handler mHandlerResumeProfileDelete = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Closes the progress dialog opened by deleteDataToResumeProfile before the outcome is
			// checked, so it closes on failure too.
			dinsmissProgressDialog();
			HttpFormat<Per_ResumeProfileInfo> actionResult = (HttpFormat<Per_ResumeProfileInfo>) msg.obj;
			if (!actionResult.isSuccess()) {
				Toast.makeText(ResumeProfileListActivity.this, actionResult.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// Reads the model again from the selected view. remove uses equals, so the first
				// list entry equal to it is dropped.
				Per_ResumeProfileInfo model = (Per_ResumeProfileInfo)getSelectedView().getTag();
				mResumeProfileList.remove(model);
				Per_ResumeProfileAdapter adapter = (Per_ResumeProfileAdapter) mListView.getAdapter();
				adapter.notifyDataSetChanged();
				showMessage("完成删除",Toast.LENGTH_SHORT);
			}
		}
	};
	
	
	private void deleteDataToResumeProfile() {
		// The dialog stays open until mHandlerResumeProfileDelete closes it.
		showProgressDialog("正在删除", false);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<Per_ResumeProfileInfo> actionResult = null;
				try {
					// The selected view's tag is read on the worker thread, so the long press that
					// set it must come before the menu choice.
					actionResult = mModelAction.delete((Per_ResumeProfileInfo)getSelectedView().getTag());
				} catch (ClientProtocolException e) {
					actionResult = buildErrotHttpFormat(e);
				} catch (IOException e) {
					actionResult = buildErrotHttpFormat(e);
				}
				sendHttpMessage(mHandlerResumeProfileDelete, actionResult);
			}
		});
		thread.start();
	}
	
}
