/*
 * Binds training records to rows of the same two-label list layout the education adapter uses. The
 * course name goes in the first label and the formatted begin and end dates in the second, and
 * each row is tagged with its record.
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
import org.valvadex.ybes.data.model.Per_Soc_TrainInfo;

/**
 * 个人社会信息_培训适配器
 * 
 *
 */
public class Per_Soc_TrainAdapter extends BaseAdapter {
	private Context mContext;
	private List<Per_Soc_TrainInfo> mList;

	public Per_Soc_TrainAdapter(Context context, List<Per_Soc_TrainInfo> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Per_Soc_TrainInfo model = mList.get(position);

		convertView = View.inflate(mContext,
				R.layout.my_resume_profile_list_item, null);
		// Lets code that holds the row get its training record back with getTag().
		convertView.setTag(model);

		TextView label1 = (TextView) convertView
				.findViewById(R.id.my_resume_profile_list_label1);
		label1.setText(model.getCourse());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Only present dates are added: begin alone gives one date, end alone gives " | " plus
		// that date, and neither leaves the label empty.
		String dateStr = "";
		if(model.getBeginDate() != null)
			dateStr += sdf.format(model.getBeginDate());
		if(model.getEndDate() != null)
			dateStr += " | " + sdf.format(model.getEndDate());
		TextView label2 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label2);
		label2.setText(dateStr);

		return convertView;
	}

}
