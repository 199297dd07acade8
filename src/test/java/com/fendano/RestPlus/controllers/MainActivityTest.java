/*
 * Drives MainActivity's sign-in form through its real widgets and checks what a sign-in leaves
 * behind. That means the user stored and read back through a new PostParseGet, the group id in
 * shared preferences, and which views are visible. Each test calls StandIn.shop() before building
 * the activity, so the activity's setup already runs with the shop in place. The toolbar test runs
 * the cart and notification intent services by hand, then idles the main looper before it reads
 * the two counters.
 */
package com.fendano.RestPlus.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.RestPlus.comman.services.webservice.FetchNotificationData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.Tags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        StandIn.shop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fills in both fields and clicks the button, then calls StandIn.settle() before returning.
     * This way the callers assert after the sign-in work has been given time to finish, not
     * straight after the click.
     */
    private void signIn(String email, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.main_login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.main_login_password)).setText(password);
        activity.findViewById(R.id.main_login_button).performClick();
        StandIn.settle();
    }

    @Test
    public void rightPasswordSignsInAndEntersTheApp() throws Exception {
        signIn("anna@shop.example", "anna123");

        // A new PostParseGet reads the stored user, so this checks what was persisted rather than
        // anything held by the form.
        GetLoginData user = new PostParseGet(activity).getUserDataObj(activity);
        assertEquals("101", user.getData().getUser().getQes_app_user_id());
        // The group id is read with an empty default, so a missing value fails this check as ""
        // rather than as null.
        assertEquals("1", activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE).getString(Tags.GROUP_ID, ""));
        assertEquals(View.GONE, activity.findViewById(R.id.main_login_form).getVisibility());
    }

    @Test
    public void theToolbarShowsTheStoredCartLinesAndTheUnreadCount() throws Exception {
        signIn("anna@shop.example", "anna123");
        // handleIntent runs each service's work on the test thread. The idle below then runs
        // whatever reached the main looper before the counters are read.
        Robolectric.buildIntentService(FetchCartDataIntentService.class, new Intent()).create().handleIntent();
        Robolectric.buildIntentService(FetchNotificationData.class, new Intent()).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cart: 2", ((TextView) activity.findViewById(R.id.main_textview_cart_count)).getText().toString());
        assertEquals("Unread: 2", ((TextView) activity.findViewById(R.id.main_textview_notification_count)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNoUser() throws Exception {
        signIn("anna@shop.example", "nope");

        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        // A rejected sign-in must store nothing: getUserDataObj returns null, and the form stays
        // visible.
        assertNull(new PostParseGet(activity).getUserDataObj(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_login_form).getVisibility());
    }

    @Test
    public void aStoredUserSkipsTheForm() throws Exception {
        // The first activity signs in. The second activity, built afterwards, must find the stored
        // user during its own setup and hide the form without any click.
        StandIn.signIn(activity, "omar@shop.example", "omar123");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(new PostParseGet(again).getUserDataObj(again));
        assertEquals(View.GONE, again.findViewById(R.id.main_login_form).getVisibility());
    }
}
