/*
 * Shows all categories as an expandable tree. The load starts when the fragment's transition
 * animation ends, not when the view is created. onCreateView reads the supplier id from shared
 * preferences, and GetGategoryList sends that id to the category service and stores the reply in
 * the shared mServerResponseVO field. onLoadFinished then builds a TreeNode tree with the
 * recursive getCategoryView and adds an AndroidTreeView for it to the container. The progress bar
 * stays visible until a result arrives, whatever the outcome.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.GetCategoriesService;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.HeaderHolder;
import com.fendano.RestPlus.comman.utils.IconTreeItemHolder;
import com.fendano.RestPlus.comman.utils.ProfileHolder;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.CategoryVO;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

public class FragmentCategoryList extends NonCartFragment implements BundleInterface {

	private MainActivity mainActivity;

	public static final String FRAGMENT_ID = "21";
	ServerResponseVO mServerResponseVO;
	View rootView = null;

	private GetLanguageData.GetLanguage mGetLanguage;
	private PostParseGet mPostParseGet;

	ArrayList<CategoryVO> arrayListCategory;
	/**
	 * Two preference files: one holds the chosen supplier id and the other a date stamp.
	 */
	SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesTimeStamp;

	private ProgressBar pgbCategoryList;

	private AndroidTreeView mainTreeView;
	private ViewGroup containerView;
	private String mStringTimeStamp = "", mStringSupplierId = "";

	TreeNode root;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mServerResponseVO = new ServerResponseVO();
		arrayListCategory = new ArrayList<CategoryVO>();
		// The language texts are read here and read again in onCreateView before any label is set.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
	}

	/**
	 * Data loading starts when the fragment transition animation ends, for both enter and exit,
	 * instead of in onCreateView. With nextAnim 0, loadAnimation throws, the exception is caught,
	 * null is returned and the load starts at once.
	 */
	@Override
	public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
		// A null result lets the framework use no custom animation for this transition.
		Animation animation = null;
		try {
			animation = AnimationUtils.loadAnimation(mainActivity, nextAnim);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					loadData();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			loadData();
		}
		return animation;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_category, null);

		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		TextView lblCategoryListTextView = rootView.findViewById(R.id.fragment_category_textview_label);
		lblCategoryListTextView.setText(mGetLanguage.getAllcategories());

		containerView = rootView.findViewById(R.id.group_item_container);
		pgbCategoryList = rootView.findViewById(R.id.pgbCategoryList);

		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
		// Falls back to Tags.SUPPLIER_ID when no supplier has been stored.
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);

		mSharedPreferencesTimeStamp = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP, Context.MODE_PRIVATE);
		mStringTimeStamp = mSharedPreferencesTimeStamp.getString(Tags.TAG_DATE_STAMP, "");

		return rootView;
	}

	public void loadData() {
		// The exit animation also ends in loadData; once the fragment is no longer added, this
		// guard skips the load.
		if (isAdded()) {
			getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

				@Override
				public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
					GetGategoryList taskExecutor = new GetGategoryList(mainActivity, null);
					// This loader shows no progress dialog; the fragment's own progress bar covers
					// the wait instead.
					return new LoaderTaskWithoutProgressDialog<>(mainActivity, taskExecutor);
				}

				@Override
				public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {

					if (isAdded()) {
						getLoaderManager().destroyLoader(arg0.getId());

						if (mPostParseGet.isNetError) {
							Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
						} else if (mPostParseGet.isOtherError) {

							Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

						} else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null && mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

							arrayListCategory.clear();
							// The reply's data is cast to a list of CategoryVO without a check and
							// its items are copied into the field's existing list.
							arrayListCategory.addAll((ArrayList<CategoryVO>) mServerResponseVO.getData());

							// A new root is made for each load, so the tree is built from this
							// reply only.
							root = TreeNode.root();

							getCategoryView(arrayListCategory, root);
							mainTreeView = new AndroidTreeView(getActivity(), root);
							mainTreeView.setDefaultAnimation(true);
							mainTreeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);

							containerView.addView(mainTreeView.getView());
							containerView.invalidate();
						}

						// Runs after every outcome, errors included, so the screen is never left
						// showing only the spinner.
						if (pgbCategoryList != null) pgbCategoryList.setVisibility(View.GONE);
						containerView.setVisibility(View.VISIBLE);
					}

				}

				@Override
				public void onLoaderReset(Loader<TaskExecutor> arg0) {
				}
			});
		}

	}

	/**
	 * Adds one node to parent for each active category, in list order, and returns the same
	 * parent. A category with a non-empty child list gets a HeaderHolder, and its subtree is built
	 * by recursion before it is attached. A category without children gets a ProfileHolder. For
	 * example, A (isActive "1", children B with "0" and C with null) yields A as a header with C
	 * as its only leaf, and B is skipped. The recursion goes as deep as the categories are nested.
	 */
	public TreeNode getCategoryView(ArrayList<CategoryVO> categoryFinalArrayList, TreeNode parent) {

		for (int i = 0; i < categoryFinalArrayList.size(); i++) {

			// A null isActive counts as active and is handled by the else branch below; only "1",
			// in any case, passes when the value is set.
			if (categoryFinalArrayList.get(i).getStringIsActive() != null) {

				if (categoryFinalArrayList.get(i).getStringIsActive().equalsIgnoreCase("1")) {
					CategoryVO categoryVO = categoryFinalArrayList.get(i);

					if (categoryVO.getArrayListCategory() != null && categoryVO.getArrayListCategory().size() > 0) {
						TreeNode child1 = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryVO.getStringCategoryName(), categoryVO.getImageURLIcon())).setViewHolder(new HeaderHolder(getActivity(), categoryVO.getLevel(), categoryVO));

						// The node's view carries its CategoryVO as a tag, so code that gets the
						// view can reach the category.
						child1.getViewHolder().getNodeView().setTag(categoryVO);
						getCategoryView(categoryVO.getArrayListCategory(), child1);
						parent.addChild(child1);
					}

					else {

						TreeNode child2 = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryVO.getStringCategoryName(), categoryVO.getImageURLIcon())).setViewHolder(new ProfileHolder(getActivity(), categoryVO.getLevel(), categoryVO));

						child2.getViewHolder().getNodeView().setTag(categoryVO);
						parent.addChild(child2);

					}
				}
			} else {
				// Same handling as an active category, for items whose active flag is null.
				CategoryVO categoryVO = categoryFinalArrayList.get(i);

				if (categoryVO.getArrayListCategory() != null && categoryVO.getArrayListCategory().size() > 0) {
					TreeNode child1 = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryVO.getStringCategoryName(), categoryVO.getImageURLIcon())).setViewHolder(new HeaderHolder(getActivity(), categoryVO.getLevel(), categoryVO));

					child1.getViewHolder().getNodeView().setTag(categoryVO);
					getCategoryView(categoryVO.getArrayListCategory(), child1);
					parent.addChild(child1);
				}

				else {

					TreeNode child2 = new TreeNode(new IconTreeItemHolder.IconTreeItem(categoryVO.getStringCategoryName(), categoryVO.getImageURLIcon())).setViewHolder(new ProfileHolder(getActivity(), categoryVO.getLevel(), categoryVO));

					child2.getViewHolder().getNodeView().setTag(categoryVO);
					parent.addChild(child2);

				}
			}

		}
		return parent;

	}

	public class GetGategoryList extends TaskExecutor {

		protected GetGategoryList(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {

			GetCategoriesService categoriesService = new GetCategoriesService();

			ResponseVO fullResponseVO = new ResponseVO();
			fullResponseVO.setRequestParams(mStringSupplierId); // put Supplier_ID
			// The response id joins the page id and the supplier id, e.g. "21" and supplier "5"
			// give "215".
			fullResponseVO.setResponseId(FRAGMENT_ID + mStringSupplierId);
			fullResponseVO.setPageId(FRAGMENT_ID);

			try {
				// An exception is printed and reported as a server error, so mServerResponseVO's
				// previous value is not shown as this reply.
				mServerResponseVO = categoriesService.getAllCategories(mainActivity, fullResponseVO, AllURL.NEW_CRM1_URL + Tags.GetCategoryWebservice, true);

			} catch (Exception e) {
				e.printStackTrace();
				mPostParseGet.isOtherError = true;
			}

			// Always returns null; the reply reaches onLoadFinished through mServerResponseVO.
			return null;
		}

	}

	public static FragmentCategoryList newInstance() {
		return new FragmentCategoryList();
	}

	@Override
	public void setDrawerStatus() {
		mainActivity.enableDrawer();
	}

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	/**
	 * Each activity view is null-checked before it is made visible.
	 */
	public void onResumeData() {
		if (mainActivity.mRelativeLayoutOptions != null) mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		if (mainActivity.mImageViewSearch != null) mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		if (mainActivity.toolbar != null) mainActivity.toolbar.setVisibility(View.VISIBLE);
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
