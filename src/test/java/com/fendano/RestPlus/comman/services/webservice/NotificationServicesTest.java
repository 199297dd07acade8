/*
 * Checks that notifications for user 101 reach the notification_mst table. It covers MainActivity
 * starting FetchNotificationData, the list service storing rows, and reads and deletes changing
 * what the next list stores. Stored rows are compared as space-joined "id|is_read" strings.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        StandIn.shop();
        StandIn.signIn(context, "anna@shop.example", "anna123");
    }

    /** notification_mst as "id|is_read" rows. */
    private String storedRows() {
        return String.join(" ", StandIn.rows("SELECT notification_id, is_read FROM notification_mst"));
    }

    @Test
    public void enteringTheAppStoresTheUsersNotificationsAndBroadcastsTheUnreadCount() {
        // setup() takes the activity through its start-up. StandIn.started then returns the intent
        // it sent to FetchNotificationData, and the service runs on that same intent, so whatever
        // extras the activity set are used.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = StandIn.started(FetchNotificationData.class);
        assertNotNull(started);

        FetchNotificationData service = Robolectric.buildIntentService(FetchNotificationData.class, started).create().get();
        service.onHandleIntent(started);

        // Two of the three stored notifications are unread, so the count broadcast carries 2.
        assertEquals("501|0 502|0 503|1", storedRows());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The count broadcast is expected to be the last one sent; earlier broadcasts are ignored.
        Intent count = broadcasts.get(broadcasts.size() - 1);
        assertEquals(activity.getString(R.string.notification_action), count.getAction());
        assertEquals(2, count.getIntExtra(activity.getString(R.string.notification_count), -1));
    }

    @Test
    public void aFailedListLeavesTheStoredRows() {
        // The first call fills the table. The second, against an unreachable base URL, returns
        // null and sets isOtherError, and the rows from the first call must stay as they were.
        new FetchNotificationListService().listNotification(context, "101");
        AllURL.NEW_CRM1_URL = "http://127.0.0.1:1/";

        FetchNotificationListService service = new FetchNotificationListService();
        assertNull(service.listNotification(context, "101"));
        assertEquals(true, service.isOtherError);
        assertEquals("501|0 502|0 503|1", storedRows());
    }

    @Test
    public void readingOneAndDeletingAnotherChangeTheNextList() {
        Intent read = new Intent(context, UpdateNotificationStatus.class).putExtra("notification_id", "501");
        // Notification 501 is marked read and 502 is deleted. The rows are checked only after the
        // next listNotification, which is expected to leave 501 read and 503 as before.
        Robolectric.buildIntentService(UpdateNotificationStatus.class, read).create().get().onHandleIntent(read);
        new FetchDeleteNotificationService().deleteNotification(context, "101", "502");

        new FetchNotificationListService().listNotification(context, "101");

        assertEquals("501|1 503|1", storedRows());
    }
}
