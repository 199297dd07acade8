/*
 * Shows a web page in a WebView and sends some links out to other apps. The address comes from the
 * fragment arguments under a key equal to the app_name string resource, and onCreateView loads it
 * through the webViewClient field. The client opens links that contain "whatsapp" or start with
 * "tel:" through an ACTION_VIEW intent, and keeps links that contain "http" in the WebView. Once a
 * finished page's URL contains "success=true", it leaves the screen through the activity's back
 * handling. On resume the toolbar is shown and the options layout hidden, and the WebView cache is
 * cleared when the view and the fragment are destroyed.
 */
package com.fendano.RestPlus.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.controllers.MainActivity;

public class FragmentYoutubeWebview extends CartFragments  {
    public static final String FRAGMENT_ID = "28";
    private MainActivity mainActivity;
    private View fragmentView = null;

    WebView webView;
    ProgressBar mProgressBar;
    String mStringFinalURL = "";
    Bundle mBundle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        mBundle = getArguments();

        if (mBundle != null){
            // The key is the text of the app_name string resource, so the sender must put the
            // address under that same text.
            mStringFinalURL = mBundle.getString(getString(R.string.app_name));
            Utility.debugger("jvs mStringFinalRequest...."+mStringFinalURL);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.webview_pagenew, container, false);
        mProgressBar = fragmentView.findViewById(R.id.webview_page_new_progressBar);
        webView = fragmentView.findViewById(R.id.webview_page_new_webview);
            // Enable Javascript
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // webViewClient is a field set when the fragment is constructed, so it is already
            // assigned here.
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl(mStringFinalURL);
        return fragmentView;
    }

    public static FragmentYoutubeWebview newInstance() {
        return new FragmentYoutubeWebview();
    }
    /**
     * From API 24 the WebResourceRequest overload is called, and the String overload is not.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This test runs before the web test, so an http or https address that contains
            // "whatsapp" anywhere goes to another app rather than staying here.
            if(url.contains("whatsapp")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // If no app can handle the intent, the exception is only printed and true is
                    // still returned, so the WebView does not load the link either.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // A web link stays here: the WebView loads it itself.
            if ((url.contains("http")) || (url.contains("https"))) {
                return false;
            }
            // Reached only for URLs that contain neither "whatsapp" nor "http".
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Any other scheme returns false, which leaves the WebView to try it.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // For web links this overload acts unlike the String one: it loads the link itself,
            // shows the progress bar and returns true.
            String url = request.getUrl().toString();
            if(url.contains("whatsapp"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            }
            if ((url.contains("http")) || (url.contains("https"))) {
                view.loadUrl(request.getUrl().toString());
                // Shown again for every in-page web navigation; onPageFinished hides it.
                mProgressBar.setVisibility(View.VISIBLE);
                return true;
            }
            if(url.startsWith("tel:"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Utility.debugger("jvs form url "+url);
            // Example: a finished URL ending in "?success=true" hides the WebView and calls the
            // activity's back handling. A URL without that text just stays shown.
            if(url.contains("success=true"))
            {
                webView.setVisibility(View.INVISIBLE);
                // This calls the activity's back handling, which leaves the screen.
                mainActivity.onBackPressed();
            }
        }
    };

    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData(){
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before onDestroy, so a normal teardown clears the cache twice.
        webView.clearCache(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView cache belongs to the whole application, so this also clears what other
        // WebViews cached. Passing true includes files on disk.
        webView.clearCache(true);
    }
}
