package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import shopstub.ShopServer;

/** Sign-out, guest, profile, customer, newsletter, contact, address, zip code. */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void standIn() throws Exception {
        shop = StandIn.shop();
    }

    @Test
    public void signOutKeepsTheGroup() {
        StandIn.signIn(context, "anna@shop.example", "anna123");

        ServerResponseVO out = new FetchLogoutInfoService().fetchLogoutInformation(context, StandIn.url(FetchLogoutInfoService.class), "101");

        assertEquals("1", out.getStatus());
        // The group id preference must still read "1" after sign-out.
        assertEquals("1", context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE).getString(Tags.GROUP_ID_GET_METHOD, null));
    }

    @Test
    public void guestGetsAnIdAndTheReplyMessage() {
        ServerResponseVO guest = new FetchGuestUserInfoService().fetchGuestUserInformation(context, StandIn.url(FetchGuestUserInfoService.class), "device-7", "android", "token");

        assertEquals("1", guest.getStatus());
        // The message is passed as the assertion text, so a failure shows what the reply said.
        assertTrue(guest.getMsg(), guest.getMsg().startsWith("Welcome, guest "));
    }

    @Test
    public void profileOfTheUserAsked() {
        ServerResponseVO anna = new FetchViewProfileService().fetchViewProfileInfo(context, StandIn.url(FetchViewProfileService.class), "anna@shop.example");

        assertEquals("1", anna.getStatus());
        assertEquals("Profile of anna@shop.example", anna.getMsg());
    }

    @Test
    public void profileRefreshReplacesTheStoredUser() throws Exception {
        StandIn.signIn(context, "anna@shop.example", "anna123");
        shop.user("101").addProperty("is_active", "0");
        FetchUserProfileData service = Robolectric.buildIntentService(FetchUserProfileData.class).create().get();

        // Called directly on this thread, so the refresh has finished when it returns and no
        // settling is needed.
        service.onHandleIntent(new Intent());

        assertEquals("0", new PostParseGet(context).getUserDataObj(context).getData().getUser().getIs_active());
    }

    @Test
    public void customerCheckTellsTheStatus() {
        // User 101 checks user 102, whose email appears in the reply.
        ServerResponseVO check = new FetchCustomerCheckService().fetchCustomerCheckInformation(context, StandIn.url(FetchCustomerCheckService.class), "101", "102");

        assertEquals("1", check.getStatus());
        assertEquals("Customer omar@shop.example is active", check.getMsg());
    }

    @Test
    public void newsletterSubscribes() {
        assertEquals("omar@shop.example is subscribed to the newsletter",
                new FetchNewsletterInfoService().fetchNewsletter(context, StandIn.url(FetchNewsletterInfoService.class), "102").getMsg());
    }

    @Test
    public void contactMessageIsSentWithItsImageTypes() {
        EditText type = new EditText(context);
        type.setText("jpg");

        ServerResponseVO sent = new FetchContactInfoService().fetchContactUsInformation(context, StandIn.url(FetchContactInfoService.class), "101", "Anna", "anna@shop.example",
                "Late", Arrays.asList("photo.jpg"), Collections.singletonList(type), new HashMap<>());

        // After a reseed this is the first contact message, hence the count of 1.
        assertTrue(sent.getMsg(), sent.getMsg().endsWith("(1 from you so far)"));
        assertEquals("jpg", shop.data.getAsJsonObject("accounts").getAsJsonArray("contact").get(0).getAsJsonObject()
                .getAsJsonArray("image_types").get(0).getAsString());
    }

    @Test
    public void publicAddressIsFetched() {
        assertEquals("127.0.0.1", new FetchPublicIPAddress().fetchPublicIPAddress(context, StandIn.url(FetchPublicIPAddress.class)));
    }

    @Test
    public void zipCodeGivesThePlaceOrARefusal() {
        ServerResponseVO berlin = new FetchUserZipcodeService().UesrLoginOtp(context, StandIn.url(FetchUserZipcodeService.class), "10115");
        ServerResponseVO nowhere = new FetchUserZipcodeService().UesrLoginOtp(context, StandIn.url(FetchUserZipcodeService.class), "99999");

        // The comparison is on exact text, since Gson writes ZipCodeVO's fields in declaration
        // order. An unknown zip code must give status "0" and no data.
        assertEquals("{\"city\":\"Berlin\",\"state\":\"Berlin\",\"country\":\"Germany\"}", new Gson().toJson(berlin.getData()));
        assertEquals("0", nowhere.getStatus());
        assertNull(nowhere.getData());
    }
}
