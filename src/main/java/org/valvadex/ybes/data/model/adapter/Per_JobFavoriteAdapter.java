/*
 * Builds list rows for a user's saved jobs. Each row inflates my_resume_profile_list_item, puts
 * the job name in the first label and the company name in the second, and carries its
 * Per_JobFavoriteInfo as the view tag. getCount and getView read the caller's list live, so the
 * list must be non-null.
 */
package org.valvadex.ybes.data.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.data.model.Per_JobFavoriteInfo;

/**
 * 个人职位收藏适配器
 *
 */
public class Per_JobFavoriteAdapter extends BaseAdapter {
	private Context mContext;
	private List<Per_JobFavoriteInfo> mList;
	public Per_JobFavoriteAdapter(Context context, List<Per_JobFavoriteInfo> list) {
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
		// The position doubles as the id, so ids are not stable once favorites are removed from
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Per_JobFavoriteInfo model = mList.get(position);

		convertView = View.inflate(mContext, R.layout.my_resume_profile_list_item, null);
		// The tag lets a handler that holds only the row view recover the favorite it shows.
		convertView.setTag(model);

		TextView my_resume_profile_list_label1 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label1);
		my_resume_profile_list_label1.setText(model.getJobsName());

		TextView my_resume_profile_list_label2 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label2);
		my_resume_profile_list_label2.setText(model.getCompanyName());

		return convertView;
	}

}
