/*
 * Hosts every screen in one container and keeps them behind a sign-in form. At start it reads the
 * stored login through PostParseGet. With a user it calls enterApplication, which clears the back
 * stack, shows the category list and starts the data-fetching services; without one the form stays
 * and the options bar is hidden. Sign-in and the delivery-slot fetch run through runInBackground,
 * which pairs a background Runnable with a main-thread Runnable through a loader. A receiver
 * registered in onCreate and removed in onDestroy updates the cart and notification counts, and a
 * back-stack listener tells the screen that returns on Back to refresh.
 */
package com.fendano.RestPlus.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.loaders.LoaderTask;
import com.fendano.RestPlus.comman.loaders.TaskExecutor;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchAddressService;
import com.fendano.RestPlus.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.RestPlus.comman.services.webservice.FetchCountryData;
import com.fendano.RestPlus.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.RestPlus.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.RestPlus.comman.services.webservice.FetchNotificationData;
import com.fendano.RestPlus.comman.services.webservice.FetchUserProfileData;
import com.fendano.RestPlus.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.RestPlus.comman.services.webservice.GetAllDeliverySlot;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Snackbar;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.views.CartFragments;
import com.fendano.RestPlus.views.FragmentCategoryList;
import com.fendano.RestPlus.views.FragmentComingSoon;
import com.fendano.RestPlus.views.FragmentDeliverySlot;
import com.fendano.RestPlus.views.FragmentDirectCheckout;
import com.fendano.RestPlus.views.FragmentMyOrders;
import com.fendano.RestPlus.views.FragmentPayLaterCredits;
import com.fendano.RestPlus.views.NonCartFragment;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one activity: signs the user in when none is stored, then holds the screens.
 */
public class MainActivity extends AppCompatActivity {

	public Toolbar toolbar;
	public View mRelativeLayoutOptions;
	public ImageView mImageViewSearch;

	private View mViewLoginForm;
	private EditText mEditTextEmail, mEditTextPassword;
	private TextView mTextViewCartCount, mTextViewNotificationCount;
	private PostParseGet mPostParseGet;
	private ServerResponseVO mServerResponseVO;
	/**
	 * Back-stack depth at the last change; a smaller new depth means a pop, not a push.
	 */
	private int mIntBackStackCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		mRelativeLayoutOptions = findViewById(R.id.main_relativelayout_options);
		mImageViewSearch = findViewById(R.id.main_imageview_search);
		mViewLoginForm = findViewById(R.id.main_login_form);
		mEditTextEmail = findViewById(R.id.main_login_email);
		mEditTextPassword = findViewById(R.id.main_login_password);
		mTextViewCartCount = findViewById(R.id.main_textview_cart_count);
		mTextViewNotificationCount = findViewById(R.id.main_textview_notification_count);
		mPostParseGet = new PostParseGet(this);

