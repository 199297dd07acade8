/*
 * Shows a read-only list of pay-later transactions, one row per entry with its description, its
 * date and a combined type-and-amount text. Rows are inflated with the context given to the
 * constructor, not the parent's, and have no click handling.
 */
package com.fendano.RestPlus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.PaylaterTrnsHistoryVOS;

import java.util.List;

/**
 * The pay-later transaction history: one row per transaction with its text, date, and amount
 * marked debit or credit.
 */
public class Listing_paylater_trns_history_Adapter extends RecyclerView.Adapter<Listing_paylater_trns_history_Adapter.HistoryHolder> {

	private final Context mContext;
	/**
	 * Held by reference; after changing this list the caller must notify the adapter for the rows
	 * to update.
	 */
	private final List<PaylaterTrnsHistoryVOS> mListHistory;

	public Listing_paylater_trns_history_Adapter(Context context, List<PaylaterTrnsHistoryVOS> history) {
		this.mContext = context;
		this.mListHistory = history;
	}

	@Override
	public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.row_paylater_trns_history, parent, false));
	}

	@Override
	public void onBindViewHolder(HistoryHolder holder, int position) {
		PaylaterTrnsHistoryVOS row = mListHistory.get(position);
		holder.mTextViewDescription.setText(row.getDescription());
		holder.mTextViewDate.setText(row.getCreated_at());
		// Type, a space, the dollar label, then the amount, all unformatted. For example, type
		// Credit and amount 10 show as Credit, a space, the label and 10.
		holder.mTextViewAmount.setText(row.getType() + " " + Tags.LABEL_DOLLAR_SIGN + row.getAmount());
	}

	@Override
	public int getItemCount() {
		return mListHistory.size();
	}

	/**
	 * Looks up the three text views once per inflated row, so binding does not search the layout
	 * again.
	 */
	static class HistoryHolder extends RecyclerView.ViewHolder {
		final TextView mTextViewDescription, mTextViewDate, mTextViewAmount;

		HistoryHolder(View itemView) {
			super(itemView);
			mTextViewDescription = itemView.findViewById(R.id.row_paylater_history_description);
			mTextViewDate = itemView.findViewById(R.id.row_paylater_history_date);
			mTextViewAmount = itemView.findViewById(R.id.row_paylater_history_amount);
		}
	}
}
