/*
 * Holds one pending order's values as strings plus a selection flag, each with a getter and a
 * setter.
 */
package com.fendano.RestPlus.vos;

/**
 * One unpaid pay-later order: its code, date and grand total, and whether the user ticked it.
 */
public class PaylaterPendingOrderVOS {

    String order_code;
    String created_at;
    /**
     * A string, so totals must be parsed before any sum.
     */
    String grand_total;
    /**
     * Starts false in a new object; setBln_SelectionItem records the user's tick.
     */
    boolean bln_SelectionItem;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public boolean isBln_SelectionItem() {
        return bln_SelectionItem;
    }

    public void setBln_SelectionItem(boolean bln_SelectionItem) {
        this.bln_SelectionItem = bln_SelectionItem;
    }
}
