/*
 * Gathers every field any service reply may carry into one class; each service sets the fields its
 * reply has, and any field not set stays null. status and msg are the common pair, data holds the
 * parsed body as an Object that the caller casts, and the list fields hold typed rows such as bank
 * accounts, wallet entries and pay-later history. Most fields have only setters, so outside this
 * class only the fields with getters can be read back; GuestVerficationResponseVO and
 * ServerPaymentStatus extend it without adding members.
 */
package com.fendano.RestPlus.vos;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One server reply as the services hand it to their callers: status and msg, the parsed data,
 * and the named fields that particular replies carry.
 */
public class ServerResponseVO {

	/**
	 * Has a getter but no setter, so it is filled only by reflection, as a JSON mapper such as
	 * Gson does; otherwise it stays null.
	 */
	private String amazon_after_loggedin_url;
	/**
	 * The reply's message text, paired with status.
	 */
	private String msg;
	private String order_id;
	/**
	 * Pay-later amounts stay strings as sent; parse them before comparing or adding.
	 */
	private String paylater_PendingOrder_DueAmount;
	private String paylater_trnshistory_OnlyAvlCredit;
	private String paylater_trnshistory_TotalAvlCredit;
	private String paylater_trnshistory_UtilizedCredit;
	/**
	 * A string here, unlike the boolean status of AboutPageVO and UserDetailsVO, so checks compare
	 * text; for example, "1" and "true" are different values.
	 */
	private String status;
	private String url;
	/**
	 * From here on most fields have setters only; a value set on them cannot be read back through
	 * this class's methods.
	 */
	private String about_page;
	private String accountNo;
	private String address_id;
	private String agentMobileno;
	private String agentName;
	private String avl_creditLimit;
	private String bankName;
	private String birthdate;
	private String branchDetails;
	/**
	 * brandavailable, manufactureavailable and passwordavailable are kept as the reply's strings,
	 * not as booleans.
	 */
	private String brandavailable;
	private String businessCardFileName;
	private String businessType;
	/**
	 * The cart count as a string; parse it before arithmetic.
	 */
	private String cartCount;
	private String district;
	private String email;
	private String fax;
	private String gSTNo;
	private String gender;
	private String group_id;
	/**
	 * guest_login is a string, like every scalar field here except data.
	 */
	private String guest_login;
	private String iFSCCode;
	private String is_active;
	private String language;
	private String manufactureavailable;
	private String mobile;
	private String order_number;
	private String order_status;
	/**
	 * The otp value as the reply gives it; only a setter is declared.
	 */
	private String otp;
	private String orgName;
	private String passwordavailable;
	private String payLater_Aadharcard;
	private String payLater_AddressProof;
	private String payLater_BusinessCategory;
	private String payLater_BusinessType;
	private String payLater_Credit_Limit;
	private String payLater_Monthly_Turnover;
	private String payLater_Pancard;
	private String payLater_PayID;
	private String payLater_PaymentTerms;
	/**
	 * The image lists hold whatever list the setter receives, by reference, not as a copy.
	 */
	private ArrayList<String> paylater_AadharCardImage;
	private ArrayList<String> paylater_AddressProofImage;
	/**
	 * A single string, unlike the three image lists beside it.
	 */
	private String paylater_Arrayblank;
	private ArrayList<String> paylater_PanCardImage;
	/**
	 * paylater_Status is a separate string from the reply's own status field.
	 */
	private String paylater_Status;
	private String qes_app_user_id;
	private String referalcode;
	private String smscountry;
	private String taxNo;
	private String telephone;
	private String userRemarks;
	private String wallet_amt_use;
	private String website;
	private String zipcode;
	/**
	 * Typed Object, so a caller casts it to whatever the particular service put there; a wrong
	 * cast throws ClassCastException.
	 */
	private Object data;
	/**
	 * An org.json array kept as parsed, not mapped to value objects.
	 */
	private JSONArray jsonArray_Details_GuestOTP;
	/**
	 * Typed lists of rows; each setter stores the list it receives, so later changes to that list
	 * show here.
	 */
	private ArrayList<AddBankinfoVo> addBankinfos;
	private ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos;
	private ArrayList<WalletDeatils> walletDeatils;
	private ArrayList<WalletInfoVo> walletInfoVos;
	/**
	 * Declared as List, not ArrayList, so any List implementation is accepted.
	 */
	private List<PaylaterTrnsHistoryVOS> paylater_Trs_Order_History;
	private List<PaylaterPendingOrderVOS> paylater_Pending_Order_Details;

