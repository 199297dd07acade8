/*
 * Calls cancelOrders on FetchPaymentVerify for order "5002" with "success", against the shop from
 * StandIn.shop(). It checks that the reply has status "1" and a message that names the order as
 * R-5002.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.vos.ServerPaymentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchPaymentVerifyTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    @Test
    public void verificationAnswersFromTheOrdersPaymentState() {
        // The id is sent without the R- prefix. The expected message shows that the order number
        // the server reports carries that prefix.
        ServerPaymentStatus paid = new FetchPaymentVerify().cancelOrders(context, "5002", "success");

        assertEquals("1", paid.getStatus());
        assertEquals("Payment received for order R-5002", paid.getMsg());
    }
}
