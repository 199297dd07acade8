/*
 * Drives the address, country, zone and currency web services against the ShopServer set up by
 * StandIn.shop() before each test, then checks their replies and the rows they leave in the app's
 * local tables. Intent services are built with Robolectric and their onHandleIntent is called
 * directly on the test thread. Where a test checks that a repeat fetch adds no duplicates, the
 * handler runs twice. Request-style services are called with StandIn.url(...) or an AllURL base
 * plus a Tags path. Stored rows are read back through StandIn.rows, which, as the assertions show,
 * joins each row's columns with '|'.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.UserDetailsVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Addresses, countries, zones and currencies, and what lands in the local database. */
@RunWith(RobolectricTestRunner.class)
public class AddressServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts from its own call to StandIn.shop() rather than
     * from data left by an earlier test.
     */
    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    /**
     * Adds one address for user 101 through AddSingleAddressService. Only street, zone id, country
     * id and telephone vary between calls; every other field is fixed, so two calls differ by
     * these four values alone.
     */
    private ServerResponseVO add(String street, String zoneId, String countryId, String telephone) {
        return new AddSingleAddressService().addSingleAddress(context, StandIn.url(AddSingleAddressService.class),
                "101", "Anna", "Berg", street, "", "Mumbai", zoneId, countryId, "400020", telephone, "", "", "home", "0");
    }

    @Test
    public void fetchAddressServiceStoresTheSignedInUsersAddressesOnce() {
        StandIn.signIn(context, "omar@shop.example", "omar123");
        FetchAddressService service = Robolectric.buildIntentService(FetchAddressService.class).create().get();

        // The handler runs twice and a single row is still expected, so a second fetch must not
        // append a copy of the address already stored.
        service.onHandleIntent(null);
        service.onHandleIntent(null);

        assertEquals(List.of("12 Harbour Road|Hamburg"), StandIn.rows("SELECT address_line_one, state_name FROM address_mst"));
    }

    @Test
    public void addedAddressesAreInTheNextList() {
        // Only the first add has its status checked. The list afterwards must hold both addresses,
        // and the entry at index 1 is expected to report the zone sent second (1489) as state
        // Karnataka.
        assertEquals("1", add("4 Marine Drive", "1485", "99", "5550101").getStatus());
        add("8 Hill Road", "1489", "99", "5550111");

        ServerResponseVO list = new GetAllAddressService().getAllAddress(context,
                AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, "101", "anna@shop.example");
        // getData returns an untyped value, so this cast is unchecked; a wrong element type would
        // only fail when an element is read.
        @SuppressWarnings("unchecked")
        ArrayList<UserDetailsVO> addresses = (ArrayList<UserDetailsVO>) list.getData();
        assertEquals(2, addresses.size());
        assertEquals("Karnataka", addresses.get(1).getApp_user_state_name());
    }

    @Test
    public void fetchCountryDataStoresTheCountries() {
        FetchCountryData service = Robolectric.buildIntentService(FetchCountryData.class).create().get();

        // Two runs must still leave three countries, so the country table is not filled twice.
        service.onHandleIntent(null);
        service.onHandleIntent(null);

        assertEquals(List.of("India", "Germany", "United States"), StandIn.rows("SELECT name FROM country_mst"));
    }

    @Test
    public void zonesOfTheCountryAsked() {
        ZoneService zoneService = new ZoneService();
        // The reply is turned into a Gson tree so the test can read data.detail without knowing
        // the reply class. Country 99 is expected to have two zones, with Maharashtra first.
        JsonObject india = new Gson().toJsonTree(zoneService.fetchZoneData(context, "99")).getAsJsonObject().getAsJsonObject("data");

        assertEquals(2, india.getAsJsonArray("detail").size());
        assertEquals("Maharashtra", india.getAsJsonArray("detail").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void currenciesAreStoredAndTheFirstBecomesTheAppsCurrency() throws Exception {
        // One call both stores every currency in currency_mst, in the order the server sends them,
        // and writes the first currency's code and symbol into two private preference files.
        ServerResponseVO reply = new FetchCurrencyService().fetchCurrencyInfo(context, StandIn.url(FetchCurrencyService.class), "101");

        assertEquals("1", reply.getStatus());
        assertEquals(List.of("USD", "EUR", "INR"), StandIn.rows("SELECT currency FROM currency_mst"));
        assertEquals("USD", context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).getString("", ""));
        assertEquals("$", context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).getString("", ""));
    }
}
