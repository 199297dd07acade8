/*
 * Checks the order services against the ShopServer data: order detail, cancelling, returns,
 * reorder, pending orders and one-time codes that open an order. Order ids are sent as bare
 * numbers and come back as order numbers prefixed "R-", which statusOf relies on. Some checks read
 * the server's JSON through the shop field, others the local paymenttype_mst table.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.RestPlus.vos.GuestVerficationResponseVO;
import com.fendano.RestPlus.vos.PendingOrderVOS;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopstub.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderServicesTest {

    private static final String ANNA = "anna@shop.example";
    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void standIn() throws Exception {
        shop = StandIn.shop();
    }

    /**
     * Fetches all of user 101's orders in USD and returns the status of the one numbered "R-" plus
     * the id, or null when none matches. Each call makes a fresh request, so it sees changes made
     * earlier in the same test.
     */
    private String statusOf(String orderId) {
        for (GetOrderDetailsData.OrderDetails order : new FetchMyOrderService().fetchMyOrders(context, "101", "USD").getData().getDetails()) {
            if (order.getOrder_number().equals("R-" + orderId)) {
                return order.getStatus();
            }
        }
        return null;
    }

    @Test
    public void orderDetailGivesTheOrder() {
        // Only the first detail entry is read. Order 5003 is expected to total "18.20", as a
        // string.
        GetOrderDetailsData.OrderDetails order = new FetchGetOrderDetailService().fetchGetOrdersDetail(context, "1", "", "5003").getData().getDetails().get(0);
        assertEquals("R-5003", order.getOrder_number());
        assertEquals("18.20", order.getGrand_total());
    }

    @Test
    public void cancelOrderIntentServiceCancelsTheSignedInUsersOrder() {
        // The intent carries only the order id, so the sign-in just before supplies the user.
        StandIn.signIn(context, ANNA, "anna123");
        Intent cancel = new Intent(context, CancelOrderIntentService.class).putExtra(CancelOrderIntentService.EXTRA_REQUEST_STRING, "5002");
        Robolectric.buildIntentService(CancelOrderIntentService.class, cancel).create().get().onHandleIntent(cancel);

        assertEquals("Canceled", statusOf("5002"));
    }

    @Test
    public void anOrdersReturnIsListedAndCancelled() {
        // Order 5003 is expected to have one return for user 101, and cancelling that return must
        // give status "1".
        GetReturnDetailsData.Data returns = new FetchReturnDetailService().fetchReturnData(context, "", "5003", "", "101").getData();
        ServerResponseVO cancelled = new FetchCancelReturnService().fetchCancelReturnInfo(context, StandIn.url(FetchCancelReturnService.class), "101", "5003");

        assertEquals("1", returns.getStatus());
        assertEquals(1, returns.getDetails().size());
        assertEquals("1", cancelled.getStatus());
    }

    @Test
    public void reorderPutsTheOrdersLinesInItsUsersCart() {
        // The reorder call is given only the order id and a note, yet the lines are checked in
        // user 101's server cart. Products 11 and 12 are each expected at quantity 3.
        GetOrderDetailsData.Data reply = new FetchReOrderService().reOrders(context, "5001", "same again").getData();

        assertEquals("1", reply.getStatus());
        JsonObject cart = shop.data.getAsJsonObject("cart").getAsJsonObject("carts").getAsJsonObject("101");
        assertEquals(3, cart.get("11").getAsInt());
        assertEquals(3, cart.get("12").getAsInt());
    }

    @Test
    public void pendingOrderDetailsAndTheSellersPaymentTypesInTheLocalDatabase() {
        FetchPendingOrderService service = new FetchPendingOrderService();
        // PendingOrder runs twice and paymenttype_mst must still hold one row, so a repeat call
        // does not duplicate the seller's payment types. Only the second reply is checked.
        service.PendingOrder(context, "101", ANNA, "1");
        PendingOrderVOS pending = service.PendingOrder(context, "101", ANNA, "1");

        assertEquals("1", pending.getStatus());
        assertEquals("R-5001", pending.getOrderNo());
        // The grand total comes back as a double, so it is compared with a 0.001 tolerance.
        assertEquals(30.5, pending.getMyOrderGrandTotal(), 0.001);
        assertEquals("Portland", pending.getStr_ShipCity());
        List<String> payments = StandIn.rows("SELECT supplier_id, param_json FROM paymenttype_mst");
        assertEquals(1, payments.size());
        assertTrue(payments.get(0), payments.get(0).startsWith("1|") && payments.get(0).contains("Cash on delivery"));
    }

    @Test
    public void anOrderCodeIsMadeForTheOwnerAndOpensTheOrder() throws Exception {
        // The code is made for order 5001 and its owner's email. It is then read from data.otp in
        // the reply and passed to FetchGuestOTPInfoService for the same order.
        ServerResponseVO made = new FetchUserOTPOrderDetailService().verifyOTP(context, StandIn.url(FetchUserOTPOrderDetailService.class), "5001", ANNA, "");
        String code = ((JSONObject) made.getData()).getJSONObject("data").getString("otp");
        GuestVerficationResponseVO accepted = new FetchGuestOTPInfoService().fetchGuestOTPCheck(context, StandIn.url(FetchGuestOTPInfoService.class), code, "1", "1", "5001");

        assertEquals("1", made.getStatus());
        assertEquals("1", accepted.getStatus());
    }
}
