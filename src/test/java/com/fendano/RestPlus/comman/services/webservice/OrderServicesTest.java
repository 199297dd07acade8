package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.RestPlus.comman.utils.AllURL;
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

    private String statusOf(String orderId) {
        for (GetOrderDetailsData.OrderDetails order : new FetchMyOrderService().fetchMyOrders(context, "101", "USD").getData().getDetails()) {
            if (order.getOrder_number().equals("R-" + orderId)) {
                return order.getStatus();
            }
        }
        return null;
    }

    @Test
    public void orderDetailGivesTheOrderAndOneProductsLine() {
        GetOrderDetailsData.OrderDetails order = new FetchGetOrderDetailService().fetchGetOrdersDetail(context, "1", "", "5003").getData().getDetails().get(0);
        assertEquals("R-5003", order.getOrder_number());
        assertEquals("18.20", order.getGrand_total());
        assertEquals(2, order.getItems().size());

        order = new FetchGetOrderDetailService().fetchGetOrdersDetail(context, "1", "15", "5003").getData().getDetails().get(0);
        assertEquals(1, order.getItems().size());
        assertEquals("Honey jar", order.getItems().get(0).getName());
    }

    @Test
    public void cancelOrderIntentServiceCancelsTheSignedInUsersOrder() {
        StandIn.signIn(context, ANNA, "anna123");
        Intent cancel = new Intent(context, CancelOrderIntentService.class).putExtra(CancelOrderIntentService.EXTRA_REQUEST_STRING, "5002");
        Robolectric.buildIntentService(CancelOrderIntentService.class, cancel).create().get().onHandleIntent(cancel);

        assertEquals("Canceled", statusOf("5002"));
    }

    @Test
    public void onlyTheOwnersOpenOrdersCanBeCancelled() {
        GetOrderDetailsData.Data done = new FetchCancelOrderService().cancelOrders(context, "101", ANNA, "5003", "", "", "no longer needed").getData();
        GetOrderDetailsData.Data other = new FetchCancelOrderService().cancelOrders(context, "102", "", "5001", "", "", "").getData();

        assertEquals("0", done.getStatus());
        assertEquals("Order R-5003 is Complete and can't be cancelled", done.getMsg());
        assertEquals("0", other.getStatus());
        assertEquals("Pending", statusOf("5001"));
    }

    @Test
    public void aCancelledReturnShowsCancelledAndCannotBeCancelledTwice() {
        assertEquals("Requested", new FetchReturnDetailService().fetchReturnData(context, "", "5003", "", "101").getData().getDetails().get(0).getReturn_status());

        String url = AllURL.NEW_CRM1_URL + "FetchCancelReturnService";
        assertEquals("1", new FetchCancelReturnService().fetchCancelReturnInfo(context, url, "101", "5003").getStatus());
        GetReturnDetailsData.Data after = new FetchReturnDetailService().fetchReturnData(context, "", "5003", "2", "101").getData();
        ServerResponseVO again = new FetchCancelReturnService().fetchCancelReturnInfo(context, url, "101", "5003");

        assertEquals("Cancelled", after.getDetails().get(0).getReturn_status());
        assertEquals("0", again.getStatus());
        assertEquals("No open return for order R-5003", again.getMsg());
    }

    @Test
    public void reorderPutsTheOrdersLinesInItsUsersCart() {
        GetOrderDetailsData.Data reply = new FetchReOrderService().reOrders(context, "5001", "same again").getData();

        assertEquals("1", reply.getStatus());
        JsonObject cart = shop.data.getAsJsonObject("cart").getAsJsonObject("carts").getAsJsonObject("101");
        assertEquals(3, cart.get("11").getAsInt());
        assertEquals(3, cart.get("12").getAsInt());
    }

    @Test
    public void pendingOrderDetailsAndTheSellersPaymentTypesInTheLocalDatabase() {
        FetchPendingOrderService service = new FetchPendingOrderService();
        service.PendingOrder(context, "101", ANNA, "1");
        PendingOrderVOS pending = service.PendingOrder(context, "101", ANNA, "1");

        assertEquals("1", pending.getStatus());
        assertEquals("R-5001", pending.getOrderNo());
        assertEquals(30.5, pending.getMyOrderGrandTotal(), 0.001);
        assertEquals("Portland", pending.getStr_ShipCity());
        SqliteDB db = new SqliteDB(context);
        db.open();
        try (Cursor rows = db.database.rawQuery("SELECT supplier_id, param_json, ship_id FROM paymenttype_mst", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("1", rows.getString(0));
            assertEquals(true, rows.getString(1).contains("Cash on delivery"));
        } finally {
            db.close();
        }
    }

    @Test
    public void anOrderCodeIsMadeForTheOwnerAndAWrongCodeIsRefused() throws Exception {
        String url = AllURL.NEW_CRM1_URL;
        ServerResponseVO made = new FetchUserOTPOrderDetailService().verifyOTP(context, url + "FetchUserOTPOrderDetailService", "5001", ANNA, "");
        String code = ((JSONObject) made.getData()).getJSONObject("data").getString("otp");
        String wrong = code.equals("000000") ? "111111" : "000000";
        GuestVerficationResponseVO refused = new FetchGuestOTPInfoService().fetchGuestOTPCheck(context, url + "FetchGuestOTPInfoService", wrong, "1", "1", "5001");
        GuestVerficationResponseVO accepted = new FetchGuestOTPInfoService().fetchGuestOTPCheck(context, url + "FetchGuestOTPInfoService", code, "1", "1", "5001");

        assertEquals("1", made.getStatus());
        assertEquals("0", refused.getStatus());
        assertEquals("Wrong order code", refused.getMsg());
        assertEquals("1", accepted.getStatus());
        assertEquals(ANNA, accepted.getEmail());
        assertEquals(2, accepted.getJsonArray_Details_GuestOTP().length());
    }
}
