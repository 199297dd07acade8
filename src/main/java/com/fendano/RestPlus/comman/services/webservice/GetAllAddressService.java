/*
 * Loads a customer's saved addresses from a server: getAllAddress builds a request from the
 * customer id and address type, posts it through sendRequest, and passes the reply to
 * parseAllAddressListNew, which maps the "data" object to a ServerResponseVO carrying status,
 * message and a list of UserDetailsVO, one per address. Any Exception inside getAllAddress is
 * caught, so callers receive an empty ServerResponseVO rather than an exception. No state is kept
 * between calls.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetAllAddressInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.UserDetailsVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllAddressService {
	
	/**
	 * Keys read from the reply: "address" names the array under data, and the rest name fields
	 * inside one address entry.
	 */
	public static final String PARAM_ADDRESS = "address";
	public static final String PARAM_ADDRESS_ONE = "street";
	public static final String PARAM_ADDRESS_TWO = "street1";
	public static final String PARAM_ADDRESS_ID = "address_id";
	public static final String PARAM_CITY_ID = "city";
	public static final String PARAM_STATE = "region";
	public static final String PARAM_STATE_ID = "region_id";
	public static final String PARAM_STATE_NAME = "region_name";
	public static final String PARAM_COUNTRY_ID = "country_id";
	public static final String PARAM_COUNTRY_NAME = "country_name";
	public static final String PARAM_ZIP_CODE = "postcode";
	public static final String PARAM_COMPANY = "company";
	public static final String PARAM_MOBILE = "telephone";
	public static final String PARAM_FIRST_NAME = "firstname";
	public static final String PARAM_LAST_NAME = "lastname";
	public static final String PARAM_IS_DEFAULT = "is_default";
	public static final String PARAM_CUSTOMER_ID = "app_customer_id";
	public static final String PARAM_TYPE = "type";
	
	
	
	
	 /**
	  * customerId and addressType are handed unchanged to GetAllAddressInfo, and RequestFactory
	  * turns that object into the final JSON body.
	  */
	 public JSONObject generateRequestJson (String customerId , String addressType  ){
		 GetAllAddressInfo getAllAddressInfo = new GetAllAddressInfo(customerId , addressType);
	        RequestFactory requestFactory = new RequestFactory();
	        return requestFactory.getFinalRequestObject(getAllAddressInfo);

	    }
	 
	 /**
	  * Returns the parser's result on success; if generating, sending or parsing throws any
	  * Exception, the trace is printed and a new ServerResponseVO with no status, message or data
	  * is returned.
	  */
	 public ServerResponseVO getAllAddress(Context mContext, String url, String customerId, String addressType ){
			ServerResponseVO serverResponseVO = null;
			try {
				JSONObject requestJSON = generateRequestJson(customerId , addressType );
				
				Utility.debugger("jvs getAllAddress url..." + url);
				Utility.debugger("jvs getAllAddress requestJSON..." + requestJSON);
				
				JSONObject responseJSON = sendRequest(url, requestJSON,mContext);
				
				Utility.debugger("jvs getAllAddress responseJSON..." + responseJSON);
				serverResponseVO = parseAllAddressListNew(mContext, responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				serverResponseVO = new ServerResponseVO();
			}
			finally {
				return serverResponseVO ;
			}
	 }
	 
	
	/**
	 * Reads data.status as an int and data.msg; status 0 stops there with no list attached, and
	 * any other value reads the "address" array. A null responseJSON or a missing "data",
	 * "status", "msg" or "address" ends parsing, and since finally returns the object, the rethrow
	 * in the catch is discarded and the caller receives only the fields set so far.
	 */
	public ServerResponseVO parseAllAddressListNew (Context mContext, JSONObject responseJSON ) {
		
		UserDetailsVO addressListResponseVO = new UserDetailsVO();
		ArrayList<UserDetailsVO> addressDeatils = new ArrayList<UserDetailsVO>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try{
			JSONObject dataJSON = responseJSON.getJSONObject("data");
			int status = dataJSON.getInt("status");
			
			serverResponseVO.setStatus(String.valueOf(status));
			serverResponseVO.setMsg(dataJSON.getString("msg"));
			
			if (status == 0) {
				addressListResponseVO = new UserDetailsVO();
				addressListResponseVO.setStatus(false);
				addressListResponseVO.setMsg(dataJSON.getString("msg"));
			} else {
				addressListResponseVO = new UserDetailsVO();
				addressListResponseVO.setStatus(true);
				
				JSONArray addressArrayObj = dataJSON.getJSONArray(PARAM_ADDRESS);
				for (int iCount = 0; iCount < addressArrayObj.length(); iCount++) {
					// A new UserDetailsVO is made at the top of each pass, so every list element
					// is a distinct object, one per array entry, even when entries repeat.
					addressListResponseVO = new UserDetailsVO();
					JSONObject addressObj = addressArrayObj.getJSONObject(iCount);
					
					// Each field has its own try so a missing key leaves only that setter
					// uncalled; for example, an entry lacking "company" and "street1" still joins
					// the list with its other thirteen fields filled.
					try{addressListResponseVO.setApp_user_firstname(addressObj.getString(PARAM_FIRST_NAME));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_lastname(addressObj.getString(PARAM_LAST_NAME));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_city_id(addressObj.getString(PARAM_CITY_ID));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_state_name(addressObj.getString(PARAM_STATE ));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_state_id(addressObj.getString(PARAM_STATE_ID ));}catch(Exception ex){ex.printStackTrace();}
					// The "country_id" value is stored twice, through setCountry_id and
					// setApp_user_country_id, so both properties hold the same string.
					try{addressListResponseVO.setCountry_id(addressObj.getString(PARAM_COUNTRY_ID ));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_country_id(addressObj.getString(PARAM_COUNTRY_ID ));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setCountry_name(addressObj.getString(PARAM_COUNTRY_NAME));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_address1(addressObj.getString(PARAM_ADDRESS_ONE));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_address2(addressObj.getString(PARAM_ADDRESS_TWO));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_company_name(addressObj.getString(PARAM_COMPANY));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_zip_id(addressObj.getString(PARAM_ZIP_CODE));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setAddress_id(addressObj.getString(PARAM_ADDRESS_ID));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setIs_default(addressObj.getString(PARAM_IS_DEFAULT));}catch(Exception ex){ex.printStackTrace();}
					try{addressListResponseVO.setApp_user_mobileno(addressObj.getString(PARAM_MOBILE));}catch(Exception ex){ex.printStackTrace();}
					
					addressDeatils.add(addressListResponseVO);
				}
				serverResponseVO.setData(addressDeatils);
			}
		} catch (Exception ex) {
				ex.printStackTrace();
				addressListResponseVO = new UserDetailsVO();
				addressListResponseVO.setStatus(false);
				addressListResponseVO.setMsg("exception");
				throw ex;
			}
		finally{
			return serverResponseVO;
		}
	}
	
	
	
	 /**
     * Method use to send request to the server
     *
     * @param url
     * @param jsonObject
     * @return the server response
     * @throws Exception
     */
    public JSONObject sendRequest(final String url, JSONObject jsonObject, final Context context) throws Exception {
        // Logs the request body, then delegates to HttpConnector.getJSONObject; each catch logs
        // the exception's type and rethrows it unchanged. The two IOException subclasses are
        // caught before IOException itself, since a later subclass catch would be unreachable and
        // would not compile.
        try {
            Utility.debugger("jvs URL req" + jsonObject.toString());
            return HttpConnector.getJSONObject(url,jsonObject);
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
        	Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }
	 
	 public interface UpdateUI {
		 public void setData(Object data);
	 }
	
}
