package com.fendano.RestPlus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import shopstub.ShopServer;

/**
 * Test helper: the shop server stand-in, started once, reseeded for each test, with the app
 * pointed at it.
 */
public final class StandIn {

    private static ShopServer shop;

    private StandIn() {
    }

    public static synchronized ShopServer shop() throws Exception {
        if (shop == null) {
            shop = ShopServer.start();
        }
        shop.reset();
        System.setProperty("restplus.server", shop.url());
        AllURL.NEW_CRM1_URL = shop.url();
        return shop;
    }

    /** Signs a seeded user in through the app's sign-in service and stores the reply. */
    public static GetLoginData signIn(Context context, String email, String password) {
        ServerResponseVO reply = new FetchLoginUserInfoService().fetchLoginUserInformation(context,
                AllURL.NEW_CRM1_URL + "FetchLoginUserInfoService", email, password, "", "", "", "", "");
        GetLoginData user = new Gson().fromJson(reply.getData().toString(), GetLoginData.class);
        new PostParseGet(context).setUserDataObj(context, user);
        return user;
    }

    /** The intent that started the given service, among those the app has started, or null. */
    public static Intent started(Class<?> service) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Lets the main looper and the loaders' background threads finish. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
