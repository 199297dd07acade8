package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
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

    private JSONObject wallet(String userId) throws Exception {
        ServerResponseVO reply = new FetchMyWalletInfoService().fetwalletdata(context, AllURL.NEW_CRM1_URL + "FetchMyWalletInfoService", userId);
        assertEquals("1", reply.getStatus());
        return ((JSONObject) reply.getData()).getJSONObject("data");
    }

    private static String balance(JSONObject wallet) throws Exception {
        return wallet.getJSONArray("wallet_info").getJSONObject(0).getString("w_amount");
    }

    @Test
    public void walletShowsBalanceTransactionsAndReferralCode() throws Exception {
        ServerResponseVO reply = new FetchMyWalletInfoService().fetwalletdata(context, AllURL.NEW_CRM1_URL + "FetchMyWalletInfoService", "101");

        assertEquals("ANNA101", reply.getReferalcode());
        assertEquals(2, reply.getWalletDeatils().size());
        assertEquals(1, reply.getWalletInfoVos().size());
        assertEquals("40.00", balance(((JSONObject) reply.getData()).getJSONObject("data")));
    }

    @Test
    public void addingMoneyRaisesTheBalanceAndUsingItForAnOrderLowersIt() throws Exception {
        ServerResponseVO added = new Fetch_AddWalletMoney().fetch_AddWalletMoney(context, AllURL.NEW_CRM1_URL + "Fetch_AddWalletMoney", "anna@shop.example", "PAY1", 25.5);
        assertEquals("1", added.getStatus());
        assertEquals("W101", added.getOrder_id());
        assertEquals("65.50", balance(wallet("101")));

        // (email, pay_id, order_id, amount) go out by position: the order id and the amount arrive
        // under "amount" and "wallet_id".
        ServerResponseVO used = new FetchWalletAmountInfoService().fetwalletdata(context, AllURL.NEW_CRM1_URL + "FetchWalletAmountInfoService", "anna@shop.example", "PAY2", "A2002", "30");
        assertEquals("1", used.getStatus());
        assertEquals("30.00", used.getWallet_amt_use());
        assertEquals("254.26", used.getAvl_creditLimit());
        assertEquals("35.50", balance(wallet("101")));
    }

    @Test
    public void aRefusedTopUpLeavesTheReplyEmptyAndTheBalanceAsItWas() throws Exception {
        ServerResponseVO added = new Fetch_AddWalletMoney().fetch_AddWalletMoney(context, AllURL.NEW_CRM1_URL + "Fetch_AddWalletMoney", "anna@shop.example", "PAY1", 0.0);

        assertNull(added.getStatus());
        assertEquals("40.00", balance(wallet("101")));
    }

    @Test
    public void bankDetailsAreStoredAndUpdatedAndARequestIsSent() throws Exception {
        String url = AllURL.NEW_CRM1_URL + "UpdateBankInfoService";
        assertEquals("Bank details saved", new UpdateBankInfoService().fetchbankdata(context, url, "102", "Omar Haddad", "Nordbank", "1234", "NB01", "Main").getMsg());
        assertEquals("Bank details updated", new UpdateBankInfoService().fetchbankdata(context, url, "102", "Omar Haddad", "Southbank", "9876", "SB02", "Old town").getMsg());

        JSONObject bank = wallet("102").getJSONArray("bank_info").getJSONObject(0);
        assertEquals("Southbank", bank.getString("bank_name"));
        assertEquals("9876", bank.getString("bank_account_number"));
        assertEquals(1, wallet("102").getJSONArray("bank_info").length());

        ServerResponseVO sent = new SendBankRequestInfoService().senddata(context, AllURL.NEW_CRM1_URL + "SendBankRequestInfoService", "102", "Move 20 to my bank");
        assertEquals("1", sent.getStatus());
        assertTrue(sent.getMsg().endsWith("Move 20 to my bank"));
    }

    @Test
    public void payLaterSignUpIsStoredThenUpdated() {
        ServerResponseVO history = new FetchPaylater_Trns_History_Service().fetch_TransactionHistory(context, AllURL.NEW_CRM1_URL + "getPaylater_Transaction_History", "102");
        assertEquals("No pay later account: sign up for pay later first", history.getMsg());

        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        items.add(new HashMap<String, String>());
        items.get(0).put("sku", "P1");
        ServerResponseVO first = signUp("5550102", items);
        assertEquals("1", first.getStatus());
        assertEquals("Pay later request updated", signUp("5550199", items).getMsg());
        assertEquals("0", signUp("", items).getStatus());

        history = new FetchPaylater_Trns_History_Service().fetch_TransactionHistory(context, AllURL.NEW_CRM1_URL + "getPaylater_Transaction_History", "102");
        assertEquals("Your pay later request is under review", history.getMsg());
    }

    private ServerResponseVO signUp(String phone, ArrayList<HashMap<String, String>> items) {
        return new FetchAddUpdatePayLaterService().fetchAddUpdatePayLaterInfo(context, AllURL.NEW_CRM1_URL + "FetchAddUpdatePayLaterService",
                "102", "omar@shop.example", "", "Omar Haddad", phone, "omar@shop.example", new ArrayList<HashMap<String, String>>(), items, new ArrayList<HashMap<String, String>>(), "token");
    }
}
