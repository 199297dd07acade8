/*
 * Builds one text row per order from the fragment's arguments, keeping only the orders the tab's
 * status admits, with the arguments' policy text below the list. onCreateView fills the view once
 * and setUserVisibleHint refills it each time the tab turns visible, both through showOrders,
 * which rereads the arguments every time; shows and isCancelled decide for each order whether it
 * gets a row.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;

import java.util.ArrayList;

/**
 * One tab of My orders: the orders of the tab's status from its arguments (every order on the
 * "All" tab), one line each, with the shop's policy under them.
 */
public class FragmentMyOrderList extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_myorder_list, container, false);
		showOrders(view);
		return view;
	}

	/**
	 * The pager marks the tab it shows; the tab is filled anew then, as My orders refills the list
	 * in its arguments when it loads the orders again.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// getView() is null before onCreateView has run; in that case onCreateView fills the list
		// itself.
		if (isVisibleToUser && getView() != null) {
			showOrders(getView());
		}
	}

	private void showOrders(View view) {
		String mStringStatus = getArguments().getString(FragmentMyOrders.ORDER_STATUS);
		// The arguments and the order list must both be set, since the loop reads them without a
		// null check.
		ArrayList<GetOrderDetailsData.OrderDetails> orders = getArguments().getParcelableArrayList(FragmentMyOrders.ORDER_LIST);
		ArrayList<String> rows = new ArrayList<>();
		for (GetOrderDetailsData.OrderDetails order : orders) {
			if (shows(mStringStatus, order.getStatus())) {
				rows.add(order.getOrder_number() + "  " + order.getOrder_date() + "  " + order.getStatus() + "  " + order.getGrand_total());
			}
		}
		ListView mListView = view.findViewById(R.id.myorder_list);
		// A fresh adapter on each call replaces the rows instead of adding to them.
		mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
		// The empty view shows whenever no order passes the filter, for example on a tab whose
		// status no order has.
		mListView.setEmptyView(view.findViewById(R.id.myorder_list_empty));
		((TextView) view.findViewById(R.id.myorder_list_policy)).setText(getArguments().getString("policy"));
	}

	/** Whether the tab shows an order of that status; both spellings of cancelled count alike. */
	private static boolean shows(String tab, String status) {
		if (FragmentMyOrders.TITLE_ORDER_STATUS_ALL.equalsIgnoreCase(tab)) {
			return true;
		}
		// For example, on a cancelled tab an order with either cancelled spelling passes, in any
		// letter case.
		if (isCancelled(tab)) {
			return isCancelled(status);
		}
		return tab.equalsIgnoreCase(status);
	}

	/**
	 * The constants are the receivers, so a null status gives false here instead of throwing.
	 */
	private static boolean isCancelled(String status) {
		return FragmentMyOrders.ORDER_STATUS_CANCELED.equalsIgnoreCase(status)
				|| FragmentMyOrders.FREE_ORDER_STATUS_CANCELLED.equalsIgnoreCase(status);
	}
}
