/*
 * Shows a 政策法规 page in a WebView. The start page is chosen from the name of the QztElementInfo
 * passed as the "data" extra. A few place names map to their own pages; an empty name and any
 * unmatched name load the same default page. Links stay inside the WebView, and the back key walks
 * its history before leaving the activity.
 */
package org.valvadex.ybes.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.common.QztElementInfo;

/**
 * 
 * 政策法规
 *
 */
public class ZcActivity extends QztActivity {
	
	private Button widget_activity_header_back_back;  
	private WebView mWeb = null;  
	/**
	 * Both are set once in findViews from the launching intent.
	 */
	QztElementInfo location = null;
	String locationName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_zc);
		
		findViews();	
	}
	private void findViews(){
		setHeaderTitle("政策法规");
		widget_activity_header_back_back = (Button)findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		
		mWeb = (WebView) findViewById(R.id.wv);    
		mWeb.getSettings().setDefaultTextEncodingName("gbk");//设置网页的编码格式

		// Lays the page out at its own viewport width and starts zoomed out to fit. The zoom
		// settings then let the user enlarge it.
		mWeb.getSettings().setUseWideViewPort(true);
		mWeb.getSettings().setLoadWithOverviewMode(true);
		mWeb.getSettings().setSupportZoom(true);
		mWeb.getSettings().setBuiltInZoomControls(true);
		
		// The caller must supply the element as "data"; only its name is used.
		location = (QztElementInfo)getIntent().getSerializableExtra("data");
		locationName =  location.getName();
		// Exact string matches, tested in order. The empty-name branch and the final else load the
		// same page.
		if("".equals(locationName)){
			mWeb.loadUrl("http://www.gov.cn/flfg/");
		}
		else if("惠州市".equals(locationName)){
			mWeb.loadUrl("http://daj.huizhou.gov.cn/new.asp?id=42");//加载需要显示的网页 
		}else if("清远市".equals(locationName)){
			mWeb.loadUrl("http://www.gdqy.gov.cn/gdqy/201flfg/qy_list1.shtml");
		}else if("仙桃市".equals(locationName)){
			mWeb.loadUrl("http://www.xiantao.gov.cn/zwgk/zcfg/");
		}else if("汉川市".equals(locationName)){
			mWeb.loadUrl("http://www.hanchuan.gov.cn:8080/kdgs/biz/portal/govpub/execute.action?actionName=infomationList&catalogTagName=typesForms&CVType=null&CVID=null&typeID=11e1-cc9f-254a2d2a-8b22-6397523bacb4");
		}else if("孝感市".equals(locationName)){
			mWeb.loadUrl("http://www.xiaogan.gov.cn/Html/0207ZCWJ/");
		}else if("天门市".equals(locationName)){
			mWeb.loadUrl("http://www.tianmen.gov.cn/xxgk/zcfg/");
		}else if("恩施土家族苗族自治州".equals(locationName)){
			mWeb.loadUrl("http://www.es12333.com/Policy/");
		}else if("太原市".equals(locationName)){
			mWeb.loadUrl("http://www.taiyuan.gov.cn/zwxxgk/index.jhtml?iframeChannelId=7611");
		}
		else if("西宁市".equals(locationName)){
			mWeb.loadUrl("http://www.xining.gov.cn/html/5/Item.html");
		}
		else{
			mWeb.loadUrl("http://www.gov.cn/flfg/");
		}
		//覆盖WebView默认调用系统浏览器的行为  
		mWeb.setWebViewClient(new WebViewClient() {  
		    // Loading the url in this same view and returning true builds up the WebView's
		    // history, which onKeyDown walks back through.
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
		        view.loadUrl(url);  
		        return true;  
		    }  
		}); 
	}
	
	@Override    
	public boolean onKeyDown(int keyCode, KeyEvent event) {    
		// Only the first back event (repeat count 0) is consumed, and only while history exists.
		// Otherwise the key goes to the default handling.
		if ((mWeb.canGoBack()) && event.getKeyCode() == KeyEvent.KEYCODE_BACK    
		&& event.getRepeatCount() == 0) {    
		mWeb.goBack();    
		return true;    
	}    
		return super.onKeyDown(keyCode, event);    
	}
}
