/*
 * Shows the logged-in user's pay-later credit amounts and transaction history, with a pay-now link
 * to pending orders. Each onResume restarts a loader whose task calls the transaction-history
 * service with the user's id and stores the reply in the shared serverResponseVO field. On the
 * main thread, the loader callback then reads that field and the PostParseGet error flags, and
 * fills three amount labels and the history list. The views must already be inflated when the
 * loader finishes, because the callback writes to them.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.adapter.Listing_paylater_trns_history_Adapter;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchPaylater_Trns_History_Service;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.CommonHelper;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.ServerResponseVO;

public class FragmentPayLaterCredits extends NonCartFragment {
    private View fragmentView = null;
    CommonHelper mCommonHelper;
    GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;
    private TextView txt_Avl_CreditAmount,txt_Total_Avl_CreditAmount,txt_UtilizedCredit_Amount,txt_paylater_Paynow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a MainActivity, or this cast throws; loading, snackbars and
        // navigation all go through it.
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // The language and user objects created here are placeholders; onCreateView replaces them
        // with the stored data.
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_paylater_credits_details, container, false);
        // The language and user data are read again each time the view is built, and the task
        // later takes the user id from mGetLoginData.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        txt_Total_Avl_CreditAmount = fragmentView.findViewById(R.id.fragment_total_available_credit_amount);
        txt_Avl_CreditAmount = fragmentView.findViewById(R.id.fragment_available_credit_amount);
        txt_UtilizedCredit_Amount = fragmentView.findViewById(R.id.fragment_utilize_credit_amount);
        txt_paylater_Paynow = fragmentView.findViewById(R.id.fragment_paylater_paynow);
        rcl_TransactionHistory = fragmentView.findViewById(R.id.rcl_paylater_order);
        // The view is inflated fresh each time, so each new RecyclerView gets exactly one divider.
        rcl_TransactionHistory.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        txt_paylater_Paynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Click on paynow");

                Fragment_Paylater_PendingOrder mFragment = new Fragment_Paylater_PendingOrder();
                // The pending-order fragment is added with the open transition and tagged by its
                // class name; coming back triggers onResume, which reloads the amounts.
                mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragment.getClass().getName());

            }
        });

        return fragmentView;
    }

    private Listing_paylater_trns_history_Adapter rcl_historyAdapter;
    private RecyclerView rcl_TransactionHistory;
    /**
     * The loader task writes this field and onLoadFinished reads it; the task returns null, so
     * this field is the only way the reply reaches the callback.
     */
    private ServerResponseVO serverResponseVO;

    public void load_Paylater_Trs_History_Orders(){
        // restartLoader drops any running loader with id 0 and starts a new one, so every call
        // fetches fresh data.
        getLoaderManager().restartLoader(0, null, new Loader_Credits(0));
    }

    private class Loader_Credits implements LoaderManager.LoaderCallbacks<TaskExecutor> {

        public Loader_Credits(int i) {
        }

        @Override
        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
            Paylater_Trs_HistoryOrders mTask = new Paylater_Trs_HistoryOrders(mainActivity, null);
            return new LoaderTask<>(mainActivity, mTask);
        }

        @Override
        public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor data) {
            if (isAdded()) {
                // Destroying loader 0 once its result arrives means the next restartLoader always
                // runs a new task rather than redelivering this one.
                getLoaderManager().destroyLoader(0);
                // A network error takes precedence over other errors, and both take precedence
                // over the reply's content.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                    // A status of "1" in any case counts as success; any other status shows the
                    // server's message instead.
                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

                        /*Credit amounts*/

                        if(serverResponseVO.getPaylater_trnshistory_UtilizedCredit().equalsIgnoreCase("null")){
                            // The literal text "null", in any case, is shown as the dollar label
                            // plus 0; any other value is appended as-is, so "25.50" is shown as
                            // the label followed by 25.50. The two amounts below follow the same
                            // rule.
                            txt_UtilizedCredit_Amount.setText(Tags.LABEL_DOLLAR_SIGN+"0");
                        }else {
                            txt_UtilizedCredit_Amount.setText(Tags.LABEL_DOLLAR_SIGN+serverResponseVO.getPaylater_trnshistory_UtilizedCredit());
                        }
                        if(serverResponseVO.getPaylater_trnshistory_TotalAvlCredit().equalsIgnoreCase("null")){
                            txt_Total_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+"0");
                        }else {
                            txt_Total_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+serverResponseVO.getPaylater_trnshistory_TotalAvlCredit());
                        }
                        if(serverResponseVO.getPaylater_trnshistory_OnlyAvlCredit().equalsIgnoreCase("null")){
                            txt_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+"0");
                        }else {
                            txt_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+serverResponseVO.getPaylater_trnshistory_OnlyAvlCredit());
                        }


                        // Logs the number of history rows, or 0 when the list is absent.
                        Log.v("log_tag", "setpyalter Order History " + (serverResponseVO.getPaylater_Trs_Order_History() != null ? serverResponseVO.getPaylater_Trs_Order_History().size() : 0));
                        /*Transaction History*/
                        if (serverResponseVO.getPaylater_Trs_Order_History() != null && serverResponseVO.getPaylater_Trs_Order_History().size() > 0) {
                            // A new adapter is set only when the list has rows; a null or empty
                            // list leaves whatever adapter the RecyclerView already had.
                            rcl_historyAdapter = new Listing_paylater_trns_history_Adapter(getActivity(), serverResponseVO.getPaylater_Trs_Order_History());
                            rcl_TransactionHistory.setHasFixedSize(true);
                            // With nested scrolling disabled, the list does not scroll on its own
                            // inside a scrolling parent.
                            rcl_TransactionHistory.setNestedScrollingEnabled(false);
                            rcl_TransactionHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rcl_TransactionHistory.setAdapter(rcl_historyAdapter);

                        }

                    } else {
                        // On a failed status the server's own message is shown and the labels keep
                        // their earlier text.
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<TaskExecutor> arg0) {
        }

    }

    /**
     * Loader work for this screen: it fetches the history and leaves the result in
     * serverResponseVO instead of returning it.
     */
    public class Paylater_Trs_HistoryOrders extends TaskExecutor{
        protected Paylater_Trs_HistoryOrders(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            try {
                // The request URL is NEW_CRM1_URL followed by the history endpoint tag, and the
                // user is identified by the logged-in user's app user id. A missing user object
                // throws here and is caught below.
                serverResponseVO = new FetchPaylater_Trns_History_Service().fetch_TransactionHistory(mainActivity, AllURL.NEW_CRM1_URL + Tags.getPaylater_Transaction_History, mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception sets isOtherError, so the callback shows the cannot-communicate
                // message and serverResponseVO keeps its previous value.
                mPostParseGet.isOtherError = true;
            }
            return null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is reloaded on every resume, including returning from the pay-now screen, so
        // the amounts reflect recent payments.
        load_Paylater_Trs_History_Orders();
    }
}
