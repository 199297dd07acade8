/*
 * Base for cart and checkout screens: it keeps its host as a MainActivity from onAttach and offers
 * doWork, empty here, for subclasses to refresh in.
 */
package com.fendano.RestPlus.views;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fendano.RestPlus.controllers.MainActivity;

/**
 * A screen of the cart and checkout flow. MainActivity calls doWork() when the screen comes back
 * to the top.
 */
public class CartFragments extends Fragment {

	protected MainActivity mainActivity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be MainActivity; with any other host this cast throws.
		mainActivity = (MainActivity) context;
	}

	public void doWork() {
	}
}
