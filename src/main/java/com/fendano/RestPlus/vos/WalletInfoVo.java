/*
 * Holds one wallet's id, owner ids and balance as strings, set field by field. Nothing here reads
 * them back.
 */
package com.fendano.RestPlus.vos;

/**
 * One wallet and its balance of the wallet info reply (wallet_info[]).
 */
public class WalletInfoVo {

    String wallet_id;
    String seller_id;
    String app_customer_id;
    /**
     * The balance stays text, so it must be parsed before any sum or comparison. A missing key
     * leaves it null.
     */
    String w_amount;
    String last_updated_at;

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setApp_customer_id(String app_customer_id) {
        this.app_customer_id = app_customer_id;
    }

    public void setW_amount(String w_amount) {
        this.w_amount = w_amount;
    }

    public void setLast_updated_at(String last_updated_at) {
        this.last_updated_at = last_updated_at;
    }
}
