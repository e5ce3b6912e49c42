/*
 * Shows the signed-in user's saved jobs as a paged list, loads more pages as the user scrolls to
 * the end, and lets the user open or delete an entry. loadDataToJobFavoriteList fetches page
 * mCurrentIndex of mMaxRecord rows on a worker thread and posts the reply to mHandlerJobFavorite,
 * which appends the rows to mJobFavoriteList and refreshes the adapter. A tap opens
 * JobsDetailActivity for that job. A long press records the row as the selected view and opens a
 * context menu whose delete item calls deleteDataToJobFavorite, and mHandlerJobFavoriteDelete then
 * removes the row. Both handlers run on the main thread.
 */
package org.valvadex.ybes.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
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
import org.valvadex.ybes.data.model.Per_JobFavoriteInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.model.adapter.Per_JobFavoriteAdapter;
import org.valvadex.ybes.data.proxy.http.Per_JobFavoriteProxy;
import org.valvadex.ybes.ui.jobs.JobsDetailActivity;

public class JobFavoriteListActivity extends QztActivity {
    private Button widget_activity_header_back_back;

    private ListView mListView;
    private View mLoadingView;

    private Per_JobFavoriteProxy mModelAction;
    private Per_JobFavoriteInfo mModel;
    /**
     * Page number passed to findListByUserId, starting at 1. The scroll listener raises it before
     * each further load, and a failed load lowers it again.
     */
    private int mCurrentIndex = 1;
    /**
     * Number of rows requested per page.
     */
    private int mMaxRecord = 20;
    private List<Per_JobFavoriteInfo> mJobFavoriteList;

