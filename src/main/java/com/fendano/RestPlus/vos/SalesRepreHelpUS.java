/*
 * Pairs a list of SalesRepres with a list of HelpUsServe, each with a getter and setter.
 */
package com.fendano.RestPlus.vos;

import java.util.ArrayList;

public class SalesRepreHelpUS {

    /**
     * Both lists start null, and the setters store the reference given, so the caller and this
     * object share one list.
     */
    ArrayList<SalesRepres> salesRepreVo;
    ArrayList<HelpUsServe> helpUsServeVo;

    public ArrayList<HelpUsServe> getHelpUsServeVo() {
        return helpUsServeVo;
    }

    public void setHelpUsServeVo(ArrayList<HelpUsServe> helpUsServeVo) {
        this.helpUsServeVo = helpUsServeVo;
    }

    public ArrayList<SalesRepres> getSalesRepreVo() {
        return salesRepreVo;
    }

    public void setSalesRepreVo(ArrayList<SalesRepres> salesRepreVo) {
        this.salesRepreVo = salesRepreVo;
    }
}
