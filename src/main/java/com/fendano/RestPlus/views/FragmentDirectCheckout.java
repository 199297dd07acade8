/*
 * Loads the signed-in user's address list each time the checkout screen resumes. onResume hides
 * the floating view service, the options bar and the keyboard, reloads the user data, and starts
 * GetAddressListProcess. That task calls the address web service on a background thread with the
 * user id and email. Its onPostExecute reads the response from the shared fields and the error
 * flags of mPostParseGet, then shows one snackbar for the first problem found. On a valid
 * response, it saves the addresses through DBService. The screen is a list view with a details
 * header.
 */
package com.fendano.RestPlus.views;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.adapter.address_spin_adap;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.GetAllAddressService;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.CommonHelper;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.TransparentProgressDialog;
import com.fendano.RestPlus.comman.utils.ui.FloatingViewService;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.UserDetailsVO;

import java.util.ArrayList;

public class FragmentDirectCheckout extends CartFragments implements BundleInterface {
    private View fragmentView = null;
    address_spin_adap addressAdapter;
    private ViewGroup headerView = null;
    private ListView mListViewReview;

    GetAllAddressService mGetAllAddressService;
    CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    /**
     * Written by the background task and read back in onPostExecute on the main thread.
     */
    ServerResponseVO mServerResponseVOAddress;
    /**
     * Emptied on each resume, then replaced by the server's list when a fetch succeeds.
     */
    ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    DBService mDbService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mGetAllAddressService = new GetAllAddressService();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mDbService = new DBService();
        mArrayListUserDetailVO = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_direct_checkout, container, false);

        mListViewReview = fragmentView.findViewById(R.id.fragment_review_listview);

        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // Inflated with the list as parent, so it gets the list's layout params, but it is not
        // attached; addHeaderView then adds it.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_direct_checkout_details, mListViewReview, false);
        mListViewReview.addHeaderView(headerView);

        return fragmentView;
    }

    /**
     * Same setup as onResume, but it shows the toolbar. INVISIBLE keeps the options bar's space in
     * the layout, while GONE would drop it.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        // Keeps the soft keyboard hidden whenever this screen comes back.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();
        //Start To Get Address List
        Log.v("log_tag", "First Start to Get Address List ");
        // Reloads the user data so the request uses whoever is logged in now, not who was logged
        // in at view creation.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        if (mArrayListUserDetailVO != null) {
            mArrayListUserDetailVO.clear();
        }
        // Each resume starts a new task, so quick resumes can run more than one fetch, and each
        // shows its own dialog.
        new GetAddressListProcess().execute();
    }

    public class GetAddressListProcess extends AsyncTask<Void, Void, Void> {
        // Each task has its own dialog, so a second resume does not lose the first one's.
        TransparentProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Any exception, including a missing user in mGetLoginData, is caught, printed and
                // reported as a server error, so onPostExecute does not store a stale response.
                mServerResponseVOAddress = mGetAllAddressService.getAllAddress(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice
                        , mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email()
                );
            } catch (Exception e) {
                e.printStackTrace();
                // Marks the failure for onPostExecute, which reports it as a server error.
                mPostParseGet.isOtherError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The task can finish after the fragment is detached. UI work then has no screen to
            // act on; only the dialog goes.
            if (isAdded()) {
                // Connectivity is checked when the result arrives, not before the request, and it
                // is checked before any other error flag.
                boolean blnCheckInternet = mCommonHelper.check_Internet(mainActivity);
                if (!blnCheckInternet) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // Checks run in order: no internet, then network error, then other error. Only
                    // the first match shows a snackbar.
                    boolean blnNetError = mPostParseGet.isNetError;
                    if (blnNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else {
                        boolean blnServerNotWorking = mPostParseGet.isOtherError;
                        if (blnServerNotWorking) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            // Needs a non-null response whose status is "1"; anything else is
                            // ignored without a message.
                            if (mServerResponseVOAddress != null && mServerResponseVOAddress.getStatus() != null && mServerResponseVOAddress.getStatus().equalsIgnoreCase("1")) {
                                if (mServerResponseVOAddress.getData() != null) {
                                    // The response data must really be an ArrayList of
                                    // UserDetailsVO; any other type makes this cast throw.
                                    mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData();
                                    if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                        Log.v("log_tag", "First End to Get Address List ");
                                        // Only a non-empty list is written to the local database;
                                        // an empty result leaves the stored addresses as they are.
                                        mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (mProgressDialog != null) {
                // Dismissing the dialog even after detach keeps it from staying on screen.
                mProgressDialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public Bundle getBundle(Object oVal) {
        return null;
    }
}
