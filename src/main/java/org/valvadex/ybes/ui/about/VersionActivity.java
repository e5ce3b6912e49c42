package org.valvadex.ybes.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;

public class VersionActivity extends QztActivity {

	/**
	 * Package-private and set once; it is written into about_copyright only when the package
	 * lookup succeeds.
	 */
	String copyright="©2012,示例企业";
	
	private Button widget_activity_header_back_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.version);
        setHeaderTitle("版本信息");
        widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		try{
	        PackageManager packageManager = getPackageManager();
	        // Flags of 0 request only the basic package fields, which is enough for versionName.
	        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
	        String versionName = packageInfo.versionName;
	        TextView version = (TextView) findViewById(R.id.about_version);
	        version.setText(versionName);
	        TextView copyright_textview = (TextView) findViewById(R.id.about_copyright);
	        copyright_textview.setText(copyright);
		}catch(NameNotFoundException e){
			e.printStackTrace();
		}
		
		
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Activity.onTouchEvent only receives touches that no view consumed, so lifting a finger
    	// on empty space closes the screen; clickable views such as the button keep their own
    	// taps.
    	if (event.getAction() == MotionEvent.ACTION_UP) { 
    		finish();
    	} 
    	return super.onTouchEvent(event);
    }
	
}
