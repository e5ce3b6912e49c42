/*
 * Edits a single education entry of a resume and sends it back to the caller. onCreate wires the
 * views and reads the profile ("data") and an optional "id" from the intent. When an id above -1
 * is present, onStart loads the entry on a worker thread and its Handler fills the form. The
 * degree and major rows open picker activities, and the date rows open a DatePickerDialog. Each
 * picker writes into the first child label of the row recorded by setSelectedView. Save checks all
 * five fields, copies the form into the model, then updates or inserts on a worker thread, and on
 * success finishes with RESULT_OK and the saved record.
 */
package org.valvadex.ybes.ui.my.resume;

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
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.common.QztElementInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.Per_Soc_EducationInfo;
import org.valvadex.ybes.data.proxy.http.Per_Soc_EducationProxy;
import org.valvadex.ybes.ui.choose.BaseDataActivity;
import org.valvadex.ybes.ui.choose.BaseDataTreeActivity;

/**
 * 
 * @Title: EducationActivity.java
 * @Description: 教育经历编辑
 */
public class EducationActivity extends QztActivity {

    /**
     * The entry being edited. It is created blank in initializeSetting and replaced wholesale by
     * the server copy after a load. An id above -1 marks an existing record: onStart loads it and
     * saveEducation updates it instead of inserting.
     */
    private Per_Soc_EducationInfo mEducationModel;
    /**
     * The resume profile passed in as the "data" extra. bindFormToModel reads it only for new
     * entries, to fill in the profile id and user id.
     */
    private Per_ResumeProfileInfo mResumeProfileModel;

    private Button widget_activity_header_back_save_back;

    private Button widget_activity_header_back_save_save;
    /**
     * 毕业院校
     */
    private EditText tvSchoolName = null;

    /**
     * 学历
     */
    private TextView tvEducation = null;

    /**
     * 起始日期
     */
    private TextView tvBeginDate = null;

    /**
     * 结束日期
     */
    private TextView tvEndDate = null;

    /**
     * 所学专业
     */
    private TextView tvProfessional = null;

