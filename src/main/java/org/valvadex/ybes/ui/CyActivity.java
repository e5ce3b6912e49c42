/*
 * Shows the entrepreneurship project list. It fetches projects on a background thread through
 * CyListProxy and hands the result to a main-thread Handler, which appends the rows to
 * mProjectList and refreshes the ListView adapter. onStart starts a load only while the list is
 * empty, and the isLoading flag stops two fetches from overlapping. Tapping a row opens
 * CyDetailActivity with that row's Edt_ProjectInfo as the "data" extra.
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
import org.valvadex.ybes.data.model.Edt_ProjectInfo;
import org.valvadex.ybes.data.model.adapter.Edt_ProjectAdapter;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.CyListProxy;
import org.valvadex.ybes.ui.chuangye.CyDetailActivity;

public class CyActivity extends QztActivity
{

	private CyListProxy mModelAction;
	private List<Edt_ProjectInfo> mProjectList;
	private ListView mListView;
	
	/**
	 * Set on the UI thread before the worker starts and cleared only in mHandlerProjectList. A
	 * failed fetch still reaches the handler, so the flag is always reset.
	 */
	private boolean isLoading = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_cy_list);
		// Must follow initializeComponent, since it sets an adapter on mListView, which is only
		// found there.
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// isResetStart comes from QztActivity. The list loads only while it is empty, so a
		// return from the detail screen keeps the rows it shows.
		if (!isResetStart && mProjectList.isEmpty())
		{
			loadDataToProjectList();
		}
	}

	private Button widget_activity_header_back_back;

	private void initializeComponent()
	{
		setHeaderTitle("创业频道");

		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		mListView = (ListView) findViewById(R.id.home_cy_listview);
	}

	private void initializeSetting()
	{
		mModelAction = new CyListProxy();
		mProjectList = new ArrayList<Edt_ProjectInfo>();
		mListView.setAdapter(new Edt_ProjectAdapter(this, mProjectList));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The project is read from the tapped row view's tag, not from mProjectList by
				// position. This only works if the adapter tags each row with its model. putExtra
				// accepts it only because Edt_ProjectInfo is Serializable or Parcelable.
				Edt_ProjectInfo model = (Edt_ProjectInfo) view.getTag();
				Intent intent = new Intent(CyActivity.this, CyDetailActivity.class);
				intent.putExtra("data", model);
				startActivity(intent);
			}
		});
	}

	private void loadDataToProjectList()
	{
		// If a load is already running, the call does nothing; it is not queued for later.
		if (!isLoading)
		{
			isLoading = true;
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					QztApiData<List<Edt_ProjectInfo>> format;
					try
					{
						// Always asks for the first page with 50 items, so at most one page is
						// shown. Both caught exception types become the same false result with a
						// disconnect message.
						format = mModelAction.projectList(1, 50);
					}
					catch (ClientProtocolException e)
					{
						format = new QztApiData<List<Edt_ProjectInfo>>(false, "与服务器断开连接,稍后重试");
					}
					catch (IOException e)
					{
						format = new QztApiData<List<Edt_ProjectInfo>>(false, "与服务器断开连接,稍后重试");
					}
					sendHttpMessage(mHandlerProjectList, format);				
				}
			}).start();
		}
	}

	/**
	 * Created in a field initialiser while the activity is built on the main thread, so the
	 * Handler is bound to the main looper and handleMessage may touch views. The cast of msg.obj
	 * relies on sendHttpMessage sending the QztApiData built in the worker.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandlerProjectList = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			isLoading = false;
			dinsmissProgressDialog();
			QztApiData<List<Edt_ProjectInfo>> format = (QztApiData<List<Edt_ProjectInfo>>) msg.obj;
			if (!format.isSuccess())
			{
				Toast.makeText(CyActivity.this, format.getMsg(), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// New items are appended to the existing list, and notifyDataSetChanged then tells
				// the ListView to redraw. A success with null data would make addAll throw.
				mProjectList.addAll(format.getData());
				Edt_ProjectAdapter adapter = (Edt_ProjectAdapter) mListView.getAdapter();
				if (adapter != null)
				{
					adapter.notifyDataSetChanged();
				}
			}
		};
	};
}
