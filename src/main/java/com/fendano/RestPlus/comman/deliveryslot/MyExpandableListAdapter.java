/*
 * Backs an expandable list with days as groups and each day's slots as children; childItems.get(i)
 * must be the slot list of parentItems.get(i). Both lists are kept in static fields, so each new
 * adapter replaces them for earlier adapters and for any other code reading these fields. The row
 * maps themselves carry the tick state. mStringDateTimeSelection picks which level shows boxes:
 * "0" shows the day boxes and hides the slot boxes, and any other value, null included, does the
 * reverse.
 */
package com.fendano.RestPlus.comman.deliveryslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Delivery days as groups, their time slots as children. In day mode ("0") the days have a tick
 * box, else the slots do; a tick is written back into the row's map (GROUP_CHECKBOX_SELECTION on
 * a day, SUB_CHECKBOX_SELECTION on a slot), where the delivery-slot screen reads it on Done.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Public and static, shared by every instance; the constructor overwrites both fields.
	 */
	public static ArrayList<HashMap<String, String>> parentItems = new ArrayList<>();
	public static ArrayList<ArrayList<HashMap<String, String>>> childItems = new ArrayList<>();

	private final LayoutInflater mLayoutInflater;
	private final String mStringDateTimeSelection;

	public MyExpandableListAdapter(Context context, ArrayList<HashMap<String, String>> parentItems,
			ArrayList<ArrayList<HashMap<String, String>>> childItems, String dateTimeSelection) {
		// The caller's lists are stored, not copied, so ticks written into the maps are visible to
		// the caller through its own lists.
		MyExpandableListAdapter.parentItems = parentItems;
		MyExpandableListAdapter.childItems = childItems;
		mLayoutInflater = LayoutInflater.from(context);
		mStringDateTimeSelection = dateTimeSelection;
	}

	@Override
	public int getGroupCount() {
		return parentItems.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// childItems must have an entry for every group, or this throws IndexOutOfBoundsException.
		return childItems.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentItems.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childItems.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are only positions, so they are not stable across changes to the lists.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.row_delivery_day, parent, false);
		}
		HashMap<String, String> day = parentItems.get(groupPosition);
		((TextView) view.findViewById(R.id.row_day_text)).setText(day.get(Tags.DAY_NAME) + ", " + day.get(Tags.DISPLAY_VALUE));
		tick((CheckBox) view.findViewById(R.id.row_day_checkbox), day, Tags.GROUP_CHECKBOX_SELECTION,
				"0".equalsIgnoreCase(mStringDateTimeSelection));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.row_delivery_slot, parent, false);
		}
		HashMap<String, String> slot = childItems.get(groupPosition).get(childPosition);
		((TextView) view.findViewById(R.id.row_slot_text)).setText(slot.get(Tags.SUBCATEGORY_TIME));
		tick((CheckBox) view.findViewById(R.id.row_slot_checkbox), slot, Tags.SUB_CHECKBOX_SELECTION,
				!"0".equalsIgnoreCase(mStringDateTimeSelection));
		return view;
	}

	/** Shows the row's tick from its map and writes each change back to it. */
	private void tick(CheckBox box, final HashMap<String, String> row, final String key, boolean shown) {
		// A GONE box still gets its value and listener set, but it cannot be clicked.
		box.setVisibility(shown ? View.VISIBLE : View.GONE);
		// The old listener is removed first because a recycled view's box still holds the listener
		// of the row it showed before. Without this, setChecked would write this row's state into
		// that other row's map.
		box.setOnCheckedChangeListener(null);
		// Only CHECKBOX_YES, in any letter case, shows a tick; NO, another value or a missing key
		// shows none.
		box.setChecked(Tags.CHECKBOX_YES.equalsIgnoreCase(row.get(key)));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Every change stores YES or NO under the key, adding the key if the map lacked
				// it.
				row.put(key, isChecked ? Tags.CHECKBOX_YES : Tags.CHECKBOX_NO);
			}
		});
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
