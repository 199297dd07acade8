/*
 * Lists the coupons carried in a TaxChargeVO2 parcel and, when one is tapped, opens
 * FragmentProductReview with that coupon's code. onCreateView reads the parcel from the
 * "coupon_code" argument, takes its coupon list and hands it to MyBaseAdapter, which builds each
 * row and its click handler. Several fields are static, so all instances share one MainActivity
 * reference, one promo-code field and the total and location strings. A click goes back once, then
 * adds the review screen.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.CounponlistTypeVO;
import com.fendano.RestPlus.vos.TaxChargeVO2;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentCouponCode extends NonCartFragment implements BundleInterface {

    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own host activity,
     * and the adapter's rows and clicks use whichever was set last.
     */
    private static MainActivity mainActivity;
    public static final String FRAGMENT_ID = "35";

    /**
     * {@link ListView} to display all the available coupons.
     */
    public ListView mListView;
    /**
     * {@link MyBaseAdapter} used for the {@link ListView}
     */
    private MyBaseAdapter mBaseAdapter;
    /**
     * Creating objects required for the Fragment
     */
    private View fragmentView = null;
    private GetLanguageData.GetLanguage mGetLanguage;
    private ViewGroup headerView = null;
    private ListView mListViewReview;
    private PostParseGet mPostParseGet;
    Bundle mBundle;

    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor edit;

    TaxChargeVO2 mTaxChargeVO2;

    ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;

    TextInputLayout mTextInputLayoutPromocode;
    static EditText mEditTextPromoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        mCounponlistTypeVOS = new ArrayList<>();

        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);

        // Used only when the fragment has no arguments; its coupon list then feeds the adapter.
        mTaxChargeVO2 = new TaxChargeVO2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_coupon_code, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mListView = fragmentView.findViewById(R.id.fragment_coupon_listview);


        mBundle = getArguments();
        if (mBundle != null) {
            // Replaces the default only when arguments exist; the parcel must be stored under the
            // key "coupon_code".
            mTaxChargeVO2 = mBundle.getParcelable("coupon_code");
        }

        mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();

        // The payment layout is inflated as a separate view tree; only its promo-code input is
        // used here, to set its hint from the language data.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, container, false);
        mTextInputLayoutPromocode = headerView.findViewById(R.id.fragment_review_textinput);

        mEditTextPromoCode = headerView.findViewById(R.id.fragment_review_edittext_promocode);

        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());
        // The adapter is given the same list taken from the parcel, so both the adapter and this
        // fragment refer to one list.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);
        mListView.setAdapter(mBaseAdapter);
        return fragmentView;
    }

    /**
     * Caches the two text views of a row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView mTextViewCouponName,
                mTextViewCouponDescription;


    }

    /**
     * Shared by all instances; its current value is sent to the review screen as the cart total
     * when a coupon is tapped.
     */
    static double grandTotal;
    static String mStringPriceRoundOff = "";
    static String mStringLattitude = "";
    static String mStringLongitude = "";

    public class MyBaseAdapter extends ArrayAdapter<CounponlistTypeVO> {
        /**
         * An object of Type {@link CounponlistTypeVO} used as a storage to make use of {@link ArrayAdapter} by passing to its constructor.
         */
        ArrayList<CounponlistTypeVO> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<CounponlistTypeVO> arrayList) {
            super(context, resource, arrayList);
            this.mArrayList = arrayList;

        }

        @Override
        public int getCount() {
            // Counts from the adapter's own reference, which is the same list passed to super.
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;

            // A null view means there is no recycled row, so a new row is inflated and its holder
            // is stored in the tag; otherwise the holder is taken back from the tag.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_coupon, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mTextViewCouponName = view.findViewById(R.id.row_coupon_textview_couponname);
                viewHolder.mTextViewCouponDescription = view.findViewById(R.id.row_coupon_textview_description);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Both texts are set on every call, because a recycled row still shows the previous
            // coupon until overwritten.
            viewHolder.mTextViewCouponName.setText("Coupon Code :- "+mArrayList.get(position).getCoupon_code());
            viewHolder.mTextViewCouponDescription.setText((mArrayList.get(position).getCoupon_description()));
            // A new listener is set on each bind so it captures the current position; without it,
            // a reused row would open the coupon it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the shared delivery-slot flag in Tags before the review screen is
                    // created.
                    Tags.bln_DeliverySlotData = true;

                    FragmentProductReview fragmentProductReview = new FragmentProductReview();
                    Bundle reviewBundle = new Bundle();
                    // The review screen receives the total, the delivery type string and the
                    // chosen code under "getCoupon_code".
                    reviewBundle.putDouble(Tags.CART_TOTAL, grandTotal);
                    reviewBundle.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
                    reviewBundle.putString("getCoupon_code",mArrayList.get(position).getCoupon_code() );
                    fragmentProductReview.setArguments(reviewBundle);
                    // This screen goes back first, so that the review screen takes its place.
                    mainActivity.onBackPressed();
                    // The review fragment is added with an open transition and tagged with its
                    // class name.
                    mainActivity.addFragment(fragmentProductReview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductReview.getClass().getName());

                }
            });
            return view;
        }

    }
    @Override
    public Bundle getBundle(Object screen) {
        // Returns null, so this screen passes no arguments on when asked for a bundle.
        return null;
    }
}
