/*
 * An IntentService that runs a cart update off the main thread, passing each intent's request
 * string to a new UpdateCartService.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

public class UpdatecartIntentService extends IntentService
{
	public static final String EXTRA_REQUEST_STRING = "request_string";
	String mStringUserID,mStringEmail;
    public UpdatecartIntentService()
    {
        super(UpdatecartIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
    	UpdateCartService updateCart=new UpdateCartService();
    	// A new UpdateCartService is made for each intent. A missing extra makes the parse fail
    	// inside updateCart, which prints the error.
    	updateCart.updateCart(UpdatecartIntentService.this, intent.getStringExtra(EXTRA_REQUEST_STRING));
    }
}
