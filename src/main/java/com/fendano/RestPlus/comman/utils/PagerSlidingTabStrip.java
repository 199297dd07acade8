/*
 * setViewPager builds tab views from the pager adapter's titles and keeps one page listener that
 * calls markTab whenever a page is selected. markTab colours the chosen tab and scrolls to centre
 * it. Both methods rely on tab i being child i of the inner row.
 */
package com.fendano.RestPlus.comman.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendano.RestPlus.R;

/**
 * A row of tabs over a ViewPager, one per page title: tapping a tab shows its page, and the tab
 * of the page shown is marked and scrolled into view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout mLinearLayoutTabs;
	private ViewPager mViewPager;

	/**
	 * A single instance is kept so that setViewPager can remove it before adding it, and it is
	 * never registered twice.
	 */
	private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			markTab(position);
		}
	};

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		mLinearLayoutTabs = new LinearLayout(context);
		addView(mLinearLayoutTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Makes one tab per page of the pager's adapter. */
	public void setViewPager(ViewPager pager) {
		mViewPager = pager;
		pager.removeOnPageChangeListener(mPageListener);
		pager.addOnPageChangeListener(mPageListener);
		mLinearLayoutTabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// Converts 16 dp to pixels, e.g. 32 at density 2.0.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		// The pager needs its adapter set first, because a null adapter throws here.
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setId(R.id.pager_tab);
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mLinearLayoutTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Marks the starting page, since onPageSelected fires only on a change. The new tabs are
		// not laid out yet, so this first scroll sees zero left and width and stays at the start.
		markTab(pager.getCurrentItem());
	}

	private void markTab(int position) {
		for (int i = 0; i < mLinearLayoutTabs.getChildCount(); i++) {
			TextView tab = (TextView) mLinearLayoutTabs.getChildAt(i);
			tab.setSelected(i == position);
			tab.setBackgroundColor(i == position ? Color.parseColor("#0D47A1") : Color.parseColor("#1976D2"));
			tab.setTextColor(i == position ? Color.WHITE : Color.parseColor("#E3F2FD"));
			if (i == position) {
				// Centres the tab: left 300, width 100 and strip 400 give 300 + 50 - 200 = 150.
				// HorizontalScrollView clamps any result outside the scroll range.
				scrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
			}
		}
	}
}
