/*
 * Builds and wires one row of a category tree. Each row shows a category's text, an optional image
 * and an indent that grows with its depth. When the row's text is tapped and the device is online,
 * the CategoryVO tagged on the text view decides the next screen: a brand list if the category has
 * a non-empty type, the home page for that category if it has no type, or a "no data" message if
 * the type is empty. The host context must be a MainActivity, which is used for fragment
 * navigation, Glide, preferences and snackbars.
 */
package com.fendano.RestPlus.comman.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.unnamed.b.atv.model.TreeNode;
import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.controllers.MainActivity;
import com.fendano.RestPlus.views.FragmentBrand;
import com.fendano.RestPlus.views.FragmentHomeNewTheme;
import com.fendano.RestPlus.vos.CategoryVO;

/* Tree node view holder that shows a category name with an optional image and opens the category on click */
public class ProfileHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    /**
     * txtEmpty carries no text of its own here; its left margin, set in setPadding, is what
     * indents the row by tree level.
     */
    private TextView tvValue, txtEmpty;
    private ImageView img_Icon;
    private LayoutInflater inflater;
    private View view;
    private int level;
    MainActivity mainActivity;
    CommonHelper mCommonHelper;
    private SharedPreferences mPreferencesAppPlatform;
    private String mStringAppPlatform = "";
    private CategoryVO categoryVO;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;


    /**
     * The cast to MainActivity throws a ClassCastException if the tree is built from any other
     * Context. level and categoryVO are kept so that createNodeView can indent and tag the row
     * later.
     */
    public ProfileHolder(Context context, int level, CategoryVO categoryVO) {
        super(context);
        this.level = level;
        mainActivity = (MainActivity) context;
        mCommonHelper = new CommonHelper();
        this.categoryVO = categoryVO;
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.layout_profile_node, null, false);
        // This replaces the empty language object made in the constructor with the loaded one, and
        // that object supplies the no-data text in the click handler.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        txtEmpty = view.findViewById(R.id.txtProfileEmpty);
        img_Icon = view.findViewById(R.id.img_icons);

        // This must run after txtEmpty is looked up; called earlier, the null check would skip the
        // margin and the row would not be indented.
        setPadding(level);

        // The same CategoryVO is attached as a tag to all three views, and the click listener
        // reads it back from the tapped view instead of using the field.
        tvValue.setTag(categoryVO);
        img_Icon.setTag(categoryVO);
        view.setTag(categoryVO);

        // A null or empty URL falls back to the placeholder background. Any other URL goes to
        // Glide, which shows the placeholder until the image loads.
        if (value.imageURL != null) {
            if (value.imageURL.equalsIgnoreCase("")) {
                img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
            } else {
                try {

                    Glide
                            .with(mainActivity)
                            .load(value.imageURL)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(img_Icon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
        }

        // Visibility is applied after loading, so the image request still runs when the global
        // flag hides the icon.
        if (Tags.CategoryWithImages) {
            img_Icon.setVisibility(View.VISIBLE);
        } else {
            img_Icon.setVisibility(View.GONE);
        }

        /* Platform type saved in preferences */
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection, only a snackbar is shown and no navigation happens.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mainActivity.getString(R.string.error_internet)).show(mainActivity);

                } else {
                    // This view is the tapped tvValue and hides the outer view field, so getTag
                    // returns the CategoryVO set above.
                    CategoryVO categoryVO = (CategoryVO) view.getTag();
                    Log.v("log_tag", "Category ThemeID  Profile " + categoryVO.getThemeID_CategoryPage());
                    // A null type and an empty type lead to different outcomes. A null type opens
                    // the category home page, an empty type shows the no-data message, and any
                    // other type opens FragmentBrand with that type and the category id.
                    if (categoryVO.getType() != null) {
                        if (!(categoryVO.getType().equalsIgnoreCase("")))
                        {
                            FragmentBrand fragmentBrand = new FragmentBrand();
                            Bundle args = new Bundle();
                            args.putString(Tags.BRAND_TYPE, categoryVO.getType());
                            args.putString(Tags.CATEGORY_KEY, categoryVO.getStringCategoryId());
                            fragmentBrand.setArguments(args);
                            mainActivity.addFragment(fragmentBrand, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentBrand.getClass().getName());

                        } else {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
                        }
                    } else {
                        // The tree item's display text is passed along with the category id and
                        // its category-page theme id.
                        FragmentHomeNewTheme.HomePageWithMainCategory(mainActivity, categoryVO.getStringCategoryId(), categoryVO.getThemeID_CategoryPage(), value.text);
                    }
                }
            }
        });


        return view;
    }

    /**
     * The left margin is level times 25 pixels, so a level-2 node is inset by 50 and a level-0
     * node by none. The new LayoutParams replace any margins set in the layout.
     */
    public void setPadding(int level) {
        if (txtEmpty != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(level * 25, 0, 0, 0);

            txtEmpty.setLayoutParams(params);
        }
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

    /**
     * Left empty, so expanding or collapsing a node changes nothing in this row's look.
     */
    @Override
    public void toggle(boolean active) {

    }
}
