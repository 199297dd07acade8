/*
 * Holds one wallet transaction as plain strings. It is filled one setter at a time or by a
 * reflective mapper. Nothing shown here reads the fields back or checks them.
 */
package com.fendano.RestPlus.vos;

/**
 * One wallet transaction of the wallet info reply (details[]).
 */
public class WalletDeatils {

    /**
     * The fields keep the reply's key spelling, underscores included. Gson, which the console uses
     * to build vos objects, matches JSON keys to field names.
     */
    String transaction_id;
    String wallet_id;
    String seller_id;
    String to_customer_id;
    String from_customer_id;
    /**
     * Amounts, credit, debit and total_summary stay as text, so any arithmetic must parse them
     * first. A key missing from the reply leaves its field null.
     */
    String w_amount;
    String w_desc;
    String w_type;
    String credit;
    String debit;
    String total_summary;
    String currency_symbol;
    String currency;
    String status;
    /**
     * created_at is kept as the raw text of the reply, with no date parsing.
     */
    String created_at;
    String first_name;
    String last_name;

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setTo_customer_id(String to_customer_id) {
        this.to_customer_id = to_customer_id;
    }

    public void setFrom_customer_id(String from_customer_id) {
        this.from_customer_id = from_customer_id;
    }

    public void setW_amount(String w_amount) {
        this.w_amount = w_amount;
    }

    public void setW_desc(String w_desc) {
        this.w_desc = w_desc;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setTotal_summary(String total_summary) {
        this.total_summary = total_summary;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
}
