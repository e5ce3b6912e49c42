/*
 * Two-level picker for a base-data table. Launched without a "data" extra, it lists root rows;
 * tapping one starts another instance of itself for requestCode 1, with that row as parent. The
 * child instance lists the parent's rows. A tap at the child level returns the row with RESULT_OK,
 * and onActivityResult relays it so both levels close together.
 */
package org.valvadex.ybes.ui.choose;

import android.content.Intent;
import android.database.DatabaseUtils;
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

public class BaseDataTreeActivity extends QztActivity {
    
    private Button widget_activity_header_back_back;
	
	private ListView mListView = null;
	private List<QztElementInfo> mElementList = null;
	
	private String mTableName; // 表名
	/**
	 * Null means root level. Whether it is set decides both the query in loadData and whether a
	 * tap drills down or returns.
	 */
	private QztElementInfo mParentElement; // 父节点
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_basedata);
        initializeComponent();
        initializeSetting();
    }
	
	private void initializeComponent(){
		mListView = (ListView) findViewById(R.id.choose_basedata_listview);
		mListView.setOnItemClickListener ( new AdapterView.OnItemClickListener() { 
			
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	
		    	// Only the root level drills down, so the hierarchy is never deeper than two
		    	// screens.
		    	if(mParentElement == null){
		    		Intent intent = new Intent(BaseDataTreeActivity.this, BaseDataTreeActivity.class);
		    		QztElementInfo element = (QztElementInfo) view.getTag();
		    		intent.putExtra("data", element);
		    		// The child shows the tapped row's name as its header and queries the same
		    		// table.
		    		intent.putExtra("title", element.getName());
		    		intent.putExtra("table", mTableName);
		    		startActivityForResult(intent, 1);
		    	}else{
		    		QztElementInfo element = (QztElementInfo) view.getTag();
		    		
		    		Intent intent = new Intent();
			    	intent.putExtra("data", element);
			    	setResult(RESULT_OK, intent);
			        finish();	
		    	}
		    	
		    }        
		}); 

	}
	
	private void initializeSetting(){
		Intent intent =getIntent();
		String title = intent.getStringExtra("title");
		mTableName = intent.getStringExtra("table");
		// Absent on the root launch, so the cast receives null and the root branch is taken
		// everywhere.
		mParentElement = (QztElementInfo) intent.getSerializableExtra("data");

        widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		
		setBackButtonDefaultListener();
		setHeaderTitle(title);
	        
	    mElementList = new ArrayList<QztElementInfo>();
	    BaseDataAdapter adapter = new BaseDataAdapter(this, mElementList);
	    mListView.setAdapter(adapter);
	    
	    loadData();
	}
	
	private void loadData(){
		String selection = "";
		if(mParentElement!=null){
			// 显示父节点下：
			if(mTableName.toLowerCase().equals("school_base_professional")){
				
				selection = " ParentCode like " + DatabaseUtils.sqlEscapeString(mParentElement.getCode() + "%");
				
			}else{
			
				// Other tables need an exact match. sqlEscapeString wraps the value in single
				// quotes and doubles any quote inside, so code O'K becomes 'O''K'.
				selection = " ParentCode = " +  DatabaseUtils.sqlEscapeString(String.valueOf(mParentElement.getCode()));
			
			}
		}else {
			//显示根目录
			selection = " ParentCode='Root'";
		}
		List<QztElementInfo> list = BaseDataManager.getList(mTableName, selection);
		// The list is cleared first and a null result is tolerated, unlike the flat pickers, which
		// only append.
		mElementList.clear();
		if(list != null)
			mElementList.addAll(list);
		((BaseDataAdapter)mListView.getAdapter()).notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A pick made in the child (RESULT_OK) is passed on unchanged and this level closes too. A
		// cancelled child keeps the root list open. requestCode is not checked; 1 is the only one
		// used.
		if(resultCode==RESULT_OK){
				setResult(RESULT_OK, data);
		        finish();
		}
	}
	
}