		// The services broadcast the counts they stored.
		IntentFilter filter = new IntentFilter(getString(R.string.cart_count));
		filter.addAction(getString(R.string.notification_action));
		// From Android 13 a receiver registered at runtime must declare whether other apps may
		// reach it; NOT_EXPORTED admits only this app's broadcasts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mCountReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mCountReceiver, filter);
		}

		findViewById(R.id.main_login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signIn();
			}
		});

		// The screen that comes back on Back gets doWork().
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				int count = getSupportFragmentManager().getBackStackEntryCount();
				// Example: two pushed screens give a depth of 2, and Back drops it to 1, so the
				// screen now in main_container is told to doWork(). A push from 1 to 2 only
				// records the new depth.
				if (count < mIntBackStackCount) {
					Fragment top = getSupportFragmentManager().findFragmentById(R.id.main_container);
					if (top instanceof NonCartFragment) {
						((NonCartFragment) top).doWork();
					} else if (top instanceof CartFragments) {
						((CartFragments) top).doWork();
					}
				}
				// Recorded on every change, push or pop, so the next comparison is against the
				// current depth.
				mIntBackStackCount = count;
			}
		});

		// Needs both data and user to be present; a stored object without a user still leaves the
		// sign-in form showing.
		GetLoginData mGetLoginData = mPostParseGet.getUserDataObj(this);
		if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
			enterApplication();
		} else {
			mRelativeLayoutOptions.setVisibility(View.GONE);
		}
	}

	private void signIn() {
		final String email = mEditTextEmail.getText().toString().trim();
		// The email is trimmed but the password is not, so any spaces in a password are sent as
		// typed.
		final String password = mEditTextPassword.getText().toString();
		// Loader id 0 is kept apart from the delivery-slot fetch's id 1, so the two can run at the
		// same time.
		runInBackground(0, new Runnable() {
			@Override
			public void run() {
				mServerResponseVO = new FetchLoginUserInfoService().fetchLoginUserInformation(MainActivity.this,
						AllURL.NEW_CRM1_URL + FetchLoginUserInfoService.class.getSimpleName(), email, password, "", "", "", "", "");
			}
		}, new Runnable() {
			@Override
			public void run() {
				// "1".equals also copes with a missing status, which falls through to the message
				// branches.
				if ("1".equals(mServerResponseVO.getStatus())) {
					// The reply's data object is parsed as text into GetLoginData and stored, so
					// later starts find the user and skip the form.
					GetLoginData mGetLoginData = new Gson().fromJson(mServerResponseVO.getData().toString(), GetLoginData.class);
					mPostParseGet.setUserDataObj(MainActivity.this, mGetLoginData);
					// The catalogue's requests send this customer group.
					getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE).edit()
							.putString(Tags.GROUP_ID, mGetLoginData.getData().getUser().getGroup_id()).apply();
					// Runs after the group id is written, because the catalogue screens opened
					// from here read it.
					enterApplication();
				} else if (mServerResponseVO.getMsg() != null) {
					// Prefers the server's own message; when there is none, shows the language
					// data's cannot-communicate text.
					Snackbar.with(MainActivity.this).text(mServerResponseVO.getMsg()).show(MainActivity.this);
				} else {
					Snackbar.with(MainActivity.this).text(mPostParseGet.getLangDataObj(MainActivity.this).getNotabletocommunicatewithserver()).show(MainActivity.this);
				}
			}
		});
	}

	/** Runs task off the main thread through a loader, then done on the main thread. */
	private void runInBackground(int id, final Runnable task, final Runnable done) {
		// restartLoader replaces any earlier loader under the same id, so each call starts fresh
		// work.
		LoaderManager.getInstance(this).restartLoader(id, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				return new LoaderTask<TaskExecutor>(MainActivity.this, new TaskExecutor(MainActivity.this, null) {
					@Override
					protected Object executeTask() {
						task.run();
						return null;
					}
				});
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
				// The loader is destroyed before done runs, so its finished result is not
				// delivered again when the activity restarts, and done runs once per call.
				LoaderManager.getInstance(MainActivity.this).destroyLoader(loader.getId());
				done.run();
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {
			}
		});
	}

	/** Shows the unread count the notifications carry, and the user's stored cart lines. */
	private final BroadcastReceiver mCountReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action tells the two broadcasts apart. A notification broadcast carries the
			// count itself, with 0 when the extra is missing. The cart broadcast has its count
			// read from the local cart table for the signed-in user and Tags.SUPPLIER_ID.
			if (getString(R.string.notification_action).equals(intent.getAction())) {
				mTextViewNotificationCount.setText(getString(R.string.unread_count_label,
						intent.getIntExtra(getString(R.string.notification_count), 0)));
			} else {
				String userId = mPostParseGet.getUserDataObj(MainActivity.this).getData().getUser().getQes_app_user_id();
				mTextViewCartCount.setText(getString(R.string.cart_count_label,
						new DBService().getCartCount(MainActivity.this, userId, Tags.SUPPLIER_ID)));
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would keep the
		// destroyed activity reachable.
		unregisterReceiver(mCountReceiver);
		super.onDestroy();
	}

	/**
	 * Shows the home screen and starts the services that keep the local data in step.
	 */
	public void enterApplication() {
		mViewLoginForm.setVisibility(View.GONE);
		toolbar.setVisibility(View.VISIBLE);
		mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		// Pops every back-stack entry at once, so after sign-in Back cannot return to earlier
		// screens and the category list becomes the root.
		getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		// Not added to the back stack, so Back from the home screen leaves the activity.
		addFragment(new FragmentCategoryList(), false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCategoryList.class.getName());
		// Rebuilds the options menu now that the sign-in form is hidden, since onCreateOptionsMenu
		// refused the menu while the form showed.
		invalidateOptionsMenu();
		// Every service is started on each entry, both at launch with a stored user and after each
		// sign-in.
		startService(new Intent(this, FetchAddressService.class));
		startService(new Intent(this, FetchCountryData.class));
		startService(new Intent(this, FetchUserProfileData.class));
		startService(new Intent(this, FetchNotificationData.class));
		startService(new Intent(this, FetchCartDataIntentService.class));
		startService(new Intent(this, FetchHomeScreenDataIntentService.class));
		startService(new Intent(this, FetchWishlistDataIntentService.class));
	}

	public void enableDrawer() {
		toolbar.setVisibility(View.VISIBLE);
	}

	public void addFragment(Fragment fragment, boolean addToBackStack, int transition, String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The same slide pair serves entering, leaving and popping, so a screen returned to on
		// Back slides in from the right just as a new one does.
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
		transaction.replace(R.id.main_container, fragment, tag);
		if (addToBackStack) {
			// The tag names the back-stack entry as well as the fragment.
			transaction.addToBackStack(tag);
		}
		// commit is not immediate; the fragment appears once the main thread runs the transaction.
		transaction.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no menu while the sign-in form is up.
		if (mViewLoginForm.getVisibility() == View.VISIBLE) {
			return false;
		}
		// The screens that nothing else opens.
		menu.add(R.string.my_orders);
		menu.add(R.string.pay_later);
		menu.add(R.string.delivery_slot);
		menu.add(R.string.direct_checkout);
		menu.add(R.string.coming_soon);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Matches by title, so each title here must be the same string resource added in
	 * onCreateOptionsMenu; any other title gives null.
	 */
	private Fragment screenFor(CharSequence title) {
		if (getString(R.string.my_orders).contentEquals(title)) return new FragmentMyOrders();
		if (getString(R.string.pay_later).contentEquals(title)) return new FragmentPayLaterCredits();
		if (getString(R.string.delivery_slot).contentEquals(title)) return new FragmentDeliverySlot();
		if (getString(R.string.direct_checkout).contentEquals(title)) return new FragmentDirectCheckout();
		if (getString(R.string.coming_soon).contentEquals(title)) return new FragmentComingSoon();
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Fragment screen = screenFor(item.getTitle());
		if (screen == null) {
			// Titles that screenFor does not know fall through to the default handling.
			return super.onOptionsItemSelected(item);
		}
		if (screen instanceof FragmentDeliverySlot) {
			// The delivery-slot screen opens only after its data is fetched; the other screens
			// open at once.
			openDeliverySlots(screen);
			return true;
		}
		addFragment(screen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, screen.getClass().getName());
		return true;
	}

	/** Fetches the delivery slots from today, as the checkout would, then opens their screen. */
	private void openDeliverySlots(final Fragment screen) {
		runInBackground(1, new Runnable() {
			@Override
			public void run() {
				// Formatted with Locale.US so the digits stay ASCII in any device language, in
				// year-month-day order with zero padding.
				new GetAllDeliverySlot().getAllDeliverySlotData(MainActivity.this, AllURL.NEW_CRM1_URL + GetAllDeliverySlot.class.getSimpleName(),
						new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
			}
		}, new Runnable() {
			@Override
			public void run() {
				// Runs whether or not the fetch succeeded, because the background Runnable reports
				// no outcome.
				addFragment(screen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, screen.getClass().getName());
			}
		});
	}
}
