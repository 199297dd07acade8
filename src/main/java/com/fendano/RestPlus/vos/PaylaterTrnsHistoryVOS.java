/*
 * Holds one history row's four values as strings, each with a getter and a setter.
 */
package com.fendano.RestPlus.vos;

/**
 * One row of the pay-later transaction history: what, how much, debit or credit, when.
 */
public class PaylaterTrnsHistoryVOS {

    String description;
    /**
     * Kept as text; parse it before any arithmetic.
     */
    String amount;
    /**
     * Whether the row is a debit or a credit, as the reply's string.
     */
    String type;
    String created_at;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
