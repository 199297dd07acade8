/*
 * Checks the catalogue services (home data, product lists, product detail, search, price-drop
 * alerts, reviews, wishlist and brands) for user 101 after StandIn.shop() and sign-in. Intent
 * services run through start(), which fills the intent from name/value pairs and lets Robolectric
 * handle it. Their results are then read from offline_mst, offline_home_mst, orderlist_item_mst, a
 * file or shared preferences. Request-style services are called directly, and data() reaches into
 * the JSONObject they return. Tests that check group prices store group 2 first and then expect
 * group 2 values in what the services keep.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.BrandVO;
import com.fendano.RestPlus.vos.ProductVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The catalogue's services against the shop server stand-in, as anna (id 101, group 1). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        StandIn.shop();
        StandIn.signIn(app, "anna@shop.example", "anna123");
    }

    /** The customer group that the sign-in part of the app keeps for the user. */
    private void storeGroup(String groupId) {
        // commit() writes synchronously, so the group is in place before the service started next
        // runs.
        app.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0).edit().putString(Tags.GROUP_ID, groupId).commit();
    }

    /**
     * The extras alternate name, value, name, value. An odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException. handleIntent runs the service on the test thread, so its
     * database writes are finished when start returns.
     */
    private <T extends IntentService> void start(Class<T> service, String... extras) {
        Intent intent = new Intent(app, service);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildIntentService(service, intent).create().handleIntent();
    }

    /**
     * Only for replies whose getData is an org.json JSONObject with a "data" object; anything else
     * throws ClassCastException or JSONException. For example, key "details" returns that value's
     * JSON text.
     */
    private static String data(ServerResponseVO reply, String key) throws Exception {
        return ((JSONObject) reply.getData()).getJSONObject("data").get(key).toString();
    }

    @Test
    public void homeDataIsKeptForTheStoredCustomerGroup() throws Exception {
        storeGroup("2");
        start(FetchHomeScreenDataIntentService.class);

        // The stored row joins its columns with '|'. Its leading columns are checked as they
        // stand, while the customer group and the package price appear only inside the stored JSON
        // reply.
        List<String> home = StandIn.rows("SELECT * FROM offline_home_mst");
        assertEquals(1, home.size());
        assertTrue(home.get(0), home.get(0).startsWith("4101|null|4|101|"));
        assertTrue(home.get(0), home.get(0).contains("\"group_id\":\"2\""));
        assertTrue(home.get(0), home.get(0).contains("\"name\":\"Green tea\",\"product_detail_type\":\"package\",\"price\":\"4.05\""));
    }

    @Test
    public void productListsWithOtherPriceLimitsAreKeptApart() {
        // The two runs differ only in mStringMaxPrice. Two rows afterwards show that the price
        // limit is part of what keeps stored lists apart, so the run with limit 10 does not
        // overwrite the run with limit 4.
        for (String max : new String[]{"4", "10"}) {
            start(FetchProductListIntentService.class, "mStringCategoryId", "10", "mStringUserID", "101",
                    "mStringUserEmail", "anna@shop.example", "mStringSearch", "tea", "mStringMinPrice", "0",
                    "mStringMaxPrice", max, "mStringSortType", "price_asc", "mIntPageCount", "1", "type", "");
        }

        List<String> lists = StandIn.rows("SELECT * FROM offline_mst");
        assertEquals(2, lists.size());
        // Under a maximum of 4 only one tea matches. Under 10 the stored list holds two, one of
        // them Black tea.
        assertTrue(lists.get(0), lists.get(0).startsWith("22110tea04") && lists.get(0).contains("\"total_count\":1"));
        assertTrue(lists.get(1), lists.get(1).contains("Black tea") && lists.get(1).contains("\"total_count\":2"));
    }

    @Test
    public void productDetailIsKeptAndRecentlyViewedAtTheUsersGroupPrice() throws Exception {
        storeGroup("2");
        // The detail is requested by SKU and product id together, and the row's leading columns
        // repeat the two joined. The recently viewed file and the group preference are written by
        // the same run.
        start(FetchProductDetailIntentService.class, Tags.INTENT_PARAM_SKU, "TEA-GRN", Tags.INTENT_PARAM_PRODUCT_ID, "301");

        List<String> details = StandIn.rows("SELECT * FROM offline_mst");
        assertEquals(1, details.size());
        assertTrue(details.get(0), details.get(0).startsWith("12TEA-GRN301|null|12|TEA-GRN301|"));
        // The recently viewed list is a file under the files directory, Tags.FOLDERPATH and the
        // app name. Finding the group 2 price of 4.05 in it shows the product was recorded at the
        // stored group's price.
        File recent = new File(app.getFilesDir() + Tags.FOLDERPATH + app.getString(R.string.app_name) + "/Recentlyview");
        String viewed = new String(Files.readAllBytes(recent.toPath()));
        assertTrue(viewed, viewed.contains("\"name\":\"Green tea\"") && viewed.contains("\"price\":\"4.05\""));
        // The group is also copied into a second preferences file, TAG_GROUP_ID_WITH_GET_METHOD,
        // which must then hold "2".
        assertEquals("2", app.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0).getString(Tags.GROUP_ID_GET_METHOD, ""));
    }

    @Test
    public void searchSuggestsTheProductsWhoseNameMatches() {
        String url = StandIn.url(FetchIntelligentSearchResult.class);
        // The word is sent upper-case and still matches Green tea, so matching ignores case. A
        // word with no match gives status "0" and the app's error_response text.
        ServerResponseVO tea = new FetchIntelligentSearchResult().fetchIntelligentSearch(app, url, "home", "5", "TEA", "1", "1", "app", "1");
        ServerResponseVO none = new FetchIntelligentSearchResult().fetchIntelligentSearch(app, url, "home", "5", "pizza", "1", "1", "app", "1");

        // getData returns a plain Object here, so the cast is unchecked. The results are expected
        // in order: Green tea first, product 302 second.
        ArrayList<GetOrderData.ProductList> found = (ArrayList<GetOrderData.ProductList>) tea.getData();
        assertEquals(2, found.size());
        assertEquals("Green tea", found.get(0).getName());
        assertEquals("302", found.get(1).getProduct_id());
        assertEquals("0", none.getStatus());
        assertEquals(app.getString(R.string.error_response), none.getMsg());
    }

    @Test
    public void aPriceDropAlertIsListed() throws Exception {
        String url = StandIn.url(FetchPriceDropService.class);
        // The argument after the user id picks the action: "add" registers product 303 and "list"
        // returns the user's alerts. The add reply names the product, and the list's details must
        // contain 303 with its SKU.
        ServerResponseVO added = new FetchPriceDropService().fetchPriceDrop(app, url, "1", "101", "add", "0", "10", "", "1", "10", "303", "");
        ServerResponseVO anna = new FetchPriceDropService().fetchPriceDrop(app, url, "1", "101", "list", "0", "10", "", "1", "10", "", "");

        assertEquals("We will tell you when the price drops: Ground coffee", added.getMsg());
        assertTrue(data(anna, "details").contains("\"productid\":\"303\",\"sku\":\"COF-GRD\""));
    }

    @Test
    public void aReviewIsSavedWithTheUsersReviews() throws Exception {
        // The review is saved and returned in the same reply. Its details must hold the new title,
        // text and rating, with the rating as a JSON number although it was sent as the string
        // "5".
        ServerResponseVO saved = new AddReviewService().addReview(app, "301", "Anna", "anna@shop.example", "Lovely", "Fresh and green", "5", "101", "s1");

        assertEquals("1", saved.getStatus());
        assertTrue(data(saved, "details").contains("\"title\":\"Lovely\",\"text\":\"Fresh and green\",\"rating\":5"));
    }

    @Test
    public void wishlistAddsAreFetchedIntoTheLocalDatabase() {
        // One product is given by id only and the other by SKU only. The reply names both and
        // counts two, so either identifier is enough.
        ArrayList<ProductVO> picked = new ArrayList<>();
        picked.add(new ProductVO());
        picked.get(0).setProductId("301");
        picked.add(new ProductVO());
        picked.get(1).setSku("COF-GRD");
        ServerResponseVO added = new AddWishlistService().addWishlist(app, picked, "101", "s1", "1");
        start(FetchWishlistDataIntentService.class);

        assertEquals("Added to your wishlist: Green tea, Ground coffee (2 in all)", added.getMsg());
        // The wishlist fetch stores each item as one orderlist_item_mst row: SKU, name, quantity
        // 1, product id, type, a null column and user id 101.
        List<String> stored = StandIn.rows("SELECT * FROM orderlist_item_mst");
        assertEquals(2, stored.size());
        assertEquals("TEA-GRN|Green tea|1|301|package|null|101", stored.get(0));
        assertEquals("COF-GRD|Ground coffee|1|303|package|null|101", stored.get(1));
    }

    @Test
    public void theUsersBrandListGivesEachBrandAndARefusalNone() {
        ServerResponseVO brands = new FetchBrandResult().fetchBrandResult(app, StandIn.url(FetchBrandResult.class), "101", "anna@shop.example");
        // An unknown user gets status "0" rather than an empty list, while user 101 is expected to
        // see five brands.
        ServerResponseVO stranger = new FetchBrandResult().fetchBrandResult(app, StandIn.url(FetchBrandResult.class), "999", "x@shop.example");

        ArrayList<BrandVO> list = (ArrayList<BrandVO>) brands.getData();
        assertEquals(5, list.size());
        assertEquals("0", stranger.getStatus());
    }
}
