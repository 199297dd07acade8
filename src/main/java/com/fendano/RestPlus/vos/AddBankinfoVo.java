/*
 * Keeps each value of one bank_info entry as the reply's string, ids and timestamp included; only
 * setters are declared, and the package-private fields can be read within this package.
 */
package com.fendano.RestPlus.vos;

/**
 * One bank account of the wallet info reply (bank_info[]).
 */
public class AddBankinfoVo {

    /**
     * The ids stay strings, so they compare as text, not as numbers.
     */
    String bank_id;
    String seller_id;
    String app_customer_id;
    String bank_name;
    /**
     * As a string, the account number keeps any leading zeros.
     */
    String bank_account_number;
    String bank_ifsc;
    String status;
    /**
     * The creation time as sent, unparsed.
     */
    String created_at;
    String first_name;
    String last_name;

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setApp_customer_id(String app_customer_id) {
        this.app_customer_id = app_customer_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public void setBank_ifsc(String bank_ifsc) {
        this.bank_ifsc = bank_ifsc;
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
