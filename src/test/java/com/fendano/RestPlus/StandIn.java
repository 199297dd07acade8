package com.fendano.RestPlus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;

import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/**
 * Test helper: the shop server stand-in, started once, reseeded for each test, with the app
 * pointed at it.
 */
public final class StandIn {

    /**
     * Started lazily and kept across tests; only its data is reset between them.
     */
    private static ShopServer shop;

    private StandIn() {
    }

    public static synchronized ShopServer shop() throws Exception {
        if (shop == null) {
            shop = ShopServer.start();
        }
        // Reseeding on every call gives each test the same starting data, even after earlier tests
        // changed users, codes or passwords.
        shop.reset();
        System.setProperty("restplus.server", shop.url());
        AllURL.NEW_CRM1_URL = shop.url();
        return shop;
    }

    /** The stand-in's URL of the service named like that class. */
    public static String url(Class<?> service) {
        return AllURL.NEW_CRM1_URL + service.getSimpleName();
    }

    /** The rows that a query of the local database gives, each as its columns joined by "|". */
    public static List<String> rows(String sql, String... args) {
        SqliteDB db = new SqliteDB(RuntimeEnvironment.getApplication());
        db.open();
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Nulls print as null, through String.valueOf for the first column and append for
                // the rest. A row of 101 and Anna becomes 101|Anna.
                StringBuilder row = new StringBuilder(String.valueOf(cursor.getString(0)));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** Signs a seeded user in through the app's sign-in service and stores the reply. */
    public static GetLoginData signIn(Context context, String email, String password) {
        ServerResponseVO reply = new FetchLoginUserInfoService().fetchLoginUserInformation(context,
                url(FetchLoginUserInfoService.class), email, password, "", "", "", "", "");
        // The reply's data is parsed back through its toString as GetLoginData and stored, so
        // later code sees this user as signed in.
        GetLoginData user = new Gson().fromJson(reply.getData().toString(), GetLoginData.class);
        new PostParseGet(context).setUserDataObj(context, user);
        return user;
    }

    /** Picks the entry of the activity's toolbar menu with that title, as a tap would. */
    public static void menu(MainActivity activity, int title) {
        Menu menu = activity.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Compares against the resolved string resource. Unlike the console's menu command, it
            // keeps looking after a match and selects every entry with that title.
            if (activity.getString(title).contentEquals(menu.getItem(i).getTitle())) {
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
    }

    /** The intent that started the given service, among those the app has started, or null. */
    public static Intent started(Class<?> service) {
        // Each read removes the intent from the queue, so intents ahead of the match are dropped.
        // A null means the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Lets the main looper and the loaders' background threads finish. */
    public static void settle() throws InterruptedException {
        // Runs a fixed 40 rounds, about 4 seconds of looper time and 0.8 seconds of real sleep,
        // with no early exit.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
