/*
 * Opens the Direct checkout screen from the menu of a signed-in MainActivity, and checks what it
 * leaves in the local database and on screen. The second test replaces the AsyncTask executor so
 * that fetches pile up in a list and run only when the test says. This lets the screen resume
 * twice and be left before any address fetch completes.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The Direct checkout screen, opened from the menu, stores the user's addresses. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDirectCheckoutTest {

    @Test
    public void openingFromTheMenuStoresTheUsersAddresses() throws Exception {
        StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "omar@shop.example", "omar123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        StandIn.menu(activity, R.string.direct_checkout);
        StandIn.settle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentDirectCheckout);
        // Rows come back as their columns joined with "|". Exactly one address row, for the
        // signed-in user, is expected.
        assertEquals(List.of("Omar|Germany"), StandIn.rows("SELECT first_name, country_name FROM address_mst"));
    }

    @Test
    public void noProgressStaysWhenTheScreenResumesTwiceAndIsLeftBeforeTheAddressesCome() throws Exception {
        StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "omar@shop.example", "omar123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Runnable> fetches = new ArrayList<>();
        // From here on, every AsyncTask is added to fetches instead of being run.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);

        StandIn.menu(controller.get(), R.string.direct_checkout);
        StandIn.settle();
        // The pause and resume cause a second fetch, so two are queued by the time the back press
        // leaves the screen.
        controller.pause().resume();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // The queued fetches run only after the screen has been left. Their completion must not
        // leave any shown dialog still showing.
        fetches.forEach(Runnable::run);
        StandIn.settle();

        assertEquals(2, fetches.size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
