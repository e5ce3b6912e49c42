/*
 * Collects a 失业登记申请 form and submits it through Lo_RegUserProxy.applyFor. Six choice fields are
 * TextViews. Each one opens a chooser activity for a base-data table and remembers the tapped view
 * through setSelectedView. onActivityResult then writes the picked element into that view. The
 * save button only checks that the ID number trims to 18 characters. updateSy then copies every
 * field into the shared syModel on a worker thread and posts the result to mHandlerSyUpdate, which
 * closes the progress dialog and shows the returned message.
 */
package org.valvadex.ybes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Lo_RegUserInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.api.Lo_RegUserProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

public class SyActivity extends QztActivity{
	
	/**
	 * Typed inputs. Apart from the ID length check, they are read verbatim at submit time, with no
	 * trimming.
	 */
	private EditText xingming_sy,shenfen_sy,dianhua_sy,renkou_sy,danwei_sy;
	/**
	 * Choice fields the user does not type into. Each shows the name of the element picked in a
	 * chooser and keeps the element itself as its tag.
	 */
	private TextView xingbie_sy,hukou_sy,minzu_sy,hunyin_sy,jiankang_sy,wenhua_sy;
	private Button widget_activity_header_back_save_back,widget_activity_header_back_save_save;
	
	/**
	 * Opens the flat chooser on the sex table. Here the view is recorded after launching. That
	 * still works because the result arrives later, after setSelectedView has run.
	 */
	private View.OnClickListener xingbie = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SyActivity.this,BaseDataActivity.class);
			intent.putExtra("title", "性别");
			intent.putExtra("table", "Base_Sex");
			startActivityForResult(intent, v.getId());
			setSelectedView(v);
		}
	};
	
	/**
	 * The only picker that opens BaseDataTreeActivity instead of BaseDataActivity, passing the
	 * area table.
	 */
	private View.OnClickListener hukou = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(SyActivity.this,BaseDataTreeActivity.class);
			intent.putExtra("title", "户口所在地");
			intent.putExtra("table", "Base_Area");
			startActivityForResult(intent, v.getId());
		}
	};
	
	/**
	 * Each picker uses the tapped view's id as the request code. onActivityResult ignores that
	 * code and writes to getSelectedView instead.
	 */
	private View.OnClickListener minzu = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(SyActivity.this,BaseDataActivity.class);
			intent.putExtra("title", "民族");
			intent.putExtra("table", "Base_Nation");
			startActivityForResult(intent, v.getId());
		}
	};
	
	private View.OnClickListener hunyin = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(SyActivity.this,BaseDataActivity.class);
			intent.putExtra("title", "婚姻状况");
			intent.putExtra("table", "Base_Marital");
			startActivityForResult(intent, v.getId());
		}
	};
	
	private View.OnClickListener jiankang = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(SyActivity.this,BaseDataActivity.class);
			intent.putExtra("title", "健康状况");
			intent.putExtra("table", "Base_Health");
			startActivityForResult(intent, v.getId());
		}
	};
	
	private View.OnClickListener wenhua = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			setSelectedView(v);
			Intent intent = new Intent(SyActivity.this,BaseDataActivity.class);
			intent.putExtra("title", "文化水平");
			intent.putExtra("table", "Base_Education");
			startActivityForResult(intent, v.getId());
		}
	};
	
	/**
	 * Validation covers only the trimmed ID length. A 17-character entry shows a toast and sends
	 * nothing. Any 18 characters pass, whether or not they are digits.
	 */
	private View.OnClickListener saveOnClick = new View.OnClickListener(){
		public void onClick(View v) {
			if(shenfen_sy.getText().toString().trim().length()!=18)
			{
				Toast.makeText(SyActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT).show();
			}
			else{
				updateSy();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is why it sits between super.onCreate and the
		// layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_sy);
		
		// findViews must run first because setListensers attaches listeners to the views it looks
		// up.
		findViews();
		setListensers();
	}
	private void findViews(){
		setHeaderTitle("失业登记申请");
		
		widget_activity_header_back_save_back = (Button)findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		// Bold is applied through the paint's fake-bold flag rather than a typeface.
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		
		widget_activity_header_back_save_save = (Button)findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交申请");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		
		xingming_sy = (EditText)findViewById(R.id.xingming_sy);
		xingbie_sy = (TextView)findViewById(R.id.xingbie_sy);
		shenfen_sy = (EditText)findViewById(R.id.shenfen_sy);
		dianhua_sy = (EditText)findViewById(R.id.dianhua_sy);
		hukou_sy = (TextView)findViewById(R.id.hukou_sy);
		minzu_sy = (TextView)findViewById(R.id.minzu_sy);
		hunyin_sy = (TextView)findViewById(R.id.hunyin_sy);
		renkou_sy = (EditText)findViewById(R.id.renkou_sy);
		jiankang_sy = (TextView)findViewById(R.id.jiankang_sy);
		wenhua_sy = (TextView)findViewById(R.id.wenhua_sy);
		danwei_sy = (EditText)findViewById(R.id.danwei_sy);
	}
	private void setListensers(){
		// Header buttons are wired through helpers inherited from QztActivity. The save button is
		// routed to saveOnClick.
		setBackButtonDefaultListener();
		setSaveButtonOnClickListener(saveOnClick);
		xingbie_sy.setOnClickListener(xingbie);
		hukou_sy.setOnClickListener(hukou);
		minzu_sy.setOnClickListener(minzu);
		hunyin_sy.setOnClickListener(hunyin);
		jiankang_sy.setOnClickListener(jiankang);
		wenhua_sy.setOnClickListener(wenhua);
	}

	
	private void updateSy(){
		// The network call runs off the UI thread. Every path, including both caught exceptions,
		// ends in sendHttpMessage, so the handler dismisses this dialog.
		showProgressDialog("正在提交...", false);
	    new Thread(new Runnable(){
			@Override
			public void run(){
				Lo_RegUserProxy proxy = new Lo_RegUserProxy();
				// A fixed department code, the same one SyAreaActivity shows for its first entry.
				syModel.setFkOrg_Dep_Code("010101");
				syModel.setName(xingming_sy.getText().toString());
				// For choice fields the displayed name is sent, not the element stored in the
				// view's tag.
				syModel.setSexName(xingbie_sy.getText().toString());
				syModel.setIdNo(shenfen_sy.getText().toString());
				syModel.setMobileTel(dianhua_sy.getText().toString());
				syModel.setAreaName_Native(hukou_sy.getText().toString());
				syModel.setNationName(minzu_sy.getText().toString());
				syModel.setMaritalName(hunyin_sy.getText().toString());
				syModel.setFamilyNum(renkou_sy.getText().toString());
				syModel.setHealthName(jiankang_sy.getText().toString());
				syModel.setEducationName(wenhua_sy.getText().toString());
				syModel.setSrcCompanyName(danwei_sy.getText().toString());
				QztApiData<Lo_RegUserInfo> dataResult;
				// ClientProtocolException is a subclass of IOException, so it must be caught first
				// to get its own text. Either failure becomes a failed QztApiData, so the handler
				// always receives a result object.
				try{
					dataResult = proxy.applyFor(syModel);
				} catch (ClientProtocolException e) {
					dataResult = new QztApiData<Lo_RegUserInfo>(false, "error client ClientProtocolException"); 
				} catch (IOException e) {
					dataResult = new QztApiData<Lo_RegUserInfo>(false, "error IOException"); 
				}
				sendHttpMessage(mHandlerSyUpdate, dataResult);
			}
		}).start();
	}

	/**
	 * One model instance is reused for every submission. Each submit overwrites all twelve fields
	 * it sends before calling applyFor.
	 */
	Lo_RegUserInfo syModel = new Lo_RegUserInfo();

	/**
	 * Created on the main thread, so handleMessage runs there and may touch the UI. The same toast
	 * path serves success and failure, and a null message is replaced with a placeholder.
	 */
	private Handler mHandlerSyUpdate = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			QztApiData<Lo_RegUserInfo> dataResult = (QztApiData<Lo_RegUserInfo>) msg.obj;
			String message = dataResult.getMsg() == null ? "null message" : dataResult.getMsg();
			showMessage(message, Toast.LENGTH_LONG);
		}
	};
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than cancel counts as a pick, with the element coming back as the
		// serializable "data" extra. Clearing the selected view afterwards stops a later result
		// from writing into a stale view.
		if(resultCode != RESULT_CANCELED){
			QztElementInfo element = (QztElementInfo)data.getSerializableExtra("data");
			TextView view = (TextView)getSelectedView();
			view.setText(element.getName());
			view.setTag(element);
			setSelectedView(null);
		}
	}
	
	/**
	 * True when the text is missing or only whitespace. The TextView overload covers the choice
	 * fields.
	 */
	protected boolean isEmptyOrNull(EditText edit){
		return edit.getText()==null || edit.getText().toString()==null || edit.getText().toString().trim().length()==0;
	}
	protected boolean isEmptyOrNull(TextView edit){
		return edit.getText()==null || edit.getText().toString()==null || edit.getText().toString().trim().length()==0;
	}
}
