/*
 * Loads the URL from the arguments' Tags.URL_GENERAL key into the layout's WebView, with
 * JavaScript on so the page's scripts run.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;

/**
 * The payment page: shows the URL passed in the arguments under "url" in a WebView, and keeps
 * the page's links inside it.
 */
public class FragmentPaymentWebview extends CartFragments {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_payment_webview, container, false);
        WebView webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The default WebViewClient makes the WebView load link navigations itself instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // No arguments or no key gives null, and the WebView then stays blank.
        String mStringURL = getArguments() == null ? null : getArguments().getString(Tags.URL_GENERAL);
        Utility.debugger("jvs payment webview url...." + mStringURL);
        if (mStringURL != null) {
            webView.loadUrl(mStringURL);
        }
        return fragmentView;
    }
}
