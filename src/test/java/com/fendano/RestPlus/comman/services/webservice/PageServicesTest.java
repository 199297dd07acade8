/*
 * Checks that GetAboutPageService and FetchLeftAboutPageService both return the shop's pages as
 * lists. The lists are read back through a Gson JSON tree, so fields are checked by their
 * serialized names.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    /** The reply's list of AboutPageVO as JSON. */
    private static JsonArray pages(ServerResponseVO reply) {
        return new Gson().toJsonTree(reply.getData()).getAsJsonArray();
    }

    @Test
    public void bothServicesListTheShopsPagesWithContentAndExternalUrls() {
        ServerResponseVO about = new GetAboutPageService().getAboutPageData(context, StandIn.url(GetAboutPageService.class));
        ServerResponseVO left = new FetchLeftAboutPageService().fetchAdminDynamicData(context, "");

        assertEquals("1", about.getStatus());
        JsonObject first = pages(about).get(0).getAsJsonObject();
        assertEquals("About us", first.get("page_name").getAsString());
        assertEquals("about-us", first.get("slug").getAsString());
        // HTML in page_content comes through as markup, not stripped or escaped.
        assertTrue(first.get("page_content").getAsString().contains("<b>fresh groceries</b>"));

        assertEquals("1", left.getStatus());
        assertEquals(4, pages(left).size());
        // The third page's external_url is expected to start with the current NEW_CRM1_URL
        // followed by docs/price-list, so the check follows whatever base URL the run uses.
        assertEquals(AllURL.NEW_CRM1_URL + "docs/price-list", pages(left).get(2).getAsJsonObject().get("external_url").getAsString());
    }
}
