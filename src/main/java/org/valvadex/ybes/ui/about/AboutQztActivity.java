/*
 * Follows the same flow as the other about screens: the title bar is removed, the layout is
 * inflated, the back button is labelled and made bold, the header title is set, and a fixed
 * paragraph goes into the about_about_qzt view.
 */
package org.valvadex.ybes.ui.about;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;

public class AboutQztActivity extends QztActivity {
	
	private Button widget_activity_header_back_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_qzt);
		initializeComponent();
	}

	private void initializeComponent(){
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		// Fake bold thickens the glyphs through the button's Paint, so no bold typeface is needed.
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

	    setHeaderTitle("关于求职通");
	        
	    setViewText(R.id.about_about_qzt,
        		          "        求职通为创业就业云平台的一个重要组成部分，有移动客户端及终端机版两种版本，其中移动客户端目前开发有安卓版。为各位求职者提供“职位搜索、简历投递、校园招聘”等求职服务，简历一结投递，招聘公司即时可接收到求职简历，方便求职者随时随地地找工作。");
	}
}
