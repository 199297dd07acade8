/*
 * Holds the shared key strings for the payment, cart, product and address fields that the app's
 * payment requests and responses use. Because this is an interface, each field is implicitly
 * public, static and final, so callers read the strings as constants without any instance. Some
 * keys are reused for both sending values and reading cart or product data back.
 */
package com.fendano.RestPlus.comman.utils;

public interface PaymentRequestParams {

    String SUPPLIER_ID = "supplierid";
    String USER_ID = "userid";
    String PRODUCTS = "products";
    String PRODUCT_ID = "productid";
    /**
     * Several keys here, such as productid and qty, are single lowercase words, while others
     * further down use snake_case, so a key must be copied exactly as written rather than formed
     * from its constant's name.
     */
    String PRODUCT_SPECIAL_PRICE = "specialprice";

    String SKU = "sku";
    String UPC = "upc";
    String QTY = "qty";
    String TYPE_ID = "typeid";
    String GRAND_TOTAL = "grandtotal";
    String SUBTOTAL = "subtotal";
    String ORDER_NOTE = "order_note";
    String PAYMENT_CURRENCY = "currency";
    String APP_VERSION = "app_version";
    String DEVICE_ID = "device_id";
    String DEVICE_TYPE = "device_type";
    String PRICEROUNDOFF = "price_round_off";
    String FIRSTNAME = "firstname";
    String LASTNAME = "lastname";
    String EMAIL = "email";
    String TELEPHONE = "telephone";
    String POSTCODE = "postcode";
    String CITY = "city";
    String REGION = "region";
    String STREET = "street";
    String COUNTRY_ID = "country_id";
    String BILLING_ADDRESS = "billing_address";
    String SHIPPING_ADDRESS = "shipping_address";
    String PAYMENT_METHOD = "payment_method";
    String SHIPPING_METHOD = "shipping_method";
    String PAYMENT_INFO = "payment_info";
    String COUPON_CODE = "coupon_code";
    String VERIFIED_MOBILE_NO = "verified_mobile";
    String VERIFIED_COD = "verified_cod";
    String CODPRICE = "cod_price";
    String ATTRIBUTE_ID = "attribute_id";
    String ATTRIBUTE_STRING = "attribute_string";
    String ATTRIBUTEID_STRING = "attributeid_string";
    String TYPE = "type";
    String IMAGE = "image";
    String NAME = "name";
    String PRODUCT_PICKUPCOD = "pickup_cod";
    String PRODUCT_CASH_ON_DELIVERY = "cash_on_delivery";
    String PRODUCT_PICKUPONLY = "product_pickuponly";
    String PICKUP_LAT = "pickup_lat";
    String PICKUP_LONG = "pickup_long";
    String SHIPPING_MESSAGE = "shipping_msg";
    String SHIPPING_MESSAGE_AMT = "shipping_msg_amt";
    String SHIPPING_RULE_MESSAGE = "shipping_rule_msg";
    String SHIPPING_RULE_MESSAGE_AMT = "shipping_rule_amt";
    /**
     * CART_STATUS and CART_MSG map to the generic keys status and msg, so they can match fields
     * with those names anywhere in a payload, not just fields specific to the cart.
     */
    String CART_STATUS = "status";
    String COUPON_MESSAGE = "coupon_msg";
    String CART_MSG = "msg";
    String SHIPPING = "shipping";
    String SELLER_ID = "seller_id";
    String TAX = "tax";
    String DISCOUNT = "discount";
    String DELIVERY_TYPE = "delivery_type";
    String CUSTOM_OPTION_PRICE = "custom_option_price";
    String IS_IN_WISHLIST = "is_in_wishlist";
    /**
     * The constant name says time but the key is current_date; the string value is what gets sent
     * or read.
     */
    String CURRENT_TIME = "current_date";
    String AVAILABLE_STOCK = "available_stock";
    String DATA = "data";
    String MINIMUM_QTY = "minimum_quantity";
    String MAXIMUM_QTY = "maximum_quantity";
    /**
     * This key has the same string as PARAM_PRODUCT_DETAIL_TYPE further down, so either constant
     * reads or writes the same field.
     */
    String PRODUCT_DETAIL_TYPE = "product_detail_type";
    String PRODUCT_TAX_RATE = "tax_rate";
    String PRODUCT_HOME_TYPE = "product_home_type";
    String ITEM_ID = "itemid";
    String UNIQUE_ID = "uniqueid";
    String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    String PURCHASE_TYPE_ID = "purchasetypeid";
    String PARAM_QTY_INCREMENT = "qty_increment";

    // Main Category KeY
    String MainUnitPrice      = "srp";
    /**
     * The three var_ois_special_code keys are numbered 1 to 3 and declared in the order 2, 3, 1,
     * so the constant name decides which numbered code it points to.
     */
    String MainOILMRP         = "var_ois_special_code_2";
    String MainOILWSP         = "var_ois_special_code_3";
    String MainPieces         = "var_ois_special_code_1";

}
