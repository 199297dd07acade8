package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.vos.IndentProductAddCart;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import shopstub.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CartServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void signIn() throws Exception {
        shop = StandIn.shop();
        StandIn.signIn(context, "anna@shop.example", "anna123");
    }

    private void fetchCart() {
        Robolectric.buildIntentService(FetchCartDataIntentService.class).create().get().onHandleIntent(new Intent());
    }

    /** The local cart_mst lines of user 101 as "product:qty", in product order. */
    private String localCart() {
        SqliteDB db = new SqliteDB(context);
        db.open();
        StringBuilder lines = new StringBuilder();
        try (Cursor rows = db.database.rawQuery("SELECT product_id, qty FROM cart_mst WHERE uid=? ORDER BY product_id", new String[]{"101"})) {
            while (rows.moveToNext()) {
                lines.append(rows.getString(0)).append(':').append(rows.getString(1)).append(' ');
            }
        }
        db.close();
        return lines.toString().trim();
    }

    private void addLocalLine(String productId) {
        ProductDetailVO stale = new ProductDetailVO();
        stale.setUserId("101");
        stale.setProductId(productId);
        stale.setQty("9");
        new DBService().addOrUpdateMultipleItemToCart(context, new ArrayList<>(Collections.singletonList(stale)));
    }

    @Test
    public void cartFetchReplacesTheLocalCart() {
        addLocalLine("99");

        fetchCart();

        assertEquals("11:1 12:2", localCart());
    }

    @Test
    public void aFailedFetchKeepsTheLocalCart() {
        addLocalLine("99");
        AllURL.NEW_CRM1_URL = "http://127.0.0.1:1/";

        fetchCart();

        assertEquals("99:9", localCart());
    }

    @Test
    public void cartUpdateChangesQuantitiesAndTheCount() {
        Intent update = new Intent().putExtra(UpdatecartIntentService.EXTRA_REQUEST_STRING,
                "{\"user_id\":\"101\",\"products\":[{\"product_id\":\"11\",\"qty\":\"0\"},{\"product_id\":\"13\",\"qty\":\"4\"}]}");
        Robolectric.buildIntentService(UpdatecartIntentService.class).create().get().onHandleIntent(update);
        fetchCart();

        assertEquals("12:2 13:4", localCart());
        ServerResponseVO reply = new UpdateCartService().updateCart(context, "{\"user_id\":\"101\",\"products\":[{\"product_id\":\"12\",\"qty\":\"1\"}]}");
        assertEquals("5", reply.getCartCount());
        assertEquals(2, ((ArrayList<?>) reply.getData()).size());
    }

    @Test
    public void aSavedListAndAListsProductsGoToTheCart() {
        ServerResponseVO saved = new Save_IndentList_Service().saveAllListingDetails(context,
                AllURL.NEW_CRM1_URL + "Save_IndentList_Service", "101", "Party", "1", "0");
        assertEquals("1", saved.getStatus());
        JsonObject lists = shop.data.getAsJsonObject("cart").getAsJsonObject("lists").getAsJsonObject("101");
        assertEquals("0", lists.getAsJsonObject("501").get("is_default").getAsString());

        ArrayList<IndentProductAddCart> products = new Gson().fromJson("[{\"productid\":\"11\"},{\"productid\":\"13\",\"qty\":\"3\"}]",
                new TypeToken<ArrayList<IndentProductAddCart>>() {
                }.getType());
        String url = AllURL.NEW_CRM1_URL + "AllIndentProductAddToCart";
        ServerResponseVO added = new AllIndentProductAddToCart().allIndentProductAddCart(context, url, "101", "2", products, "501");
        assertEquals("1", added.getStatus());
        assertEquals("8", added.getCartCount());
        fetchCart();
        assertEquals("11:3 12:2 13:3", localCart());

        ServerResponseVO otherList = new AllIndentProductAddToCart().allIndentProductAddCart(context, url, "102", "2", products, "501");
        assertEquals("0", otherList.getStatus());
    }

    @Test
    public void cashOnDeliveryNeedsTheCodeItSent() {
        String url = AllURL.NEW_CRM1_URL;
        assertEquals("0", new FetchCODInfoService().fetchCODInformation(context, url + "FetchCODInfoService", "102").getStatus());
        assertEquals("1", new FetchCODInfoService().fetchCODInformation(context, url + "FetchCODInfoService", "101").getStatus());
        String code = shop.data.getAsJsonObject("cart").getAsJsonObject("cod_codes").get("101").getAsString();
        String wrong = code.equals("0000") ? "0001" : "0000";

        FetchCODOTPService otp = new FetchCODOTPService();
        assertEquals("0", otp.verifyCODOTP(context, url + "FetchCODOTPService", "101", "anna@shop.example", "5001", "5550101", wrong, "0").getStatus());
        assertEquals("1", otp.verifyCODOTP(context, url + "FetchCODOTPService", "101", "anna@shop.example", "5001", "5550101", code, "0").getStatus());
        assertEquals("0", otp.verifyCODOTP(context, url + "FetchCODOTPService", "101", "anna@shop.example", "5001", "5550101", code, "0").getStatus());
    }
}
