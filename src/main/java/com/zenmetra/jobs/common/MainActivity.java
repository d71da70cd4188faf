package com.zenmetra.jobs.common;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The old main screen's name. The settings use it only for its simple name, the name of the
 * preferences file that keeps the push registration id. The older company screens test for it and reach its shared
 * pager and top bar, which stay null: no such screen runs (the main screens are NewCandidateMainActivity and
 * CompanyMainActivity).
 */
public class MainActivity extends Activity {
    /**
     * Static so the company screens reach them without an instance; check both for null before
     * use.
     */
    public static ViewPager mViewPager;
    public static View topBarView;
}
