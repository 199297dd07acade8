/*
 * Fetches a user's wallet data from a web service and maps the JSON reply into a ServerResponseVO.
 * fetwalletdata builds the request body through generateRequestJSON and posts it with sendRequest.
 * It then reads the reply's "data" object: status and msg first, then an optional referral code,
 * bank account list, transaction detail list and wallet balance list. sendRequest logs and
 * rethrows every failure, and fetwalletdata catches any Exception. Callers therefore get a
 * ServerResponseVO back instead of an exception, and must judge success from which fields were
 * set.
 */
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
 * Holds no fields, so one instance can serve any number of calls.
 */
public class FetchMyWalletInfoService {

	/*
	 * generateRequestJSON accepts the argument, sets it into the request object
	 * and invokes getFinalRequestObject to generate the request object that
	 * we need to send as the request.
	 * */
	public JSONObject generateRequestJSON(String qes_app_user_id) {
		RequestFactory requestFactory = new RequestFactory();
		MyWalletInfo myWalletInfo = new MyWalletInfo(qes_app_user_id);
		JSONObject request = requestFactory.getFinalRequestObject(myWalletInfo);
		return request;
	}

	/**
	 * If the reply is null, or parsing fails at any point, the returned object keeps only the
	 * fields set before that point, and the raw reply is not attached.
	 */
	public ServerResponseVO fetwalletdata(Context context, String 	 wallet_info_webservice, String qes_app_user_id) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id);
			Utility.debugger("jvs wallet url...."+wallet_info_webservice);
			Utility.debugger("jvs wallet request...."+request);
			// Any exception rethrown by sendRequest lands in the catch at the end of this method,
			// leaving mServerResponseVO untouched.
			JSONObject responseJSON = sendRequest(wallet_info_webservice, request, context);
			Utility.debugger("jvs wallet responseJSON..."+responseJSON);
			if (responseJSON != null) {
				// status and msg are required: getString throws JSONException when either key is
				// absent, and that skips all remaining parsing, including setData.
				mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status").toString());
				mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg").toString());

				// referral_code is optional; when the key is absent the referral code is simply
				// not set.
				if (responseJSON.getJSONObject("data").has("referral_code")) 
				{
					mServerResponseVO.setReferalcode(responseJSON.getJSONObject("data").getString("referral_code").toString());
				}

				if (responseJSON.getJSONObject("data").has("bank_info")) 
				{
					// getJSONArray throws if bank_info exists but is not an array, which aborts
					// everything after this point.
					JSONArray bankInfoArray=responseJSON.getJSONObject("data").getJSONArray("bank_info");

					ArrayList<AddBankinfoVo> bankInfoVos=new ArrayList<AddBankinfoVo>()	;	

					for (int j = 0; j < bankInfoArray.length(); j++) 
					{
						// getJSONObject(j) sits outside the per-field try blocks, so an element
						// that is not an object aborts the whole parse, not just this entry.
						JSONObject bankJson= bankInfoArray.getJSONObject(j);

						AddBankinfoVo bankInfoVo = new AddBankinfoVo();
						// Each field has its own try, so a missing key leaves only that field
						// unset and the entry is still added; e.g. an entry without bank_ifsc
						// still yields an AddBankinfoVo with its other nine fields filled.
						try 
						{
							bankInfoVo.setBank_id(bankJson.getString("bank_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						try {
							bankInfoVo.setSeller_id(bankJson.getString("seller_id").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}

						try 
						{
							bankInfoVo.setApp_customer_id(bankJson.getString("app_customer_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						try 
						{
							bankInfoVo.setBank_name(bankJson.getString("bank_name").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try {
							bankInfoVo.setBank_account_number(bankJson.getString("bank_account_number").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						try 
						{
							bankInfoVo.setBank_ifsc(bankJson.getString("bank_ifsc").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							bankInfoVo.setStatus(bankJson.getString("status").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							bankInfoVo.setCreated_at(bankJson.getString("created_at").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							bankInfoVo.setFirst_name(bankJson.getString("first_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						try
						{
							bankInfoVo.setLast_name(bankJson.getString("last_name").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}

						bankInfoVos.add(bankInfoVo);
					}
					// The list is passed even when bank_info is an empty array, so the caller gets
					// an empty list rather than no list in that case.
					mServerResponseVO.setAddBankinfos(bankInfoVos);
				}


				if (responseJSON.getJSONObject("data").has("details")) 
				{
					// details holds the transaction entries and is parsed the same way as
					// bank_info, one WalletDeatils per array element, keeping the array's order.
					JSONArray detailsArray=responseJSON.getJSONObject("data").getJSONArray("details");

					ArrayList<WalletDeatils> walletDetailVos=new ArrayList<WalletDeatils>()	;	

					for (int j = 0; j < detailsArray.length(); j++) 
					{
						JSONObject detailJson= detailsArray.getJSONObject(j);

						WalletDeatils wVo = new WalletDeatils();
						// Same per-field pattern across 17 keys; amounts, credit, debit and totals
						// are all kept as strings, not numbers.
						try 
						{
							wVo.setTransaction_id(detailJson.getString("transaction_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setWallet_id(detailJson.getString("wallet_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setSeller_id(detailJson.getString("seller_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setTo_customer_id(detailJson.getString("to_customer_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setFrom_customer_id(detailJson.getString("from_customer_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_amount(detailJson.getString("w_amount").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_desc(detailJson.getString("w_desc").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setW_type(detailJson.getString("w_type").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCredit(detailJson.getString("credit").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setDebit(detailJson.getString("debit").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							wVo.setTotal_summary(detailJson.getString("total_summary").toString());
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCurrency_symbol(detailJson.getString("currency_symbol").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCurrency(detailJson.getString("currency").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setStatus(detailJson.getString("status").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setCreated_at(detailJson.getString("created_at").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setFirst_name(detailJson.getString("first_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							wVo.setLast_name(detailJson.getString("last_name").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						walletDetailVos.add(wVo);
					}
					mServerResponseVO.setWalletDeatils(walletDetailVos);
				}


				if (responseJSON.getJSONObject("data").has("wallet_info")) 
				{
					// wallet_info follows the same pattern, with five fields per WalletInfoVo.
					JSONArray walletInfoVosArray=responseJSON.getJSONObject("data").getJSONArray("wallet_info");

					ArrayList<WalletInfoVo> walletInfoVos=new ArrayList<WalletInfoVo>()	;	

					for (int j = 0; j < walletInfoVosArray.length(); j++) 
					{
						JSONObject walletInfoJson= walletInfoVosArray.getJSONObject(j);

						WalletInfoVo walletinfo = new WalletInfoVo();
						try 
						{
							walletinfo.setWallet_id(walletInfoJson.getString("wallet_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setSeller_id(walletInfoJson.getString("seller_id").toString());
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setApp_customer_id(walletInfoJson.getString("app_customer_id").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setW_amount(walletInfoJson.getString("w_amount").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try 
						{
							walletinfo.setLast_updated_at(walletInfoJson.getString("last_updated_at").toString());
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}

						walletInfoVos.add(walletinfo);
					}
					mServerResponseVO.setWalletInfoVos(walletInfoVos);
				}

				// The whole reply is attached last, so data is set only when every earlier step,
				// including all three list parses, finished without an uncaught exception.
				mServerResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			// Swallowed here: the caller receives whatever fields were set before the failure.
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
		JSONObject response = null;
		// MalformedURLException and SocketTimeoutException both extend IOException, so their catch
		// clauses must stay above the IOException clause or the code will not compile. Each clause
		// only logs the type name and rethrows the same exception.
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
