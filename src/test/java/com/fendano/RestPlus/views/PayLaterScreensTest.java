/*
 * Robolectric tests of the pay-later screens reached from MainActivity's menu, checking the credit
 * figures, the order lists, the dividers after a resume, and paying ticked orders. Each test
 * starts from openPayLater, which gets the ShopServer, signs in, builds the activity and opens the
 * Pay later menu entry. The helpers look views up in the activity, and click settles after every
 * click so the next assertion sees the finished screen. One test edits shop.data directly to make
 * the server refuse a payment.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.controllers.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/**
 * The 800dp screen height gives the lists room to lay out their rows, and tick depends on laid-out
 * rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PayLaterScreensTest {

    /**
     * Kept so that a test can change the server's JSON data while the screens are open.
     */
    private ShopServer shop;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openPayLater() throws Exception {
        shop = StandIn.shop();
        // Signing in happens before the activity is built, so MainActivity starts with a signed-in
        // user.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "anna@shop.example", "anna123");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        StandIn.menu(activity, R.string.pay_later);
        StandIn.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        StandIn.settle();
    }

    /**
     * Position is an adapter index. findViewHolderForAdapterPosition gives null for a row that is
     * not laid out, so the looper is idled first to run any pending layout pass.
     */
    private void tick(int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        list(R.id.rcl_pendingorders).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.row_paylater_pendingorder_checkbox).performClick();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void payLaterShowsTheCreditAndTheHistory() throws Exception {
        assertTrue(top() instanceof FragmentPayLaterCredits);
        // The two lines below add up to the total: 254.26 + 245.74 = 500.00.
        assertEquals("$500.00", text(R.id.fragment_total_available_credit_amount));
        assertEquals("$254.26", text(R.id.fragment_available_credit_amount));
        assertEquals("$245.74", text(R.id.fragment_utilize_credit_amount));
        assertEquals(5, list(R.id.rcl_paylater_order).getAdapter().getItemCount());
    }

    @Test
    public void reloadingOnResumeKeepsOneDivider() throws Exception {
        // Pausing and resuming reloads the screen; after each reload the list must still have
        // exactly one divider, not one more per reload.
        controller.pause().resume();
        StandIn.settle();
        assertEquals(1, list(R.id.rcl_paylater_order).getItemDecorationCount());

        click(R.id.fragment_paylater_paynow);
        controller.pause().resume();
        StandIn.settle();
        assertEquals(1, list(R.id.rcl_pendingorders).getItemDecorationCount());
    }

    @Test
    public void payNowPaysTheTickedOrdersOnThePaymentPage() throws Exception {
        click(R.id.fragment_paylater_paynow);
        assertEquals("$245.74", text(R.id.fragment_dueAmount_value));
        assertEquals(3, list(R.id.rcl_pendingorders).getAdapter().getItemCount());

        click(R.id.fragment_paylater_pendingorder);
        // With nothing ticked, the pay button only shows this toast.
        assertEquals("Please select order for payment", ShadowToast.getTextOfLatestToast());

        tick(0);
        tick(2);
        // Ticking rows 0 and 2 of the 3 pending orders gives 170.49, so paying them should leave
        // 245.74 - 170.49 = 75.25 due and one order.
        assertEquals("$170.49", text(R.id.fragment_totalamount));
        click(R.id.fragment_paylater_pendingorder);
        String url = top().getArguments().getString("url");
        assertTrue(top() instanceof FragmentPaymentWebview);

        // The test requests the payment url itself; going back afterwards makes the pending-order
        // screen reload the due amount and the list.
        HttpConnector.getMethodStringOnly(url);
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandIn.settle();
        assertEquals("$75.25", text(R.id.fragment_dueAmount_value));
        assertEquals(1, list(R.id.rcl_pendingorders).getAdapter().getItemCount());
        // After the reload the total shows "$0.0", which is a different format from the "$xx.xx"
        // amounts.
        assertEquals("$0.0", text(R.id.fragment_totalamount));
    }

    @Test
    public void aFailedPaymentKeepsTheTickedOrdersCounted() throws Exception {
        click(R.id.fragment_paylater_paynow);
        tick(0);
        // The order is paid elsewhere meanwhile, so the stand-in refuses this payment.
        for (JsonElement order : shop.data.getAsJsonObject("wallet").getAsJsonObject("paylater").getAsJsonObject("101").getAsJsonArray("orders")) {
            order.getAsJsonObject().addProperty("status", "paid");
        }
        // The first click is refused by the server. The second click checks that the ticked order
        // is still counted, because no "select order" toast appears and the screen stays on the
        // pending orders instead of opening the web view.
        click(R.id.fragment_paylater_pendingorder);
        click(R.id.fragment_paylater_pendingorder);

        assertNotEquals("Please select order for payment", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof Fragment_Paylater_PendingOrder);
    }
}
