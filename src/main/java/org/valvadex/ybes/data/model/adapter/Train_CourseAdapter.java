/*
 * Builds rows for a list of training courses. Each row inflates home_px, shows the specialty name
 * as the title and the course phase in the second text view, and is tagged with its course. The
 * caller's list is read on every call and must not be null.
 */
package org.valvadex.ybes.data.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.valvadex.ybes.R;
import org.valvadex.ybes.data.model.Train_CourseInfo;

/**
 * 培训课程适配器
 * 
 *
 */
public class Train_CourseAdapter extends BaseAdapter {
	private Context mContext;
	private List<Train_CourseInfo> mList;
	public Train_CourseAdapter(Context context, List<Train_CourseInfo> list) {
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
		// The position is returned as the id, so ids change when courses are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Train_CourseInfo model = mList.get(position);
		
		// A new row is inflated each time, so the convertView argument is overwritten and never
		// reused.
		convertView = View.inflate(mContext, R.layout.home_px, null);
		convertView.setTag(model);

		TextView widget_home_px_item_title = (TextView) convertView.findViewById(R.id.widget_home_px_item_title);
		widget_home_px_item_title.setText(model.getSepcialtyName());

		// 培训阶段
		TextView widget_home_px_item_date = (TextView) convertView.findViewById(R.id.widget_home_px_item_date);
		widget_home_px_item_date.setText(model.getCoursePhase());

		return convertView;
	}

}
