/*
 * Shows the training entries of one resume in a ListView and keeps the in-memory mTrainList in
 * step with the server and the editor screen. The first load runs on a worker thread while a
 * footer loading view is shown; its Handler removes the footer and appends the rows. The New
 * button, a tap and the context menu's modify all open TrainActivity for a result. The clicked row
 * is kept as the selected view with its model as tag, and it tells onActivityResult whether to
 * insert or replace. Delete sends the selected row's model to the server and removes it from the
 * list once the reply succeeds.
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
import org.valvadex.ybes.data.model.Per_Soc_TrainInfo;
import org.valvadex.ybes.data.model.adapter.Per_Soc_TrainAdapter;
import org.valvadex.ybes.data.proxy.http.Per_Soc_TrainProxy;

/**
 * 培训经历维护.
 */
public class TrainListActivity extends QztActivity {
	private Button widget_activity_header_back_save_back;
	private Per_ResumeProfileInfo mResumeProfileModel;

	// 培训经历数据访问
	private Per_Soc_TrainProxy mModelAction;
	/**
	 * The backing list shared with the adapter; changes show on screen only after notifyAdapter.
	 */
	private List<Per_Soc_TrainInfo> mTrainList;
	private ListView mListView;

	private View mLoadingView;

	/**
	 * True while a load thread is out and reset by its handler, so at most one load runs at a
	 * time.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 窗口无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_train_list);

		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Back from the editor (isResetStart) the list is kept; onActivityResult updates it. Each
		// load appends, so a list that shows rows is not loaded again.
		if (!isResetStart && mTrainList.isEmpty()) {
			loadDataToTrainList();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Per_Soc_TrainInfo model = (Per_Soc_TrainInfo) data.getSerializableExtra("data");
			// A null selection means the New button started the editor, and the saved entry goes
			// to the top. For example, [A, B, C] plus N gives [N, A, B, C], while editing B into
			// B' gives [A, B', C].
			if (getSelectedView() == null) // 新增
				mTrainList.add(0, model);
			else {
				Per_Soc_TrainInfo selectedModel = (Per_Soc_TrainInfo) getSelectedView().getTag();
				// indexOf looks up the row's tagged model in mTrainList, so the edited copy takes
				// its place.
				mTrainList.set(mTrainList.indexOf(selectedModel), model);
			}
			notifyAdapter();
		}
	}

	private void initializeComponent() {
		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		setHeaderTitle("培训经历");

		setViewText(R.id.widget_activity_header_back_save_save, "新建");
		setSaveButtonOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 打开编辑界面
				Intent intent = new Intent(TrainListActivity.this, TrainActivity.class);
				// Clearing the selection here is what makes onActivityResult insert rather than
				// replace.
				setSelectedView(null); // 新建，清空选中行
				intent.putExtra("data", mResumeProfileModel);
				startActivityForResult(intent, 0);
			}
		});

		mLoadingView = getLoadingView();

		mListView = (ListView) findViewById(R.id.my_resume_train_list_listview);
		// The footer is not selectable, and the load handler removes it after the first answer.
		mListView.addFooterView(mLoadingView, null, false);
		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSelectedView(view); // 记录当前选中行
				// 打开编辑界面
				Intent intent = new Intent(TrainListActivity.this, TrainActivity.class);
				// An existing entry is opened by its id alone, while the new-entry path passes the
				// resume instead.
				intent.putExtra("id", ((Per_Soc_TrainInfo) view.getTag()).getTrainId());
				startActivityForResult(intent, 0);
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before returning, so onCreateContextMenu and onContextItemSelected can
				// read the row's model from its tag.
				setSelectedView(view); // 记录当前选中行

				// 返回false后，显示创建ContextMenu，否则不显示
				return false;
			}
		});

		mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				Per_Soc_TrainInfo model = (Per_Soc_TrainInfo) getSelectedView().getTag();
				MenuInflater inflater = new MenuInflater(TrainListActivity.this);
				inflater.inflate(R.menu.my_resume_train_list_item, menu);
				menu.setHeaderTitle(model.getCourse());
			}
		});
	}

	private void initializeSetting() {
		// 简历 passed under "data": its id drives the load, and new entries are opened with it.
		mResumeProfileModel = (Per_ResumeProfileInfo) getIntent().getSerializableExtra("data");

		mModelAction = new Per_Soc_TrainProxy();
		mTrainList = new ArrayList<Per_Soc_TrainInfo>();

		// The adapter wraps the same list object that loads and edits change, so mTrainList must
		// not be replaced by another list.
		mListView.setAdapter(new Per_Soc_TrainAdapter(this, mTrainList));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Delete works on the row saved by the long press, and the request runs in the background.
		if (item.getItemId() == R.id.my_resume_education_train_menu_delete) {
			deleteDataToTrain();
		}
		if (item.getItemId() == R.id.my_resume_education_train_menu_modify) {
			// The long press has set the selected row, which onActivityResult replaces.
			Intent intent = new Intent(TrainListActivity.this, TrainActivity.class);
			intent.putExtra("id", ((Per_Soc_TrainInfo) getSelectedView().getTag()).getTrainId());
			startActivityForResult(intent, 0);
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * The footer makes ListView wrap the adapter in a HeaderViewListAdapter.
	 */
	private void notifyAdapter() {
		HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView.getAdapter();
		Per_Soc_TrainAdapter adapter = (Per_Soc_TrainAdapter) listAdapter.getWrappedAdapter();
		adapter.notifyDataSetChanged();
	}

	private void loadDataToTrainList() {
		if (isLoading)
			return;
		isLoading = true;

		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<List<Per_Soc_TrainInfo>> format = null;
				try {
					// Fetches the resume's entries. Network exceptions become an error result, so
					// the handler still runs and clears isLoading.
					format = mModelAction.findByResumeProfileId(mResumeProfileModel.getResumeProfileId());
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}

				sendHttpMessage(mHandlerTrainListLoad, format);
			}
		}).start();
	}

	private Handler mHandlerTrainListLoad = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			isLoading = false;
			// The footer goes after any answer, success or not, so a failed load leaves an empty
			// list with no spinner.
			mListView.removeFooterView(mLoadingView);

			HttpFormat<List<Per_Soc_TrainInfo>> format = (HttpFormat<List<Per_Soc_TrainInfo>>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(TrainListActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else if (format.getResult().size() != 0) {
				mTrainList.addAll(format.getResult());
				notifyAdapter();
			}
		}
	};

	private void deleteDataToTrain() {
		showProgressDialog("正在删除", false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpFormat<Per_Soc_TrainInfo> format = null;
				try {
					// The selected row is read on the worker thread, and its model is what the
					// server is asked to delete.
					format = mModelAction.delete((Per_Soc_TrainInfo) getSelectedView().getTag());
				} catch (ClientProtocolException e) {
					format = buildErrotHttpFormat(e);
				} catch (IOException e) {
					format = buildErrotHttpFormat(e);
				}

				sendHttpMessage(mHandlerTrainDelete, format);
			}
		}).start();
	}

	private Handler mHandlerTrainDelete = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();

			HttpFormat<Per_Soc_TrainInfo> format = (HttpFormat<Per_Soc_TrainInfo>) msg.obj;
			if (!format.isSuccess()) {
				Toast.makeText(TrainListActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// The same selected row the request used, so the removed model matches the deleted
				// one as long as the selection has not changed.
				Per_Soc_TrainInfo model = (Per_Soc_TrainInfo) getSelectedView().getTag();
				mTrainList.remove(model);
				notifyAdapter();

				showMessage("完成删除", Toast.LENGTH_SHORT);
			}
		}
	};
}
