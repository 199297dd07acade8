/*
 * Calls FetchLoginUserInfoService directly, once against the ShopServer URL and once against a
 * port that refuses connections. It then checks the reply status, the user object in the JSON data
 * and the static PostParseGet.isNetError flag.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchLoginUserInfoServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    /**
     * Only the URL, email and password vary; the fixed trailing strings fill the remaining request
     * fields.
     */
    private ServerResponseVO signIn(String url, String email, String password) {
        return new FetchLoginUserInfoService().fetchLoginUserInformation(context, url, email, password, "s", "m", "t", "c", "c");
    }

    @Test
    public void rightPasswordGivesStatusOneAndTheUser() throws Exception {
        ServerResponseVO reply = signIn(StandIn.url(FetchLoginUserInfoService.class), "omar@shop.example", "omar123");

        assertEquals("1", reply.getStatus());
        // getData holds an org.json JSONObject whose data.user carries qes_app_user_id, expected
        // to be 102 for this account.
        JSONObject user = ((JSONObject) reply.getData()).getJSONObject("data").getJSONObject("user");
        assertEquals("102", user.getString("qes_app_user_id"));
    }

    @Test
    public void unreachableServerGivesAnEmptyReplyAndTheNetFlag() {
        // Nothing listens on port 1 of localhost, so the call cannot connect. The reply still
        // comes back, with no status instead of an exception, and the failure shows only in
        // PostParseGet.isNetError.
        ServerResponseVO reply = signIn("http://127.0.0.1:1/FetchLoginUserInfoService", "omar@shop.example", "omar123");

        assertNull(reply.getStatus());
        assertEquals(true, PostParseGet.isNetError);
    }
}
