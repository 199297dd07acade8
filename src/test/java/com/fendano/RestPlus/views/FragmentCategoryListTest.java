/*
 * Checks the category tree on the home screen, and the screens its leaves open, by polling the
 * real view hierarchy. find walks the decor view depth first, looking for a view with the given id
 * and, when text is given, exactly that text. shown and message loop in rounds until a matching
 * view is visible or a toast appears, giving up after 200 rounds. Each round advances the paused
 * main looper and then sleeps in real time, so work on other threads can finish between idles.
 * Setup signs in through the application context before building MainActivity, so the activity
 * opens with the user already signed in and waits for the "Groceries" header.
 */
package com.fendano.RestPlus.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.adapter.spinner_adapter;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import shopstub.ShopServer;

/** The category tree as the home screen, and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class FragmentCategoryListTest {

    private ShopServer shop;
    private MainActivity activity;

    @Before
    public void signedInHome() throws Exception {
        shop = StandIn.shop();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "anna@shop.example", "anna123");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(R.id.header_value, "Groceries");
    }

    private View find(View view, int id, String text) {
        // When text is given, any view carrying that id must be a TextView, because it is cast
        // here. When text is null, only the id is compared.
        if (view.getId() == id && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf view never enters the loop
        // and falls through to null. The first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the app work until the view is shown. */
    private View shown(int id, String text) throws InterruptedException {
        // 200 rounds, each idling the looper for 50 ms and sleeping 20 ms, add up to about 4
        // seconds of sleeping before the AssertionError.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = find(activity.getWindow().getDecorView(), id, text);
            // isShown also requires every ancestor to be visible, so a view that exists under a
            // hidden parent keeps the loop going.
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("never shown: " + text);
    }

    /** Lets the app work until it shows a message, and returns it (with no time passing after). */
    private String message() throws InterruptedException {
        // The loop stops once any toast has been shown. A caller waiting for a second message must
        // therefore call ShadowToast.reset() first.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void openLeaf(String header, String leaf) throws InterruptedException {
        // The leaf is looked up only after the header click, and shown accepts it only once it is
        // visible.
        shown(R.id.header_value, header).performClick();
        shown(R.id.node_value, leaf).performClick();
    }

    private Object top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void homeShowsTheActiveCategoriesAndALeafOpensItsBrandGrid() throws Exception {
        View root = activity.getWindow().getDecorView();
        // "Winter sale" must appear neither as a header nor as a leaf, while "Fresh bakery" is
        // visible from the start.
        assertTrue(find(root, R.id.node_value, "Fresh bakery").isShown());
        assertNull(find(root, R.id.header_value, "Winter sale"));
        assertNull(find(root, R.id.node_value, "Winter sale"));

        openLeaf("Groceries", "Tea and coffee");

        shown(R.id.row_brand_title, "Hill Estate");
        assertTrue(top() instanceof FragmentBrand);
        // The brand grid for this leaf is expected to hold three cells from the shop data.
        assertEquals(3, ((GridView) activity.findViewById(R.id.fragment_brand_gridview)).getAdapter().getCount());
    }

    @Test
    public void theTreeAlsoLoadsWhenShownWithoutAnimation() throws Exception {
        // The tree is put in place with a plain replace, bypassing addFragment and its transition.
        // It must still load its rows.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new FragmentCategoryList()).commit();

        shown(R.id.header_value, "Groceries");
        assertTrue(top() instanceof FragmentCategoryList);
    }

    @Test
    public void aLeafWithoutTypeOpensTheCategoryPageWithItsPackageChoices() throws Exception {
        openLeaf("Groceries", "Spices");

        // The parent of the name view is the product row, which also holds that product's package
        // spinner.
        View row = (View) shown(R.id.row_product_name, "Cumin seeds").getParent();
        assertTrue(top() instanceof FragmentHomeNewTheme);
        Spinner packages = row.findViewById(R.id.row_product_packages);
        spinner_adapter adapter = (spinner_adapter) packages.getAdapter();
        assertEquals(2, adapter.getCount());
        // Position 1 of the dropdown is the second package, "250 g". The first package, "100 g",
        // is what the spinner shows, as checked next.
        assertEquals("250 g", ((TextView) adapter.getDropDownView(1, null, packages).findViewById(R.id.txt_name)).getText().toString());
        assertTrue(shown(R.id.txt_name, "100 g").isShown());
        View plainRow = (View) shown(R.id.row_product_name, "Turmeric powder").getParent();
        // A product without package choices keeps its spinner GONE.
        assertEquals(View.GONE, plainRow.findViewById(R.id.row_product_packages).getVisibility());
    }

    @Test
    public void aCategoryWithoutBrandsShowsTheNoDataTextThenGoesBack() throws Exception {
        openLeaf("Groceries", "Rice and grains");

        // The toast and the no-data text differ: the text view shows R.string.error_response.
        // After showing both, the app goes back to the tree.
        assertEquals("No data found", message());
        assertEquals(activity.getString(R.string.error_response),
                ((TextView) activity.findViewById(R.id.fragment_brand_textview_no_data)).getText().toString());
        shown(R.id.header_value, "Groceries");
        assertTrue(top() instanceof FragmentCategoryList);
    }

    @Test
    public void aLeafWithAnEmptyTypeHasNothingToOpen() throws Exception {
        openLeaf("Household", "Kitchenware");

        // An empty type opens no screen. It only shows this toast, and the tree stays in front.
        assertEquals("No data available", message());
        assertTrue(top() instanceof FragmentCategoryList);
    }

    /** The error flags are the last request's, whichever object made it. */
    @Test
    public void aBrandGridThatCannotLoadSaysWhy() throws Exception {
        // Port 0 binds a free port, and the socket closes at the end of the try, so nothing is
        // listening there. AllURL.NEW_CRM1_URL is a static, so the change reaches the brand
        // screen's request.
        try (ServerSocket stopped = new ServerSocket(0)) {
            AllURL.NEW_CRM1_URL = "http://127.0.0.1:" + stopped.getLocalPort() + "/";
        }
        openBrands("11");
        assertEquals("Please check your internet connection", message());

        // message() returns as soon as a toast exists, so the first toast is cleared before the
        // second case.
        ShadowToast.reset();
        // A path that the running shop does not serve gives the server message instead of the
        // connection message.
        AllURL.NEW_CRM1_URL = shop.url() + "wrong/";
        openBrands("11");
        assertEquals("Not able to communicate with the server", message());
    }

    private void openBrands(String categoryId) {
        // Builds the brand screen the way a leaf would, with the brand type and a category id in
        // its arguments. It pushes the screen without waiting, and the caller's message() does the
        // waiting.
        FragmentBrand brands = new FragmentBrand();
        Bundle args = new Bundle();
        args.putString(Tags.BRAND_TYPE, "brand");
        args.putString(Tags.CATEGORY_KEY, categoryId);
        brands.setArguments(args);
        activity.addFragment(brands, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
    }
}
