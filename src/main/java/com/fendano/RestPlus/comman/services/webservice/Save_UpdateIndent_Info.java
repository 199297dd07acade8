/*
 * A request object for the indent-list save. The constructor stores the four caller values, and
 * generateRequest turns them into a flat JSON object whose seller id comes from Tags.SUPPLIER_ID
 * rather than from a parameter.
 */
package com.fendano.RestPlus.comman.services.webservice;

import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.RestPlus.comman.utils.Tags;

import org.json.JSONObject;

public class Save_UpdateIndent_Info extends ParentRequestVO {
	
	String mStringUserId;
	String mStringListName;
	String mStringIsDefault;
	String mStringListID;

	public Save_UpdateIndent_Info(String customerID, String mStringList_Name,
			String mStringIs_Default, String mStringList_ID)
	{
		this.mStringUserId = customerID; 
		this.mStringListName = mStringList_Name;
		this.mStringIsDefault= mStringIs_Default;
		this.mStringListID= mStringList_ID;
	}

	@Override
	public JSONObject generateRequest()
	{

		JSONObject request = new JSONObject();
		try
		{
			// The keys are the server's field names. org.json removes a key whose value is null,
			// so a null argument leaves that field out of the request.
			request.put("app_customer_id",mStringUserId);   
			request.put("seller_id", Tags.SUPPLIER_ID);     
			request.put("list_name",mStringListName);
			request.put("is_default",mStringIsDefault);    
			request.put("list_id", mStringListID); 


		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
