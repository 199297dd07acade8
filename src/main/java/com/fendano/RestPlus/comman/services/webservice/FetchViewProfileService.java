/*
 * Fetches a user's profile from a web service and copies it into a ServerResponseVO.
 * fetchViewProfileInfo builds the request from the email through generateRequestJSON and posts it
 * with sendRequest. It then reads the reply's data object: status and message, the first virtual
 * account entry and the first pay later entry of the user object (with three lists of document
 * image URLs), and the optional extra_fields object. sendRequest logs and rethrows each failure,
 * and fetchViewProfileInfo catches every Exception, so callers get a VO back filled only up to the
 * step that failed.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ViewProfileInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchViewProfileService {
    /**
     * Key of the nested user object that holds optional profile fields; it is checked with has
     * before any read, so its absence is not an error.
     */
    public static String ExtraFields = "extra_fields";
    /**
     * Key of the remarks entry inside extra_fields; when it or extra_fields itself is missing, the
     * remarks are set to an empty string.
     */
    public static String VIEW_Remarks="remarks";

    /**
     * Wraps the email in a ViewProfileInfo and lets RequestFactory turn it into the JSON body that
     * fetchViewProfileInfo passes to sendRequest.
     */
    public JSONObject generateRequestJSON(String user_email) {
        RequestFactory requestFactory = new RequestFactory();
        ViewProfileInfo finalRequest = new ViewProfileInfo(user_email);
        return requestFactory.getFinalRequestObject(finalRequest);
    }

    /**
     * Returns a new VO on every path: empty when the connector returns null, and partly filled
     * when a required key is missing or has the wrong type, since the JSONException thrown there
     * skips all later steps. Required keys are data.status, data.msg and data.user, plus every
     * string field of the first virtual_account and paylater entries; everything else is read only
     * after a has check.
     */
    public ServerResponseVO fetchViewProfileInfo(Context mContext, String fetchViewprofileUrl, String email) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email);
            Utility.debugger("jvs jvs view URL " + fetchViewprofileUrl);
            JSONObject responseJSON = sendRequest(fetchViewprofileUrl,requestJSON,mContext);
            Utility.debugger("jvs responseJSON fetchViewProfileInfo " + responseJSON);
            // A null response leaves the VO with no fields set.
            if(responseJSON !=null) {
                mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));

                // password_available and sms_country are optional and, unlike the extra fields,
                // are left unset rather than blanked when absent.
                if (responseJSON.getJSONObject("data").has("password_available")) {
                    mServerResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
                }
                // The user node is re-parsed from its text, so user_object is a separate copy. A
                // reply without user throws here, which skips virtual account, pay later, extra
                // fields, sms_country and setData.
                String response_data = responseJSON.getJSONObject("data").getJSONObject("user").toString();

                JSONObject user_object = new JSONObject(response_data);

                // Virtual account details
                if (user_object.has("virtual_account")) {
                    // Only the first element of the array is read, and an empty array just logs. A
                    // value under virtual_account that is not an array makes getJSONArray throw.
                    if (user_object.getJSONArray("virtual_account") != null && user_object.getJSONArray("virtual_account").length() > 0) {
                        Log.v("log_tag", "Json Details Coming");

                        JSONObject json_data_virtual = user_object.getJSONArray("virtual_account").getJSONObject(0);

                        // All five keys are required; a missing one throws with the earlier
                        // setters already applied and the rest of the profile unread.
                        mServerResponseVO.setIFSCCode(json_data_virtual.getString("ifsc_code"));
                        mServerResponseVO.setBankName(json_data_virtual.getString("bank_name"));
                        mServerResponseVO.setOrgName(json_data_virtual.getString("org_name"));
                        mServerResponseVO.setBranchDetails(json_data_virtual.getString("branch_details"));
                        mServerResponseVO.setAccountNo(json_data_virtual.getString("virtual_number"));

                    } else {
                        Log.v("log_tag", "Json Virtual Account Not Coming");
                    }
                }

                // Pay later details
                if (user_object.has("paylater")) {
                    // Pay later follows the same first-element rule. setPaylater_Arrayblank
                    // records the outcome: yes for a missing key or an empty array, no only once
                    // the first entry has been read in full.
                    if (user_object.getJSONArray("paylater") != null && user_object.getJSONArray("paylater").length() > 0) {
                        Log.v("log_tag", "Json Paylater Coming");

                        JSONObject jsonobject_paylater = user_object.getJSONArray("paylater").getJSONObject(0);

                        ArrayList<String> aadharcardImages = new ArrayList<>();
                        ArrayList<String> pancardImages = new ArrayList<>();
                        ArrayList<String> addressproofImages = new ArrayList<>();

                        // These ten string keys are required; if any is missing, the exception
                        // fires before setPaylater_Arrayblank runs, so that flag stays unset.
                        mServerResponseVO.setPayLater_PayID(jsonobject_paylater.getString("pay_id"));
                        mServerResponseVO.setPayLater_BusinessCategory(jsonobject_paylater.getString("business_category"));
                        mServerResponseVO.setPayLater_BusinessType(jsonobject_paylater.getString("business_type"));
                        mServerResponseVO.setPayLater_Monthly_Turnover(jsonobject_paylater.getString("monthly_turnover"));
                        mServerResponseVO.setPayLater_Aadharcard(jsonobject_paylater.getString("aadharcard"));
                        mServerResponseVO.setPayLater_Pancard(jsonobject_paylater.getString("pancard"));
                        mServerResponseVO.setPayLater_AddressProof(jsonobject_paylater.getString("address_proof"));
                        mServerResponseVO.setPayLater_Credit_Limit(jsonobject_paylater.getString("credit_limit"));
                        mServerResponseVO.setPayLater_PaymentTerms(jsonobject_paylater.getString("payment_terms"));
                        mServerResponseVO.setPaylater_Status(jsonobject_paylater.getString("status"));

                        // Each URL array is optional, and an absent key leaves its list empty. For
                        // example aadharcard_url ["a.jpg","b.jpg"] with no pancard_url or
                        // address_proof_url gives lists of sizes 2, 0 and 0, and all three are
                        // still handed to the VO.
                        if (jsonobject_paylater.has("aadharcard_url")) {
                            JSONArray arraystring_aadhar = jsonobject_paylater.getJSONArray("aadharcard_url");
                            for (int a = 0; a < arraystring_aadhar.length(); a++) {
                                aadharcardImages.add(arraystring_aadhar.getString(a));
                            }
                        }

                        if (jsonobject_paylater.has("pancard_url")) {
                            JSONArray arraystring_pancard = jsonobject_paylater.getJSONArray("pancard_url");
                            for (int b = 0; b < arraystring_pancard.length(); b++) {
                                pancardImages.add(arraystring_pancard.getString(b));
                            }
                        }

                        if (jsonobject_paylater.has("address_proof_url")) {
                            JSONArray arraystring_addressproof = jsonobject_paylater.getJSONArray("address_proof_url");
                            for (int c = 0; c < arraystring_addressproof.length(); c++) {
                                addressproofImages.add(arraystring_addressproof.getString(c));
                            }
                        }

                        // The lists are stored only after all three arrays were read; a non-array
                        // value under one URL key throws, and none of the lists is set.
                        mServerResponseVO.setPaylater_AadharCardImage(aadharcardImages);
                        mServerResponseVO.setPaylater_PanCardImage(pancardImages);
                        mServerResponseVO.setPaylater_AddressProofImage(addressproofImages);

                        mServerResponseVO.setPaylater_Arrayblank("no");
                    } else {
                        Log.v("log_tag", "Json Paylater Coming ");
                        mServerResponseVO.setPaylater_Arrayblank("yes");
                    }
                } else {
                    mServerResponseVO.setPaylater_Arrayblank("yes");
                }

                // Each extra field falls back to an empty string when its key is missing, so an
                // absent key and an empty value look the same in the VO. For example, extra_fields
                // {"gender":"F"} sets gender to F and the other fourteen fields to empty.
                if (user_object.has(ExtraFields)) {
                    if (user_object.getJSONObject(ExtraFields).has(VIEW_Remarks)) {
                        mServerResponseVO.setUserRemarks(user_object.getJSONObject(ExtraFields).getString(VIEW_Remarks));
                    }else {
                        mServerResponseVO.setUserRemarks("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("gender")) {
                        mServerResponseVO.setGender(user_object.getJSONObject(ExtraFields).getString("gender"));
                    }else {
                        mServerResponseVO.setGender("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("tax_id")) {
                        mServerResponseVO.setTaxNo(user_object.getJSONObject(ExtraFields).getString("tax_id"));
                    }else {
                        mServerResponseVO.setTaxNo("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("agent_name")) {
                        mServerResponseVO.setAgentName(user_object.getJSONObject(ExtraFields).getString("agent_name"));

                    }else {
                        mServerResponseVO.setAgentName("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("agent_number")) {
                        mServerResponseVO.setAgentMobileno(user_object.getJSONObject(ExtraFields).getString("agent_number"));
                    }else {
                        mServerResponseVO.setAgentMobileno("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("birth_date")) {
                        mServerResponseVO.setBirthdate(user_object.getJSONObject(ExtraFields).getString("birth_date"));
                    }else {
                        mServerResponseVO.setBirthdate("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("gst_name")) {
                        mServerResponseVO.setGSTNo(user_object.getJSONObject(ExtraFields).getString("gst_name"));
                    }else {
                        mServerResponseVO.setGSTNo("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("zip_code")) {
                        mServerResponseVO.setZipcode(user_object.getJSONObject(ExtraFields).getString("zip_code"));
                    }else {
                        mServerResponseVO.setZipcode("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("business_type")) {
                        mServerResponseVO.setBusinessType(user_object.getJSONObject(ExtraFields).getString("business_type"));
                    }else {
                        mServerResponseVO.setBusinessType("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("fax")) {
                        mServerResponseVO.setFax(user_object.getJSONObject(ExtraFields).getString("fax"));
                    }else {
                        mServerResponseVO.setFax("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("website")) {
                        mServerResponseVO.setWebsite(user_object.getJSONObject(ExtraFields).getString("website"));
                    }else {
                        mServerResponseVO.setWebsite("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("business_card")) {
                        mServerResponseVO.setBusinessCardFileName(user_object.getJSONObject(ExtraFields).getString("business_card"));
                    }else {
                        mServerResponseVO.setBusinessCardFileName("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("district")) {
                        mServerResponseVO.setDistrict(user_object.getJSONObject(ExtraFields).getString("district"));
                    }else {
                        mServerResponseVO.setDistrict("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("language")) {
                        mServerResponseVO.setLanguage(user_object.getJSONObject(ExtraFields).getString("language"));
                    }else {
                        mServerResponseVO.setLanguage("");
                    }
                    if (user_object.getJSONObject(ExtraFields).has("telephone")) {
                        mServerResponseVO.setTelephone(user_object.getJSONObject(ExtraFields).getString("telephone"));
                    }else {
                        mServerResponseVO.setTelephone("");
                    }
                } else {
                    // Without extra_fields only the remarks are blanked; the other fourteen
                    // setters are not called, so those fields keep whatever the new VO held.
                    mServerResponseVO.setUserRemarks("");
                }
                // sms_country is read from the data object, not from the user object.
                if (responseJSON.getJSONObject("data").has("sms_country")) {
                    mServerResponseVO.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
                }
                // Stored last, so the raw response is attached only when every required key above
                // was present.
                mServerResponseVO.setData(responseJSON);
            }
         } catch (Exception e) {
            // Both connector failures rethrown by sendRequest and missing keys end here, and the
            // partly filled VO is returned.
            e.printStackTrace();

        }

        return mServerResponseVO;

    }

    /**
     * Logs the request body, posts it via HttpConnector.getJSONObject and returns the parsed
     * reply. Each catch logs the exception kind and rethrows the same object.
     * MalformedURLException and SocketTimeoutException must come before IOException, their
     * superclass, or Java rejects the later catches as unreachable.
     */
    public JSONObject sendRequest(String url, JSONObject jsonRequest, Context mContext) throws Exception {

        try
        {
            // jsonRequest must be non-null; calling toString on null throws NullPointerException,
            // which the last catch logs and rethrows.
            Utility.debugger("jvs URL req" + jsonRequest.toString());
            return HttpConnector.getJSONObject(url, jsonRequest);

        }
        catch (MalformedURLException ex)
        {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        }
        catch (SocketTimeoutException ex)
        {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;

        }
        catch (IOException ex)
        {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        }
        catch (JSONException ex)
        {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        }
        catch (Exception ex)
        {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
    }

}
