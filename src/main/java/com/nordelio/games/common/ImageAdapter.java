/*
 * Feeds a Gallery one ImageView per resource id, copying the id array so later changes to the
 * caller's array leave the adapter unchanged.
 */
package com.nordelio.games.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private Integer[] mImageIds;

	public ImageAdapter(Context context, Integer[] imageIds) {
		mImageIds = new Integer[imageIds.length];    
        System.arraycopy(imageIds,0,mImageIds,0,imageIds.length);
		
		mContext = context;
	}

	public int getCount() {
		return mImageIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new view on every call and ignores convertView.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);

		imageView.setImageResource(mImageIds[position]);
		// Base pixel sizes scaled by Const.RALE_SAMALL_VALUE; with a factor of 0.5 the cell is 200
		// by 200, with 30 pixels of side padding and 12 on top.
		imageView.setPadding((int) (60 * Const.RALE_SAMALL_VALUE),
				(int) (24 * Const.RALE_SAMALL_VALUE),
				(int) (60 * Const.RALE_SAMALL_VALUE), 0);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				(int) (400 * Const.RALE_SAMALL_VALUE),
				(int) (400 * Const.RALE_SAMALL_VALUE)));
		
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		return imageView;
	}
}
