/*
 * Builds startup-project rows for a list view. Each row is a new home_cy layout that shows the
 * project name and founding date, with the project set as the row's tag. The caller's list is kept
 * by reference and read on every call, so it must not be null, and changes to it appear once the
 * adapter is notified.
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
import org.valvadex.ybes.data.model.Edt_ProjectInfo;

/**
 * 创业项目适配器
 * 
 *
 */
public class Edt_ProjectAdapter extends BaseAdapter {
	private Context mContext;
	private List<Edt_ProjectInfo> mList;
	public Edt_ProjectAdapter(Context context, List<Edt_ProjectInfo> list) {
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
		// The id is the position, so it names a row slot rather than a project and shifts when
		// items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Edt_ProjectInfo model = mList.get(position);
		
		// A fresh row is inflated on every call; the convertView passed in is overwritten, not
		// reused.
		convertView = View.inflate(mContext, R.layout.home_cy, null);
		convertView.setTag(model);

		TextView widget_home_cy_item_title = (TextView) convertView.findViewById(R.id.widget_home_cy_item_title);
		widget_home_cy_item_title.setText(model.getName());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		TextView widget_home_cy_item_date = (TextView) convertView.findViewById(R.id.widget_home_cy_item_date);
		// A null founding date gives an empty label, because SimpleDateFormat.format would throw
		// on null; any other date shows as yyyy-MM-dd.
		widget_home_cy_item_date.setText(model.getFoundDate() == null ? "" : sdf.format(model.getFoundDate()));

		return convertView;
	}

}
