/*
 * Shows a grid of brands for the category whose id comes in the fragment's arguments. onCreate
 * reads the arguments, and onCreateView inflates the layout and starts the load through
 * getBrandData. The GetBrandData task writes the server reply into the shared mServerResponseVO
 * field, which onLoadFinished then reads. A reply with status "1" and a non-empty list fills the
 * grid through BrandAdapter; any other reply shows the server's message, and a status other than
 * "1" also goes back after a short delay. onResume and doWork make the activity's options bar,
 * search icon and toolbar visible again.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.BrandResultNew;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.CommonHelper;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.ui.BrandAdapter;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.BrandVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

public class FragmentBrand extends NonCartFragment implements BundleInterface
{
	private MainActivity mainActivity;
	public static final String FRAGMENT_ID = "30";
	public View fragmentView = null;
	private ArrayList<BrandVO> arrayListBrandDetails;
	private BrandAdapter mGridViewAdapter;
	private String mStringType = "";
	private String mStringCategoryId = "";
	/**
	 * Empty-string defaults are kept only when there are no arguments; a missing key makes
	 * getString return null instead.
	 */
	private String mStringCategoryType = "";

	private GetLanguageData.GetLanguage mGetLanguage;
	private PostParseGet mPostParseGet;

	private GridView mGridViewMain;
	private RelativeLayout mRelativeLayoutGrid;

	private ServerResponseVO mServerResponseVO;
	Bundle mBundle;
	TextView mTextViewNoData;
	CommonHelper commonHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mGetLanguage = new GetLanguageData.GetLanguage();
		commonHelper = new CommonHelper(mainActivity);
		mServerResponseVO = new ServerResponseVO();

		mBundle = getArguments();

		arrayListBrandDetails = new ArrayList<>();

		if (mBundle != null) {
			mStringType = mBundle.getString(Tags.BRAND_TYPE);
			mStringCategoryId = mBundle.getString(Tags.CATEGORY_KEY);
			mStringCategoryType = mBundle.getString("cattype");
		}

		// The category id is sent as a request parameter, so a missing CATEGORY_KEY is turned into
		// "" rather than left null.
		if (mStringCategoryId == null)
			mStringCategoryId = "";

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_brand, container, false);
		// Replaces the blank language object made in onCreate with the stored texts; this has to
		// happen before any label, such as the no-data text below, is set.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		mGridViewMain =  fragmentView.findViewById(R.id.fragment_brand_gridview);
		mRelativeLayoutGrid  = fragmentView.findViewById(R.id.fragment_brand_viewFlipper);
		mTextViewNoData =  fragmentView.findViewById(R.id.fragment_brand_textview_no_data);
		mTextViewNoData.setText(mGetLanguage.getNodataavailable());
		getBrandData();


		return fragmentView;
	}

	public void getBrandData(){

		// restartLoader with id 0 drops any earlier loader with that id, so each call runs a new
		// fetch instead of reusing an old result.
		getLoaderManager().restartLoader(0 , null,new LoaderManager.LoaderCallbacks<TaskExecutor>()
		{
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				GetBrandData taskExecutor = new GetBrandData(mainActivity, null);
				return new LoaderTask<>(mainActivity, taskExecutor);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0,TaskExecutor taskExecutor)
			{
				// The fragment may have been detached while the task ran; without it,
				// getLoaderManager and the views below are not usable.
				if(isAdded()) {
					// Destroying the finished loader keeps its result from being delivered to this
					// callback again.
					getLoaderManager().destroyLoader(arg0.getId());

					// The checks run in order: network error, then other error, then the reply's
					// status. A reply with a null status matches none of them and leaves the
					// screen unchanged.
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
						if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

							mRelativeLayoutGrid.setVisibility(View.VISIBLE);

							arrayListBrandDetails.clear();
							// The reply's data is cast to a list of BrandVO without a check, so
							// the service must return brand items for this call.
							arrayListBrandDetails = (ArrayList<BrandVO>) mServerResponseVO.getData();
							if (arrayListBrandDetails != null && arrayListBrandDetails.size() > 0) {

								mGridViewAdapter = new BrandAdapter(mainActivity, arrayListBrandDetails, R.layout.row_product_brand, true,mStringCategoryType);
								mGridViewMain.setAdapter(mGridViewAdapter);

							} else {
								// A status of "1" with a null or empty list is handled like a
								// failed reply, but without going back.
								mRelativeLayoutGrid.setVisibility(View.GONE);
								mTextViewNoData.setText(mServerResponseVO.getMsg());
								mTextViewNoData.setVisibility(View.VISIBLE);

								Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
							}
						} else {
							commonHelper.hideKeyboard(mainActivity);
							mRelativeLayoutGrid.setVisibility(View.GONE);
							mTextViewNoData.setText(mServerResponseVO.getMsg());
							mTextViewNoData.setVisibility(View.VISIBLE);

							Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);

							// Go back shortly after showing the no-data message
							Handler mHandler = new Handler() {
								public void handleMessage(Message msg) {
									if (msg.what == 1) {
										new Handler().postDelayed(new Runnable() {
											public void run() {
												mainActivity.onBackPressed();
											}
										}, 800);

									}
								}
							};

							// Message 1 is handled by handleMessage above, which posts the back
							// press 800 ms later so the snackbar is seen before the screen closes.
							mHandler.sendEmptyMessage(1);
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}

	/**
	 * Inner class so that executeTask can read the category id and store its reply in the outer
	 * mServerResponseVO field for onLoadFinished.
	 */
	public class GetBrandData extends TaskExecutor{

		protected GetBrandData(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			try {
				BrandResultNew brandResult=new BrandResultNew();
				// Sends the signed-in user's id and the category id, for the first page of all the
				// category's brands in the server's order. An exception is printed and reported as
				// a server error, so mServerResponseVO's previous value is not shown as this reply.
				mServerResponseVO=brandResult.fetchBrandResult(mainActivity,
						AllURL.NEW_CRM1_URL+Tags.GetBrandsWebservice,
						mPostParseGet.getUserDataObj(mainActivity).getData().getUser().getQes_app_user_id(),
						mStringCategoryId, "1", "", "");
			}catch (Exception e) {
				e.printStackTrace();
				mPostParseGet.isOtherError = true;
			}
			// The result is always null; onLoadFinished ignores its TaskExecutor argument and
			// reads the fields instead.
			return null;
		}

	}

    /**
     * Sets no arguments, so unless the caller adds a bundle, onCreate keeps an empty category id.
     */
    public static FragmentBrand newInstance() {
		return new FragmentBrand();
    }

		@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
		public void doWork() {
			super.doWork();
			onResumeData();
		}

    /**
     * Each view is null-checked because the activity's views may not exist yet when this runs.
     */
    public void onResumeData() {
    	 if(mainActivity.mRelativeLayoutOptions!=null)
 			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
 		 if(mainActivity.mImageViewSearch!=null)
 			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
 		 if(mainActivity.toolbar != null)
 			mainActivity.toolbar.setVisibility(View.VISIBLE);
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// Don't open keyboard
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	@Override
	public Bundle getBundle(Object object) {
		return null;
	}
}
