/*
 * Feeds a grid of BrandVO entries, inflating the layout given to the constructor and filling each
 * cell's logo and title views. Logos load through Glide from the brand's image address. The
 * placeholder drawable shows when the address is missing and while an image loads. The showTitle
 * flag fixed at construction shows or hides every title alike. The list is held, not copied, so
 * the caller's changes appear after notifyDataSetChanged.
 */
package com.fendano.RestPlus.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendano.RestPlus.R;
import com.fendano.RestPlus.vos.BrandVO;

import java.util.ArrayList;

/**
 * The brand grid's cells: each brand's logo and, when asked for, its title.
 */
public class BrandAdapter extends BaseAdapter {

	private final Context mContext;
	private final ArrayList<BrandVO> mArrayListBrand;
	/**
	 * Layout resource for each cell; it must contain row_brand_logo and row_brand_title.
	 */
	private final int mIntLayout;
	private final boolean mBooleanShowTitle;

	public BrandAdapter(Context context, ArrayList<BrandVO> arrayListBrand, int layout, boolean showTitle, String categoryType) {
		this.mContext = context;
		this.mArrayListBrand = arrayListBrand;
		this.mIntLayout = layout;
		this.mBooleanShowTitle = showTitle;
	}

	@Override
	public int getCount() {
		return mArrayListBrand.size();
	}

	@Override
	public BrandVO getItem(int position) {
		return mArrayListBrand.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when one is offered; every view is set again below, so no logo or
		// title is left from the brand the cell showed before.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mIntLayout, parent, false);
		}
		BrandVO brandVO = getItem(position);
		ImageView imageViewLogo = convertView.findViewById(R.id.row_brand_logo);
		TextView textViewTitle = convertView.findViewById(R.id.row_brand_title);
		if (brandVO.getLogo_image() == null || brandVO.getLogo_image().isEmpty()) {
			imageViewLogo.setImageResource(R.drawable.bg_placeholder);
		} else {
			Glide.with(mContext).load(brandVO.getLogo_image()).placeholder(R.drawable.bg_placeholder).into(imageViewLogo);
		}
		textViewTitle.setText(brandVO.getTitle());
		// GONE rather than INVISIBLE, so a hidden title takes no room in the cell.
		textViewTitle.setVisibility(mBooleanShowTitle ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
