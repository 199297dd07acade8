/*
 * Shows one category's products in a list, loaded from the server in the background when the view
 * is created. HomePageWithMainCategory is the entry point: it packs the category id and title into
 * the arguments that onCreateView reads, and pushes the screen onto MainActivity's back stack.
 * loadProducts sends the signed-in user, the stored group id and the device's identifiers. Back on
 * the main thread it shows an error message, the product rows or a no-data message. ProductAdapter
 * draws each row.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.adapter.spinner_adapter;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.services.webservice.ProductDetailServiceNew;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.SearchVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * A category's page: its name and its products, each with its price and package choice.
 */
public class FragmentHomeNewTheme extends NonCartFragment {

	/**
	 * Argument key for the page heading; the category id travels under Tags.CATEGORY_KEY.
	 */
	private static final String ARG_TITLE = "title";

	private PostParseGet mPostParseGet;
	private GetLanguageData.GetLanguage mGetLanguage;
	private ServerResponseVO mServerResponseVO = new ServerResponseVO();
	private ListView mListViewProducts;
	private TextView mTextViewNoData;

	/** Opens the page of a category that has no brand grid. */
	public static void HomePageWithMainCategory(MainActivity mainActivity, String categoryId, String themeId, String title) {
		FragmentHomeNewTheme fragment = new FragmentHomeNewTheme();
		Bundle args = new Bundle();
		args.putString(Tags.CATEGORY_KEY, categoryId);
		args.putString(ARG_TITLE, title);
		fragment.setArguments(args);
		// Added to the back stack, so Back returns to the screen that opened the category.
		mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentHomeNewTheme.class.getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_new_theme, container, false);
		mPostParseGet = new PostParseGet(mainActivity);
		// Read once here and reused for the messages chosen after loading.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		((TextView) view.findViewById(R.id.home_title)).setText(getArguments().getString(ARG_TITLE));
		mListViewProducts = view.findViewById(R.id.home_product_list);
		mTextViewNoData = view.findViewById(R.id.home_no_data);
		// Both reads need the arguments that HomePageWithMainCategory sets.
		loadProducts(getArguments().getString(Tags.CATEGORY_KEY));
		return view;
	}

	private void loadProducts(final String categoryId) {
		// Uses the fragment's own loader manager, so this id 0 does not collide with
		// MainActivity's ids 0 and 1.
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				return new LoaderTask<TaskExecutor>(mainActivity, new TaskExecutor(mainActivity, null) {
					@Override
					protected Object executeTask() {
						// Reads the stored login, whose user id and email go into the request.
						GetLoginData.User user = mPostParseGet.getUserDataObj(mainActivity).getData().getUser();
						// Empty when sign-in stored no group id; the request then sends an empty
						// group.
						String groupId = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE).getString(Tags.GROUP_ID, "");
						// The result goes into a field because executeTask returns nothing, and
						// onLoadFinished reads it once the load ends. The device is identified by
						// its Settings.Secure ANDROID_ID, the device type string and
						// Tags.mStringGCMID.
						mServerResponseVO = new ProductDetailServiceNew().getCategoryProduct(new ResponseVO(), mainActivity,
								AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice, categoryId, "", "", "", "",
								user.getQes_app_user_id(), user.getApp_user_email(), "1", "", groupId, "",
								Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID),
								getString(R.string.device_type), Tags.mStringGCMID, false, true);
						return null;
					}
				});
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
				// The load can finish after the fragment is detached; then nothing is shown and
				// the loader is left as it is.
				if (!isAdded()) {
					return;
				}
				getLoaderManager().destroyLoader(loader.getId());
				// A connection failure is reported before a server fault, and both are checked
				// before the reply is used.
				if (PostParseGet.isNetError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else if (PostParseGet.isOtherError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
				} else if ("1".equals(mServerResponseVO.getStatus())
						&& !((SearchVO) mServerResponseVO.getData()).getProductDetailVOs().isEmpty()) {
					// Status "1" with at least one product fills the list; the data is then
					// expected to be a SearchVO.
					mListViewProducts.setAdapter(new ProductAdapter(mainActivity, ((SearchVO) mServerResponseVO.getData()).getProductDetailVOs()));
				} else {
					// A success with no products, or any status other than "1", hides the list and
					// shows the no-data text in its place; the error branches above leave the list
					// as it was.
					mListViewProducts.setVisibility(View.GONE);
					mTextViewNoData.setText(mGetLanguage.getNodataavailable());
					mTextViewNoData.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {
			}
		});
	}

	/** A product's row: name, price and, when it has packages, the package choice list. */
	private static class ProductAdapter extends ArrayAdapter<ProductDetailVO> {

		ProductAdapter(Context context, ArrayList<ProductDetailVO> products) {
			// Resource 0 because getView below inflates row_category_product itself and never asks
			// ArrayAdapter for a layout.
			super(context, 0, products);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is filled again in full below, including a fresh package adapter, so
			// nothing carries over from its previous product.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_category_product, parent, false);
			}
			ProductDetailVO product = getItem(position);
			((TextView) convertView.findViewById(R.id.row_product_name)).setText(product.getName());
			((TextView) convertView.findViewById(R.id.row_product_price)).setText(Tags.LABEL_DOLLAR_SIGN + product.getPrice());
			Spinner spinnerPackages = convertView.findViewById(R.id.row_product_packages);
			spinnerPackages.setAdapter(new spinner_adapter(getContext(), product.getPackages()));
			// The package list is hidden for products without packages; getPackages must not be
			// null.
			spinnerPackages.setVisibility(product.getPackages().isEmpty() ? View.GONE : View.VISIBLE);
			return convertView;
		}
	}
}
