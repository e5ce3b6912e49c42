/*
 * Works as a flat picker. onCreate wires the list click handler, then reads the title and table
 * extras, binds an adapter over an empty list and fills that list from BaseDataManager. The
 * adapter and mElementList share one list object, so loading only has to append and notify.
 */
package org.valvadex.ybes.ui.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.BaseDataAdapter;
import org.valvadex.ybes.common.BaseDataManager;
import org.valvadex.ybes.common.QztElementInfo;

/**
 * Lists the base-data table named by the "table" extra. A tapped row is returned to the caller
 * under "data" with RESULT_OK.
 */
public class BaseDataActivity extends QztActivity {
    
    private Button widget_activity_header_back_back;
	
	private ListView mListView = null;
	private List<QztElementInfo> mElementList = null;
	
	private String mTableName; // 表名
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_basedata);
        
        // Runs first because initializeSetting and loadData both use mListView.
        initializeComponent();
        
        initializeSetting();
    }
	
	private void initializeComponent(){
		mListView = (ListView) findViewById(R.id.choose_basedata_listview);
		mListView.setOnItemClickListener ( new AdapterView.OnItemClickListener() { 
			
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	// Each row view must carry its QztElementInfo as its tag. The cast fails on any
		    	// other tag type, and a null tag sends a null "data" extra.
		    	QztElementInfo element = (QztElementInfo) view.getTag();
		    	
		    	Intent intent = new Intent();
		    	intent.putExtra("data", element);
		    	setResult(RESULT_OK, intent);
		        finish();
		    }        
		}); 
		
	}
	
	private void initializeSetting(){
		Intent intent =getIntent();
		String title = intent.getStringExtra("title");
		// A missing "table" extra leaves mTableName null, and that null is passed straight to
		// BaseDataManager.
		mTableName = intent.getStringExtra("table");

		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

	    setHeaderTitle(title);
	        
	    // Created before the adapter, which keeps this same object as its data.
	    mElementList = new ArrayList<QztElementInfo>();
	    BaseDataAdapter adapter = new BaseDataAdapter(this, mElementList);
	    mListView.setAdapter(adapter);
	    
	    loadData();
	}
	
	private void loadData(){
		// Fetches the whole table with no selection. An empty result leaves the list empty, but
		// notifyDataSetChanged still runs.
		List<QztElementInfo> list = BaseDataManager.getList(mTableName);
		
		if(list.size()>0){
			mElementList.addAll(list);
		}
	    
		((BaseDataAdapter)mListView.getAdapter()).notifyDataSetChanged();
	}
	
}
