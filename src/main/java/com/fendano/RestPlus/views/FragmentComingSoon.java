/*
 * Loads the page at AllURL.NEW_CRM1_URL in a WebView with JavaScript enabled. After each page
 * finishes loading on the same host, it fills three form fields with the device's ANDROID_ID, the
 * app device type and the push token from Tags. The WebViewClient uses isServicePage to decide
 * which finished pages get these values. WebAppInterface is exposed to page scripts under the name
 * "Android". onCreate must run before onCreateView, since the view code reads the cached
 * MainActivity.
 */
package com.fendano.RestPlus.views;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.controllers.MainActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentComingSoon extends NonCartFragment {

    /**
     * Creating objects required for the Fragment.
     */
    MainActivity mainActivity;
    private View fragmentView = null;
    WebView webView;

    String mStringURL = AllURL.NEW_CRM1_URL;
    private String mStringAndroidId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.test_layout, container, false);
        // Read before loadUrl, because onPageFinished injects this value into the page.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        webView = fragmentView.findViewById(R.id.test_layout_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as Android; only its methods marked @JavascriptInterface
        // can be called.
        webView.addJavascriptInterface(new WebAppInterface(mainActivity), "Android");
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(mStringURL);
        return fragmentView;
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utility.debugger("jvs shouldOverrideUrlLoading");
            // Opens the requested link in this same WebView instead of handing it to another app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Utility.debugger("jvs url " + url);
            // Only pages on the base URL's host get the device values; all other pages are left as
            // loaded.
            if (!isServicePage(url)) {
                return;
            }
            // Runs a javascript: URL that assigns values by element id, so the page must contain
            // elements with the ids api_device_id, api_device_type and api_device_token.
            view.loadUrl("javascript:document.getElementById('api_device_id').value='" + mStringAndroidId + "';" +
                    "document.getElementById('api_device_type').value='" + Tags.AppDeviceType + "';" +
                    "document.getElementById('api_device_token').value='" + Tags.mStringGCMID + "'");
        }
    };

    private boolean isServicePage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(mStringURL);
        String pageHost = page.getHost();
        String pageScheme = page.getScheme();
        return pageHost != null && pageScheme != null
                && pageHost.equalsIgnoreCase(base.getHost())
                && (pageScheme.equalsIgnoreCase(base.getScheme()) || pageScheme.equalsIgnoreCase("https"));
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onResumeData() {

    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Callable from page JavaScript as Android.processHTML(html). It only logs.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            Utility.debugger("jvs get toast..." + html);
        }
    }
}
