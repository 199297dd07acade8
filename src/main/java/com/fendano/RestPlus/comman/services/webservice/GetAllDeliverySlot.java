/*
 * Fetches delivery slots for a given date: getAllDeliverySlotData builds the request from the
 * date, posts it via sendRequest, copies status, msg and the date-time-selection value into a
 * DeliveryResponseVO, and stores the whole "data" object as a string through
 * CommonClass.SaveDeliverySlotData under the delivery-slot tag and key.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetAllDeliverySlotInfo;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.allcommon.CommonClass;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.DeliveryResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAllDeliverySlot {

		/**
		 * Key of the optional date-time-selection value inside data; it is set once here and never
		 * changed.
		 */
		private String DateTimeSelection ="date_time_selection";
	
			
	 public JSONObject generateRequestJson (String DelDate ){
		 GetAllDeliverySlotInfo deliveryUpdate = new GetAllDeliverySlotInfo(DelDate);
	     RequestFactory requestFactory = new RequestFactory();
	     return requestFactory.getFinalRequestObject(deliveryUpdate);
	 }
		    
	 /**
	  * A null reply skips all parsing, so the initial empty DeliveryResponseVO is returned as is.
	  */
	 public DeliveryResponseVO getAllDeliverySlotData(Context mContext, String url , String DelDate ){
		 		DeliveryResponseVO deliveryVo = new DeliveryResponseVO();
				try {
					JSONObject requestJSON = generateRequestJson(DelDate);
					
					Utility.debugger("jvs home getAllDelivery Slot URL..." + url);
					Utility.debugger("jvs getAllDelivery Slot request..." + requestJSON);
					
					JSONObject responseJSON = sendRequest(url, requestJSON,mContext);
					
					Utility.debugger("jvs getAllDelivery Slot response..." + responseJSON);
					
					if(responseJSON !=null){
						Utility.debugger("jvs getAllDelivery Slot Msg..." + responseJSON.getJSONObject("data").getString("msg"));
						deliveryVo.setStatus(responseJSON.getJSONObject("data").getString("status"));
						deliveryVo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
						// When the key is absent the selection defaults to "0"; for example data
						// {"status":"1","msg":"ok"} yields status "1", msg "ok" and selection "0".
						if(responseJSON.getJSONObject("data").has(DateTimeSelection)){
							deliveryVo.setDateTimeSelection(responseJSON.getJSONObject("data").getString(DateTimeSelection));
							}else{
								deliveryVo.setDateTimeSelection("0");
							}
						// Saving comes last, so the slot data is persisted only after status and
						// msg were read; a failure here or earlier is caught and replaces the VO
						// with a fresh empty one, dropping fields already set.
						String Data = responseJSON.getJSONObject("data").toString();
						CommonClass.SaveDeliverySlotData(mContext, Tags.TAG_DELIVERY_SLOT, Tags.TAG_DELIVERY_SLOT_KEY, Data);
					}																	
				} catch (Exception e) {
					e.printStackTrace();
					deliveryVo = new DeliveryResponseVO();
				}
				finally {
					return deliveryVo;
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
        // The request is logged and HttpConnector makes the call; each catch logs only the
        // exception's type name and rethrows the same object, with subclasses ordered before
        // IOException as Java requires.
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
}
