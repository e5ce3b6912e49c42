/*
 * Shows the work-experience records of one resume profile and lets the user add, edit and delete
 * them. The list is fetched on a background thread, and the result is handed to a Handler on the
 * main thread, which appends the records to mWorkedList and refreshes the adapter. Every action
 * goes through the selected view held by the base class. Row clicks and long clicks record the
 * view, and the "新建" button clears it. onActivityResult, the context menu and the delete thread
 * and handler then read that view's tag as the record to act on. A null selection means the editor
 * result is a new record, while a set one means it replaces the selected row.
 */
package org.valvadex.ybes.ui.my.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_WorkedInfo;
import org.valvadex.ybes.data.model.adapter.Per_Soc_WorkedAdapter;
import org.valvadex.ybes.data.proxy.http.Per_Soc_WorkedProxy;

/**
 * 工作经历维护.
 */
public class WorkedListActivity extends QztActivity {
	private Button widget_activity_header_back_save_back;
	/**
	 * Arrives in the "data" extra. Its id keys the list fetch, and it is forwarded to the editor
	 * only when a new record is created.
	 */
	private Per_ResumeProfileInfo mResumeProfileModel;

	// 工作经历数据访问
	private Per_Soc_WorkedProxy mModelAction;
	private Per_Soc_WorkedInfo mModel;
	private List<Per_Soc_WorkedInfo> mWorkedList;
	private ListView mListView;

	/**
	 * Added once as a list footer and removed when the first fetch answers. A later fetch
	 * therefore shows no footer.
	 */
	private View mLoadingView;

	private int mCurrentIndex = 1;
	private int mMaxRecord = 20;
	/**
	 * Stops a second fetch from starting while one is in flight. It is set on the calling thread
	 * and cleared in the load handler.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 窗口无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.my_resume_worked_list);

		// Must run before initializeSetting. initializeSetting calls setAdapter on the list found
		// here, after the footer is added, so the ListView wraps the adapter in a
		// HeaderViewListAdapter, which later casts expect.
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loads only while the base class flag isResetStart is false and the list is empty, as
		// each load appends to mWorkedList rather than replacing it.
		if (!isResetStart && mWorkedList.isEmpty()) {
			loadDataToWorkedList();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A RESULT_OK reply is expected to carry the saved record under "data".
			Per_Soc_WorkedInfo model = (Per_Soc_WorkedInfo) data.getSerializableExtra("data");
			// A null selection comes from the "新建" button. The new record goes in at index 0 so it
			// appears first.
			if (getSelectedView() == null) // 新增
				mWorkedList.add(0, model);
			else {
				Per_Soc_WorkedInfo selectedModel = (Per_Soc_WorkedInfo) getSelectedView()
						.getTag();

				// The selected row's tag is the model it shows. indexOf finds that model's
				// position so the edited copy takes its place.
				mWorkedList.set(mWorkedList.indexOf(selectedModel), model);
			}
			// Because of the footer, the list holds a wrapper, so the real adapter has to be
			// unwrapped before it is notified.
			HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView.getAdapter();
			Per_Soc_WorkedAdapter adapter = (Per_Soc_WorkedAdapter) listAdapter
					.getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}

	private void initializeComponent() {
		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		setHeaderTitle("工作经历");

		setViewText(R.id.widget_activity_header_back_save_save, "新建");
		setSaveButtonOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 打开编辑界面
				Intent intent = new Intent(WorkedListActivity.this, WorkedActivity.class);
				setSelectedView(null); // 新建，清空选中行
				// A new record gets the whole profile, whereas edits pass only the record "id".
				intent.putExtra("data", mResumeProfileModel);
				startActivityForResult(intent, 0);
			}
		});

		mLoadingView = getLoadingView();

		mListView = (ListView) findViewById(R.id.my_resume_worked_list_listview);
		// The footer is added with isSelectable false, so it never reaches the item click
		// listener, which expects a row whose tag is a model.
		mListView.addFooterView(mLoadingView, null, false);
		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSelectedView(view); // 记录当前选中行
				// 打开编辑界面
				Intent intent = new Intent(WorkedListActivity.this, WorkedActivity.class);
				// Relies on each row view's tag being its Per_Soc_WorkedInfo.
				intent.putExtra("id", ((Per_Soc_WorkedInfo) view.getTag()).getWorkedId());
				startActivityForResult(intent, 0);
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
					long id) {

				setSelectedView(view); // 记录当前选中行

				// 返回false后，显示创建ContextMenu，否则不显示
				return false;
			}

		});

		mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The long-click listener records the view before the menu is built, and the menu
				// title uses that record's post name.
				Per_Soc_WorkedInfo model = (Per_Soc_WorkedInfo) getSelectedView().getTag();
				MenuInflater inflater = new MenuInflater(WorkedListActivity.this);
				inflater.inflate(R.menu.my_resume_worked_list_item, menu);
				menu.setHeaderTitle(model.getPostName());
			}

		});
	}

	private void initializeSetting() {

		mResumeProfileModel = (Per_ResumeProfileInfo) getIntent().getSerializableExtra("data");

		mModelAction = new Per_Soc_WorkedProxy();
		mWorkedList = new ArrayList<Per_Soc_WorkedInfo>();

		mListView.setAdapter(new Per_Soc_WorkedAdapter(this, mWorkedList));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Both menu actions act on the view recorded by the long click.
		if (item.getItemId() == R.id.my_resume_worked_list_menu_delete) {
			deleteDataToWorked();
		}
		if (item.getItemId() == R.id.my_resume_worked_list_menu_modify) {
			Intent intent = new Intent(WorkedListActivity.this, WorkedActivity.class);
			intent.putExtra("id", ((Per_Soc_WorkedInfo) getSelectedView().getTag()).getWorkedId());
			startActivityForResult(intent, 0);
		}
		return super.onContextItemSelected(item);
	}

	private void loadDataToWorkedList() {
		if (isLoading)
			return;
		isLoading = true;

		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<List<Per_Soc_WorkedInfo>> format = null;
				try {
					// Runs off the main thread. Both exception types become a failed HttpFormat,
					// so the handler always gets a result to report.
					format = mModelAction
							.findByResumeProfileId(mResumeProfileModel.getResumeProfileId());

				} catch (ClientProtocolException e) {

					format = buildErrotHttpFormat(e);
				} catch (IOException e) {

					format = buildErrotHttpFormat(e);
				}

				// The handler reads this format back from msg.obj.
				sendHttpMessage(mHandlerWorkdedListLoad, format);
			}
		}).start();
	}

	/**
	 * Created as a field while the activity is constructed, so a Handler with no Looper argument
	 * binds to the main thread and may touch the views.
	 */
	private Handler mHandlerWorkdedListLoad = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			WorkedListActivity.this.isLoading = false;

