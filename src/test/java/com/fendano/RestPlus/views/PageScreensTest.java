/*
 * Checks the screens that show a single page: HTML as formatted text, a document in a WebView with
 * the toolbar hidden, a general web page, and the coming-soon page. open puts one string into the
 * arguments under the given key, pushes the screen with addFragment and idles the main looper, so
 * the views exist when it returns. Link handling and page-finished behaviour are tested by calling
 * the screen's webViewClient methods directly, then reading what ShadowWebView recorded.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;


@RunWith(RobolectricTestRunner.class)
public class PageScreensTest {

    private MainActivity activity;

    @Before
    public void enterTheApp() throws Exception {
        StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "omar@shop.example", "omar123");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <F extends Fragment> F open(F screen, String key, String value) {
        Bundle args = new Bundle();
        // Each screen reads a single argument, but the key differs. The description and web page
        // screens use the R.string.app_name text, and the document screen uses Tags.URL_GENERAL.
        args.putString(key, value);
        screen.setArguments(args);
        activity.addFragment(screen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, screen.getClass().getName());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private WebView webView(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theDescriptionScreenShowsTheHtmlAsFormattedText() throws Exception {
        open(new FragmentCommonDescription(), activity.getString(R.string.app_name),
                "<p>Fresh <b>bread</b> daily</p><ul><li>Rye</li></ul>");

        TextView text = activity.findViewById(R.id.fragment_text_description_textview_title);
        Spanned shown = (Spanned) text.getText();
        assertTrue(shown.toString().startsWith("Fresh bread daily"));
        assertTrue(shown.toString().contains("Rye"));
        // The first StyleSpan must be bold and cover exactly "bread", taken from the b tag.
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("bread", shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString());
    }

    @Test
    public void theDocumentScreenLoadsTheUrlWithTheToolbarHidden() {
        String url = AllURL.NEW_CRM1_URL + "docs/price-list";
        open(new FragmentWebviewPDF(), Tags.URL_GENERAL, url);

        assertEquals(url, shadowOf(webView(R.id.fragment_payment_webview_webview)).getLastLoadedUrl());
        // The document screen sets the activity toolbar to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void theWebPageScreenLoadsTheUrlAndKeepsWebLinksInside() {
        String url = AllURL.NEW_CRM1_URL + "videos/how-to-order";
        FragmentYoutubeWebview screen = open(new FragmentYoutubeWebview(), activity.getString(R.string.app_name), url);
        WebView page = webView(R.id.webview_page_new_webview);

        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        // the String overload (Android before 7.0): a web link stays here, no outside app opens
        assertFalse(screen.webViewClient.shouldOverrideUrlLoading(page, AllURL.NEW_CRM1_URL + "docs/price-list"));
        // No started activity means the link was not handed to another app.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPhoneLinkWithNoAppToTakeItLeavesTheWebPageScreenOpen() {
        FragmentYoutubeWebview screen = open(new FragmentYoutubeWebview(), activity.getString(R.string.app_name), AllURL.NEW_CRM1_URL);
        // checkActivities(true) makes starting an activity throw when nothing resolves the intent,
        // so the tel link finds no app to take it.
        shadowOf(activity.getApplication()).checkActivities(true);

        // true means the client handled the link itself. The same fragment must still be in front,
        // so the failed start did not close the screen.
        assertTrue(screen.webViewClient.shouldOverrideUrlLoading(webView(R.id.webview_page_new_webview), "tel:5550101"));
        assertSame(screen, activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    @Test
    public void comingSoonOpensFromTheMenuAndLoadsItsPageFromTheSetting() {
        StandIn.menu(activity, R.string.coming_soon);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentComingSoon screen = (FragmentComingSoon) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        WebView page = webView(R.id.test_layout_webview);
        ShadowWebView shadow = shadowOf(page);

        assertEquals(AllURL.NEW_CRM1_URL, shadow.getLastLoadedUrl());
        // The client installed on the WebView is the screen's webViewClient field, so the direct
        // calls in the next test reach the installed client.
        assertSame(screen.webViewClient, shadow.getWebViewClient());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // JavaScript is enabled, and an interface is registered under the name "Android".
        assertNotNull(shadow.getJavascriptInterface("Android"));
    }

    @Test
    public void comingSoonFillsTheDeviceFieldsOnlyOnItsOwnHost() {
        FragmentComingSoon screen = open(new FragmentComingSoon(), "none", "");
        WebView page = webView(R.id.test_layout_webview);
        ShadowWebView shadow = shadowOf(page);

        // A page finished on another host leaves the last loaded URL at AllURL.NEW_CRM1_URL, the
        // one loaded when the screen opened.
        screen.webViewClient.onPageFinished(page, "http://elsewhere.example/");
        assertEquals(AllURL.NEW_CRM1_URL, shadow.getLastLoadedUrl());

        screen.webViewClient.onPageFinished(page, AllURL.NEW_CRM1_URL);
        // On its own host, the client loads a javascript: URL that fills api_device_id and puts
        // Tags.AppDeviceType into api_device_type.
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:document.getElementById('api_device_id').value="));
        assertTrue(shadow.getLastLoadedUrl().contains("'api_device_type').value='" + Tags.AppDeviceType + "'"));
    }
}