	/**
	 * Null unless reflection filled the field, since no setter exists.
	 */
	public String getAmazon_after_loggedin_url() {
		return amazon_after_loggedin_url;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOrder_id() {
		return order_id;
	}

	/**
	 * Order ids are strings, so they compare as text.
	 */
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPaylater_PendingOrder_DueAmount() {
		return paylater_PendingOrder_DueAmount;
	}

	public void setPaylater_PendingOrder_DueAmount(String paylater_PendingOrder_DueAmount) {
		this.paylater_PendingOrder_DueAmount = paylater_PendingOrder_DueAmount;
	}

	public String getPaylater_trnshistory_OnlyAvlCredit() {
		return paylater_trnshistory_OnlyAvlCredit;
	}

	public void setPaylater_trnshistory_OnlyAvlCredit(String paylater_trnshistory_OnlyAvlCredit) {
		this.paylater_trnshistory_OnlyAvlCredit = paylater_trnshistory_OnlyAvlCredit;
	}

	public String getPaylater_trnshistory_TotalAvlCredit() {
		return paylater_trnshistory_TotalAvlCredit;
	}

	public void setPaylater_trnshistory_TotalAvlCredit(String paylater_trnshistory_TotalAvlCredit) {
		this.paylater_trnshistory_TotalAvlCredit = paylater_trnshistory_TotalAvlCredit;
	}

	public String getPaylater_trnshistory_UtilizedCredit() {
		return paylater_trnshistory_UtilizedCredit;
	}

	public void setPaylater_trnshistory_UtilizedCredit(String paylater_trnshistory_UtilizedCredit) {
		this.paylater_trnshistory_UtilizedCredit = paylater_trnshistory_UtilizedCredit;
	}

	/**
	 * Returns the string as set, or null when the service never set it.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the url as set, or null when the reply carried none.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setAbout_page(String about_page) {
		this.about_page = about_page;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public void setAgentMobileno(String agentMobileno) {
		this.agentMobileno = agentMobileno;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public void setAvl_creditLimit(String avl_creditLimit) {
		this.avl_creditLimit = avl_creditLimit;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setBranchDetails(String branchDetails) {
		this.branchDetails = branchDetails;
	}

	public void setBrandavailable(String brandavailable) {
		this.brandavailable = brandavailable;
	}

	public void setBusinessCardFileName(String businessCardFileName) {
		this.businessCardFileName = businessCardFileName;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setCartCount(String cartCount) {
		this.cartCount = cartCount;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setGSTNo(String gSTNo) {
		this.gSTNo = gSTNo;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setGuest_login(String guest_login) {
		this.guest_login = guest_login;
	}

	public void setIFSCCode(String iFSCCode) {
		this.iFSCCode = iFSCCode;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setManufactureavailable(String manufactureavailable) {
		this.manufactureavailable = manufactureavailable;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setPasswordavailable(String passwordavailable) {
		this.passwordavailable = passwordavailable;
	}

	public void setPayLater_Aadharcard(String payLater_Aadharcard) {
		this.payLater_Aadharcard = payLater_Aadharcard;
	}

	public void setPayLater_AddressProof(String payLater_AddressProof) {
		this.payLater_AddressProof = payLater_AddressProof;
	}

	public void setPayLater_BusinessCategory(String payLater_BusinessCategory) {
		this.payLater_BusinessCategory = payLater_BusinessCategory;
	}

	public void setPayLater_BusinessType(String payLater_BusinessType) {
		this.payLater_BusinessType = payLater_BusinessType;
	}

	public void setPayLater_Credit_Limit(String payLater_Credit_Limit) {
		this.payLater_Credit_Limit = payLater_Credit_Limit;
	}

	public void setPayLater_Monthly_Turnover(String payLater_Monthly_Turnover) {
		this.payLater_Monthly_Turnover = payLater_Monthly_Turnover;
	}

	public void setPayLater_Pancard(String payLater_Pancard) {
		this.payLater_Pancard = payLater_Pancard;
	}

	public void setPayLater_PayID(String payLater_PayID) {
		this.payLater_PayID = payLater_PayID;
	}

	public void setPayLater_PaymentTerms(String payLater_PaymentTerms) {
		this.payLater_PaymentTerms = payLater_PaymentTerms;
	}

	/**
	 * Stores the reference given, so the caller's later edits to the list show in this object.
	 */
	public void setPaylater_AadharCardImage(ArrayList<String> paylater_AadharCardImage) {
		this.paylater_AadharCardImage = paylater_AadharCardImage;
	}

	public void setPaylater_AddressProofImage(ArrayList<String> paylater_AddressProofImage) {
		this.paylater_AddressProofImage = paylater_AddressProofImage;
	}

	public void setPaylater_Arrayblank(String paylater_Arrayblank) {
		this.paylater_Arrayblank = paylater_Arrayblank;
	}

	public void setPaylater_PanCardImage(ArrayList<String> paylater_PanCardImage) {
		this.paylater_PanCardImage = paylater_PanCardImage;
	}

	public void setPaylater_Status(String paylater_Status) {
		this.paylater_Status = paylater_Status;
	}

	public void setQes_app_user_id(String qes_app_user_id) {
		this.qes_app_user_id = qes_app_user_id;
	}

	public void setReferalcode(String referalcode) {
		this.referalcode = referalcode;
	}

	public void setSmscountry(String smscountry) {
		this.smscountry = smscountry;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUserRemarks(String userRemarks) {
		this.userRemarks = userRemarks;
	}

	public void setWallet_amt_use(String wallet_amt_use) {
		this.wallet_amt_use = wallet_amt_use;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public Object getData() {
		return data;
	}

	/**
	 * Replaces the previous value, whatever its type; no type check is made.
	 */
	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * Kept as given; no getter is declared for it.
	 */
	public void setJsonArray_Details_GuestOTP(JSONArray jsonArray_Details_GuestOTP) {
		this.jsonArray_Details_GuestOTP = jsonArray_Details_GuestOTP;
	}

	public void setAddBankinfos(ArrayList<AddBankinfoVo> addBankinfos) {
		this.addBankinfos = addBankinfos;
	}

	public void setAddWebPopupinfoVos(ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos) {
		this.addWebPopupinfoVos = addWebPopupinfoVos;
	}

	public void setWalletDeatils(ArrayList<WalletDeatils> walletDeatils) {
		this.walletDeatils = walletDeatils;
	}

	public void setWalletInfoVos(ArrayList<WalletInfoVo> walletInfoVos) {
		this.walletInfoVos = walletInfoVos;
	}

	/**
	 * Returns the same list object the setter received, or null if none was set.
	 */
	public List<PaylaterTrnsHistoryVOS> getPaylater_Trs_Order_History() {
		return paylater_Trs_Order_History;
	}

	public void setPaylater_Trs_Order_History(List<PaylaterTrnsHistoryVOS> paylater_Trs_Order_History) {
		this.paylater_Trs_Order_History = paylater_Trs_Order_History;
	}

	public List<PaylaterPendingOrderVOS> getPaylater_Pending_Order_Details() {
		return paylater_Pending_Order_Details;
	}

	/**
	 * Stores the list it receives; the getter returns that same object.
	 */
	public void setPaylater_Pending_Order_Details(List<PaylaterPendingOrderVOS> paylater_Pending_Order_Details) {
		this.paylater_Pending_Order_Details = paylater_Pending_Order_Details;
	}
}
