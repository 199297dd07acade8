/*
 * Supplies the rows of a Spinner from a list of PackageVO, showing each package's getConfig text.
 * The closed view and the drop-down rows both go through initView, which reuses a recycled row
 * when one is given and otherwise inflates spn_product_attribute.
 */
package com.fendano.RestPlus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.vos.PackageVO;

import java.util.ArrayList;

public class spinner_adapter extends ArrayAdapter<PackageVO> {

	
	public spinner_adapter(Context context,
			ArrayList<PackageVO> pack_list) {
		// Resource id 0 is passed because ArrayAdapter never inflates rows itself here; initView
		// builds every row.
		super(context, 0, pack_list);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return initView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return initView(position, convertView, parent);
	}

	private View initView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.spn_product_attribute, parent, false);
		}

		TextView textView = convertView.findViewById(R.id.txt_name);

		PackageVO currentItem = getItem(position);

		// With a null item the text already on a recycled row is left unchanged.
		if (currentItem != null) {
			textView.setText(currentItem.getConfig());
		}

		return convertView;
	}
	

}