			mListView.removeFooterView(mLoadingView);

			HttpFormat<List<Per_Soc_WorkedInfo>> format = (HttpFormat<List<Per_Soc_WorkedInfo>>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(WorkedListActivity.this, format.getMessage().getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				// An empty result leaves the list empty. The next onStart therefore fetches again,
				// provided isResetStart is false.
				if (format.getResult().size() != 0) {
					mWorkedList.addAll(format.getResult());
					HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView
							.getAdapter();
					Per_Soc_WorkedAdapter adapter = (Per_Soc_WorkedAdapter) listAdapter
							.getWrappedAdapter();
					adapter.notifyDataSetChanged();

				}
			}
		}
	};

	private void deleteDataToWorked() {
		showProgressDialog("正在删除", false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<Per_Soc_WorkedInfo> format = null;
				try {
					// Reads the selected view from the worker thread at the moment the request is
					// built.
					format = mModelAction.delete((Per_Soc_WorkedInfo) getSelectedView().getTag());

				} catch (ClientProtocolException e) {

					format = buildErrotHttpFormat(e);
				} catch (IOException e) {

					format = buildErrotHttpFormat(e);
				}

				sendHttpMessage(mHandlerWorkedDelete, format);
			}
		}).start();
	}

	private Handler mHandlerWorkedDelete = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs first so the dialog closes on success and on failure alike.
			dinsmissProgressDialog();

			HttpFormat<Per_Soc_WorkedInfo> format = (HttpFormat<Per_Soc_WorkedInfo>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(WorkedListActivity.this, format.getMessage().getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {

				Per_Soc_WorkedInfo model = (Per_Soc_WorkedInfo) getSelectedView().getTag();
				// Removes by object, using the tag of the view selected when delete was chosen.
				mWorkedList.remove(model);

				HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView
						.getAdapter();
				Per_Soc_WorkedAdapter adapter = (Per_Soc_WorkedAdapter) listAdapter
						.getWrappedAdapter();
				adapter.notifyDataSetChanged();

				showMessage("完成删除", Toast.LENGTH_SHORT);
			}
		}
	};
}
