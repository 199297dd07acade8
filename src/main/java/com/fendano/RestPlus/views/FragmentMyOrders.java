/*
 * Shows the signed-in user's orders in tabs, one tab for each status string the server returns.
 * Whenever the screen resumes or doWork runs, onResumeData fetches orders at once if cancellation
 * reasons are already held. Otherwise it first loads the reasons through a loader on id 0, which
 * then starts the order fetch. The order task writes its response into a shared field, refills the
 * order and status lists on the main thread, then installs a new pager adapter and rebinds the tab
 * strip. Each page is built with the whole order list, the reasons, the policy text and its own
 * status string.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.gsonvo.GetReasonData;
import com.fendano.RestPlus.comman.services.webservice.FetchMyOrderService;
import com.fendano.RestPlus.comman.services.webservice.FetchReasonDetailService;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.CommonHelper;
import com.fendano.RestPlus.comman.utils.PagerSlidingTabStrip;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.TransparentProgressDialog;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.controllers.MainActivity;

import java.util.ArrayList;

/**
 * Tab host for order lists; its page listener only hides the keyboard, and its BundleInterface
 * method always returns null.
 */
public class FragmentMyOrders extends NonCartFragment implements ViewPager.OnPageChangeListener, BundleInterface {

    /**
     * Argument keys read by each page fragment; ORDER_STATUS and ORDER_STATUS_ID both receive the
     * same tab status string.
     */
    public static final String ORDER_STATUS = "order_status";
    public static final String ORDER_LIST = "order_list";
    public static final String ORDER_STATUS_ID = "order_status_id";
    public static final String FRAGMENT_ID = "32";

    /*Initialise Objects*/
    private MyPagerAdapter adapter;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLoginData mGetLoginData;
    private GetOrderDetailsData mGetOrderData;
    /**
     * Replaced from the loader's background thread; a non-null getData() is what onResumeData
     * treats as reasons already loaded.
     */
    GetReasonData mGetReasonData;
    private GetLanguageData.GetLanguage mGetLanguage;

    public static final String ORDER_STATUS_PENDING = "Pending";
    public static final String ORDER_STATUS_COMPLETED = "Complete";
    public static final String ORDER_STATUS_CANCELED = "Canceled";
    public static final String FREE_ORDER_STATUS_CANCELLED = "Cancelled";
    public static final String TITLE_ORDER_STATUS_ALL = "All";
    /**
     * Both lists are filled from one successful response; the status list sets the tab count and
     * titles, and every page receives the whole order list.
     */
    private ArrayList<GetOrderDetailsData.OrderDetails> mArrayListMyOrders;
    private ArrayList<String> mArrayListStatus;

    private PagerSlidingTabStrip mPagerTabStrip;
    private ViewPager mViewPager;
    private FragmentMyOrderList mFragmentMyOrderList;

    /*Initialise Views*/
    private View fragmentView = null;

    /*Supplier Details SharedPreferences Key*/
    private SharedPreferences mSharedPreferencesSupplier;
    private SharedPreferences mPreferencesAppPlatform;
    private RelativeLayout mRelativeLayout;
    private TextView mTextViewNoData;

