/*
 * Builds the cells of a level grid. Names come from the GridInfo list given to setList, and
 * enabled state and best score come from the LevelEntity list copied in the constructor, matched
 * by position. setList must run before the grid asks for items, since it sets both the list and
 * the inflater that getCount and getView use. Views are recycled through a GridHolder kept as the
 * view's tag.
 */
package com.nordelio.games.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelio.games.greedyangel.lite.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
	private List<GridInfo> list;
	private LayoutInflater mInflater;
	private Context context;

	private class GridHolder {
		ImageView appImage;
		TextView appName;
	}

	/**
	 * Holds a copy, so later changes to the caller's list do not reach the adapter; each grid
	 * position also indexes this list.
	 */
	private List<LevelEntity> mEntities = new ArrayList<LevelEntity>();

	public GridAdapter(Context context, List<LevelEntity> entities) {
		this.context = context;
		mEntities.addAll(entities);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		GridHolder holder;
		if (convertView == null) {
			view = mInflater.inflate(R.layout.griditem, null);
			holder = new GridHolder();
			holder.appImage = (ImageView) view.findViewById(R.id.itemImage);
			holder.appName = (TextView) view.findViewById(R.id.itemText);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GridHolder) view.getTag();
		}

		// Set for every row, since a recycled view may come from a row with the other state.
		if (!mEntities.get(position).isEnable()) {

			holder.appImage.setBackgroundColor(Color.GRAY);

			holder.appName.setTextColor(Color.GRAY);

		} else {
			holder.appImage.setBackgroundColor(Color.TRANSPARENT);
			holder.appName.setTextColor(Color.RED);

		}

		GridInfo info = list.get(position);
		// When the item is null the text is not set, so a recycled view keeps the label of its
		// previous row.
		if (info != null) {
			holder.appName.setText(info.getName() + " MaxScore:"
					+ mEntities.get(position).getLevelScoreMax());

		}
		return view;
	}

	public void setList(List<GridInfo> list) {
		this.list = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

}
