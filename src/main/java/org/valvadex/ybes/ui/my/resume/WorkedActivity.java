/*
 * Lets the user create or edit one work-experience entry of a resume and send it to the server.
 * initializeSetting reads the resume and an optional record id from the launching intent. When an
 * id is present, onStart fetches the record on a background thread and mHandlerWorkedLoad fills
 * the form. Pick-list rows open BaseDataActivity or BaseDataTreeActivity, and onActivityResult
 * writes the chosen name and code into that row's label; date rows use a DatePickerDialog instead.
 * Saving checks the required fields, copies the form into mWorkedModel, inserts or updates it off
 * the main thread, and mHandlerWorkedUpdate hands the saved record back to the caller.
 */
package org.valvadex.ybes.ui.my.resume;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_WorkedInfo;
import org.valvadex.ybes.data.proxy.http.Per_Soc_WorkedProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

public class WorkedActivity extends QztActivity {
	/**
	 * Resume this entry belongs to, read from the "data" extra; for a new record, bindFormToModel
	 * copies its id onto the entry.
	 */
	private Per_ResumeProfileInfo mResumeProfileModel;
	/**
	 * Record being edited: created empty in initializeSetting, replaced by the server copy after a
	 * load, and filled from the form just before saving.
	 */
	private Per_Soc_WorkedInfo mWorkedModel;
	
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;
	
	private EditText tvCompanyName = null;
	private EditText tvPostName = null;
	private EditText tvDepartment = null;
	/**
	 * Pick-list and date labels hold display text as their text and the value to save in their
	 * tag: a base-data code for pick lists, a Date for the two date labels.
	 */
	private TextView tvJobPost = null;
	private TextView tvBeginDate = null;
	private TextView tvEndDate = null;
	private TextView tvCompanyType = null;
	private TextView tvEmployeeNumber = null;
	private TextView tvIndustry = null;
	private EditText tvDescription = null;
	
	/**
	 * Created as a field, so it binds to the thread that builds the activity and runs UI work
	 * there; it receives the result that loadWorked's worker thread sends.
	 */
	private Handler mHandlerWorkedLoad = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// The dialog is closed first so it goes away on both the failure and the success path.
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_WorkedInfo> format = 
					(HttpFormat<Per_Soc_WorkedInfo>) msg.obj;
			
			// On failure the form keeps whatever it held and only the server message is shown.
			if (!format.isSuccess()) {
				Toast.makeText(WorkedActivity.this, 
						format.getMessage().getMessage(), Toast.LENGTH_SHORT).
						show();
				return;
			}
			
