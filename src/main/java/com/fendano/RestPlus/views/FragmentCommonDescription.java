/*
 * Shows a block of HTML text passed in through the fragment arguments, rendered by Html.fromHtml
 * with MyTagHandler receiving tags the platform parser does not handle itself. onCreate reads the
 * text under a key equal to the app_name string resource, and onCreateView draws it. onResume and
 * doWork both make the host's options bar, search icon and toolbar visible again.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.ui.MyTagHandler;
import com.fendano.RestPlus.controllers.MainActivity;

public class FragmentCommonDescription extends NonCartFragment {
    private MainActivity mainActivity;
    public View fragmentView = null;
    public static final String FRAGMENT_ID = "34";
    /**
     * {@link TextView} to display the description.
     */
    TextView mTextViewTitle;
    /**
     * Creating Objects required for the Fragment
     */
    String mStringDescription = "";
    private PostParseGet mPostParseGet;
    Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();

        mPostParseGet = new PostParseGet(mainActivity);
        mBundle = getArguments();
        if (mBundle != null) {
            // The key is the app name string, so callers must store the text under exactly that
            // value; with no arguments the text stays empty and nothing is shown.
            mStringDescription = mBundle.getString(getString(R.string.app_name));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_text_description, container, false);
        mTextViewTitle = fragmentView.findViewById(R.id.fragment_text_description_textview_title);
        // The image getter is null, so this call supplies no drawables for img tags.
        mTextViewTitle.setText(Html.fromHtml(mStringDescription, null, new MyTagHandler()));
        return fragmentView;
    }

    public static FragmentCommonDescription newInstance() {
        return new FragmentCommonDescription();
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    public void onResumeData() {
        // Each host view is null-checked, so this can run even when MainActivity has not created
        // that view.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the keyboard stays hidden whenever the screen returns.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