    private String mStringSupplierId = "";
    private String mStringAppPlatform = "";
    private FragmentManager mFragmentManager;
    /**
     * Set only when the reason response status is "1"; otherwise it stays empty and is still
     * passed to each page as "policy".
     */
    String mStringPolicy = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity or this cast throws ClassCastException; its toolbar and
        // option views are shown again in onResumeData.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();
        mGetReasonData = new GetReasonData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListMyOrders = new ArrayList<>();
        mArrayListStatus = new ArrayList<>();
        mGetOrderData = new GetOrderDetailsData();
        // Child manager, so the page fragments belong to this fragment rather than to the
        // activity.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_myorder, container,
                false);
        // Inflate the layout for this fragment
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mPagerTabStrip = fragmentView.findViewById(R.id.fragment_notifications_tab_strip);
        mViewPager = fragmentView.findViewById(R.id.fragment_notifications_pager);
        mViewPager.addOnPageChangeListener(this);
        mTextViewNoData = fragmentView.findViewById(R.id.fragment_notifications_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mRelativeLayout = fragmentView.findViewById(R.id.fragment_notifications_relativelayout_top);

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");

        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        // Stored login data supplies the email for the reason fetch and the user id for the order
        // fetch; both tasks dereference it without null checks, so it must hold user data.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        return fragmentView;
    }

    /**
     * Picks the fetch path: with reasons held it starts the order task directly, otherwise
     * getReason loads them and starts the order task itself once they arrive.
     */
    public void onResumeData() {

        if (mGetReasonData != null && mGetReasonData.getData() != null)
            new GetMyOrderDataProcess().execute();
        else
        getReason();

        // Rebuilds only when an adapter already exists, that is after an earlier successful load;
        // on a first visit the order task creates it.
        if (adapter != null) {
            adapter = new MyPagerAdapter(mFragmentManager);
            mViewPager.setAdapter(adapter);
        }

        // Each MainActivity view is null-checked before being made visible again.
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);

        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);

        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }


    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the soft keyboard hidden while this screen is in front.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public Bundle getBundle(Object o) {
        return null;
    }


    /**
     * restartLoader on id 0 means a repeated call discards any earlier reason load instead of
     * reusing its result.
     */
    public void getReason() {
        LoaderManager.LoaderCallbacks<TaskExecutor> loader = new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetReasonDataProcess(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor result) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Error state is read from the flags on mPostParseGet; on either flag only a
                    // message is shown and orders are not fetched.
                    if (mPostParseGet.isNetError)
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    else if (mPostParseGet.isOtherError)
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    else {
                        // Orders are fetched on any non-error result, even when the reason
                        // response is missing or its status is not "1".
                        new GetMyOrderDataProcess().execute();
                        if (mGetReasonData != null && mGetReasonData.getData() != null
                                && mGetReasonData.getData().getStatus().equalsIgnoreCase("1"))
                        {
                            // Policy text is kept separately for the pages; the reason list itself
                            // travels inside the parcelable mGetReasonData.
                            mStringPolicy=mGetReasonData.getData().getPolicy();
                            Utility.debugger("jvs policy..."+mStringPolicy);
                            Utility.debugger("jvs reason size..."+mGetReasonData.getData().getReason().size());
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        };
        getLoaderManager().restartLoader(0, null, loader);
    }

    /**
     * Runs inside the loader off the main thread and writes straight into mGetReasonData instead
     * of returning a result; an exception is printed and leaves the previous value in place.
     */
    public class GetReasonDataProcess extends TaskExecutor {
        protected GetReasonDataProcess(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            FetchReasonDetailService mFetchReasonDetail = new FetchReasonDetailService();
            try {
                mGetReasonData = mFetchReasonDetail.fetchReasonDetail(
                        mainActivity, mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Fetches orders off the main thread into mGetOrderData, then updates the views on the main
     * thread.
     */
    public class GetMyOrderDataProcess extends AsyncTask<Void, Void, Void> {
        // Each task has its own dialog: coming back runs onResume and doWork, so two overlap.
        private TransparentProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog is created before the background fetch and dismissed in onPostExecute.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchMyOrderService fetchMyOrder = new FetchMyOrderService();
            // Overwrites the shared response field; if the result is null, onPostExecute changes
            // nothing except showing the offline message when there is no connection.
            mGetOrderData = fetchMyOrder.fetchMyOrders(mainActivity, mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).getString("", ""));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismissed before the isAdded check so the dialog is closed even when the fragment
            // has been detached.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            if (isAdded()) {
                // Connectivity is checked after the fetch, so an offline result shows the message
                // and leaves the previous tabs unchanged.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else {
                    if (mGetOrderData != null && mGetOrderData.getData() != null) {
                        // Status "1" means success; both lists are cleared before refilling so
                        // repeated loads don't add duplicate tabs or orders.
                        if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                            mArrayListMyOrders.clear();
                            mArrayListStatus.clear();
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mTextViewNoData.setVisibility(View.GONE);
                            mArrayListMyOrders.addAll(mGetOrderData.getData().getDetails());
                            mArrayListStatus.addAll(mGetOrderData.getData().getOrder_status());

                            // A new adapter is set only after the lists are filled, since getCount
                            // and getPageTitle read those lists directly.
                            adapter = new MyPagerAdapter(mFragmentManager);
                            mViewPager.setAdapter(adapter);
                            // 4 dp converted to pixels for the current density, e.g. 8 px at
                            // density 2.0.
                            int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                            mViewPager.setPageMargin(pageMargin);
                            mPagerTabStrip.setViewPager(mViewPager);
                        } else {
                            // Any other status hides the tabs, shows the no-data text and displays
                            // the server's message.
                            mRelativeLayout.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Page count and titles come straight from mArrayListStatus, so the pager reflects that list's
     * contents whenever it asks.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mArrayListStatus.get(position);
        }

        @Override
        public int getCount() {
            return mArrayListStatus.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Also stored in mFragmentMyOrderList, which therefore always refers to the most
            // recently created page.
            mFragmentMyOrderList = new FragmentMyOrderList();
            // Each page gets the full, unfiltered order list plus its tab's status string, along
            // with the reasons and policy; no filtering by status happens here. For position 1
            // with statuses [All, Pending], the page receives "Pending".
            Bundle bundle = new Bundle();
            bundle.putParcelable("reason_data", mGetReasonData);
            bundle.putString("policy", mStringPolicy);
            for (int j = 0; j < mArrayListStatus.size(); j++) {

                bundle.putString(ORDER_STATUS, mArrayListStatus.get(position));
                bundle.putParcelableArrayList(ORDER_LIST, mArrayListMyOrders);
                bundle.putString(ORDER_STATUS_ID, mArrayListStatus.get(position));
                mFragmentMyOrderList.setArguments(bundle);
            }

            return mFragmentMyOrderList;
        }
    }
}
