/*
 * Shows each unpaid order as a row with a checkbox, its code, its date and its amount. The orders
 * in the list hold the selection state themselves. A click first writes the box's state onto the
 * clicked order, then passes the listener that same list and the new state, so the listener can
 * total whichever orders are ticked. The constructor keeps the caller's list reference, so the
 * caller and the adapter see the same ticks.
 */
package com.fendano.RestPlus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.PaylaterPendingOrderVOS;

import java.util.List;

/**
 * The unpaid pay-later orders, each with a checkbox. A tick is kept on the order itself, and the
 * listener gets the whole list to recount the selection.
 */
public class Listing_paylater_pendingorder_Adapter extends RecyclerView.Adapter<Listing_paylater_pendingorder_Adapter.OrderHolder> {

	/**
	 * Called after the clicked order has already been updated, so itemList already reflects the
	 * click; isChecked is the clicked box's new state.
	 */
	public interface OnCheckBoxClickListener {
		void onCheckBoxClick(List<PaylaterPendingOrderVOS> itemList, boolean isChecked);
	}

	private final OnCheckBoxClickListener mListener;
	/**
	 * The caller's own list, not a copy; ticks written by rows land in the caller's order objects.
	 */
	private final List<PaylaterPendingOrderVOS> mListOrders;

	public Listing_paylater_pendingorder_Adapter(OnCheckBoxClickListener listener, List<PaylaterPendingOrderVOS> orders) {
		this.mListener = listener;
		this.mListOrders = orders;
	}

	@Override
	public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_paylater_pendingorder, parent, false));
	}

	@Override
	public void onBindViewHolder(final OrderHolder holder, int position) {
		final PaylaterPendingOrderVOS order = mListOrders.get(position);
		// The box is set from the order on every bind, because rows are recycled and would
		// otherwise keep the tick of the order shown before. A click listener does not fire on
		// setChecked, so binding never calls mListener.
		holder.mCheckBox.setChecked(order.isBln_SelectionItem());
		holder.mTextViewCode.setText(order.getOrder_code());
		holder.mTextViewDate.setText(order.getCreated_at());
		// The dollar label followed by grand_total exactly as the server sent it, with no number
		// formatting.
		holder.mTextViewAmount.setText(Tags.LABEL_DOLLAR_SIGN + order.getGrand_total());
		holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order is updated before the listener runs, so a recount over the list
				// already includes this click.
				order.setBln_SelectionItem(holder.mCheckBox.isChecked());
				mListener.onCheckBoxClick(mListOrders, holder.mCheckBox.isChecked());
			}
		});
	}

	@Override
	public int getItemCount() {
		return mListOrders.size();
	}

	static class OrderHolder extends RecyclerView.ViewHolder {
		final CheckBox mCheckBox;
		final TextView mTextViewCode, mTextViewDate, mTextViewAmount;

		OrderHolder(View itemView) {
			super(itemView);
			mCheckBox = itemView.findViewById(R.id.row_paylater_pendingorder_checkbox);
			mTextViewCode = itemView.findViewById(R.id.row_paylater_pendingorder_code);
			mTextViewDate = itemView.findViewById(R.id.row_paylater_pendingorder_date);
			mTextViewAmount = itemView.findViewById(R.id.row_paylater_pendingorder_amount);
		}
	}
}
