/*
 * Lets the signed-in user pick one of their resumes and send it as an application for the job
 * passed in the intent extra "data". onStart calls loadResumeProfileList, which fetches the user's
 * resumes on a worker thread and posts the reply to mHandlerResumeProfile. That handler fills
 * mResumeProfileList, or offers to open ResumeProfileDetailActivity when the user has no resume.
 * Tapping a row remembers it as the selected view and asks for confirmation, after which
 * saveOfferNote sends the application and mHandlerOfferNote reports the outcome. The handlers run
 * on the main thread, so the worker threads hand their results to them instead of touching views.
 */
package org.valvadex.ybes.ui.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.valvadex.ybes.R;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.data.model.Per_OfferNoteInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.model.adapter.Per_ResumeProfileAdapter;
import org.valvadex.ybes.data.proxy.http.Per_OfferNoteProxy;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;
import org.valvadex.ybes.ui.my.ResumeProfileDetailActivity;

public class JobsOfferNoteActivity extends QztActivity {
    private Button widget_activity_header_back_back;

    private ListView mListView;
    private View mLoadingView;

    private Per_ResumeProfileProxy mModelAction;
    private int mCurrentIndex = 1;
    private int mMaxRecord = 20;
    private List<Per_ResumeProfileInfo> mResumeProfileList;
    private QZTCorp_JobsInfo mJobsModel;

