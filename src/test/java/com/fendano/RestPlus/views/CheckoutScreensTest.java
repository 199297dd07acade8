/*
 * Exercises checkout screens inside a signed-in MainActivity: the delivery-slot picker, the coupon
 * list that leads into the product review, and the welcome-bonus screen. Setup signs in, enters
 * the app and idles the main looper before any screen is opened. Screens are pushed with
 * addFragment, and top() reads the fragment in R.id.main_container to see which screen is in
 * front. The ShopServer kept from StandIn.shop() lets a test edit the reply data before a screen
 * fetches it.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.TaxChargeVO2;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import shopstub.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreensTest {

    private ShopServer shop;
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        shop = StandIn.shop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.signIn(activity, "anna@shop.example", "anna123");
        activity.enterApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // Tags.str_DeliverySlotDate and str_DeliverySlotTime are statics that outlive a test, so
        // they are cleared here. Otherwise a value stored by an earlier test could satisfy a later
        // assertion.
        Tags.str_DeliverySlotDate = "";
        Tags.str_DeliverySlotTime = "";
    }

    private void open(Fragment screen) throws InterruptedException {
        // The screen's class name serves as its back-stack tag. StandIn.settle() is awaited so
        // that the added screen is in front before the caller looks at it.
        activity.addFragment(screen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, screen.getClass().getName());
        StandIn.settle();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Opens the delivery-slot screen from the menu, which fetches the slots first. */
    private ExpandableListView deliverySlots() throws InterruptedException {
        StandIn.menu(activity, R.string.delivery_slot);
        StandIn.settle();
        return activity.findViewById(R.id.delivery_slot_expand);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> day(ExpandableListView days, int position) {
        // The adapter's groups are maps. Tests compare a group's Tags.DISPLAY_VALUE with the date
        // that Done stored.
        return (Map<String, String>) days.getExpandableListAdapter().getGroup(position);
    }

    /** The tick box of the row at that flat position of the list. */
    private CheckBox box(ViewGroup list, int position, int id) {
        // getChildAt counts the rows currently laid out, so an expanded group shifts the positions
        // of every row below it.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void deliverySlotScreenListsTheDaysAndDoneSetsTheTickedSlot() throws Exception {
        ExpandableListView days = deliverySlots();
        // Four day groups are expected from the shop's delivery data.
        assertEquals(4, days.getExpandableListAdapter().getGroupCount());

        // Done with nothing ticked must show this toast and keep the screen open.
        activity.findViewById(R.id.btn_Done).performClick();
        assertEquals("Please Select Delivery Slot.", ShadowToast.getTextOfLatestToast());

        days.expandGroup(1);
        StandIn.settle();
        // With only group 1 expanded, the rows are day 0, day 1, day 1's first slot and day 1's
        // second slot. So position 3 is the second slot of day 1, which is expected to be 12:00 -
        // 15:00.
        box(days, 3, R.id.row_slot_checkbox).performClick();
        activity.findViewById(R.id.btn_Done).performClick();
        StandIn.settle();

        assertEquals("12:00 - 15:00", Tags.str_DeliverySlotTime);
        assertEquals(day(days, 1).get(Tags.DISPLAY_VALUE), Tags.str_DeliverySlotDate);
        // A valid Done pops the slot screen, so it is no longer in front.
        assertFalse(top() instanceof FragmentDeliverySlot);
    }

    @Test
    public void aReplyWithoutSelectionModeListsWholeDays() throws Exception {
        // date_time_selection is removed from the stored reply before the screen fetches it.
        // Without that field, the days themselves carry the tick box, found under
        // row_day_checkbox.
        shop.data.getAsJsonObject("cart").getAsJsonObject("delivery").remove("date_time_selection");
        ExpandableListView days = deliverySlots();

        // No group is expanded here, so position 2 is simply the third day.
        box(days, 2, R.id.row_day_checkbox).performClick();
        activity.findViewById(R.id.btn_Done).performClick();

        // With whole days only, Done stores the day and leaves the time empty.
        assertEquals("", Tags.str_DeliverySlotTime);
        assertEquals(day(days, 2).get(Tags.DISPLAY_VALUE), Tags.str_DeliverySlotDate);
    }

    @Test
    public void tappingACouponReplacesTheListWithTheReviewOfThatCode() throws Exception {
        FragmentCouponCode coupons = new FragmentCouponCode();
        Bundle args = new Bundle();
        // Gson parses a two-coupon list into the TaxChargeVO2 argument, so row 1 of the list is
        // FREESHIP.
        args.putParcelable("coupon_code", new Gson().fromJson("{\"coupon_list\":[{\"coupon_code\":\"SAVE10\",\"coupon_description\":\"10% off\"},"
                + "{\"coupon_code\":\"FREESHIP\",\"coupon_description\":\"Free delivery\"}]}", TaxChargeVO2.class));
        coupons.setArguments(args);
        // grandTotal is a static set before the screen opens. The review total is expected to
        // start with $79.0, taken from it.
        FragmentCouponCode.grandTotal = 79.0;
        open(coupons);

        ListView list = activity.findViewById(R.id.fragment_coupon_listview);
        list.getChildAt(1).performClick();
        StandIn.settle();

        assertTrue(top() instanceof FragmentProductReview);
        assertEquals("FREESHIP", ((EditText) activity.findViewById(R.id.fragment_review_edittext_promocode)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.fragment_review_textview_total)).getText().toString().startsWith("$79.0"));
        // The coupon screen was added with one back-stack entry. A count still at 1 shows that the
        // review took its place rather than stacking on top of it.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void welcomeBonusShowsTheAmountAndContinueEntersTheApp() throws Exception {
        Tags.str_WalletWelcomeBonus = "50";
        open(new FragmentCelebration());
        assertEquals("Rs. 50", ((TextView) activity.findViewById(R.id.txt_Money)).getText().toString());
        StandIn.started(Void.class); // passes the services started on signing in

        activity.findViewById(R.id.btn_Continue).performClick();

        // Continue must clear the back stack to zero and start FetchCartDataIntentService.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(StandIn.started(FetchCartDataIntentService.class));
    }
}
