/*
 * Describes one row of a product attribute list: a name, an int type, the header value the row
 * belongs to, and a selection flag.
 */
package com.fendano.RestPlus.vos;

public class ProductDetailsAttributeVO {


    /**
     * These are the two type codes for mType, but setType and the constructor accept any int.
     */
    public static final int HEADER_TYPE = 0;
    public static final int NAME_ALL_TYPE = 1;



    private String mName;
    private int mType;

    private boolean bln_Selection;
    private String whichHeaderData;

    public String getWhichHeaderData() {
        return whichHeaderData;
    }

    public void setWhichHeaderData(String whichHeaderData) {
        this.whichHeaderData = whichHeaderData;
    }

    public boolean isBln_Selection() {
        return bln_Selection;
    }

    public void setBln_Selection(boolean _blnSelection) {
        this.bln_Selection = _blnSelection;
    }

    /**
     * Sets the name, type and header value, while the selection flag starts false.
     */
    public ProductDetailsAttributeVO(String name, int type, String whichHeaderData)
    {
        mName = name;
        mType = type;
        this.whichHeaderData = whichHeaderData;
    }

    /**
     * This form leaves the name and header null and the type 0, which equals HEADER_TYPE.
     */
    public ProductDetailsAttributeVO(){

    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

}
