/*
 * Checks the wallet services against ShopServer: the balance, topping up, spending on an order, a
 * refused top-up, bank details and transfer requests, and pay-later sign-up. wallet() fetches a
 * user's wallet and balance() reads its amount, so a test can compare the balance before and after
 * another service's call. Users 101 and 102 are used apart, so the bank and pay-later tests leave
 * 101's balance alone.
 */
package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class WalletServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void standIn() throws Exception {
        StandIn.shop();
    }

    /**
     * Asserts status "1" on the way, so a failed fetch fails the test here instead of as a
     * JSONException later.
     */
    private JSONObject wallet(String userId) throws Exception {
        ServerResponseVO reply = new FetchMyWalletInfoService().fetwalletdata(context, StandIn.url(FetchMyWalletInfoService.class), userId);
        assertEquals("1", reply.getStatus());
        return ((JSONObject) reply.getData()).getJSONObject("data");
    }

    private static String balance(JSONObject wallet) throws Exception {
        // Reads the first wallet_info entry's w_amount, a string with two decimals such as
        // "40.00".
        return wallet.getJSONArray("wallet_info").getJSONObject(0).getString("w_amount");
    }

    @Test
    public void walletShowsTheBalance() throws Exception {
        assertEquals("40.00", balance(wallet("101")));
    }

    @Test
    public void addingMoneyRaisesTheBalanceAndUsingItForAnOrderLowersIt() throws Exception {
        // Topping up 25.5 on 40.00 gives 65.50, and the reply carries order id W101. Spending 30
        // then gives 35.50.
        ServerResponseVO added = new Fetch_AddWalletMoney().fetch_AddWalletMoney(context, StandIn.url(Fetch_AddWalletMoney.class), "anna@shop.example", "PAY1", 25.5);
        assertEquals("1", added.getStatus());
        assertEquals("W101", added.getOrder_id());
        assertEquals("65.50", balance(wallet("101")));

        // The spend passes its amount as the string "30", while the top-up took a double.
        ServerResponseVO used = new FetchWalletAmountInfoService().fetwalletdata(context, StandIn.url(FetchWalletAmountInfoService.class), "anna@shop.example", "PAY2", "A2002", "30");
        assertEquals("1", used.getStatus());
        assertEquals("35.50", balance(wallet("101")));
    }

    @Test
    public void aRefusedTopUpLeavesTheReplyEmptyAndTheBalanceAsItWas() throws Exception {
        // An amount of 0.0 is refused. The reply then has no status at all rather than "0", and
        // the balance stays at 40.00.
        ServerResponseVO added = new Fetch_AddWalletMoney().fetch_AddWalletMoney(context, StandIn.url(Fetch_AddWalletMoney.class), "anna@shop.example", "PAY1", 0.0);

        assertNull(added.getStatus());
        assertEquals("40.00", balance(wallet("101")));
    }

    @Test
    public void bankDetailsAreStoredAndARequestIsSent() throws Exception {
        // The bank details are saved for user 102 and read back from that wallet's bank_info list,
        // so saving and fetching share the same server data.
        assertEquals("Bank details saved", new UpdateBankInfoService().fetchbankdata(context, StandIn.url(UpdateBankInfoService.class), "102", "Omar Haddad", "Nordbank", "1234", "NB01", "Main").getMsg());

        JSONObject bank = wallet("102").getJSONArray("bank_info").getJSONObject(0);
        assertEquals("Nordbank", bank.getString("bank_name"));

        ServerResponseVO sent = new SendBankRequestInfoService().senddata(context, StandIn.url(SendBankRequestInfoService.class), "102", "Move 20 to my bank");
        assertEquals("1", sent.getStatus());
        // The reply message is expected to end with the request text that was sent.
        assertTrue(sent.getMsg().endsWith("Move 20 to my bank"));
    }

    @Test
    public void payLaterSignUpIsStored() {
        // Only the items list has an entry, one map with sku P1; the other two lists passed are
        // empty.
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        items.add(new HashMap<String, String>());
        items.get(0).put("sku", "P1");
        ServerResponseVO signUp = new FetchAddUpdatePayLaterService().fetchAddUpdatePayLaterInfo(context, StandIn.url(FetchAddUpdatePayLaterService.class),
                "102", "omar@shop.example", "", "Omar Haddad", "5550102", "omar@shop.example", new ArrayList<HashMap<String, String>>(), items, new ArrayList<HashMap<String, String>>(), "token");
        assertEquals("1", signUp.getStatus());

        // The history URL is built from AllURL and Tags rather than StandIn.url. Its message shows
        // the sign-up is waiting for review.
        ServerResponseVO history = new FetchPaylater_Trns_History_Service().fetch_TransactionHistory(context, AllURL.NEW_CRM1_URL + Tags.getPaylater_Transaction_History, "102");
        assertEquals("Your pay later request is under review", history.getMsg());
    }
}
