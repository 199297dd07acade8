/*
 * Holds constants of four kinds: server path names, app settings, preference and argument keys,
 * and reply keys for delivery slots. Most are final, but mStringGCMID, the welcome bonus and the
 * delivery-slot fields are mutable statics, so a value set by one screen is seen by all. Path
 * values equal their field names.
 */
package com.fendano.RestPlus.comman.utils;

/**
 * Constants shared by the screens and services: server paths (under AllURL.NEW_CRM1_URL),
 * argument and preference keys, reply keys and a few app-wide settings.
 */
public class Tags {

	// Server paths, each under AllURL.NEW_CRM1_URL
	public static final String AddReviewWebservice = "AddReviewWebservice";
	/**
	 * Each path value is the same text as its name, so renaming a field leaves the path sent
	 * unchanged, but editing the value changes it.
	 */
	public static final String AddWishlistWebservice = "AddWishlistWebservice";
	public static final String CancelOrderWebservice = "CancelOrderWebservice";
	public static final String DeleteNotificationWebservice = "DeleteNotificationWebservice";
	public static final String FetchVerifyPayment = "FetchVerifyPayment";
	public static final String GetAllAddressWebservice = "GetAllAddressWebservice";
	public static final String GetAllCartWebservice = "GetAllCartWebservice";
	public static final String GetAllCountriesWebservice = "GetAllCountriesWebservice";
	public static final String GetAllOrdersWebservice = "GetAllOrdersWebservice";
	public static final String GetBrandsWebservice = "GetBrandsWebservice";
	public static final String GetCategoryProductSearchWebservice = "GetCategoryProductSearchWebservice";
	public static final String GetCategoryWebservice = "GetCategoryWebservice";
	public static final String GetHomeCountWebservice = "GetHomeCountWebservice";
	public static final String GetProductDetailWebservice = "GetProductDetailWebservice";
	public static final String GetOrdersDetailWebservice = "GetOrdersDetailWebservice";
	public static final String GetPendingOrderDetails = "GetPendingOrderDetails";
	public static final String GetWishlistWebservice = "GetWishlistWebservice";
	public static final String NewHomeScreenWebservice = "NewHomeScreenWebservice";
	public static final String NotificationListWebservice = "NotificationListWebservice";
	public static final String OrderReasonWebservice = "OrderReasonWebservice";
	public static final String ReOrderWebservice = "ReOrderWebservice";
	public static final String ReturnDetailWebservice = "ReturnDetailWebservice";
	public static final String SellerInquirySubmit = "SellerInquirySubmit";
	public static final String SocialURLWebservice = "SocialURLWebservice";
	public static final String UpdateCartWebservice = "UpdateCartWebservice";
	public static final String UpdateNotificationWebservice = "UpdateNotificationWebservice";
	/**
	 * These pay-later and zone paths start lowercase and use underscores; keep them exact, since
	 * the value is the path itself.
	 */
	public static final String getPaylater_PendingOrder = "getPaylater_PendingOrder";
	public static final String getPaylater_Transaction_History = "getPaylater_Transaction_History";
	public static final String getZoneAlmanaData = "getZoneAlmanaData";
	public static final String paylater_PendingOrderPayment = "paylater_PendingOrderPayment";

	// App settings
	public static final String SUPPLIER_ID = "1";
	public static final String AppTheme = "2";
	public static final String AppDeviceType = "android";
	public static final String LABEL_DOLLAR_SIGN = "$";
	/**
	 * The value has slashes at both ends, so it can sit between a base directory and a file name,
	 * as in base + FOLDERPATH + name.
	 */
	public static final String FOLDERPATH = "/RestPlus/";
	/**
	 * Because this is final and true, HeaderHolder's icon check always picks VISIBLE; setting it
	 * to false hides every category icon.
	 */
	public static final boolean CategoryWithImages = true;
	public static final boolean ShowAnoraFashionMultiple = false;
	/**
	 * Starts empty, not null, and holds whatever was last assigned at run time.
	 */
	public static String mStringGCMID = "";
	public static String str_WalletWelcomeBonus = "";
	/**
	 * The delivery-slot fields here are shared mutable state, starting false and empty, and all
	 * screens see the same values.
	 */
	public static boolean bln_DeliverySlotData = false;
	public static String str_DeliverySlotDate = "";
	public static String str_DeliverySlotTime = "";
	public static String str_DeliverySlotDayPARAMETER = "";

