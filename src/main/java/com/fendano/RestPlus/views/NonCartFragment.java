/*
 * Base for screens that keep their hosting MainActivity and override doWork or setDrawerStatus.
 */
package com.fendano.RestPlus.views;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fendano.RestPlus.controllers.MainActivity;

/**
 * A screen outside the cart flow. MainActivity calls doWork() when the screen comes back to the
 * top, and setDrawerStatus() when it is shown.
 */
public class NonCartFragment extends Fragment {

	protected MainActivity mainActivity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mainActivity stays null until attach, and a host of any other activity type throws
		// ClassCastException here.
		mainActivity = (MainActivity) context;
	}

	public void doWork() {
		setDrawerStatus();
	}

	/**
	 * Empty by default, so doWork does nothing unless a subclass overrides one of the two methods.
	 */
	public void setDrawerStatus() {
	}
}
