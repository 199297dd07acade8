/*
 * Shows a celebration screen for the welcome bonus. onCreateView inflates the layout, puts the
 * bonus amount from Tags into the money label, starts the confetti and wires the Continue button
 * to MainActivity.enterApplication. onCreate must run first, because it caches the host
 * MainActivity and builds the PostParseGet that onCreateView uses to load language data. doWork
 * hides the soft keyboard and the toolbar, so the screen fills the window.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.controllers.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FragmentCelebration extends CartFragments implements View.OnClickListener, BundleInterface {
    /**
     * Creating objects required for the Fragment.
     */
    public MainActivity mainActivity;
    /**
     * Starts as an empty language object and is replaced in onCreateView by the one PostParseGet
     * loads, so it holds real data only after the view is created.
     */
    GetLanguageData.GetLanguage mGetLanguage;
    PostParseGet mPostParseGet;
    private View fragmentView = null;
    private Button btn_Continues;
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    private TextView txt_WelcomeBonus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by MainActivity; every later use of
        // mainActivity relies on it.
        mainActivity = (MainActivity) getActivity();

        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_celebrations, container, false);

        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        konfettiView = fragmentView.findViewById(R.id.konfettiView);
        txt_WelcomeBonus = fragmentView.findViewById(R.id.txt_Money);

        btn_Continues = fragmentView.findViewById(R.id.btn_Continue);
        // The amount comes straight from the shared static in Tags, so the label shows whatever
        // was stored there before the view was built, prefixed with "Rs. ".
        txt_WelcomeBonus.setText("Rs. "+ Tags.str_WalletWelcomeBonus);
        // Started here rather than in onCreate, because parade needs konfettiView, which exists
        // only once the layout is inflated and looked up.
        parade();


        btn_Continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves the celebration screen; MainActivity decides what comes next.
                mainActivity.enterApplication();

            }
        });
        return fragmentView;
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData() {
        // Applied each time doWork runs, so the keyboard stays hidden whenever this screen is
        // brought forward.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainActivity.toolbar.setVisibility(View.GONE);

    }

    private void EnterYourApp() {

        mainActivity.enterApplication();
    }

    @Override
    public void onClick(View v) {

    }

    //animate konfetti
    public void parade() {
        // One config is shared by all four parties: each emits for 5 seconds at 30 particles per
        // second, about 150 particles per party and about 600 in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(30);
        ContextCompat.getDrawable(getActivity(), R.drawable.ic_paticle);

        // Four parties run at once. Two side bursts start at the left and right edges at mid
        // height (x 0.0 and 1.0, y 0.5), aimed at -45 and 225 degrees with a 30 degree spread. A
        // shower spans the whole top edge, fires in every direction and is slower (speed 10 to
        // 15). A full-circle burst starts from a point near the top centre (x 0.5, y 0.3).
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(10f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build(),
                new PartyFactory(emitterConfig)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.5, 0.3))
                        .build()
        );
    }

    @Override
    public Bundle getBundle(Object screen) {
        // Returns null, so this screen passes no arguments on when asked for a bundle.
        return null;
    }
}
