/*
 * Calls two request helpers directly, outside any screen, and checks the value objects they
 * return. Each call gets the Robolectric application context, and runs against the shop that
 * StandIn.shop() sets up before every test.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.vos.ServerFeedbackSubmitStatus;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback and web pop-up info. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPopUpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    @Test
    public void feedbackIsKept() {
        // The arguments are passed by position. The reply message is expected to end with a count
        // of one, because this is the only submission made in the test.
        ServerFeedbackSubmitStatus sent = new FetchFeedbackSubmit().feedbackSubmit(context, "1", "Acme", "acme@shop.example", "555", "127.0.0.1", "Fast delivery");

        assertEquals("1", sent.getStatus());
        assertEquals(true, sent.getMsg().endsWith("(1 from you so far)"));
    }

    @Test
    public void popUpPagesOfTheType() {
        // The URL for the service class comes from StandIn.url, with "welcome" as the type. Only
        // the status "1" is checked, not the content of the reply.
        ServerResponseVO welcome = new FetchWebPopUpInfoService().fetchwebpopup(context, StandIn.url(FetchWebPopUpInfoService.class), "welcome");

        assertEquals("1", welcome.getStatus());
    }
}