    /**
     * Set before a resume fetch starts and cleared by the reply handler. While it is true,
     * loadResumeProfileList starts no second request.
     */
    private boolean isLoading = false;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may dismiss the progress dialog and show toasts. On success, finish ends this activity.
     */
    private Handler mHandlerOfferNote = new Handler() {
        public void handleMessage(android.os.Message msg) {
            isLoading = false;
            dinsmissProgressDialog();
            // saveOfferNote is the only sender to this handler, so msg.obj holds the HttpFormat it
            // produced.
            HttpFormat<Per_OfferNoteInfo> format = (HttpFormat<Per_OfferNoteInfo>) msg.obj;
            if (!format.isSuccess()) {
                Toast.makeText(JobsOfferNoteActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                showMessage("发送应聘成功", Toast.LENGTH_LONG);
                finish();
            }
        }
    };

    private Handler mHandlerResumeProfile = new Handler() {
        public void handleMessage(android.os.Message msg) {
            isLoading = false;
            // The footer added in initializeComponent is removed after both failure and success.
            // It is not added again in this file, so it shows only during the first fetch.
            mListView.removeFooterView(mLoadingView);
            HttpFormat<List<Per_ResumeProfileInfo>> format = (HttpFormat<List<Per_ResumeProfileInfo>>) msg.obj;
            if (!format.isSuccess()) {
                Toast.makeText(JobsOfferNoteActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
            }
            else{
                // A successful but empty result means there is no resume to send, so a dialog
                // offers to create one. The list stays empty, so a later onStart can fetch again,
                // subject to isResetStart.
                if (format.getResult().size() == 0) {
                    AlertDialog dialog = new AlertDialog.Builder(JobsOfferNoteActivity.this).setTitle("创建简历").setMessage("您还没有创建简历，是否要创建一份?")
                        .setPositiveButton("是,创建简历", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setClass(JobsOfferNoteActivity.this, ResumeProfileDetailActivity.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("不,稍后再说", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                    dialog.show();
                } else {
                    mResumeProfileList.addAll(format.getResult());

                    // addFooterView ran before setAdapter, so the ListView wrapped the adapter in
                    // a HeaderViewListAdapter and keeps that wrapper after the footer is removed.
                    // The resume adapter is reached through getWrappedAdapter.
                    HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView.getAdapter();
                    Per_ResumeProfileAdapter adapter = (Per_ResumeProfileAdapter) listAdapter.getWrappedAdapter();
                    adapter.notifyDataSetChanged();

                }
            }
            
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.jobs_jobs_offernote);
        // initializeComponent finds mListView and adds the footer, and it must do so before
        // initializeSetting attaches the adapter.
        initializeComponent();
        initializeSetting();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 加载简历信息 (only while none is listed, as each load appends)
        if (!isResetStart && mResumeProfileList.isEmpty()) {
            loadResumeProfileList();
        }
    }

    private void initializeComponent() {
        widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
        widget_activity_header_back_back.setText("返回");
        widget_activity_header_back_back.getPaint().setFakeBoldText(true);
        setBackButtonDefaultListener();

        setHeaderTitle("发送应聘意向");

        mLoadingView = getLoadingView();

        mListView = (ListView) findViewById(R.id.jobs_jobs_offernote_listview);
        // Added before the adapter is set, so it appears as a loading row during the first fetch.
        // The false argument makes it unselectable.
        mListView.addFooterView(mLoadingView, null, false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // saveOfferNote reads the resume from this view's tag once the user confirms.
                // Choosing No clears the selection again.
                setSelectedView(view);
                
                AlertDialog dialog = new AlertDialog.Builder(JobsOfferNoteActivity.this).setTitle("应聘意向").setMessage("是否要应聘该职位?")
                    .setPositiveButton("是,我要应聘", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveOfferNote();
                        }
                    }).setNegativeButton("不,看看别的职位", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            setSelectedView(null);
                        }
                    }).create();
                dialog.show();
            }
        });
    }

    private void initializeSetting() {
        // The job being applied for. Its id, name, company id and company name are copied into the
        // application later.
        mJobsModel = (QZTCorp_JobsInfo) getIntent().getSerializableExtra("data");

        mModelAction = new Per_ResumeProfileProxy();
        mResumeProfileList = new ArrayList<Per_ResumeProfileInfo>();
        Per_ResumeProfileAdapter adapter = new Per_ResumeProfileAdapter(this, mResumeProfileList);
        mListView.setAdapter(adapter);


        // mJobsModel is dereferenced with no null check, so the "data" extra must be present.
        setViewText(R.id.jobs_jobs_offernote_jobsname, mJobsModel.getJobsName());
        setViewText(R.id.jobs_jobs_offernote_companyname, mJobsModel.getQZTCompanyName());
    }

    /**
     * Builds the application from the selected resume row and the current job, then sends it on a
     * worker thread and posts the server reply to mHandlerOfferNote. On success that handler closes
     * the activity.
     */
    private void saveOfferNote() {
        showProgressDialog("正在发送应聘意向...", false);
        // The selected row's tag must hold a Per_ResumeProfileInfo, whose id and name become the
        // resume part of the application.
        Per_ResumeProfileInfo profileModel = (Per_ResumeProfileInfo) getSelectedView().getTag();

        final Per_OfferNoteInfo model = new Per_OfferNoteInfo();
        model.setFkPer_ResumeProfileId(profileModel.getResumeProfileId());
        model.setResumeProfileName(profileModel.getName());
        model.setFkQZT_Corp_JobsId(mJobsModel.getJobsId());
        model.setJobsName(mJobsModel.getJobsName());
        model.setFkQzt_Corp_CompanyId(mJobsModel.getFkQZTCorp_CompanyId());
        model.setCompanyName(mJobsModel.getQZTCompanyName());

        // The applicant is the signed-in user from Global, not any field of the resume or the job.
        model.setFkPer_UserId(Global.getUserId());

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpFormat<Per_OfferNoteInfo> format;
                try {
                    // insert declares HTTP and I/O exceptions, so it runs on this worker thread
                    // rather than the main thread.
                    Per_OfferNoteProxy modelAction = new Per_OfferNoteProxy();
                    format = modelAction.insert(model);
                } catch (ClientProtocolException e) {
                    format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                    format = buildErrotHttpFormat(e);
                }

                sendHttpMessage(mHandlerOfferNote, format);
            }
        }).start();
    }

    private void loadResumeProfileList() {
        // A second onStart while a fetch is running does not start another one.
        if (!isLoading) {
            isLoading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpFormat<List<Per_ResumeProfileInfo>> format;
                    try {
                        // Fetches all of the signed-in user's resumes in a single request, with no
                        // paging arguments.
                        format = mModelAction.queryUserList(Global.getUserId());
                    } catch (ClientProtocolException e) {
                        format = buildErrotHttpFormat(e);
                    } catch (IOException e) {
                        format = buildErrotHttpFormat(e);
                    }
                    // mHandlerResumeProfile clears isLoading on the main thread once this reply
                    // arrives.
                    sendHttpMessage(mHandlerResumeProfile, format);
                }
            }).start();
        }
    }
}