    /**
     * True while a page request is running. Both the scroll listener and loadDataToJobFavoriteList
     * check it, so a page is not requested twice at once.
     */
    private boolean isLoading = false;
    private Handler mHandlerJobFavorite = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Cleared on failure too, so scrolling to the bottom again retries the same page.
            isLoading = false;
            mListView.removeFooterView(mLoadingView);
            HttpFormat<List<Per_JobFavoriteInfo>> format = (HttpFormat<List<Per_JobFavoriteInfo>>) msg.obj;
            if (!format.isSuccess()) {
                Toast.makeText(JobFavoriteListActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
                // Example: the load of page 3 fails, so the index drops to 2, and the next scroll
                // to the end raises it back to 3. A failure on page 1 leaves the index at 1.
                if (mCurrentIndex > 1) mCurrentIndex--;
            }
            else{
                // An empty page appends nothing and leaves mCurrentIndex at the number it was
                // raised to.
                if (format.getResult().size() != 0) {
                    mJobFavoriteList.addAll(format.getResult());

                    // The footer was added before setAdapter, so getAdapter returns the
                    // HeaderViewListAdapter wrapper even after the footer is removed.
                    HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView.getAdapter();
                    Per_JobFavoriteAdapter adapter = (Per_JobFavoriteAdapter) listAdapter.getWrappedAdapter();
                    adapter.notifyDataSetChanged();

                }
            }
            
        };
    };

    private Handler mHandlerJobFavoriteDelete = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Runs first so the dialog from deleteDataToJobFavorite closes on failure as well as
            // on success.
            dinsmissProgressDialog();
            HttpFormat<Per_JobFavoriteInfo> format = (HttpFormat<Per_JobFavoriteInfo>) msg.obj;
            if (!format.isSuccess()) {
                Toast.makeText(JobFavoriteListActivity.this, format.getMessage().getMessage(), Toast.LENGTH_SHORT).show();
            } else {

                // 删除原来的资源条目
                Per_JobFavoriteInfo model = (Per_JobFavoriteInfo) getSelectedView().getTag();
                // List.remove(Object) drops the first element equal to the selected row's tag. If
                // no element matches, the list is unchanged, but the refresh and the message still
                // follow.
                mJobFavoriteList.remove(model);
                HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mListView.getAdapter();
                Per_JobFavoriteAdapter adapter = (Per_JobFavoriteAdapter) listAdapter.getWrappedAdapter();
                adapter.notifyDataSetChanged();
                
                showMessage("完成删除", Toast.LENGTH_SHORT);
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_jobfavorite_list);
        initializeComponent();
        initializeSetting();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 加载收藏的职位
        if (!isResetStart && mJobFavoriteList.isEmpty()) {
            // Each load appends rows, so a load runs only while the list is empty and isResetStart
            // is false. Coming back to this screen with rows already shown does not append them a
            // second time.
            loadDataToJobFavoriteList();
        }
    }

    private void initializeComponent() {
        widget_activity_header_back_back = (Button) findViewById(R.id.widget_activity_header_back_back);
        widget_activity_header_back_back.setText("返回");
        widget_activity_header_back_back.getPaint().setFakeBoldText(true);
        setBackButtonDefaultListener();

        setHeaderTitle("职位收藏夹");

        mLoadingView = getLoadingView();

        mListView = (ListView) findViewById(R.id.my_jobfavorite_list_listview);
        // Added before the adapter is set, so it shows as a loading row during the first page
        // request. The false argument makes it unselectable.
        mListView.addFooterView(mLoadingView, null, false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads only when scrolling has stopped at the end of the list and no request is
                // running. isLastRow is reset, so each further page needs another scroll to the
                // end.
                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {

                    isLastRow = false;
                    // Raised before the request. For example, page 1 becomes 2, so
                    // findListByUserId receives 2 and 20.
                    mCurrentIndex++;
                    // Shows the loading row again for this request. mHandlerJobFavorite removes it
                    // when the reply arrives.
                    mListView.addFooterView(mLoadingView, null, false);
                    loadDataToJobFavoriteList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes the footer when it is shown. With 20 rows plus the
                // footer, a first visible item of 15 and 6 visible items give 21, which counts as
                // the end. An empty list never counts as the end.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0) {
                    isLastRow = true;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JobFavoriteListActivity.this, JobsDetailActivity.class);
                // The detail screen receives a new job object holding only the id from the
                // favorite, under the same "data" extra key that it reads.
                QZTCorp_JobsInfo model = new QZTCorp_JobsInfo();
                model.setJobsId(((Per_JobFavoriteInfo) view.getTag()).getFkQztCorp_JobsId());
                intent.putExtra("data", model);
                startActivity(intent);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the row for the context menu and for deletion. Returning false leaves
                // the long press unconsumed, so the ListView goes on to open the context menu.
                setSelectedView(view);
                return false;
            }
        });

        mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                Per_JobFavoriteInfo tag = (Per_JobFavoriteInfo) getSelectedView().getTag();
                // The menu header text serves as the delete confirmation. Choosing the delete item
                // is the user's consent.
                new MenuInflater(JobFavoriteListActivity.this).inflate(R.menu.my_jobfavorite_list_item, menu);
                menu.setHeaderTitle("确定删除：您确定要删除该职位吗？");
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the delete item triggers work here. The superclass still supplies the return value
        // for every item.
        if (item.getItemId() == R.id.my_jobfavorite_menu_delete) {
            deleteDataToJobFavorite();
        }
        return super.onContextItemSelected(item);
    }

    private void initializeSetting() {
        mModel = (Per_JobFavoriteInfo) getIntent().getSerializableExtra("data");

        mModelAction = new Per_JobFavoriteProxy();
        mJobFavoriteList = new ArrayList<Per_JobFavoriteInfo>();
        // The handlers change mJobFavoriteList and then call notifyDataSetChanged on this adapter
        // to redraw the rows.
        Per_JobFavoriteAdapter adapter = new Per_JobFavoriteAdapter(this, mJobFavoriteList);
        mListView.setAdapter(adapter);
    }

    /**
     * Only one page request runs at a time. mHandlerJobFavorite clears the flag when the reply
     * arrives.
     */
    private void loadDataToJobFavoriteList() {
        if (!isLoading) {
            isLoading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpFormat<List<Per_JobFavoriteInfo>> format;
                    try {
                        // Reads mCurrentIndex when the worker thread runs, so the page index must
                        // already be raised when this method is called.
                        format = mModelAction.findListByUserId(mCurrentIndex, mMaxRecord, Global.getUserId());
                    } catch (ClientProtocolException e) {
                        // Either checked exception becomes an error HttpFormat, so the handler
                        // still clears isLoading and lowers the page index.
                        format = buildErrotHttpFormat(e);
                    } catch (IOException e) {
                        format = buildErrotHttpFormat(e);
                    }
                    sendHttpMessage(mHandlerJobFavorite, format);
                }
            }).start();
        }
    }

    /**
     * Deletes the row chosen by the last long press on a background thread. The progress dialog is
     * closed by mHandlerJobFavoriteDelete.
     */
    private void deleteDataToJobFavorite() {
        showProgressDialog("正在删除", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpFormat<Per_JobFavoriteInfo> format;
                try {
                    // mHandlerJobFavoriteDelete reads the selected view again to remove the row. The
                    // selection must therefore stay the same until the reply arrives.
                    format = mModelAction.delete((Per_JobFavoriteInfo) getSelectedView().getTag());
                } catch (ClientProtocolException e) {
                    format = buildErrotHttpFormat(e);
                } catch (IOException e) {
                    format = buildErrotHttpFormat(e);
                }
                // mHandlerJobFavoriteDelete closes the progress dialog and, on success, removes
                // the row from the list.
                sendHttpMessage(mHandlerJobFavoriteDelete, format);
            }
        }).start();
    }
}
