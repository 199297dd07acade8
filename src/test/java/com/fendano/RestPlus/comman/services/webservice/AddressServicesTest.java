package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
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

/** Jobs 18 to 22: addresses, countries, zones and currencies, and what lands in the local database. */
@RunWith(RobolectricTestRunner.class)
public class AddressServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    static List<String> column(Context context, String table, String column) {
        List<String> values = new ArrayList<>();
        SqliteDB db = new SqliteDB(context);
        db.open();
        try (Cursor rows = db.database.rawQuery("SELECT " + column + " FROM " + table, null)) {
            while (rows.moveToNext()) {
                values.add(rows.getString(0));
            }
        } finally {
            db.close();
        }
        return values;
    }

    private ServerResponseVO add(String street, String zoneId, String countryId, String telephone) {
        return new AddSingleAddressService().addSingleAddress(context, AllURL.NEW_CRM1_URL + "AddSingleAddressService",
                "101", "Anna", "Berg", street, "", "Mumbai", zoneId, countryId, "400020", telephone, "", "", "home", "0");
    }

    @Test
    public void fetchAddressServiceStoresTheSignedInUsersAddressesOnce() {
        StandIn.signIn(context, "omar@shop.example", "omar123");
        FetchAddressService service = Robolectric.buildIntentService(FetchAddressService.class).create().get();

        service.onHandleIntent(null);
        service.onHandleIntent(null);

        assertEquals(List.of("12 Harbour Road"), column(context, "address_mst", "address_line_one"));
        assertEquals(List.of("Hamburg"), column(context, "address_mst", "state_name"));
    }

    @Test
    public void addedAddressesAreInTheNextList() {
        assertEquals("1", add("4 Marine Drive", "1485", "99", "5550101").getStatus());
        String second = add("8 Hill Road", "1489", "99", "5550111").getAddress_id();

        ServerResponseVO list = new GetAllAddressService().getAllAddress(context,
                AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, "101", "anna@shop.example");
        @SuppressWarnings("unchecked")
        ArrayList<UserDetailsVO> addresses = (ArrayList<UserDetailsVO>) list.getData();
        assertEquals(2, addresses.size());
        assertEquals(second, addresses.get(1).getAddress_id());
        assertEquals("Karnataka", addresses.get(1).getApp_user_state_name());
    }

    @Test
    public void anEmptyRequiredFieldOrAForeignZoneIsRefused() {
        ServerResponseVO noPhone = add("4 Marine Drive", "1485", "99", "");
        ServerResponseVO berlinInIndia = add("4 Marine Drive", "1256", "99", "5550101");

        assertEquals("0", noPhone.getStatus());
        assertEquals("Telephone is required", noPhone.getMsg());
        assertNull(noPhone.getAddress_id());
        assertEquals("0", berlinInIndia.getStatus());
    }

    @Test
    public void fetchCountryDataStoresTheCountries() {
        FetchCountryData service = Robolectric.buildIntentService(FetchCountryData.class).create().get();

        service.onHandleIntent(null);
        service.onHandleIntent(null);

        assertEquals(List.of("India", "Germany", "United States"), column(context, "country_mst", "name"));
    }

    @Test
    public void zonesAreThoseOfTheCountryAsked() {
        ZoneService zoneService = new ZoneService();
        JsonObject india = new Gson().toJsonTree(zoneService.fetchZoneData(context, "99")).getAsJsonObject().getAsJsonObject("data");
        JsonObject unknown = new Gson().toJsonTree(zoneService.fetchZoneData(context, "5")).getAsJsonObject().getAsJsonObject("data");

        assertEquals(2, india.getAsJsonArray("detail").size());
        assertEquals("Maharashtra", india.getAsJsonArray("detail").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("0", unknown.get("status").getAsString());
    }

    @Test
    public void currenciesAreStoredAndTheFirstBecomesTheAppsCurrency() throws Exception {
        ServerResponseVO reply = new FetchCurrencyService().fetchCurrencyInfo(context, AllURL.NEW_CRM1_URL + "FetchCurrencyService", "101");

        assertEquals("1", reply.getStatus());
        assertEquals(List.of("USD", "EUR", "INR"), column(context, "currency_mst", "currency"));
        assertEquals("USD", context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).getString("", ""));
        assertEquals("$", context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).getString("", ""));
    }
}
