/*
 * Lists a user's resume profiles. Each row shows the profile name and its creation date in the
 * two-label my_resume_profile_list_item layout. Rows are rebuilt from the shared list whenever the
 * list view asks, so what is shown follows the list's current size and order.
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
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;

/**
 * 简历适配器
 * 
 *
 */
public class Per_ResumeProfileAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, not copied, so rows always reflect the list's current contents.
	 */
	private List<Per_ResumeProfileInfo> mList;

	public Per_ResumeProfileAdapter(Context context, List<Per_ResumeProfileInfo> list) {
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
		// The position serves as the id, so an id points at a slot and changes meaning when
		// profiles are added or deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Per_ResumeProfileInfo model = mList.get(position);

		// The row is inflated anew each time; the passed convertView is replaced, not recycled.
		convertView = View.inflate(mContext, R.layout.my_resume_profile_list_item, null);
		// The callers read the row's profile back from this tag.
		convertView.setTag(model);

		TextView my_resume_profile_list_label1 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label1);
		my_resume_profile_list_label1.setText(model.getName());

		// A formatter is made on every call, so no SimpleDateFormat instance is shared between
		// rows.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = "";
		// A profile without a creation date keeps dateStr empty; passing null to format would
		// throw.
		if (model.getCreateDate() != null)
			dateStr = sdf.format(model.getCreateDate());
		TextView my_resume_profile_list_label2 = (TextView) convertView.findViewById(R.id.my_resume_profile_list_label2);
		my_resume_profile_list_label2.setText(dateStr);

		return convertView;
	}

}
