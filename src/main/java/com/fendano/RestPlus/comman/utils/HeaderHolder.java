/*
 * Builds the tree row for a category with children. createNodeView inflates the row, indents it,
 * fills the text and icon from the item value, and wires a tap on the text to the tree view's
 * toggleNode. The new state comes back through toggle, which updates the sign using the arrow view
 * kept from createNodeView.
 */
package com.fendano.RestPlus.comman.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendano.RestPlus.R;
import com.fendano.RestPlus.vos.CategoryVO;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Row of a category that has sub-categories: its name, icon and an open/closed sign. A tap on
 * the row opens or closes it.
 */
public class HeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

	private final int level;
	private final CategoryVO categoryVO;
	/**
	 * This is set only in createNodeView, so a toggle call before the view exists changes nothing.
	 */
	private TextView tvArrow;

	public HeaderHolder(Context context, int level, CategoryVO categoryVO) {
		super(context);
		this.level = level;
		this.categoryVO = categoryVO;
	}

	@Override
	public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_header_node, null, false);
		// Inflating with a null parent drops the layout's root params, so width and height are set
		// here instead.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The indent is level times 25 pixels, as for the leaf rows.
		view.setPadding(level * 25, 0, 0, 0);
		TextView tvValue = view.findViewById(R.id.header_value);
		tvValue.setText(value.text);
		tvArrow = view.findViewById(R.id.header_arrow);
		ImageView imgIcon = view.findViewById(R.id.header_icon);
		// Each view built carries its category, as ProfileHolder's do.
		view.setTag(categoryVO);
		tvValue.setTag(categoryVO);

		if (value.imageURL == null || value.imageURL.isEmpty()) {
			imgIcon.setBackgroundResource(R.drawable.bg_placeholder);
		} else {
			Glide.with(context).load(value.imageURL).placeholder(R.drawable.bg_placeholder).into(imgIcon);
		}
		// With CategoryWithImages final and true in Tags, the icon always shows.
		imgIcon.setVisibility(Tags.CategoryWithImages ? View.VISIBLE : View.GONE);

		tvValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the text has this listener, so taps on the icon or the sign do not open the
				// row.
				getTreeView().toggleNode(node);
			}
		});
		return view;
	}

	@Override
	public void toggle(boolean active) {
		if (tvArrow != null) {
			tvArrow.setText(active ? "\u2212" : "+");
		}
	}
}
