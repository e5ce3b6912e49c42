/*
 * Feeds a list view from the caller's list of QztElementInfo, held by reference rather than
 * copied: getCount and getItem read it directly, and getView builds one row per element showing
 * its name.
 */
package org.valvadex.ybes.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.valvadex.ybes.R;

/**
 * 基础数据适配器: one row per element, the element as the row's tag.
 */
public class BaseDataAdapter extends BaseAdapter {
	private Context mContext;
	private List<QztElementInfo> mList;

	public BaseDataAdapter(Context context, List<QztElementInfo> list) {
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
		QztElementInfo element = mList.get(position);

		// Each call inflates a new row rather than reusing convertView; the element goes in the
		// row's tag so a click on the row can read it back.
		convertView = View.inflate(mContext, R.layout.choose_basedata_item, null);
		convertView.setTag(element);

		TextView label = (TextView) convertView.findViewById(R.id.choose_basedata_item_label);
		label.setText(element.getName());

		return convertView;
	}
}
