/*
 * Fetches the list of about pages from a server: getAboutPageData builds the request through
 * RequestFactory, posts it with sendRequest, and hands the reply to parseAllPageData, which turns
 * the "data" object into a ServerResponseVO holding status, message and a list of AboutPageVO
 * entries. The class keeps no state between calls beyond constants, so one instance can serve any
 * number of requests.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AboutPagesInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.AboutPageVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAboutPageService {
	
	/**
	 * JSON keys read from the reply's data object: "pages" names the array, and the keys below
	 * name fields inside one page entry.
	 */
	public static final String PARAM_PAGES = "pages";

	public static final String PARAM_PAGE_CONTENT = "page_content";
	public static final String PARAM_PAGE_NAME = "page_name";
	public static final String PARAM_EXTERNAL_URL = "external_url";
	public static final String PARAM_SLUG_URL = "slug";
	
	
	public GetAboutPageService(){
		
	}
	 /**
	  * The request takes no caller-supplied values; RequestFactory wraps a no-argument
	  * AboutPagesInfo into the final request envelope.
	  */
	 public JSONObject generateRequestJson (){
		 AboutPagesInfo aboutPagesInfo = new AboutPagesInfo();
	        RequestFactory requestFactory = new RequestFactory();
	        return requestFactory.getFinalRequestObject(aboutPagesInfo);

	    }
	 
	 /**
	  * Does not throw on an Exception: if building, sending or parsing fails, the stack trace is
	  * printed and a fresh ServerResponseVO with nothing set is returned in place of a parsed
	  * result.
	  */
	 public ServerResponseVO getAboutPageData(Context mContext, String url  ){
			ServerResponseVO serverResponseVO = null;
			try {
				JSONObject requestJSON = generateRequestJson();
				
				Utility.debugger("jvs getAllStoreAddress url....." + url);
				Utility.debugger("jvs getAllStoreAddress requestJSON....." + requestJSON);
				
				JSONObject responseJSON = sendRequest(url, requestJSON,mContext);
				
				Utility.debugger("jvs getAllStoreAddress responseJSON....." + responseJSON);
				serverResponseVO = parseAllPageData(mContext, responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				serverResponseVO = new ServerResponseVO();
			}
			finally {
				return serverResponseVO ;
			}
	 }
	 
	
	/**
	 * Status 0 yields only status and msg with no data attached; any other status also requires a
	 * "pages" array, each element of which becomes one AboutPageVO in array order. The throw in
	 * the catch never reaches the caller, because the return in finally replaces it, so a failure
	 * leaves the caller holding only the fields set before it.
	 */
	public ServerResponseVO parseAllPageData (Context mContext, JSONObject responseJSON ) {
		
		AboutPageVO aboutPageResponseVO = new AboutPageVO();
		ArrayList<AboutPageVO> aboutPageDeatilsList = new ArrayList<AboutPageVO>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try{
			// A null responseJSON or a reply without "data" fails here, so the returned
			// ServerResponseVO has no status, message or data.
			JSONObject dataJSON = responseJSON.getJSONObject("data");
			int status = dataJSON.getInt("status");
			
			serverResponseVO.setStatus(String.valueOf(status));
			serverResponseVO.setMsg(dataJSON.getString("msg"));
			
			if (status == 0) {
				aboutPageResponseVO = new AboutPageVO();
				aboutPageResponseVO.setStatus(false);
				aboutPageResponseVO.setMsg(dataJSON.getString("msg"));
			} else {
				aboutPageResponseVO = new AboutPageVO();
				aboutPageResponseVO.setStatus(true);
				
				JSONArray aboutPageArrayObj = dataJSON.getJSONArray(PARAM_PAGES);
				for (int iCount = 0; iCount < aboutPageArrayObj.length(); iCount++) {
					aboutPageResponseVO = new AboutPageVO();
					JSONObject aboutPageObj = aboutPageArrayObj.getJSONObject(iCount);
					
					// Each field has its own try, so a missing key skips only that setter; for
					// example, status 1 with two pages where the second lacks "slug" gives a list
					// of two whose second slug is left unset.
					try{aboutPageResponseVO.setPage_content(aboutPageObj.getString(PARAM_PAGE_CONTENT));}catch(Exception ex){ex.printStackTrace();}
					try{aboutPageResponseVO.setPage_name(aboutPageObj.getString(PARAM_PAGE_NAME));}catch(Exception ex){ex.printStackTrace();}
					try{aboutPageResponseVO.setExternal_url(aboutPageObj.getString(PARAM_EXTERNAL_URL));}catch(Exception ex){ex.printStackTrace();}
					try{aboutPageResponseVO.setSlug(aboutPageObj.getString(PARAM_SLUG_URL));}catch(Exception ex){ex.printStackTrace();}
					
					aboutPageDeatilsList.add(aboutPageResponseVO);
				}
				serverResponseVO.setData(aboutPageDeatilsList);
			}
		} catch (Exception ex) {
				ex.printStackTrace();
				aboutPageResponseVO = new AboutPageVO();
				aboutPageResponseVO.setStatus(false);
				aboutPageResponseVO.setMsg("exception");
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
        // Each catch only logs the exception's type and rethrows the same object, so callers see
        // exactly what HttpConnector threw. MalformedURLException and SocketTimeoutException come
        // before IOException because they are its subclasses, and Java rejects a catch made
        // unreachable by an earlier supertype.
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
