/*
 * Binds education records to rows of a two-label list layout. For each position, getView inflates
 * a row and tags it with its record. It then shows the school name in the first label and the
 * formatted study dates in the second.
 */
package org.valvadex.ybes.data.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.data.model.Per_Soc_EducationInfo;

/**
 * 个人社交信息_学业适配器
 * 
 *
 */
public class Per_Soc_EducationAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Kept by reference, so later changes to the caller's list show up in getCount and getView.
	 */
	private List<Per_Soc_EducationInfo> mList;
	public Per_Soc_EducationAdapter(Context context, List<Per_Soc_EducationInfo> list) {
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
		// Ids are just positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Per_Soc_EducationInfo model = mList.get(position);
		
		convertView = View.inflate(mContext, R.layout.my_resume_profile_list_item, null);
		convertView.setTag(model);

		TextView my_resume_profile_list_label1 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label1);
		my_resume_profile_list_label1.setText(model.getSchoolName());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// With both dates the label reads yyyy-MM-dd | yyyy-MM-dd. With only an end date it starts
		// with the bar, and with neither it stays empty.
		String dateStr = "";
		if(model.getBeginDate() != null)
			dateStr += sdf.format(model.getBeginDate());
		if(model.getEndDate() != null)
			dateStr += " | " + sdf.format(model.getEndDate());
		TextView my_resume_profile_list_label2 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label2);
		my_resume_profile_list_label2.setText(dateStr);

		return convertView;
	}

}
