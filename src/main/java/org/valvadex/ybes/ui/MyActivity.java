/*
 * Builds the personal management screen on QztActivity. It styles the header back button, sets the
 * title and binds rows through setLinearLayoutOnClickListener. The offer-note, favourites,
 * add-resume and resume-manager rows each check isLogin when clicked. If the user is not logged
 * in, they call startActvityToLogin(false). Otherwise they open the matching list or detail
 * activity.
 */
package org.valvadex.ybes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.ui.my.JobFavoriteListActivity;
import org.valvadex.ybes.ui.my.OfferNoteListActivity;
import org.valvadex.ybes.ui.my.ResumeProfileDetailActivity;
import org.valvadex.ybes.ui.my.ResumeProfileListActivity;

public class MyActivity extends QztActivity{
	private Button widget_activity_header_back_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initializeComponent, because every findViewById and row
		// binding there resolves views from it.
		setContentView(R.layout.main_my);
		
		initializeComponent();
	}

	private void initializeComponent() {
		widget_activity_header_back_back = (Button)findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		// The fake-bold paint flag thickens the label's strokes without switching to a bold
		// typeface.
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		setHeaderTitle("我的管理中心");
		
		// The login check runs at click time, not during setup. A user who logs in and comes back
		// can therefore use the row without this activity being recreated.
		setLinearLayoutOnClickListener(R.id.main_my_container_myoffernote, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isLogin()){
					startActvityToLogin(false);
				}else{
					Intent intent = new Intent(MyActivity.this,OfferNoteListActivity.class);
					startActivity(intent);
				}
			}
		});
		
		setLinearLayoutOnClickListener(R.id.main_my_container_viewjobs, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		setLinearLayoutOnClickListener(R.id.main_my_container_favorite, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isLogin()){
					startActvityToLogin(false);
				}else{
					Intent intent = new Intent(MyActivity.this,JobFavoriteListActivity.class);
					startActivity(intent);
				}
			}
		});
		
		// This row and the resume-manager row follow the same login gate. Only the activity they
		// open differs.
		setLinearLayoutOnClickListener(R.id.main_my_container_resumeadd, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isLogin()){
					startActvityToLogin(false);
				}else{
					Intent intent = new Intent(MyActivity.this,ResumeProfileDetailActivity.class);
					startActivity(intent);
				}
			}
		});
		
		setLinearLayoutOnClickListener(R.id.main_my_container_resumemanager, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isLogin()){
					startActvityToLogin(false);
				}else{
					Intent intent = new Intent(MyActivity.this,ResumeProfileListActivity.class);
					startActivity(intent);
				}
			}
		});
	}
}