    /**
     * initializeComponent must follow setContentView because it looks up views by id.
     * initializeSetting must run before onStart, which reads the model id it sets.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before this call, because Android refuses window
        // features once content has been added.
        setContentView(R.layout.my_resume_education);

        initializeComponent();
        initializeSetting();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 恢复后不需要加载数据
        if (!isResetStart && mEducationModel != null && mEducationModel.getEducationId() != null
                && mEducationModel.getEducationId() > -1) {
            // The load runs only when isResetStart is false and the model carries an id above -1.
            // A new entry, with no id or -1, starts with an empty form.
            loadEducation();
        }
    }

    /**
     * 
     * initializeComponent:初始化组件
     */
    private void initializeComponent() {
        widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
        widget_activity_header_back_save_back.setText("返回");
        widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
        widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
        widget_activity_header_back_save_save.setText("保存");
        widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
        setBackButtonDefaultListener();
        setHeaderTitle("教育经历");
        // 设置保存按钮事件
        setSaveButtonOnClickListener(saveOnClick);

        // The table name and title go to the picker as extras. Its answer arrives in
        // onActivityResult, which writes into the row recorded at click time.
        setLinearLayoutOnClickToBaseDataActivity(R.id.my_resume_education_container_item_education, "选择学历",
                "Base_Education");
        setLinearLayoutOnClickToBaseDataTreeActivity(R.id.my_resume_education_container_item_professional, "选择专业",
                "School_Base_Professional");

        setLinearLayoutOnClickListener(R.id.my_resume_education_container_item_begindate, new View.OnClickListener() {
            public void onClick(final View v) {
                // 当前日期
                final Calendar cal = Calendar.getInstance();
                // Records the tapped row so onDateSet can reach its label. The row must be a
                // LinearLayout whose first child is the TextView.
                setSelectedView(v);
                // The tag holds a Date once one has been picked or loaded. Otherwise the dialog
                // opens on January 1, twenty years before the current year.
                if (tvBeginDate.getTag() != null) {
                    cal.setTime((Date) tvBeginDate.getTag());
                } else {
                    // 默认为前20年
                    cal.add(Calendar.YEAR, -20);
                    cal.set(Calendar.MONTH, Calendar.JANUARY);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                }

                // 实例化一个日期显示对话框
                DatePickerDialog dlg = new DatePickerDialog(EducationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear
                        // passes through unchanged.
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Writes to the selected row's label, not to tvBeginDate directly. The
                        // Date kept in the tag is what bindFormToModel later copies into the
                        // model.
                        TextView label = (TextView) ((LinearLayout) getSelectedView()).getChildAt(0);
                        label.setText(simpleDateFormat.format(cal.getTime()));
                        label.setTag(cal.getTime());
                        // Clearing the selection keeps a later onActivityResult from writing into
                        // this row.
                        setSelectedView(null);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                dlg.show(); // 显示对话框
            }
        });

        // 结束日期
        setLinearLayoutOnClickListener(R.id.my_resume_education_container_item_enddate, new View.OnClickListener() {
            // Same flow as the begin-date row, but the starting date comes from tvEndDate's tag.
            public void onClick(final View v) {
                // 当前日期
                final Calendar cal = Calendar.getInstance();
                setSelectedView(v);
                if (tvEndDate.getTag() != null) {
                    cal.setTime((Date) tvEndDate.getTag());
                } else {
                    // 默认为前20年
                    cal.add(Calendar.YEAR, -20);
                    cal.set(Calendar.MONTH, Calendar.JANUARY);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                }

                // 实例化一个日期显示对话框
                DatePickerDialog dlg = new DatePickerDialog(EducationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        TextView label = (TextView) ((LinearLayout) getSelectedView()).getChildAt(0);
                        label.setText(simpleDateFormat.format(cal.getTime()));
                        label.setTag(cal.getTime());
                        setSelectedView(null);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                dlg.show(); // 显示对话框
            }
        });

        // The school name is typed into an EditText. The other four fields are TextViews filled
        // only through pickers or bindModelToForm.
        tvSchoolName = (EditText) findViewById(R.id.my_resume_education_school);

        tvEducation = (TextView) findViewById(R.id.my_resume_education_education);
        tvBeginDate = (TextView) findViewById(R.id.my_resume_education_begindate);
        tvEndDate = (TextView) findViewById(R.id.my_resume_education_enddate);

        tvProfessional = (TextView) findViewById(R.id.my_resume_education_professional);

    }

    /**
     * 
     * initializeSetting:初始化设置
     */
    private void initializeSetting() {
        // 恢复数据
        Intent intent = getIntent();

        mResumeProfileModel = (Per_ResumeProfileInfo) intent.getSerializableExtra("data");

        // 实例化教育经历实例
        this.mEducationModel = new Per_Soc_EducationInfo();

        // -1 is the default when no "id" extra is present. Only values above -1 are stored, so a
        // new entry keeps its id unset and is inserted on save.
        int educationid = intent.getIntExtra("id", -1);
        if (educationid > -1) {
            mEducationModel.setEducationId(educationid);
        }
    }

    /**
     * Both picker helpers use request code 0. onActivityResult tells the rows apart by the
     * selected view, not by the code. A layout id that is not found leaves that row without a
     * listener.
     */
    protected void setLinearLayoutOnClickToBaseDataActivity(final int recId, final String title, final String table) {
        LinearLayout layout = (LinearLayout) findViewById(recId);
        if (layout != null) {
            layout.setClickable(true);
            layout.setFocusable(true);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setSelectedView(v);
                    Intent intent = new Intent(EducationActivity.this, BaseDataActivity.class);
                    intent.putExtra("table", table);
                    intent.putExtra("title", title);
                    startActivityForResult(intent, 0);
                }
            });
        }
    }

    /**
     * Same as the helper above, but it opens the tree-style picker, which is used for the major.
     */
    protected void setLinearLayoutOnClickToBaseDataTreeActivity(final int recId, final String title, final String table) {
        LinearLayout layout = (LinearLayout) findViewById(recId);
        if (layout != null) {
            layout.setClickable(true);
            layout.setFocusable(true);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setSelectedView(v);
                    Intent intent = new Intent(EducationActivity.this, BaseDataTreeActivity.class);
                    intent.putExtra("table", table);
                    intent.putExtra("title", title);
                    startActivityForResult(intent, 0);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. For any other result the labels are left as they were.
        if (resultCode == RESULT_OK) {
            // The picker returns a QztElementInfo under "data". Its name is shown, and its code is
            // kept in the tag so bindFormToModel can copy it into the model's foreign key.
            QztElementInfo element = (QztElementInfo) data.getSerializableExtra("data");
            LinearLayout view = (LinearLayout) getSelectedView();
            // The view is null when no row was recorded, and the result is then ignored.
            if (view != null) {
                TextView label = (TextView) view.getChildAt(0);
                label.setText(element.getName());
                label.setTag(element.getCode());
                setSelectedView(null);
            }
        }
    }

    /**
     * 
     * @Title: loadEducation
     * @Description: 加载教育经历
     * @return void
     */
    private void loadEducation() {
        // 显示进度框。
        showProgressDialog("正在加载...", false);
        // 实始化。
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 实例化教育经历代理。
                Per_Soc_EducationProxy modelAction = new Per_Soc_EducationProxy();

                HttpFormat<Per_Soc_EducationInfo> format = null;
                try {
                    // Runs off the main thread because find does network I/O. Both exception types
                    // become an error HttpFormat, so the handler always receives a format to
                    // inspect.
                    format = modelAction.find(mEducationModel.getEducationId());
                } catch (ClientProtocolException e) {
                    format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                    format = buildErrotHttpFormat(e);
                }
                // Hands the result to mHandlerEducationLoad. That Handler was created with the
                // activity on the main thread, so handleMessage can touch views.
                sendHttpMessage(mHandlerEducationLoad, format);
            }
        }).start();
    }

    private Handler mHandlerEducationLoad = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // 关闭进度框
            dinsmissProgressDialog();
            HttpFormat<Per_Soc_EducationInfo> format = (HttpFormat<Per_Soc_EducationInfo>) msg.obj;
            // On failure the server message is shown and the blank model stays, so a later save
            // would insert instead of update.
            if (!format.isSuccess()) {
                Toast.makeText(EducationActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // The loaded copy replaces the model, so its id leads saveEducation into the
                // update branch.
                mEducationModel = format.getResult();
                bindModelToForm();
            }
        };
    };

    private void saveEducation() {
        // 显示进度框。
        showProgressDialog("正在保存...", false);
        // 实始化。
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 实例化教育经历代理。
                Per_Soc_EducationProxy modelAction = new Per_Soc_EducationProxy();

                HttpFormat<Per_Soc_EducationInfo> format = null;
                try {
                    // An id above -1 means the record exists and is updated. A null or lower id
                    // inserts a new record.
                    if (mEducationModel != null && mEducationModel.getEducationId() != null
                            && mEducationModel.getEducationId() > -1) {
                        format = modelAction.update(mEducationModel);
                    } else {
                        format = modelAction.insert(mEducationModel);
                    }
                } catch (ClientProtocolException e) {
                    format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                    format = buildErrotHttpFormat(e);
                }
                sendHttpMessage(mHandlerEducationUpdate, format);
            }
        }).start();
    }

    /**
     * Fields are checked in this order: school, degree, major, begin date, end date. The first
     * empty one shows its toast and stops the save.
     */
    private View.OnClickListener saveOnClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            if (isEmptyOrNull(tvSchoolName)) {
                Toast.makeText(EducationActivity.this, "请输入毕业院校名称", Toast.LENGTH_SHORT).show();
            } else if (isEmptyOrNull(tvEducation)) {
                Toast.makeText(EducationActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
            } else if (isEmptyOrNull(tvProfessional)) {
                Toast.makeText(EducationActivity.this, "请选择专业", Toast.LENGTH_SHORT).show();
            } else if (isEmptyOrNull(tvBeginDate)) {
                Toast.makeText(EducationActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            } else if (isEmptyOrNull(tvEndDate)) {
                Toast.makeText(EducationActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
            } else {
                // The form is copied into the model before the worker thread starts, so the
                // request carries the current values.
                bindFormToModel();
                saveEducation();
            }
        }
    };

    private Handler mHandlerEducationUpdate = new Handler() {

        /*
         * (non-Javadoc)
         * 
         * @see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public void handleMessage(final Message msg) {
            dinsmissProgressDialog();
            // The cast is unchecked. It relies on sendHttpMessage putting the HttpFormat from
            // saveEducation into msg.obj.
            HttpFormat<Per_Soc_EducationInfo> format = (HttpFormat<Per_Soc_EducationInfo>) msg.obj;
            if (!format.isSuccess()) {
                Toast.makeText(EducationActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                showMessage("保存成功", Toast.LENGTH_SHORT);

                // 更新后，数据传回上次的页面。
                Intent intent = new Intent();
                // The record from the server goes back to the calling screen as the "data" extra.
                intent.putExtra("data", format.getResult());
                // 返回的数据。
                setResult(RESULT_OK, intent);
                // 返回
                finish();
            }
        }
    };

    /**
     * 
     * @Title: bindModelToForm
     * @Description: 实体到表单
     * @return void
     */
    private void bindModelToForm() {
        // The degree and major are filled only when the model holds their foreign keys, and each
        // date only when it is non-null. Any other field keeps whatever it already shows.
        tvSchoolName.setText(mEducationModel.getSchoolName());
        if (this.mEducationModel.getFkBase_Education() != null) {
            tvEducation.setText(this.mEducationModel.getEducationName());
            tvEducation.setTag(this.mEducationModel.getFkBase_Education());
        }
        if (this.mEducationModel.getFkBase_Professional() != null) {
            tvProfessional.setTag(this.mEducationModel.getFkBase_Professional());
            tvProfessional.setText(this.mEducationModel.getProfessionalName());
        }

        // Uses the same yyyy-MM-dd pattern as the date pickers, so loaded and picked dates look
        // alike.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (this.mEducationModel.getBeginDate() != null) {
            tvBeginDate.setText(dataFormat.format(this.mEducationModel.getBeginDate()));
            tvBeginDate.setTag(this.mEducationModel.getBeginDate());
        }
        if (this.mEducationModel.getEndDate() != null) {
            tvEndDate.setText(dataFormat.format(this.mEducationModel.getEndDate()));
            tvEndDate.setTag(this.mEducationModel.getEndDate());
        }
    }

    /**
     * 
     * @Title: bindFormToModel
     * @Description: 表单到实体
     * @return void
     */
    private void bindFormToModel() {

        mEducationModel.setSchoolName(tvSchoolName.getText().toString());
        // Tags are null only if the field was never picked or loaded. Validation checks the label
        // text, not the tag, so the tags guard the copy here.
        if (tvEducation.getTag() != null) {
            mEducationModel.setFkBase_Education(tvEducation.getTag().toString());
            mEducationModel.setEducationName(tvEducation.getText().toString());
        }
        if (tvProfessional.getTag() != null) {
            mEducationModel.setFkBase_Professional(tvProfessional.getTag().toString());
            mEducationModel.setProfessionalName(tvProfessional.getText().toString());
        }
        if (tvBeginDate.getTag() != null) {
            mEducationModel.setBeginDate((Date) tvBeginDate.getTag());
        }
        if (tvEndDate.getTag() != null) {
            mEducationModel.setEndDate((Date) tvEndDate.getTag());
        }

        // Only new entries, whose id is null or -1, get the profile id and the user id. The user
        // id goes through Integer.valueOf. An existing record keeps the ids that came back from
        // the load.
        if (mEducationModel.getEducationId() == null || mEducationModel.getEducationId() == -1) {
            mEducationModel.setFkPer_ResumeProfileId(mResumeProfileModel.getResumeProfileId());
            mEducationModel.setFkPer_UserId(Integer.valueOf(mResumeProfileModel.getFkPer_UserId()));
        }
    }

    protected boolean isEmptyOrNull(final EditText edit) {
        // Text that is only whitespace counts as empty after trim. For example, "  " gives length
        // 0 and returns true.
        return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
    }

    /**
     * Same check for plain TextViews. Because EditText is a subclass, calls passing tvSchoolName
     * resolve to the EditText overload above.
     */
    protected boolean isEmptyOrNull(final TextView edit) {
        return edit.getText() == null || edit.getText().toString() == null || edit.getText().toString().trim().length() == 0;
    }

}
