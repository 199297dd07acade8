package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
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

/** Jobs 3, 4 and 10 to 13, 16, 17: sign-out, guest, profile, customer, newsletter, contact, address, zip code. */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void standIn() throws Exception {
        shop = StandIn.shop();
    }

    private static String url(Class<?> service) {
        return AllURL.NEW_CRM1_URL + service.getSimpleName();
    }

    @Test
    public void signOutOnlyOnceAndKeepsTheGroup() {
        StandIn.signIn(context, "anna@shop.example", "anna123");
        FetchLogoutInfoService logout = new FetchLogoutInfoService();

        ServerResponseVO out = logout.fetchLogoutInformation(context, url(FetchLogoutInfoService.class), "101");
        ServerResponseVO again = logout.fetchLogoutInformation(context, url(FetchLogoutInfoService.class), "101");

        assertEquals("1", out.getStatus());
        assertEquals("1", context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE).getString(Tags.GROUP_ID_GET_METHOD, null));
        assertEquals("0", again.getStatus());
        assertEquals("This user is not signed in", again.getMsg());
    }

    @Test
    public void guestGetsOneIdPerDeviceAndTheReplyMessage() {
        FetchGuestUserInfoService guest = new FetchGuestUserInfoService();
        String url = url(FetchGuestUserInfoService.class);

        ServerResponseVO first = guest.fetchGuestUserInformation(context, url, "device-7", "android", "token");
        ServerResponseVO back = guest.fetchGuestUserInformation(context, url, "device-7", "android", "token");
        ServerResponseVO none = guest.fetchGuestUserInformation(context, url, "", "android", "token");

        assertEquals("Welcome, guest " + first.getQes_app_user_id(), first.getMsg());
        assertEquals(first.getQes_app_user_id(), back.getQes_app_user_id());
        assertEquals("0", none.getStatus());
        assertEquals("A device id is required", none.getMsg());
    }

    @Test
    public void profileGivesTheStoredFields() {
        ServerResponseVO anna = new FetchViewProfileService().fetchViewProfileInfo(context, url(FetchViewProfileService.class), "anna@shop.example");
        ServerResponseVO nobody = new FetchViewProfileService().fetchViewProfileInfo(context, url(FetchViewProfileService.class), "x@shop.example");

        assertEquals("female", anna.getGender());
        assertEquals("5550101", anna.getTelephone());
        assertEquals("9900000101", anna.getAccountNo());
        assertEquals("0", nobody.getStatus());
    }

    @Test
    public void profileRefreshReplacesTheStoredUser() throws Exception {
        StandIn.signIn(context, "anna@shop.example", "anna123");
        shop.user("101").addProperty("is_active", "0");
        FetchUserProfileData service = Robolectric.buildIntentService(FetchUserProfileData.class).create().get();

        service.onHandleIntent(new Intent());

        assertEquals("0", new PostParseGet(context).getUserDataObj(context).getData().getUser().getIs_active());
    }

    @Test
    public void customerCheckTellsActiveFromInactive() {
        FetchCustomerCheckService check = new FetchCustomerCheckService();

        assertEquals("1", check.fetchCustomerCheckInformation(context, url(FetchCustomerCheckService.class), "101", "102").getStatus());
        assertEquals("Customer lena@shop.example is not active",
                check.fetchCustomerCheckInformation(context, url(FetchCustomerCheckService.class), "101", "103").getMsg());
    }

    @Test
    public void newsletterKeepsTheSubscription() {
        FetchNewsletterInfoService newsletter = new FetchNewsletterInfoService();

        assertEquals("omar@shop.example is subscribed to the newsletter", newsletter.fetchNewsletter(context, url(FetchNewsletterInfoService.class), "102").getMsg());
        assertEquals("omar@shop.example is already subscribed", newsletter.fetchNewsletter(context, url(FetchNewsletterInfoService.class), "102").getMsg());
        assertEquals("0", newsletter.fetchNewsletter(context, url(FetchNewsletterInfoService.class), "").getStatus());
    }

    @Test
    public void contactMessageIsKeptAndAnEmptySubjectRefused() {
        EditText type = new EditText(context);
        type.setText("jpg");
        FetchContactInfoService contact = new FetchContactInfoService();

        ServerResponseVO sent = contact.fetchContactUsInformation(context, url(FetchContactInfoService.class), "101", "Anna", "anna@shop.example",
                "Late", Arrays.asList("photo.jpg"), Collections.singletonList(type), new HashMap<>());
        ServerResponseVO empty = contact.fetchContactUsInformation(context, url(FetchContactInfoService.class), "101", "Anna", "anna@shop.example",
                "", Collections.emptyList(), Collections.emptyList(), new HashMap<>());

        assertTrue(sent.getMsg(), sent.getMsg().endsWith("(1 from you so far)"));
        assertEquals("jpg", shop.data.getAsJsonObject("accounts").getAsJsonArray("contact").get(0).getAsJsonObject()
                .getAsJsonArray("image_types").get(0).getAsString());
        assertEquals("0", empty.getStatus());
    }

    @Test
    public void publicAddressIsFetchedWithOneRequest() {
        int[] requests = {0};
        shop.on("CountedAddress", request -> ++requests[0] + "");

        assertEquals("127.0.0.1", new FetchPublicIPAddress().fetchPublicIPAddress(context, url(FetchPublicIPAddress.class)));
        assertEquals("1", new FetchPublicIPAddress().fetchPublicIPAddress(context, AllURL.NEW_CRM1_URL + "CountedAddress"));
        assertEquals("", new FetchPublicIPAddress().fetchPublicIPAddress(context, "http://127.0.0.1:1/"));
    }

    @Test
    public void zipCodeGivesThePlaceOrARefusal() {
        ServerResponseVO berlin = new FetchUserZipcodeService().UesrLoginOtp(context, url(FetchUserZipcodeService.class), "10115");
        ServerResponseVO nowhere = new FetchUserZipcodeService().UesrLoginOtp(context, url(FetchUserZipcodeService.class), "99999");

        assertEquals("{\"city\":\"Berlin\",\"state\":\"Berlin\",\"country\":\"Germany\"}", new Gson().toJson(berlin.getData()));
        assertEquals("0", nowhere.getStatus());
        assertNull(nowhere.getData());
    }
}
