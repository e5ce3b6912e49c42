/*
 * Builds rows for a list of job postings. Each row inflates jobs_jobs_list_item and shows the job
 * name and the company name from getQZTCompanyName, with the posting set as the view's tag. The
 * caller's list is kept by reference and must be non-null because getCount reads its size.
 */
package org.valvadex.ybes.data.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;

/**
 * 岗位列表适配器
 *
 */
public class QZTCorp_JobsAdapter extends BaseAdapter {
	private Context mContext;
	private List<QZTCorp_JobsInfo> mList;
	public QZTCorp_JobsAdapter(Context context, List<QZTCorp_JobsInfo> list) {
		super();
		mContext = context;
		mList = list;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so it does not identify a posting once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QZTCorp_JobsInfo model = mList.get(position);

		convertView = View.inflate(mContext, R.layout.jobs_jobs_list_item, null);
		// Tagging the row lets a click handler that holds only the view get back the posting; a
		// fresh row is inflated each call.
		convertView.setTag(model);

		TextView jobs_jobs_list_item_jobsname = (TextView) convertView.findViewById(R.id.jobs_jobs_list_item_jobsname);
		jobs_jobs_list_item_jobsname.setText(model.getJobsName());

		TextView jobs_jobs_list_item_companyname = (TextView) convertView.findViewById(R.id.jobs_jobs_list_item_companyname);
		jobs_jobs_list_item_companyname.setText(model.getQZTCompanyName());

		return convertView;
	}

}
