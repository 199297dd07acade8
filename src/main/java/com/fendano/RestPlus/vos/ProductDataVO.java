/*
 * Carries one product's name, SKU, product id, quantity, an error message and an int named
 * allPiecesData, each behind a plain getter and setter.
 */
package com.fendano.RestPlus.vos;

public class ProductDataVO {


    private String PrdName;

    private String PrdSKU;

    private String PrdProductID;


    /**
     * The quantity is a boxed Double, so it stays null until set, and reading it into a double
     * before then throws NullPointerException.
     */
    private Double PrdQty;

    public String getStr_PrdErrorMsg() {
        return str_PrdErrorMsg;
    }

    public void setStr_PrdErrorMsg(String str_PrdErrorMsg) {
        this.str_PrdErrorMsg = str_PrdErrorMsg;
    }

    private String str_PrdErrorMsg;
    /**
     * This field is a primitive int, so unlike the quantity it defaults to 0 and is never null.
     */
    private int allPiecesData;

    public String getPrdName() {
        return PrdName;
    }

    public void setPrdName(String prdName) {
        PrdName = prdName;
    }

    public String getPrdSKU() {
        return PrdSKU;
    }

    public void setPrdSKU(String prdSKU) {
        PrdSKU = prdSKU;
    }

    public String getPrdProductID() {
        return PrdProductID;
    }

    public void setPrdProductID(String prdProductID) {
        PrdProductID = prdProductID;
    }

    public Double getPrdQty() {
        return PrdQty;
    }

    public void setPrdQty(Double prdQty) {
        PrdQty = prdQty;
    }

    public int getAllPiecesData() {
        return allPiecesData;
    }

    public void setAllPiecesData(int allPiecesData) {
        this.allPiecesData = allPiecesData;
    }
}
