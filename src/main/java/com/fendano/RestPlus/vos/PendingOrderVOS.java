/*
 * Holds the values of a pending order through plain getters and setters. The values are a reply
 * envelope (response text, untyped data, status and message), the order amounts, customer and
 * shipping details, an item list as a JSONArray, and summary fields such as order number, payment
 * mode and order status. No method reads one field to set another, so each value stays exactly as
 * its setter last left it, and any field never set stays null. No call order is needed. The fields
 * are package-private, so classes in the same package can also read or write them without the
 * accessors.
 */
package com.fendano.RestPlus.vos;

import org.json.JSONArray;

public class PendingOrderVOS {

    /**
     * Response, status and Msg are text, while data is typed Object, so a caller must cast it back
     * to whatever type it stored there.
     */
    String Response;
    Object data;
    String status;

    String Msg;

    /**
     * The amounts use boxed Double, so an unset amount reads back as null, and unboxing it into a
     * double throws NullPointerException.
     */
    Double MyOrderGrandTotal;
    Double MyOrderSubTotal;
    Double MyOrderTax;
    Double MyOrderDiscount;
    /**
     * The wallet amount is held as a String, unlike the Double amounts beside it, so arithmetic
     * with them needs a parse first, and that parse fails on non-numeric text.
     */
    String MyOrderWalletAmount;
    Double MyOrderShippingAmount;


    String CustomerEmail;
    String str_Currency;
    String str_DeliveryType;
    String str_ShippingMethod;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }


    public Double getMyOrderGrandTotal() {
        return MyOrderGrandTotal;
    }

    public void setMyOrderGrandTotal(Double myOrderGrandTotal) {
        MyOrderGrandTotal = myOrderGrandTotal;
    }

    public Double getMyOrderSubTotal() {
        return MyOrderSubTotal;
    }

    public void setMyOrderSubTotal(Double myOrderSubTotal) {
        MyOrderSubTotal = myOrderSubTotal;
    }

    public Double getMyOrderTax() {
        return MyOrderTax;
    }

    public void setMyOrderTax(Double myOrderTax) {
        MyOrderTax = myOrderTax;
    }

    public Double getMyOrderDiscount() {
        return MyOrderDiscount;
    }

    public void setMyOrderDiscount(Double myOrderDiscount) {
        MyOrderDiscount = myOrderDiscount;
    }

    public String getMyOrderWalletAmount() {
        return MyOrderWalletAmount;
    }

    public void setMyOrderWalletAmount(String myOrderWalletAmount) {
        MyOrderWalletAmount = myOrderWalletAmount;
    }

    public Double getMyOrderShippingAmount() {
        return MyOrderShippingAmount;
    }

    public void setMyOrderShippingAmount(Double myOrderShippingAmount) {
        MyOrderShippingAmount = myOrderShippingAmount;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public String getStr_Currency() {
        return str_Currency;
    }

    public void setStr_Currency(String str_Currency) {
        this.str_Currency = str_Currency;
    }

    public String getStr_DeliveryType() {
        return str_DeliveryType;
    }

    public void setStr_DeliveryType(String str_DeliveryType) {
        this.str_DeliveryType = str_DeliveryType;
    }

    public String getStr_ShippingMethod() {
        return str_ShippingMethod;
    }

    public void setStr_ShippingMethod(String str_ShippingMethod) {
        this.str_ShippingMethod = str_ShippingMethod;
    }

    /**
     * SubTotal is a String kept apart from the Double MyOrderSubTotal. The class never keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    String SubTotal;
    String useriD;
    String CurrentDate;
    String str_ShipFullName;
    String str_ShipCountry;
    String str_ShipState;
    String str_ShipCity;
    String str_ShipZipcode;
    String str_ShipAddress;
    String str_ShipPhone;
    /**
     * The item list is an org.json JSONArray. The setter stores the reference it is given, so
     * later changes made to that array through another reference show up here.
     */
    JSONArray jsonItemList;

    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }


    public String getUseriD() {
        return useriD;
    }

    public void setUseriD(String useriD) {
        this.useriD = useriD;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public String getStr_ShipFullName() {
        return str_ShipFullName;
    }

    public void setStr_ShipFullName(String str_ShipFullName) {
        this.str_ShipFullName = str_ShipFullName;
    }

    public String getStr_ShipCountry() {
        return str_ShipCountry;
    }

    public void setStr_ShipCountry(String str_ShipCountry) {
        this.str_ShipCountry = str_ShipCountry;
    }

    public String getStr_ShipState() {
        return str_ShipState;
    }

    public void setStr_ShipState(String str_ShipState) {
        this.str_ShipState = str_ShipState;
    }

    public String getStr_ShipCity() {
        return str_ShipCity;
    }

    public void setStr_ShipCity(String str_ShipCity) {
        this.str_ShipCity = str_ShipCity;
    }

    public String getStr_ShipZipcode() {
        return str_ShipZipcode;
    }

    public void setStr_ShipZipcode(String str_ShipZipcode) {
        this.str_ShipZipcode = str_ShipZipcode;
    }

    public String getStr_ShipAddress() {
        return str_ShipAddress;
    }

    public void setStr_ShipAddress(String str_ShipAddress) {
        this.str_ShipAddress = str_ShipAddress;
    }

    public String getStr_ShipPhone() {
        return str_ShipPhone;
    }

    public void setStr_ShipPhone(String str_ShipPhone) {
        this.str_ShipPhone = str_ShipPhone;
    }

    public JSONArray getJsonItemList() {
        return jsonItemList;
    }

    public void setJsonItemList(JSONArray jsonItemList) {
        this.jsonItemList = jsonItemList;
    }


    /**
     * Order summary fields are plain strings with no format check; for example, setDate accepts
     * any text.
     */
    String OrderNo;
    String Date;
    String PaymentMode;
    String PaymentStatus;
    String Name;
    String OrderStatus;

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date)
    {
        Date = date;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }
}
