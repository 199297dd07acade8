/*
 * Checks the cart services for signed-in user 101: copying the server cart into the local cart_mst
 * table, updating quantities, saving a list and adding its products, and the cash-on-delivery code
 * round trip. Each test starts from StandIn.shop(), which returns the ShopServer so tests can read
 * its JSON data directly, and then signs in. Local state is compared as a space-joined string of
 * "product|qty" rows. Ordering by product_id keeps the expected strings stable.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.db.helpers.DBService;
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

    /**
     * Calls onHandleIntent on a created service so the fetch finishes before the next line reads
     * cart_mst.
     */
    private void fetchCart() {
        Robolectric.buildIntentService(FetchCartDataIntentService.class).create().get().onHandleIntent(new Intent());
    }

    /** The local cart_mst lines of user 101 as "product|qty", in product order. */
    private String localCart() {
        return String.join(" ", StandIn.rows("SELECT product_id, qty FROM cart_mst WHERE uid=? ORDER BY product_id", "101"));
    }

    /**
     * Writes a local line with quantity 9 through DBService. A later fetch then shows whether the
     * local cart was replaced or kept: product 99 is not in the server's cart for this user, so it
     * survives only if nothing replaced it.
     */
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

        assertEquals("11|1 12|2", localCart());
    }

    @Test
    public void aFailedFetchKeepsTheLocalCart() {
        addLocalLine("99");
        // Port 1 on localhost refuses the connection, so the fetch fails. The stale 99|9 line must
        // remain, which shows the local cart is not cleared when the fetch fails.
        AllURL.NEW_CRM1_URL = "http://127.0.0.1:1/";

        fetchCart();

        assertEquals("99|9", localCart());
    }

    @Test
    public void cartUpdateChangesQuantities() {
        // Quantity 0 removes product 11 and product 13 is added with 4. Product 12 keeps its
        // server quantity of 2, as the fetched cart then shows.
        Intent update = new Intent().putExtra(UpdatecartIntentService.EXTRA_REQUEST_STRING,
                "{\"user_id\":\"101\",\"products\":[{\"product_id\":\"11\",\"qty\":\"0\"},{\"product_id\":\"13\",\"qty\":\"4\"}]}");
        Robolectric.buildIntentService(UpdatecartIntentService.class).create().get().onHandleIntent(update);
        fetchCart();

        assertEquals("12|2 13|4", localCart());
        // updateCart is then called directly with the raw request JSON. Its data is expected to be
        // a list of two lines, since 11 is already gone.
        ServerResponseVO reply = new UpdateCartService().updateCart(context, "{\"user_id\":\"101\",\"products\":[{\"product_id\":\"12\",\"qty\":\"1\"}]}");
        assertEquals("1", reply.getStatus());
        assertEquals(2, ((ArrayList<?>) reply.getData()).size());
    }

    @Test
    public void aSavedListAndAListsProductsGoToTheCart() {
        // Saves the list "Party" for user 101. The server is expected to store it under id 501
        // with is_default "0", which is read straight from shop.data rather than from the reply.
        ServerResponseVO saved = new Save_IndentList_Service().saveAllListingDetails(context,
                StandIn.url(Save_IndentList_Service.class), "101", "Party", "1", "0");
        assertEquals("1", saved.getStatus());
        JsonObject lists = shop.data.getAsJsonObject("cart").getAsJsonObject("lists").getAsJsonObject("101");
        assertEquals("0", lists.getAsJsonObject("501").get("is_default").getAsString());

        // The lines are built from JSON so the first one can leave qty out. Afterwards the cart is
        // expected to hold 11 at 3 and 13 at 3, with 12 still at 2.
        ArrayList<IndentProductAddCart> products = new Gson().fromJson("[{\"productid\":\"11\"},{\"productid\":\"13\",\"qty\":\"3\"}]",
                new TypeToken<ArrayList<IndentProductAddCart>>() {
                }.getType());
        ServerResponseVO added = new AllIndentProductAddToCart().allIndentProductAddCart(context, StandIn.url(AllIndentProductAddToCart.class), "101", "2", products, "501");
        assertEquals("1", added.getStatus());
        fetchCart();
        assertEquals("11|3 12|2 13|3", localCart());
    }

    @Test
    public void cashOnDeliveryIsConfirmedWithTheCodeItSent() {
        assertEquals("1", new FetchCODInfoService().fetchCODInformation(context, StandIn.url(FetchCODInfoService.class), "101").getStatus());
        // The code is read from the server's cod_codes entry for user 101, not from the reply.
        // Passing it back to FetchCODOTPService must give status "1".
        String code = shop.data.getAsJsonObject("cart").getAsJsonObject("cod_codes").get("101").getAsString();

        assertEquals("1", new FetchCODOTPService().verifyCODOTP(context, StandIn.url(FetchCODOTPService.class), "101", "anna@shop.example", "5001", "5550101", code, "0").getStatus());
    }
}
