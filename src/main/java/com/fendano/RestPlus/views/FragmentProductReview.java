/*
 * Fills the review layout once from the arguments it was opened with; without arguments, both
 * views keep their layout defaults.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;

/**
 * The order review: shows the cart total and delivery type it is opened with, and the chosen
 * coupon code in its promo-code field.
 */
public class FragmentProductReview extends CartFragments {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_payment, container, false);
        Bundle mBundle = getArguments();
        // getDouble gives 0.0 and getString gives null for missing keys, so a total of 12.5 with
        // type "Pickup" reads as the sign then "12.5 (Pickup)", while an empty bundle reads as the
        // sign then "0.0 (null)".
        if (mBundle != null) {
            ((TextView) fragmentView.findViewById(R.id.fragment_review_textview_total)).setText(
                    Tags.LABEL_DOLLAR_SIGN + mBundle.getDouble(Tags.CART_TOTAL) + " (" + mBundle.getString(Tags.DELIVERY_TYPE) + ")");
            ((EditText) fragmentView.findViewById(R.id.fragment_review_edittext_promocode)).setText(mBundle.getString("getCoupon_code"));
        }
        return fragmentView;
    }
}