			// The fetched record replaces the model, so a later save sends the server's copy with
			// the form's edits on top.
			mWorkedModel = format.getResult();
			bindModelToForm();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_resume_worked);
		
		initializeComponent();
		initializeSetting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// isResetStart comes from QztActivity; when it is set, no reload happens on this start.
		if (isResetStart) {
			return;
		}
		
		// Only a model whose id was set from an id extra of 0 or more gets fetched; a new entry
		// skips the network call.
		if (mWorkedModel == null) {
			return;
		}
		
		if (mWorkedModel.getWorkedId() == null) {
			return;
		}
		
		if (mWorkedModel.getWorkedId() <= -1) {
			return;
		}
		
		loadWorked();
	}



	private void initializeComponent() {
		widget_activity_header_back_save_back = (Button) 
				findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		
		widget_activity_header_back_save_save = (Button) 
				findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("保存");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		
		setBackButtonDefaultListener();
		setHeaderTitle("工作经历");
		// Save goes through saveOnClick, which validates before anything is sent.
		setSaveButtonOnClickListener(saveOnClick);
		
		// Each row's id, dialog title and base-data table name are passed to the picker; the
		// picked value returns through onActivityResult.
		setLinearLayoutOnClickToBaseDataActivity(
				R.id.my_resume_worked_container_item_companytype, "选择公司性质", 
				"Base_CompanyType");
		
		setLinearLayoutOnClickToBaseDataTreeActivity(
				R.id.my_resume_worked_container_item_jobpost, "选择岗位类别", 
				"Base_JobPost");
		
		setLinearLayoutOnClickToBaseDataActivity(
				R.id.my_resume_worked_container_item_employeenumber, 
				"选择企业规模", "Base_EmployeeNumber");
		
		setLinearLayoutOnClickToBaseDataActivity(
				R.id.my_resume_worked_container_item_industry, "选择所属行业", 
				"Base_Industry");
		
		setLinearLayoutOnClickListener(R.id.my_resume_worked_container_item_begindate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				// The clicked row is remembered so onDateSet can find its label as child 0 of that
				// LinearLayout.
				setSelectedView(v);
				
				// The label's tag holds the Date picked or loaded earlier, so the dialog reopens on
				// that date instead of the default.
				if (tvBeginDate.getTag() != null) {
					cal.setTime((Date)tvBeginDate.getTag());
				} else {
					// Default to January 1st, twenty years back
					cal.add(Calendar.YEAR, -20);
					cal.set(Calendar.MONTH, Calendar.JANUARY);
					cal.set(Calendar.DAY_OF_MONTH, 1);
				}
				
				new DatePickerDialog(
						WorkedActivity.this, 
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								// monthOfYear is zero-based, as is Calendar.MONTH, so a pick of
								// month 0, day 5 sets January 5 and formats as "-01-05".
								cal.set(Calendar.YEAR, year);
								cal.set(Calendar.MONTH, monthOfYear);
								cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
								
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
								TextView label = 
										(TextView) ((LinearLayout) 
												getSelectedView()).
												getChildAt(0);
								label.setText(simpleDateFormat.format(cal.getTime()));
								// Storing the Date in the tag lets the dialog reopen on it and
								// lets bindFormToModel save it without parsing the text.
								label.setTag(cal.getTime());
								
								// Clearing the selection stops a later picker result from landing
								// in this row.
								setSelectedView(null);
							}
						}, 
						cal.get(Calendar.YEAR), 
						cal.get(Calendar.MONTH), 
						cal.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		setLinearLayoutOnClickListener(R.id.my_resume_worked_container_item_enddate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				setSelectedView(v);
				
				if (tvEndDate.getTag() != null) {
					cal.setTime((Date)tvEndDate.getTag());
				} else {
					// Default to January 1st, twenty years back
					cal.add(Calendar.YEAR, -20);
					cal.set(Calendar.MONTH, Calendar.JANUARY);
					cal.set(Calendar.DAY_OF_MONTH, 1);
				}
				
				new DatePickerDialog(
						WorkedActivity.this, 
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								cal.set(Calendar.YEAR, year);
								cal.set(Calendar.MONTH, monthOfYear);
								cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
								
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
								TextView label = (TextView) ((LinearLayout) getSelectedView()).getChildAt(0);
								label.setText(simpleDateFormat.format(cal.getTime()));
								label.setTag(cal.getTime());
								
								setSelectedView(null);
							}
						}, 
						cal.get(Calendar.YEAR), 
						cal.get(Calendar.MONTH), 
						cal.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		tvCompanyName = (EditText) findViewById(R.id.my_resume_worked_companyname);
		tvPostName = (EditText) findViewById(R.id.my_resume_worked_postname);
		tvDepartment = (EditText) findViewById(R.id.my_resume_worked_department);
		tvJobPost = (TextView) findViewById(R.id.my_resume_worked_jobpost);
		tvBeginDate = (TextView) findViewById(R.id.my_resume_worked_begindate);
		tvEndDate = (TextView) findViewById(R.id.my_resume_worked_enddate);
		tvCompanyType = (TextView) findViewById(R.id.my_resume_worked_companytype);
		tvEmployeeNumber = (TextView) findViewById(R.id.my_resume_worked_employeenumber); 
		tvIndustry = (TextView) findViewById(R.id.my_resume_worked_industry);
		tvDescription = (EditText) findViewById(R.id.my_resume_worked_description);
	}

	private void initializeSetting() {
		Intent intent = getIntent();
		mResumeProfileModel = (Per_ResumeProfileInfo) intent.getSerializableExtra("data");
		mWorkedModel = new Per_Soc_WorkedInfo();
		
		// An id of -1 means a new record. Any id of 0 or more marks an existing record that
		// onStart loads and saveWorked updates.
		int workedId = intent.getIntExtra("id", -1);
		// With no "id" extra the default -1 leaves the model's id unset, which onStart and
		// saveWorked treat as a new record.
		if (workedId > -1) {
			mWorkedModel.setWorkedId(workedId);
		}
	}
	
	protected void setLinearLayoutOnClickToBaseDataActivity(
			int recId, final String title, final String table) {
		// A missing layout id is skipped silently, so that row simply never opens a picker.
		LinearLayout layout = (LinearLayout) findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedView(v);
					Intent intent = new Intent(WorkedActivity.this, BaseDataActivity.class);
					intent.putExtra("table", table);
					intent.putExtra("title", title);
					// Every picker uses request code 0, so the row to update is found through the
					// selected view, not the request code.
					startActivityForResult(intent, 0);
				}
			});
		}
	}
	
	protected void setLinearLayoutOnClickToBaseDataTreeActivity(
			int recId, final String title, final String table) {
		LinearLayout layout = (LinearLayout) findViewById(recId);
		if (layout != null) {
			layout.setClickable(true);
			layout.setFocusable(true);
			
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedView(v);
					Intent intent = new Intent(WorkedActivity.this, BaseDataTreeActivity.class);
					intent.putExtra("table", table);
					intent.putExtra("title", title);
					startActivityForResult(intent, 0);
				}
			});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled picker leaves the row's label and tag unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		
		QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");
		// If no row is selected the returned element is dropped.
		LinearLayout view = (LinearLayout) getSelectedView();
		
		if (view != null) {
			TextView label = (TextView) view.getChildAt(0);
			label.setText(element.getName());
			// The code, not the name, goes into the tag; bindFormToModel later saves tag and text
			// as the foreign key and the display name.
			label.setTag(element.getCode());
			
			setSelectedView(null);
		}
	};

	private View.OnClickListener saveOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only company name, post name and both dates are required; whitespace alone counts as
			// empty, so "  " is rejected.
			if (isEmptyOrNull(tvCompanyName)) {
				Toast.makeText(WorkedActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (isEmptyOrNull(tvPostName)) {
				Toast.makeText(WorkedActivity.this, "请输入职位名称", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (isEmptyOrNull(tvBeginDate)) {
				Toast.makeText(WorkedActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (isEmptyOrNull(tvEndDate)) {
				Toast.makeText(WorkedActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The model must be filled before the worker thread starts, because saveWorked's
			// thread reads mWorkedModel directly.
			bindFormToModel();
			saveWorked();
		}
	};
	
	private Handler mHandlerWorkedUpdate = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			dinsmissProgressDialog();
			HttpFormat<Per_Soc_WorkedInfo> format = (HttpFormat<Per_Soc_WorkedInfo>) msg.obj;
			
			if (!format.isSuccess()) {
				Toast.makeText(
						WorkedActivity.this, 
						format.getMessage().getMessage(), 
						Toast.LENGTH_SHORT).
						show();
				return;
			}
			
			// On success the saved record goes back under "data" with RESULT_OK, and the activity
			// closes.
			showMessage("保存成功", Toast.LENGTH_SHORT);
			Intent intent = new Intent();
			intent.putExtra("data", format.getResult());
			setResult(Activity.RESULT_OK, intent);
			finish();
		};
	};
	
	private void loadWorked() {
        showProgressDialog("正在加载...", false);
        // The HTTP call runs on its own thread; its result reaches the UI only through the
        // handler.
        new Thread(new Runnable() {
            public void run() {
                Per_Soc_WorkedProxy modelAction = new Per_Soc_WorkedProxy();
                HttpFormat<Per_Soc_WorkedInfo> format;
                
                try {
                    // The id here is the one checked in onStart, so it is 0 or more.
                    format = modelAction.find(mWorkedModel.getWorkedId());
                } catch (ClientProtocolException e) {
                	// A ClientProtocolException or IOException still yields a format, so the
                	// handler runs, closes the dialog and shows the error.
                	format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                	format = buildErrotHttpFormat(e);
                }
                
                sendHttpMessage(mHandlerWorkedLoad, format);
            }
        }).start();
    }
	
	private void saveWorked() {
        showProgressDialog("正在保存...", false);
        new Thread(new Runnable() {
            public void run() {
                Per_Soc_WorkedProxy modelAction = new Per_Soc_WorkedProxy();
                HttpFormat<Per_Soc_WorkedInfo> format;
                
                try {
                    // An id of 0 or more means the record already exists and is updated; a missing
                    // or negative id inserts a new one.
                    if (mWorkedModel != null && mWorkedModel.getWorkedId() != null && mWorkedModel.getWorkedId() > -1) {
                    	format = modelAction.update(mWorkedModel);
                    } else {
                    	format = modelAction.insert(mWorkedModel);
                    }                    
                } catch (ClientProtocolException e) {
                	format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                	format = buildErrotHttpFormat(e);
                }
                
                sendHttpMessage(mHandlerWorkedUpdate, format);
            }
        }).start();
    }
	
	private void bindModelToForm() {
		// A result with no id leaves the form blank instead of filling it half-way.
		if (mWorkedModel == null || mWorkedModel.getWorkedId() == null) {
			return;
		}
		
		tvCompanyName.setText(mWorkedModel.getCompanyName());
		tvPostName.setText(mWorkedModel.getPostName());
		tvDepartment.setText(mWorkedModel.getDepartment());
		
		tvJobPost.setText(mWorkedModel.getJobPostName());
		// Each pick-list label gets the server's display name as text and its foreign-key code as
		// tag, the same shape onActivityResult writes.
		tvJobPost.setTag(mWorkedModel.getFkBase_JobPost());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		// A null date keeps the label's tag empty, so its picker opens on the twenty-years-back
		// default.
		if (mWorkedModel.getBeginDate() != null) {
			tvBeginDate.setText(dateFormat.format(mWorkedModel.getBeginDate()));
			tvBeginDate.setTag(mWorkedModel.getBeginDate());
		}
		
		if (mWorkedModel.getEndDate() != null) {
			tvEndDate.setText(dateFormat.format(mWorkedModel.getEndDate()));
			tvEndDate.setTag(mWorkedModel.getEndDate());
		}
		
		tvCompanyType.setText(mWorkedModel.getCompanyType());
		tvCompanyType.setTag(mWorkedModel.getFkBase_CompanyType());
		
		tvEmployeeNumber.setText(mWorkedModel.getEmployeeNumberName());
		tvEmployeeNumber.setTag(mWorkedModel.getFkBase_EmployeeNumber());
		
		tvIndustry.setText(mWorkedModel.getIndustryName());
		tvIndustry.setTag(mWorkedModel.getFkBase_Industry());
		
		tvDescription.setText(mWorkedModel.getDescription());
	}
	
	private void bindFormToModel() {
		if (mWorkedModel == null) {
			return;
		}
		
		// Free-text fields are always copied, even when empty, so clearing department or
		// description clears it on the server.
		mWorkedModel.setCompanyName(tvCompanyName.getText().toString());
		mWorkedModel.setPostName(tvPostName.getText().toString());
		mWorkedModel.setDepartment(tvDepartment.getText().toString());
		mWorkedModel.setDescription(tvDescription.getText().toString());
		
		// Pick-list values are copied only when the label has a tag, so a row never loaded or
		// picked leaves the model's value as it was.
		if (tvJobPost.getTag() != null) {
			mWorkedModel.setJobPostName(tvJobPost.getText().toString());
			mWorkedModel.setFkBase_JobPost(tvJobPost.getTag().toString());
		}
		
		if (tvBeginDate.getTag() != null) {
			mWorkedModel.setBeginDate((Date) tvBeginDate.getTag());
		}
		
		if (tvEndDate.getTag() != null) {
			mWorkedModel.setEndDate((Date) tvEndDate.getTag());
		}
		
		if (tvCompanyType.getTag() != null) {
			mWorkedModel.setCompanyType(tvCompanyType.getText().toString());
			mWorkedModel.setFkBase_CompanyType(tvCompanyType.getTag().toString());
		}
		
		if (tvEmployeeNumber.getTag() != null) {
			mWorkedModel.setEmployeeNumberName(tvEmployeeNumber.getText().toString());
			mWorkedModel.setFkBase_EmployeeNumber(tvEmployeeNumber.getTag().toString());
		}
		
		if (tvIndustry.getTag() != null) {
			mWorkedModel.setIndustryName(tvIndustry.getText().toString());
			mWorkedModel.setFkBase_Industry(tvIndustry.getTag().toString());
		}

		// Only a new record gets the resume and user ids; an update keeps the ones returned by the
		// load.
		if (mWorkedModel != null && mWorkedModel.getWorkedId() == null) {
			mWorkedModel.setFkPer_ResumeProfileId(mResumeProfileModel.getResumeProfileId());
			mWorkedModel.setFkPer_UserId(Global.getUserId());
		}
	}
	
	/**
	 * Calls with an EditText pick this overload and TextView labels pick the other; both give true
	 * for text that trims to length 0.
	 */
	protected boolean isEmptyOrNull(EditText edit) {
		return edit.getText() == null 
				|| edit.getText().toString() == null 
				|| edit.getText().toString().trim().length() == 0;
	}
	
	protected boolean isEmptyOrNull(TextView edit) {
		return edit.getText() == null 
				|| edit.getText().toString() == null 
				|| edit.getText().toString().trim().length() == 0;
	}
}
