package com.fendano.RestPlus.comman.services.webservice.requestutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.vos.ServerFeedbackSubmitStatus;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 14 and 15: feedback and web pop-up info. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPopUpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    @Test
    public void feedbackIsKeptAndAnEmptyMessageRefused() {
        FetchFeedbackSubmit feedback = new FetchFeedbackSubmit();

        ServerFeedbackSubmitStatus sent = feedback.feedbackSubmit(context, "1", "Acme", "acme@shop.example", "555", "127.0.0.1", "Fast delivery");
        ServerFeedbackSubmitStatus second = new FetchFeedbackSubmit().feedbackSubmit(context, "1", "Acme", "acme@shop.example", "555", "127.0.0.1", "Again");
        ServerFeedbackSubmitStatus empty = new FetchFeedbackSubmit().feedbackSubmit(context, "1", "Acme", "acme@shop.example", "555", "127.0.0.1", "");

        assertEquals("1", sent.getStatus());
        assertEquals(true, second.getMsg().endsWith("(2 from you so far)"));
        assertEquals("A message and a valid email are required", empty.getMsg());
    }

    @Test
    public void popUpPagesOfTheTypeOrARefusal() {
        String url = AllURL.NEW_CRM1_URL + "FetchWebPopUpInfoService";

        ServerResponseVO welcome = new FetchWebPopUpInfoService().fetchwebpopup(context, url, "welcome");
        ServerResponseVO none = new FetchWebPopUpInfoService().fetchwebpopup(context, url, "none");

        assertEquals(1, welcome.getAddWebPopupinfoVos().size());
        assertEquals("0", none.getStatus());
        assertNull(none.getAddWebPopupinfoVos());
    }
}
