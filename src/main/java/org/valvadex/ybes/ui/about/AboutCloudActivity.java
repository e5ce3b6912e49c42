/*
 * Shows a static about screen. onCreate hides the title bar and inflates the layout, then fills in
 * the header back button, the header title and one text view with a fixed Chinese description.
 */
package org.valvadex.ybes.ui.about;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;

public class AboutCloudActivity extends QztActivity {

	private Button widget_activity_header_back_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requesting a window feature after the content is
		// set throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_cloud);
		initializeComponent();
	}

	private void initializeComponent(){
		// Valid only after setContentView, since the button lives in the inflated layout; calling
		// it earlier returns null.
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

	    setHeaderTitle("关于创业就业云平台");
	        
	    setViewText(R.id.about_about_cloud,
        		          "        贵州省青年创业就业公共服务平台（YBES贵州青创）"  +
        		          "是由示例单位甲、示例单位乙、示例单位丙、示例单位丁联合主办，" +
        		          "示例单位戊联合示例单位己、示例企业等单位负责实施的旨在扶持青年成功创业就业的公共服务平台（详见附件1：《关于印发<贵州省“青年创业就业公共服务平台（YBES）”实施方案>的通知》 （黔青联发[2012]17号））， " +
        		          "YBES是其运行的模式标准。\r\n" +
        		          "        平台以“整合社会资源、服务创业就业”为宗旨，已构建“党政昌导、人社牵头、社会参与、企业运作”的运营模式，形成了“天网、地网、人网”三网合一的创业就业服务格局，多层次、多形式、多角度、多渠道地开展创业就业服务活动。");
	}

}
