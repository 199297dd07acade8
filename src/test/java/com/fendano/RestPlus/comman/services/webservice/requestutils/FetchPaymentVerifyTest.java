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
        ServerPaymentStatus paid = new FetchPaymentVerify().cancelOrders(context, "5002", "success");
        ServerPaymentStatus unpaid = new FetchPaymentVerify().cancelOrders(context, "5001", "success");

        assertEquals("1", paid.getStatus());
        assertEquals("R-5002", paid.getOrder_number());
        assertEquals("Processing", paid.getOrder_status());
        assertEquals("0", unpaid.getStatus());
        assertEquals("No payment received for order R-5001", unpaid.getMsg());
    }
}
