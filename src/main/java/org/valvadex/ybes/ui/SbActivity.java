/*
 * Shows a city's social-insurance query screen, using the QztElementInfo passed as the "data"
 * extra. When the name equals "惠州市", it hides the submit button and shows a WebView page. Any
 * other name shows the form. The form fields are static so the static getters can return their
 * text from outside an instance, and onDestroy clears them. Submitting first saves or blanks the
 * remembered details in SharedPreferences. It then validates the fields in order and opens
 * SbAnswer with the same location. The insurance type comes from a single-choice dialog whose
 * listener remembers the picked index.
 */
package org.valvadex.ybes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.ui.shebao.SbAnswer;

public class SbActivity extends QztActivity {
	/**
	 * These static views are shared by the static getters, which therefore need this screen alive,
	 * since onDestroy sets them to null.
	 */
	private static EditText xingming_sb;
	private static EditText shenfen_sb;
	private static EditText mima_sb;
	private static TextView baoxian_sb;
	private static final String PREFS_NAME = "SbUserInfo";
	private CheckBox rememberPwd;

	QztElementInfo location = null;
	String cityName = "";
	
	private ScrollView sv;
	private LinearLayout ll_sbwv;
	private WebView mWeb = null;

	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_sb);

		// The extra must be present, because its name is read straight away for the title and to
		// choose the layout.
		location = (QztElementInfo) getIntent().getSerializableExtra("data");
		cityName = location.getName();
		
		setHeaderTitle(cityName+"社保查询");
		widget_activity_header_back_save_back = (Button)findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		widget_activity_header_back_save_save = (Button)findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交查询");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		
		sv = (ScrollView) findViewById(R.id.sv);
		xingming_sb = (EditText) findViewById(R.id.xingming_sb);
		shenfen_sb = (EditText) findViewById(R.id.shenfen_sb);
		mima_sb = (EditText) findViewById(R.id.mima_sb);
		baoxian_sb = (TextView) findViewById(R.id.baoxian_sb);
		rememberPwd = (CheckBox) findViewById(R.id.rememberPwd);
		ll_sbwv = (LinearLayout) findViewById(R.id.ll_sbwv);
		mWeb = (WebView) findViewById(R.id.sbwv);
		
		if("".equals(cityName)){
			showQueryForm();
		}else if("惠州市".equals(cityName)){
			sbWebview();
		}else {showQueryForm();}
		setListensers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static fields would otherwise keep this closed screen and its views.
		xingming_sb = null;
		shenfen_sb = null;
		mima_sb = null;
		baoxian_sb = null;
	}
	
	private void showQueryForm(){
		sv.setVisibility(View.VISIBLE);
	}
	
	private void sbWebview(){
		widget_activity_header_back_save_save.setVisibility(View.INVISIBLE);
		ll_sbwv.setVisibility(View.VISIBLE);
		// GBK becomes the default encoding for pages that do not declare a charset.
		mWeb.getSettings().setDefaultTextEncodingName("gbk");
		//设置可以支持缩放   
		mWeb.getSettings().setUseWideViewPort(true);
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setSupportZoom(true);
		//设置出现缩放工具    
		mWeb.getSettings().setBuiltInZoomControls(true);
		mWeb.loadUrl("http://113.106.218.163:8001/grcx/");
		Toast.makeText(getApplicationContext(), cityName+"社保系统正在建设中...", Toast.LENGTH_SHORT).show();
		
		
		// Loading the URL in this view and returning true keeps link navigation inside the
		// embedded page instead of handing it to another app.
		mWeb.setWebViewClient(new WebViewClient(){  
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                //使用WebView加载显示url  
                view.loadUrl(url);  
                //返回true  
                return true;  
            }  
        });
		
	}
	
	private void setListensers() {
		setBackButtonDefaultListener();
		setSaveButtonOnClickListener(saveOnClick);
		// Saved details are loaded here, after all the views were found in onCreate.
		LoadUserDate();
		baoxian_sb.setOnClickListener(baoxian);
	}
	
	private View.OnClickListener baoxian = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showSingleChoiceDialog_baoxian();
		}
	};
	private String[] baoxianOpt = { "基本医疗保险", "企业养老保险", "机关养老保险" };
	/**
	 * One listener instance serves both the list and the OK button. Its index starts at -1,
	 * meaning nothing is chosen, and it keeps its value across reopened dialogs.
	 */
	private ButtonOnClick_baoxian baoxianOnClick = new ButtonOnClick_baoxian(-1);

	private View.OnClickListener saveOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Saving happens before validation, so the remembered values follow the checkbox even
			// when submission is rejected.
			SaveUserDate();
			if (isEmptyOrNull(xingming_sb)) {
				Toast.makeText(SbActivity.this, "请输入姓名", Toast.LENGTH_SHORT)
						.show();
			} else if (isEmptyOrNull(shenfen_sb)) {
				Toast.makeText(SbActivity.this, "请输入身份证号", Toast.LENGTH_SHORT)
						.show();
			} else if (shenfen_sb.getText().toString().trim().length() != 18) {
				Toast.makeText(SbActivity.this, "请输入18位身份证号码", Toast.LENGTH_SHORT)
						.show();
			} else if (isEmptyOrNull(mima_sb)) {
				Toast.makeText(SbActivity.this, "请输入密码", Toast.LENGTH_SHORT)
						.show();
			} else if (isEmptyOrNull(baoxian_sb)) {
				Toast.makeText(SbActivity.this, "请选择保险类型", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent();
				intent.setClass(SbActivity.this, SbAnswer.class);
				intent.putExtra("data", location);
				startActivity(intent);
			}
		}
	};

	private void showSingleChoiceDialog_baoxian() {
		new AlertDialog.Builder(this)
				.setTitle("请选择保险类型")
				.setSingleChoiceItems(baoxianOpt, -1, baoxianOnClick)
				.setPositiveButton("确定", baoxianOnClick).show();
	}

	private class ButtonOnClick_baoxian implements
			DialogInterface.OnClickListener {
		private int index; // 表示选项的索引

		public ButtonOnClick_baoxian(int index) {
			this.index = index;
		}

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			// List taps pass the item position (0 to 2 here), while the OK button passes the
			// negative BUTTON_POSITIVE constant. OK with index -1, or any other button, shows the
			// reminder instead.
			if ((whichButton <= 5) & (whichButton >= 0)) {
				index = whichButton; // 如果用户单击了某个列表项后，会保存该列表项的索引
			} else if ((index >= 0) & (index < baoxianOpt.length)
					& (whichButton == DialogInterface.BUTTON_POSITIVE)) {
				baoxian_sb.setText(baoxianOpt[index]); // 如果用户单击了“确定”按钮，所选择的项就是索引所在列的列表项
			} else {
				new AlertDialog.Builder(SbActivity.this).setMessage("请您选择保险类型.")
						.show();
			}
		}
	}

	public static String getXingming_sb() {
		return xingming_sb.getText().toString();
	}

	public static String getShenfen_sb() {
		return shenfen_sb.getText().toString();
	}

	public static String getMima_sb() {
		return mima_sb.getText().toString();
	}

	/**
	 * Both overloads treat null or whitespace-only text as empty. For example, "  " fails the
	 * check.
	 */
	protected boolean isEmptyOrNull(EditText edit) {
		return edit.getText() == null || edit.getText().toString() == null
				|| edit.getText().toString().trim().length() == 0;
	}
	protected boolean isEmptyOrNull(TextView edit) {
		return edit.getText() == null || edit.getText().toString() == null
				|| edit.getText().toString().trim().length() == 0;
	}
	/**
	 * Unchecking the box overwrites the stored values with empty strings and sets isSave to false.
	 * commit writes the values before returning.
	 */
	private void SaveUserDate() {
		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor spEd = sp.edit();
		if (rememberPwd.isChecked()) {
			spEd.putBoolean("isSave", true);
			spEd.putString("name", xingming_sb.getText().toString());
			spEd.putString("id", shenfen_sb.getText().toString());
			spEd.putString("password", mima_sb.getText().toString());
		} else {
			spEd.putBoolean("isSave", false);
			spEd.putString("name", "");
			spEd.putString("id", "");
			spEd.putString("password", "");
		}
		spEd.commit();
	}

	private void LoadUserDate() {
		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolean check = sp.getBoolean("isSave", false);
		if (check) {
			String username = sp.getString("name", "");
			String userid = sp.getString("id", "");
			String userpassword = sp.getString("password", "");

			// Fields are filled only when a name or a password was stored. A saved ID on its own
			// leaves the form and checkbox untouched.
			if (!"".equals(username) || !"".equals(userpassword)) {
				xingming_sb.setText(username);
				shenfen_sb.setText(userid);
				mima_sb.setText(userpassword);
				rememberPwd.setChecked(true);
			}
		}
	}
}
