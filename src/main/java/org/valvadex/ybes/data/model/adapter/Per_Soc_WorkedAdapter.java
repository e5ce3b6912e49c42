/*
 * Lists the work-history entries of a resume. Each row shows the company name and a date range in
 * the two-label my_resume_profile_list_item layout. The range is assembled from the optional begin
 * and end dates in yyyy-MM-dd form, and the list handed to the constructor is read on every call.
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
import org.valvadex.ybes.data.model.Per_Soc_WorkedInfo;

/**
 * 个人社会信息_工作经历适配器
 * 
 *
 */
public class Per_Soc_WorkedAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, not copied, so rows always reflect the list's current contents.
	 */
	private List<Per_Soc_WorkedInfo> mList;

	public Per_Soc_WorkedAdapter(Context context, List<Per_Soc_WorkedInfo> list) {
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
		// The id is the position, not anything taken from the entry, so it moves when entries
		// shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Per_Soc_WorkedInfo model = mList.get(position);

		// Every call inflates a new row and ignores the convertView it was given.
		convertView = View.inflate(mContext, R.layout.my_resume_profile_list_item, null);
		// The list screen reads the row's entry back from this tag.
		convertView.setTag(model);

		TextView my_resume_profile_list_label1 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label1);
		my_resume_profile_list_label1.setText(model.getCompanyName());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The range is built in two steps: both dates give "B | E", only a begin date gives "B",
		// only an end date gives " | E" with a leading separator, and neither gives an empty
		// label.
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
