/*
 * Variant of the flat base-data picker that uses the choose_basedata_sy layout and list id. It
 * keeps the window title bar and sets no back-button text. Otherwise it follows the same sequence:
 * click handler, extras, adapter over an empty list, then a full-table load. A tapped row's tagged
 * element is returned with RESULT_OK.
 */
package org.valvadex.ybes.ui.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.BaseDataAdapter;
import org.valvadex.ybes.common.BaseDataManager;
import org.valvadex.ybes.common.QztElementInfo;

public class BaseDataActivity_sy extends QztActivity {
	
	private ListView mListView = null;
	private List<QztElementInfo> mElementList = null;
	
	private String mTableName; // 表名
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_basedata_sy);
        
        initializeComponent();
        
        // Must follow initializeComponent, because the adapter is attached to the mListView found
        // there.
        initializeSetting();
    }
	
	private void initializeComponent(){
		mListView = (ListView) findViewById(R.id.choose_basedata_listview_sy);
		mListView.setOnItemClickListener ( new AdapterView.OnItemClickListener() { 
			
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	QztElementInfo element = (QztElementInfo) view.getTag();
		    	
		    	Intent intent = new Intent();
		    	intent.putExtra("data", element);
		    	// The chosen element travels under "data".
		    	setResult(RESULT_OK, intent);
		        finish();
		    }        
		}); 
		
	}
	
	private void initializeSetting(){
		Intent intent =getIntent();
		String title = intent.getStringExtra("title");
		mTableName = intent.getStringExtra("table");

		// Unlike the other pickers, no back button is looked up or labelled before the listener is
		// set.
		setBackButtonDefaultListener();

	    setHeaderTitle(title);
	        
	    mElementList = new ArrayList<QztElementInfo>();
	    BaseDataAdapter adapter = new BaseDataAdapter(this, mElementList);
	    mListView.setAdapter(adapter);
	    
	    loadData();
	}
	
	private void loadData(){
		// Uses the same query as the flat picker: every row of mTableName is appended to the
		// adapter's backing list, then the adapter is told to redraw.
		List<QztElementInfo> list = BaseDataManager.getList(mTableName);
		
		if(list.size()>0){
			mElementList.addAll(list);
		}
	    
		((BaseDataAdapter)mListView.getAdapter()).notifyDataSetChanged();
	}
	
}
