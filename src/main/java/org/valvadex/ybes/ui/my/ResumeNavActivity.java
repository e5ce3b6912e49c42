/*
 * Shows a menu of resume sections for one profile and opens the matching editor screen when a
 * section row is tapped. The profile arrives in the "data" extra and is stored by
 * initializeSetting. It is then passed on unchanged, under the same key, to whichever of the five
 * section activities is chosen.
 */
package org.valvadex.ybes.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.ui.my.resume.BasicDocumentActivity;
import org.valvadex.ybes.ui.my.resume.EducationListActivity;
import org.valvadex.ybes.ui.my.resume.OtherLangActivity;
import org.valvadex.ybes.ui.my.resume.TrainListActivity;
import org.valvadex.ybes.ui.my.resume.WorkedListActivity;

public class ResumeNavActivity extends QztActivity {


	/**
	 * The profile this menu works on. Listeners read it only at click time, so it does not matter
	 * that they are set up before initializeSetting fills it.
	 */
	private Per_ResumeProfileInfo mResumeProfileModel;
	
	private Button widget_activity_header_back_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_nav);
		initializeComponent();
		initializeSetting();

	}

	private void initializeComponent() {
		setHeaderTitle("简历信息");
		widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
		widget_activity_header_back_back.setText("返回");
		widget_activity_header_back_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();
		
		// Every section row follows the same pattern: a fresh Intent to its activity that carries
		// the current profile under "data". If the incoming extra was absent, null is forwarded.
		setLinearLayoutOnClickListener(R.id.my_resume_nav_basicdocument, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResumeNavActivity.this, BasicDocumentActivity.class);
				intent.putExtra("data", mResumeProfileModel);
				startActivity(intent);
			}
		});
		
		setLinearLayoutOnClickListener(R.id.my_resume_nav_education, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResumeNavActivity.this, EducationListActivity.class);
				intent.putExtra("data", mResumeProfileModel);
				startActivity(intent);
			}
		});
		
		setLinearLayoutOnClickListener(R.id.my_resume_nav_train, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResumeNavActivity.this, TrainListActivity.class);
				intent.putExtra("data", mResumeProfileModel);
				startActivity(intent);
			}
		});
		
		
		setLinearLayoutOnClickListener(R.id.my_resume_nav_worked, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResumeNavActivity.this, WorkedListActivity.class);
				intent.putExtra("data", mResumeProfileModel);
				startActivity(intent);
			}
		});
		
		setLinearLayoutOnClickListener(R.id.my_resume_nav_otherlang, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResumeNavActivity.this, OtherLangActivity.class);
				intent.putExtra("data", mResumeProfileModel);
				startActivity(intent);
			}
		});
	}
	
	private void initializeSetting() {
		// getSerializableExtra returns null when the extra is missing, and that null is left in
		// the field.
		mResumeProfileModel = (Per_ResumeProfileInfo)getIntent().getSerializableExtra("data");
	}

}
