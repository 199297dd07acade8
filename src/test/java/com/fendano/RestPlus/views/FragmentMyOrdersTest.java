/*
 * Tests the My orders screen opened from the menu: a ViewPager with one child fragment per order
 * status, each holding a list of the signed-in user's orders. tab finds the page whose
 * ORDER_STATUS argument matches the title, and returns the first word of each list item's text,
 * which is the order number. Other tests check that a cancelled order moves into the Canceled tab
 * once the screen comes back, and that no progress dialog stays showing. They also check that
 * being offline, or moving the pager, dismisses the progress dialog or the keyboard.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.services.webservice.CancelOrderIntentService;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentMyOrdersTest {

    private MainActivity activity;

    @Before
    public void signedIn() throws Exception {
        StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "anna@shop.example", "anna123");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openFromMenu() throws Exception {
        StandIn.menu(activity, R.string.my_orders);
        StandIn.settle();
    }

    private void showTab(int position) throws Exception {
        View strip = activity.findViewById(R.id.fragment_notifications_tab_strip);
        ((android.view.ViewGroup) ((android.view.ViewGroup) strip).getChildAt(0)).getChildAt(position).performClick();
        StandIn.settle();
    }

    /** The rows of the tab with that title. */
    private List<String> tab(String status) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            // Only pages that currently have a view are searched. A status whose page was never
            // created ends in the AssertionError below.
            if (page.getView() != null && status.equals(page.getArguments().getString(FragmentMyOrders.ORDER_STATUS))) {
                ListView list = page.getView().findViewById(R.id.myorder_list);
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Only the first space-separated word of the item's text is kept, for example
                    // "R-5001".
                    rows.add(list.getAdapter().getItem(i).toString().split(" ")[0]);
                }
                return rows;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void menuOpensOneTabPerStatusWithTheUsersOrders() throws Exception {
        openFromMenu();

        ViewPager pager = activity.findViewById(R.id.fragment_notifications_pager);
        // Five status tabs are expected, with Canceled last at index 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Canceled", pager.getAdapter().getPageTitle(4));
        // All lists every order, while Pending holds only R-5001.
        assertEquals(List.of("R-5001", "R-5002", "R-5003", "R-5004"), tab("All"));
        assertEquals(List.of("R-5001"), tab("Pending"));
    }

    @Test
    public void aCancelledOrderMovesToTheCanceledTabWhenTheScreenComesBackAndNoProgressStays() throws Exception {
        openFromMenu();
        showTab(4);
        Intent cancel = new Intent(activity, CancelOrderIntentService.class).putExtra(CancelOrderIntentService.EXTRA_REQUEST_STRING, "5001");
        // The cancel request for 5001 runs directly while the Canceled tab is shown, so that tab's
        // list is out of date until the screen reloads.
        Robolectric.buildIntentService(CancelOrderIntentService.class, cancel).create().handleIntent();
        // A blank fragment is pushed and then popped with back, so the orders screen leaves and
        // comes back before the tab is read again.
        activity.addFragment(new Fragment(), true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, "other");
        StandIn.settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandIn.settle();
        showTab(4);

        // R-5004 is already cancelled in the shop data, and R-5001 now joins it.
        assertEquals(List.of("R-5001", "R-5004"), tab("Canceled"));
        for (Dialog progress : ShadowDialog.getShownDialogs()) {
            assertFalse(progress.isShowing());
        }
    }

    @Test
    public void offlineTheProgressIsDismissedAndTheMessageShown() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen still opens from the menu. The progress dialog must be
        // dismissed and the connection message shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openFromMenu();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movingThePagerHidesTheKeyboard() throws Exception {
        openFromMenu();
        View tab = activity.findViewById(R.id.pager_tab);
        // The keyboard is shown for a focused view first, so the final assertion shows that the
        // page change hid it.
        shadowOf(activity).setCurrentFocus(tab);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(tab, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        ((ViewPager) activity.findViewById(R.id.fragment_notifications_pager)).setCurrentItem(2, false);

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
