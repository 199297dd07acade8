package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.MyWalletInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.AddBankinfoVo;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.WalletDeatils;
import com.fendano.RestPlus.vos.WalletInfoVo;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the wallet info web service. It posts the user id and maps the "data" object of the
 * reply into a ServerResponseVO, covering status, message, referral code, bank accounts,
 * transactions and wallet balances.
 */
public class FetchMyWalletInfoService {

	/*
	 * generateRequestJSON accepts the argument, sets it into the request object
	 * and invokes getFinalRequestObject to generate the request object that
	 * we need to send as the request.
	 * */
	public JSONObject generateRequestJSON(String event) {
		RequestFactory requestFactory = new RequestFactory();
		MyWalletInfo myWalletInfo = new MyWalletInfo(event);
		JSONObject request = requestFactory.getFinalRequestObject(myWalletInfo);
		return request;
	}

	/**
	 * Never throws. On any failure the error is printed and the VO is returned holding only the
	 * fields set before the failure, so callers must check it for missing values. The context is
	 * only passed on to sendRequest, which does not read it.
	 */
	public ServerResponseVO fetwalletdata(Context context, String 	 wallet_info_webservice, String qes_app_user_id) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id);
			Utility.debugger("jvs wallet url...."+wallet_info_webservice);
			Utility.debugger("jvs wallet request...."+request);
			JSONObject responseJSON = sendRequest(wallet_info_webservice, request, context);
			Utility.debugger("jvs wallet responseJSON..."+responseJSON);
			if (responseJSON != null) {
				// "data", "status" and "msg" are required. If one is absent, getJSONObject or
				// getString throws, and every later step is skipped, including setData.
				mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status").toString());
				mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg").toString());

				// "referral_code" is optional, so it is only read when the key exists.
				if (responseJSON.getJSONObject("data").has("referral_code")) 
				{
					mServerResponseVO.setReferalcode(responseJSON.getJSONObject("data").getString("referral_code").toString());
				}

				if (responseJSON.getJSONObject("data").has("bank_info")) 
				{
					// If "bank_info" exists but is not an array, this throws and aborts the rest
					// of the parse, including "details" and "wallet_info". An empty array still
					// sets an empty list.
					JSONArray AddBankinfoVoArray=responseJSON.getJSONObject("data").getJSONArray("bank_info");

					ArrayList<AddBankinfoVo> pbankinfoVos=new ArrayList<AddBankinfoVo>()	;	

					// Each field has its own try, so a missing key leaves only that field unset.
					// The entry is still added to the list.
					for (int j = 0; j < AddBankinfoVoArray.length(); j++) 
					{
						// This read has no guard. A non-object element aborts the whole parse, not
						// just this entry.
						JSONObject beck= AddBankinfoVoArray.getJSONObject(j);

						AddBankinfoVo AddBankinfoVos = new AddBankinfoVo();
						try 
						{
							AddBankinfoVos.setBank_id(beck.getString("bank_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						try {
							AddBankinfoVos.setSeller_id(beck.getString("seller_id").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}

						try 
						{
							AddBankinfoVos.setApp_customer_id(beck.getString("app_customer_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						try 
						{
							AddBankinfoVos.setBank_name(beck.getString("bank_name").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try {
							AddBankinfoVos.setBank_account_number(beck.getString("bank_account_number").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						try 
						{
							AddBankinfoVos.setBank_ifsc(beck.getString("bank_ifsc").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							AddBankinfoVos.setStatus(beck.getString("status").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							AddBankinfoVos.setCreated_at(beck.getString("created_at").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							AddBankinfoVos.setFirst_name(beck.getString("first_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						try
						{
							AddBankinfoVos.setLast_name(beck.getString("last_name").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						pbankinfoVos.add(AddBankinfoVos);
					}
					mServerResponseVO.setAddBankinfos(pbankinfoVos);
				}


				// Transaction rows use the same rule: a missing key skips that field only, and the
				// row is still added.
				if (responseJSON.getJSONObject("data").has("details")) 
				{
					JSONArray deatVoArray=responseJSON.getJSONObject("data").getJSONArray("details");

					ArrayList<WalletDeatils> walllestVos=new ArrayList<WalletDeatils>()	;	

					for (int j = 0; j < deatVoArray.length(); j++) 
					{
						JSONObject deatils= deatVoArray.getJSONObject(j);

						WalletDeatils wVo = new WalletDeatils();
						try 
						{
							wVo.setTransaction_id(deatils.getString("transaction_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setWallet_id(deatils.getString("wallet_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setSeller_id(deatils.getString("seller_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setTo_customer_id(deatils.getString("to_customer_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setFrom_customer_id(deatils.getString("from_customer_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_amount(deatils.getString("w_amount").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_desc(deatils.getString("w_desc").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_type(deatils.getString("w_type").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCredit(deatils.getString("credit").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setDebit(deatils.getString("debit").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							wVo.setTotal_summary(deatils.getString("total_summary").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCurrency_symbol(deatils.getString("currency_symbol").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCurrency(deatils.getString("currency").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setStatus(deatils.getString("status").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCreated_at(deatils.getString("created_at").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setFirst_name(deatils.getString("first_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setLast_name(deatils.getString("last_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						walllestVos.add(wVo);
					}
					mServerResponseVO.setWalletDeatils(walllestVos);
				}


				// Wallet balance rows use the same per-field rule. Presence of the key decides
				// whether any list is set at all.
				if (responseJSON.getJSONObject("data").has("wallet_info")) 
				{
					JSONArray walletInfoVosArray=responseJSON.getJSONObject("data").getJSONArray("wallet_info");

					ArrayList<WalletInfoVo> walletInfoVos=new ArrayList<WalletInfoVo>()	;	

					for (int j = 0; j < walletInfoVosArray.length(); j++) 
					{
						JSONObject infoVo= walletInfoVosArray.getJSONObject(j);

						WalletInfoVo walletinfo = new WalletInfoVo();
						try 
						{
							walletinfo.setWallet_id(infoVo.getString("wallet_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setSeller_id(infoVo.getString("seller_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setApp_customer_id(infoVo.getString("app_customer_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setW_amount(infoVo.getString("w_amount").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setLast_updated_at(infoVo.getString("last_updated_at").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						walletInfoVos.add(walletinfo);
					}
					mServerResponseVO.setWalletInfoVos(walletInfoVos);
				}

				// The raw response is stored only when every earlier step succeeded. Callers can
				// read keys not mapped above from it.
				mServerResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mServerResponseVO;
	}

	/*
	 * sendRequest accepts the request object and url and returns response JSON in the form of
	 * JSONObject structure.
	 * */
	public JSONObject sendRequest(String servicePath, JSONObject request,
			Context context) throws Exception {
		// Each catch logs the exception type and rethrows the same exception, so the caller sees
		// the original cause. A null from HttpConnector is returned as is.
		JSONObject response = null;
		try {
			response = HttpConnector.getJSONObject(servicePath, request);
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
		return response;
	}
}
