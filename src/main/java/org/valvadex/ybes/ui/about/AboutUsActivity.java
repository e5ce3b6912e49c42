/*
 * Static about screen whose onCreate removes the title bar, inflates about_us and hands a fixed
 * two-paragraph text to setViewText for the about_about_us view.
 */
package org.valvadex.ybes.ui.about;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;

public class AboutUsActivity extends QztActivity {

	private Button widget_activity_header_back_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		initializeComponent();
	}

	private void initializeComponent(){
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

	    setHeaderTitle("关于我们");
	        
	    // The paragraphs are joined with "\r\n". Each begins with eight spaces that act as a
	    // first-line indent, since no other paragraph formatting is applied here.
	    setViewText(R.id.about_about_us,
        		          "        示例企业是一家专注于中国公共就业信息化领域的服务型科技企业。\r\n"  +
        		          "        示例企业员工主要由专业的人力资源专业人士与IT工程师组成，通过整合长城电脑安全可靠的整机技术与网络速度最快的联通3GWCDMA网络技术，打通招聘与就业的信息化管道，实现双方最快捷的匹配，帮助政府部门、求职者、企业搭建公共就业服务云平台，创造出最佳的社会、经济等实际效益。");
	}
}