	// Shared preference files and keys
	public static final String TAG_SHARED_PREFERENCE_SUPPLIER_ID = "supplier_id_pref";
	public static final String TAG_SHARED_PREFERENCE_TIME_STAMP = "time_stamp_pref";
	public static final String TAG_SHARED_PREFERENCE_APP_PLATFORM = "app_platform_pref";
	public static final String TAG_SHARED_PREFERENCE_APP_VIEW = "app_view_pref";
	public static final String TAG_SHARED_PREFERENCE_EMAIL = "email_pref";
	public static final String TAG_SHARED_PREFERENCE_GROUP_ID = "group_id_pref";
	public static final String TAG_GROUP_ID_WITH_GET_METHOD = "group_id_get_method_pref";
	public static final String TAG_DELIVERY_SLOT = "delivery_slot_pref";
	public static final String TAG_SUP_ID = "sup_id";
	public static final String TAG_DATE_STAMP = "date_stamp";
	public static final String TAG_PASSWORD = "password";
	public static final String TAG_DELIVERY_SLOT_KEY = "delivery_slot";
	/**
	 * The value "group_id" is also the request key that ProductDetailInfo and RecentlyViewedInfo
	 * send; here it is a stored key.
	 */
	public static final String GROUP_ID = "group_id";
	public static final String GROUP_ID_GET_METHOD = "group_id_get_method";
	public static final String PLATFORMKEY = "platform";
	public static final String VIEWTYPE = "view_type";

	// Screen arguments and intent extras
	public static final String BRAND_TYPE = "brand_type";
	/**
	 * The value "category_id" is the same text PriceDropInfo sends as a request key; here it names
	 * a screen argument.
	 */
	public static final String CATEGORY_KEY = "category_id";
	public static final String CART_TOTAL = "cart_total";
	public static final String DELIVERY_TYPE = "delivery_type";
	public static final String URL_GENERAL = "url";
	public static final String FINAL_ORDER_ID = "final_order_id";
	public static final String FINAL_ORDER_NUMBER = "final_order_number";
	public static final String PAYMENT_METHOD = "payment_method";
	/**
	 * The same text is used as the "product_id" request key in ProductDetailInfo and
	 * PriceDropInfo.
	 */
	public static final String INTENT_PARAM_PRODUCT_ID = "product_id";
	public static final String INTENT_PARAM_SKU = "sku";
	public static final String TAG_FRAGMENT_PAYMENTWEBVIEW = "FragmentPaymentWebview";

	// Reply keys of the delivery slots
	public static final String AllSTATUS = "status";
	public static final String Msg = "msg";
	public static final String DATE_TIME_SELECTION = "date_time_selection";
	public static final String DELIVERY_SLOTS = "delivery_slots";
	public static final String DAY_NAME = "day_name";
	public static final String DAY_VALUE = "day_value";
	public static final String DISPLAY_VALUE = "display_value";
	public static final String TIME_SLOT_ARRAY = "time_slots";
	public static final String GROUP_CHECKBOX_SELECTION = "group_checkbox_selection";
	public static final String SUB_CHECKBOX_SELECTION = "sub_checkbox_selection";
	public static final String SUBCATEGORY_TIME = "time";
	/**
	 * The selection values are the words "yes" and "no", not booleans.
	 */
	public static final String CHECKBOX_YES = "yes";
	public static final String CHECKBOX_NO = "no";
}
