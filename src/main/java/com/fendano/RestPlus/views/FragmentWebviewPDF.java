/*
 * Shows a web page in a WebView inside the main activity, taking the address from the fragment
 * arguments under Tags.URL_GENERAL. onCreate reads the address, and onCreateView sets up the
 * WebView, attaches a client and starts the load. The client hides the progress bar once a page
 * finishes. Whenever the fragment resumes, or the host calls doWork, the activity's options layout
 * and toolbar are hidden.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.controllers.MainActivity;

public class FragmentWebviewPDF extends CartFragments  {
    public static final String FRAGMENT_ID = "48";
    private MainActivity mainActivity;
    private View fragmentView = null;

    WebView webView;
    ProgressBar mProgressBar;
    /**
     * Stays empty when the fragment has no arguments. When arguments exist but lack the key,
     * Bundle.getString yields null, and that is the value loadUrl later receives.
     */
    String mStringFinalURL = "";
    Bundle mBundle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a MainActivity. onResumeData
        // relies on this reference.
        mainActivity = (MainActivity) getActivity();
        mBundle = getArguments();

        if (mBundle != null){
            mStringFinalURL = mBundle.getString(Tags.URL_GENERAL);
            Utility.debugger("jvs WebviewPDF URL......"+mStringFinalURL);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_webview_pdf, container, false);
        mProgressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);


        webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        // With no cache, each load fetches the document from the network. File URLs get no access
        // to other files or origins.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            // Every link is loaded into this same WebView and true is returned, so a link is never
            // handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, including later navigations. Nothing in this class
                // makes the bar visible again once it is gone.
                mProgressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only a toast with the error text is shown; the WebView and progress bar are left
                // as they are.
                Toast.makeText(mainActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

        });
        // The load starts in onCreateView, so each time the view is recreated the page is fetched
        // again.
        webView.loadUrl(mStringFinalURL);
        return fragmentView;
    }



    /**
     * Sets no arguments. The caller must add a bundle with the address before the fragment is
     * created, or the URL stays empty.
     */
    public static FragmentWebviewPDF newInstance() {
        return new FragmentWebviewPDF();
    }


    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData(){
        // INVISIBLE keeps the space of both views in the layout, unlike GONE.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

}
