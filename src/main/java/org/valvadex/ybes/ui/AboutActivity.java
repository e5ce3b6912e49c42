/*
 * Shows the "More" screen: a header with a back button and a set of tappable rows, several of
 * which start another activity. initializeComponent runs once the layout is set, binds each row by
 * its layout id through QztActivity's setLinearLayoutOnClickListener and gives each row its own
 * click handler.
 */
package org.valvadex.ybes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.ui.about.AboutCloudActivity;
import org.valvadex.ybes.ui.about.AboutQztActivity;
import org.valvadex.ybes.ui.about.AboutUsActivity;
import org.valvadex.ybes.ui.about.VersionActivity;

public class AboutActivity extends QztActivity
{	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about);
		// Runs after setContentView because every findViewById and row lookup inside it needs the
		// inflated layout.
		initializeComponent();
	}
	
	private Button widget_activity_header_back_back;
	private void initializeComponent()
	{
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		// Sets the back button's behaviour through the QztActivity helper; this class adds no
		// click handling of its own for that button.
		setBackButtonDefaultListener();
		this.setHeaderTitle("更多");
		// Applies the QztActivity arrow styling to the rows inside main_search_container before
		// their click handlers are attached.
		setLinearLayoutArrows(R.id.main_search_container);
		
		// Tapping the sy row opens SyActivity; unlike the other rows, it calls startActivity
		// through the outer instance explicitly, which has the same effect.
		this.setLinearLayoutOnClickListener(R.id.sy, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AboutActivity.this, SyActivity.class);
				AboutActivity.this.startActivity(intent);
				
			}
		});
		
		
		this.setLinearLayoutOnClickListener(R.id.yx, new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Toast.makeText(AboutActivity.this.getApplicationContext(), "此模块正在建设中...", Toast.LENGTH_SHORT).show();
				
			}
		});
		
		this.setLinearLayoutOnClickListener(R.id.jx, new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Toast.makeText(AboutActivity.this.getApplicationContext(), "此模块正在建设中...", Toast.LENGTH_SHORT).show();
				
			}
		});
		
		
		setLinearLayoutOnClickListener(R.id.main_setting_aboutqzt, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AboutActivity.this, AboutQztActivity.class);
				startActivity(intent);
			}
		});
		
		//关于云就业
		setLinearLayoutOnClickListener(R.id.main_setting_aboutcloud, new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AboutActivity.this, AboutCloudActivity.class);
				startActivity(intent);
			}
		});
		
		//关于我们
		setLinearLayoutOnClickListener(R.id.main_setting_aboutus, new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AboutActivity.this, AboutUsActivity.class);
				startActivity(intent);
			}
		});
		
		//版本更新
		setLinearLayoutOnClickListener(R.id.main_setting_version, new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AboutActivity.this, VersionActivity.class);
				startActivity(intent);
			}
		});
	}
	

}
