package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.MenuItem;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the Direct checkout screen, opened from the menu, stores the user's addresses. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDirectCheckoutTest {

    @Test
    public void openingFromTheMenuStoresTheUsersAddresses() throws Exception {
        StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "omar@shop.example", "omar123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem entry = null;
        for (int i = 0; i < activity.toolbar.getMenu().size(); i++) {
            if ("Direct checkout".contentEquals(activity.toolbar.getMenu().getItem(i).getTitle())) {
                entry = activity.toolbar.getMenu().getItem(i);
            }
        }

        activity.onOptionsItemSelected(entry);
        StandIn.settle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentDirectCheckout);
        SqliteDB db = new SqliteDB(activity);
        db.open();
        try (Cursor rows = db.database.rawQuery("SELECT first_name, country_name FROM address_mst", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Omar", rows.getString(0));
            assertEquals("Germany", rows.getString(1));
        } finally {
            db.close();
        }
    }
}
