/*
 * Lists the signed-in user's pending pay-later orders, lets the user tick some of them and starts
 * a payment for the ticked ones. Each resume reloads the list through a background loader task
 * that stores the reply in serverResponseVO; onLoadFinished then shows the due amount and fills
 * the RecyclerView. Each checkbox change reaches onCheckBoxClick, which rebuilds grandTotal and
 * the comma-joined order codes from the whole list. Pay now needs at least one ticked order. A
 * second task then posts those values and stores the reply in paymentResponseVO, and on status "1"
 * with a URL a FragmentPaymentWebview is opened. Both tasks use loader id 0 and report failures
 * through the error flags on mPostParseGet.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.fendano.RestPlus.adapter.Listing_paylater_pendingorder_Adapter;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchPaylater_PendingOrderPayment;
import com.fendano.RestPlus.comman.services.webservice.FetchPaylater_PendingOrder_Service;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.CommonHelper;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.PaylaterPendingOrderVOS;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * The adapter is constructed with this fragment, which implements its checkbox listener.
 */
public class Fragment_Paylater_PendingOrder extends NonCartFragment implements Listing_paylater_pendingorder_Adapter.OnCheckBoxClickListener {
    CommonHelper mCommonHelper;
    GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;
    private View fragmentView = null;
    private TextView txt_PendingOrderDue, txt_pendingOrderPaynow, txt_TotalAmount;
    private RecyclerView rcl_PendingOrder;
    private Listing_paylater_pendingorder_Adapter rcl_PendingOrderAdapter;
    /**
     * The order list; the payment reply is kept apart in paymentResponseVO, so a failed payment
     * leaves the ticked orders counted.
     */
    private ServerResponseVO serverResponseVO ;
    private ServerResponseVO paymentResponseVO;
    private GetLoginData mGetLoginData;
    /**
     * Sum of the ticked orders' grand totals, rounded to at most two decimals. It is sent as the
     * payment amount and passed on to the payment screen.
     */
    private double grandTotal = 0.00;
    /**
     * Codes of the ticked orders joined by commas. It is rebuilt on each checkbox change.
     */
    private StringBuilder selectedOrderNo = new StringBuilder();
    SharedPreferences mSharedPreferencesCurrency;
    private String mStringCurrency;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_paylater_pendingorder, container, false);
        // Overwrites the objects made in onCreate with the stored language and user data. The
        // snackbars and both tasks read these.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        txt_PendingOrderDue = fragmentView.findViewById(R.id.fragment_dueAmount_value);
        rcl_PendingOrder = fragmentView.findViewById(R.id.rcl_pendingorders);
        rcl_PendingOrder.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        txt_pendingOrderPaynow = fragmentView.findViewById(R.id.fragment_paylater_pendingorder);
        txt_TotalAmount = fragmentView.findViewById(R.id.fragment_totalamount);
        // A new view gets the orders anew, none ticked, so the total starts again from 0.
        grandTotal = 0.00;
        // Concatenating the double shows the label followed by "0.0".
        txt_TotalAmount.setText(Tags.LABEL_DOLLAR_SIGN +grandTotal);


        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        // The currency sent with the payment is whatever this preference holds, or the given
        // default when nothing is stored.
        mStringCurrency = mSharedPreferencesCurrency.getString("","");
        Log.v("log_tag","Currency Details "+mStringCurrency);
        txt_pendingOrderPaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays 0 when no list has loaded or its status is not "1", so the user gets the
                // snackbar instead of a payment.
                int selectedItemCount = 0;
                if(serverResponseVO !=null && serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1"))
                {
                    for(int i=0; i < serverResponseVO.getPaylater_Pending_Order_Details().size(); i++) {
                        // Check if the item is selected
                        boolean isSelected = serverResponseVO.getPaylater_Pending_Order_Details().get(i).isBln_SelectionItem();
                        // Log the selection status for debugging
                        Log.v("log_tag", "List of " + isSelected);
                        // Increment the count if the item is selected
                        if (isSelected) {
                            selectedItemCount++;
                        }
                    }
                    // Log the total count of selected items
                    Log.v("log_tag", "Number of selected items: " + selectedItemCount);


                }
                if(selectedItemCount == 0)
                {
                    Snackbar.with(mainActivity).text("Please select order for payment").show(mainActivity);
                } else {

                    // The request uses grandTotal and selectedOrderNo as the last onCheckBoxClick
                    // left them.
                    paynow_SelectionPendingOrder();
                }

            }
        });
        return fragmentView;
    }


    public void paynow_SelectionPendingOrder(){
        // load_Paylater_PendingOrders also uses loader id 0, so restarting here replaces a list
        // load that is still running, and vice versa.
        getLoaderManager().restartLoader(0,null,new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                Paylater_PendingOrder_Payment paylater_pendingOrder_payment = new Paylater_PendingOrder_Payment(mainActivity,null);
                return new LoaderTask(mainActivity, paylater_pendingOrder_payment);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {

            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0,
                                       TaskExecutor result) {
                // The result may arrive after the fragment is detached; in that case nothing is
                // touched.
                if (!isAdded()) {
                    return;
                }
                // Destroying the loader stops the LoaderManager from delivering this same result
                // again, for example when the fragment is reattached.
                getLoaderManager().destroyLoader(0);
                // The network flag is checked first, so when both flags are set only the internet
                // message appears.
                if(mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if(mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                } else {
                    // A null reply or a null status shows nothing at all.
                    if (paymentResponseVO != null && paymentResponseVO.getStatus() != null) {

                        if (paymentResponseVO.getStatus().equalsIgnoreCase("1")) {

                            // Always passes "razorpay", so AllPaymentProceed takes the branch that
                            // stores the URL under Tags.URL_GENERAL.
                            AllPaymentProceed("razorpay");

                        } else {
                            Snackbar.with(mainActivity)
                                    .text(paymentResponseVO.getMsg())
                                    .show(mainActivity);
                        }

                    }

                }



            }
        });
    }




    /**
     * Expects paymentResponseVO to hold the payment response. An empty or null URL only shows a
     * message.
     */
    private void AllPaymentProceed(String paymentMethod) {

        if(paymentResponseVO.getUrl() !=null && !paymentResponseVO.getUrl().equalsIgnoreCase("")) {
            FragmentPaymentWebview fragmentPaymentWebview = new FragmentPaymentWebview();
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the reply's data is not a String.
            bundle.putString(Tags.FINAL_ORDER_ID, (String) paymentResponseVO.getData());
            bundle.putString(Tags.FINAL_ORDER_NUMBER, paymentResponseVO.getOrder_id());
            bundle.putString(Tags.PAYMENT_METHOD, paymentMethod);
            // Fixed at "1" however many orders are ticked.
            bundle.putString("totalproducts", "1");
            bundle.putDouble("totalprice", grandTotal);
            bundle.putString("FromWhereToCome", "PayLater");
            // The Amazon branch stores a separate URL under its own key instead of
            // Tags.URL_GENERAL.
            if (paymentMethod.equalsIgnoreCase("paywithamazon")) {
                bundle.putString("amazon_after_loggedin_url", paymentResponseVO.getAmazon_after_loggedin_url());
            } else {
                bundle.putString(Tags.URL_GENERAL, paymentResponseVO.getUrl());
            }

            fragmentPaymentWebview.setArguments(bundle);
            mainActivity.addFragment(fragmentPaymentWebview, true,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);

        } else {
            Snackbar.with(mainActivity).text("URL is not working").show(mainActivity);
        }
    }

    @Override
    public void onCheckBoxClick(List<PaylaterPendingOrderVOS> itemList, boolean isChecked) {
        // The total and codes are rebuilt from the whole list on each call, so they match the
        // current ticks no matter which box changed.
        grandTotal = 0.00;
        selectedOrderNo = new StringBuilder();
        for(int i= 0; i < itemList.size(); i++){
            if(itemList.get(i).isBln_SelectionItem()){
                // A grand total that is not a number throws NumberFormatException, and a null one
                // throws NullPointerException; neither is caught here.
                grandTotal += Double.parseDouble(itemList.get(i).getGrand_total());
                // A comma goes only between codes: with orders 101 and 205 ticked, in list order,
                // the result is "101,205".
                if (selectedOrderNo.length() > 0) {
                    selectedOrderNo.append(",");
                }
                selectedOrderNo.append(itemList.get(i).getOrder_code());
            }
        }
        // Format with '.' as decimal separator so the result can be parsed back
        String formattedNumber = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(grandTotal);
        // Rounds through text: 0.1 + 0.2 sums to 0.30000000000000004, is formatted as "0.3" and
        // parsed back to 0.3. "#.##" also drops trailing zeros, so 5.50 is shown as 5.5.
        grandTotal = Double.valueOf(formattedNumber);
        Log.v("log_tag","Final TOtal " +grandTotal);
        Log.v("log_tag","Final Order No " +selectedOrderNo);
        txt_TotalAmount.setText(Tags.LABEL_DOLLAR_SIGN +grandTotal);
    }

    /**
     * Fetches the pending orders through the background task and shows them when it finishes.
     */
    public void load_Paylater_PendingOrders() {
        getLoaderManager().restartLoader(0,null,new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                Paylater_PendingOrders_Details paylater_pendingOrder_details = new Paylater_PendingOrders_Details(mainActivity,null);
                return new LoaderTask(mainActivity, paylater_pendingOrder_details);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {

            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0,
                                       TaskExecutor result) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(0);

                if(mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if(mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                } else {
                    // A null reply or a null status leaves the screen as it was.
                    if(serverResponseVO !=null && serverResponseVO.getStatus() !=null){
                            if(serverResponseVO.getStatus().equalsIgnoreCase("1")){

                                txt_PendingOrderDue.setText(Tags.LABEL_DOLLAR_SIGN +serverResponseVO.getPaylater_PendingOrder_DueAmount());
                                txt_PendingOrderDue.setTextColor(Color.parseColor("#FF0000"));
                                // The adapter is only replaced when the list is non-empty. An
                                // empty list (all paid) clears the previous rows.
                                if(serverResponseVO.getPaylater_Pending_Order_Details() !=null &&
                                        serverResponseVO.getPaylater_Pending_Order_Details().size() > 0) {
                                    // A reload does not reset grandTotal or selectedOrderNo. They
                                    // change only on the next checkbox event or when a new view is
                                    // created.
                                    rcl_PendingOrderAdapter = new Listing_paylater_pendingorder_Adapter(Fragment_Paylater_PendingOrder.this,serverResponseVO.getPaylater_Pending_Order_Details());
                                    rcl_PendingOrder.setHasFixedSize(true);
                                    rcl_PendingOrder.setNestedScrollingEnabled(false);
                                    rcl_PendingOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rcl_PendingOrder.setAdapter(rcl_PendingOrderAdapter);

                                } else {
                                    rcl_PendingOrder.setAdapter(null);
                                }
                            } else {
                                // With a status other than "1", the due shows 0 and the server's
                                // message appears; rows already listed stay.
                                txt_PendingOrderDue.setText(Tags.LABEL_DOLLAR_SIGN +"0");
                                Snackbar.with(mainActivity).text(
                                        serverResponseVO.getMsg()).show(mainActivity);
                            }
                    }
                }
            }
        });
    }


    public void refreshDetails() {
        load_Paylater_PendingOrders();
    }

    /**
     * An inner class, so executeTask can assign the fragment's serverResponseVO directly.
     */
    public class Paylater_PendingOrders_Details extends TaskExecutor {
        protected Paylater_PendingOrders_Details(Context mContext, Bundle taskBundle) {
            super(mContext, taskBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchPaylater_PendingOrder_Service fetchPaylater_PendingOrder_service = new FetchPaylater_PendingOrder_Service();
                        // Runs on the loader's background thread and writes the list field.
                        // onLoadFinished reads it on the main thread. An exception caught here is
                        // reported as a server error; the list on screen stays.
                        serverResponseVO = fetchPaylater_PendingOrder_service.fetch_Paylater_PendingOrder(mainActivity, AllURL.NEW_CRM1_URL+ Tags.getPaylater_PendingOrder,
                        mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch(Exception e) {
                e.printStackTrace();
                mPostParseGet.isOtherError = true;
            }
            // Returns null, so the outcome reaches onLoadFinished only through the fields and the
            // error flags.
            return null;
        }

    }
    /**
     * Posts the user id, the stored currency, the comma-joined codes and grandTotal, then stores
     * the reply in paymentResponseVO for onLoadFinished.
     */
    public class Paylater_PendingOrder_Payment extends TaskExecutor {
        protected Paylater_PendingOrder_Payment(Context mContext, Bundle taskBundle) {
            super(mContext, taskBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchPaylater_PendingOrderPayment fetchPaylater_pendingOrderPayment = new FetchPaylater_PendingOrderPayment();

                // selectedOrderNo and grandTotal are read on the loader thread when the task runs,
                // so a box changed before then still counts.
                paymentResponseVO = fetchPaylater_pendingOrderPayment.fetch_Paylater_PendingOrder_Payment(mainActivity, AllURL.NEW_CRM1_URL+ Tags.paylater_PendingOrderPayment,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mStringCurrency, selectedOrderNo.toString(), grandTotal);

            } catch(Exception e) {
                e.printStackTrace();
                // Any exception, including one from missing login data, ends as the
                // server-communication snackbar.
                mPostParseGet.isOtherError = true;
            }
            return null;
        }

    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the payment screen reloads the list.
        refreshDetails();
    }

}
