/*
 * Tutorial screen with a swipeable pager of slides that appears to loop. The adapter reports a
 * fixed 400 pages and starts in the middle, mapping each page position to a slide index with a
 * modulo. Every page the adapter builds also updates the four dot indicators and the instruction
 * text through showSlide. The slide count comes from the length of one resource array and the
 * instruction texts from another.
 */
package com.altarix.android.ui.intro;

import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.activities.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class TutorialActivity extends BaseActivity {

    private String[] instructionTexts;

    class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        public TutorialPagerAdapter() {
            super(getFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {

            // With four slides, position 200 maps to slide 0 and position 203 to slide 3.
            // showSlide runs whenever a page is built, including offscreen pages kept by the page
            // limit.
            final int slidePosition = position % slideCount;
            showSlide(slidePosition);
            return TutorialFragment.newInstance(slidePosition);
        }

        @Override
        public int getCount() {
            return 400; // we simulate infinite scrolling
        }
    };

    private int slideCount;

    @BindViews({ R.id.one, R.id.two, R.id.three, R.id.four})
    List<View> tutorialIndicator;

    @BindView(R.id.pager_tutorial)
    ViewPager pager;

    @BindView(R.id.txt_tutorial_instruction)
    TextView txtInstructions;

    @BindView(R.id.txt_tutorial_smile)
    View txtMakeEmSmile;

    @Inject
    AnalyticsTracker analyticsModule;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.screen_tutorial));
        initViews(this);

        inflateWithTitleRes(R.layout.activity_tutorial, R.string.label_tutorial);

        instructionTexts = getResources().getStringArray(R.array.tutorial_strings);

        ButterKnife.bind(this);

        pager.setEnabled(true);
        pager.setAdapter(new TutorialPagerAdapter());
        // Starting at page 200 of 400 leaves room to swipe in both directions.
        pager.setCurrentItem(200, false); // need this so we have simulate looping while swiping
        pager.setOffscreenPageLimit(4);

        slideCount = getSlideCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();

    }

    /**
     * @return the count of tutorial slides
     */
    private int getSlideCount() {
        // The TypedArray is recycled right after its length is read, so it is not held afterwards.
        final TypedArray resources = getResources().obtainTypedArray(R.array.tutorial_slides);
        final int slideCount = resources.length();
        resources.recycle();
        return slideCount;
    }

    /**
     * Highlights the indicator and shows the instruction text of the given slide.
     * @param slideIndex index of the slide
     */
    public void showSlide(final int slideIndex) {
        resetIndicators();
        // slideIndex must be valid for both the four indicators and the instruction array, or
        // these lookups throw. Index 3, the last indicator, also shows the extra smile view.
        tutorialIndicator.get(slideIndex).setBackgroundResource(R.drawable.orange_circle);
        txtInstructions.setText(instructionTexts[slideIndex]);
        txtMakeEmSmile.setVisibility(slideIndex == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    private void resetIndicators() {
        for (View currentIndicator : tutorialIndicator) {
            currentIndicator.setBackgroundResource(R.drawable.grey_circle);
        }
    }
}
