/*
 * Adds a developer overlay on top of the screen that stays transparent until three taps in roughly
 * one spot open it. The touch listener keeps the last three touch-downs. When they qualify,
 * setUpView picks the fragment or activity currently on screen and labels it, ties the phone
 * verification radio group to StorageManager, and lists the macros registered for that class.
 * appear then shows the panel. Picking a macro hides the panel and runs the macro against the
 * selected object, the close button also hides the panel, and the more button opens
 * DevOptionsActivity. Screen size in dp and px is computed once and shared by every instance.
 */
package com.zenmetra.jobs.common.development;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.common.development.macro.MacroAction;
import com.zenmetra.jobs.common.development.macro.MacroActionList;
import com.zenmetra.jobs.common.development.ui.DevOptionsActivity;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.standalone.KoinJavaComponent;

public class CustomDevOptions extends RelativeLayout {

    @BindView(R.id.tv_width_dp)
    TextView tvWidthDp;
    @BindView(R.id.tv_height_dp)
    TextView tvHeightDp;
    @BindView(R.id.tv_width_px)
    TextView tvWidthPx;
    @BindView(R.id.tv_height_px)
    TextView tvHeightPx;
    @BindView(R.id.btn_dev_more)
    Button btnMore;

    private LinearLayout llContainer;
    private Button btnClose;
    private TextView tvScreenLabel;

    /**
     * Static cache shared by all instances; null means setMeasures has not yet read
     * DisplayMetrics.
     */
    private static Float dpHeight, dpWidth;
    private static Integer pxHeight, pxWidth;

    /**
     * Three taps count only when the first and third are under 600 ms apart and each neighbouring
     * pair is at most 60 px apart on x; y is never checked.
     */
    private final long TIME_LAPSE = 600;
    private final float X_DEVIATION_TOLERANCE = 60;
    private final int REQUIRED_HITS = 3;
    /**
     * Sliding window of at most REQUIRED_HITS recent touch-downs, oldest first.
     */
    private final ArrayList<Touch> touches = new ArrayList<>();

    private StorageManager storageManager;
    /**
     * Fragment or Context chosen by getCurrentHighlightedView; when null, no label or macros are
     * set.
     */
    private Object highlightedView;

    private class Touch {
        final float x;
        final long timeStamp;

        Touch(long timeStamp, float x) {
            this.timeStamp = timeStamp;
            this.x = x;
        }
    }

    public CustomDevOptions(Context context) {
        super(context);
        // Every constructor fetches StorageManager from Koin before init, so the phone
        // verification handlers have it when the panel is later set up.
        storageManager = (StorageManager) KoinJavaComponent.inject(StorageManager.class).getValue();
        init();
    }

    public CustomDevOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        storageManager = (StorageManager) KoinJavaComponent.inject(StorageManager.class).getValue();
        init();
    }

    public CustomDevOptions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        storageManager = (StorageManager) KoinJavaComponent.inject(StorageManager.class).getValue();
        init();
    }

    public CustomDevOptions(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        storageManager = (StorageManager) KoinJavaComponent.inject(StorageManager.class).getValue();
        init();
    }

    @OnClick(R.id.btn_dev_more)
    public void onMoreClick() {
        Intent intent = new Intent(getContext(), DevOptionsActivity.class);
        getContext().startActivity(intent);
    }

    //Init settings
    private void init() {
        setupTouchListener();
        // Inflated without a root and added by hand; binding must come after inflation and before
        // setMeasures, which writes to the bound text views.
        View dialog = inflate(getContext(), R.layout.dialog_developer_options, null);
        addView(dialog);
        ButterKnife.bind(this, dialog);
        setMeasures();


        llContainer = dialog.findViewById(R.id.ll_developer_content);
        btnClose = dialog.findViewById(R.id.btn_developer_ok);
        tvScreenLabel = dialog.findViewById(R.id.tv_developer_screen_label);

        btnClose.setOnClickListener((clickedView) -> disappear());
    }

    private void setMeasures() {
        // Only the first instance reads DisplayMetrics. For example, heightPixels 1920 at density
        // 3.0 gives 640.0 dp. Later instances reuse the cached values.
        if (dpHeight == null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            dpHeight = displayMetrics.heightPixels / displayMetrics.density;
            dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            pxHeight = displayMetrics.heightPixels;
            pxWidth = displayMetrics.widthPixels;
        }

        tvWidthDp.setText(dpWidth + " width dp");
        tvWidthPx.setText(pxWidth + " width px");
        tvHeightDp.setText(dpHeight + " height dp");
        tvHeightPx.setText(pxHeight + " height px");
    }


    // Try to figure out if the tripled tap has been done continously so that it can be determined a "tripled tap"
    // It is probably not the best way to investigate a "tripled tap" but works for this case
    private void setupTouchListener() {
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Drop the oldest touch so the list holds only the last three downs.
                if (touches.size() >= REQUIRED_HITS) {
                    touches.remove(0);
                }
                touches.add(new Touch(System.currentTimeMillis(), event.getX()));
                // Example: downs at 0, 250 and 500 ms with x 100, 130 and 150 span 500 ms, under
                // 600, and step 30 and 20 px, so the panel opens. x 100, 200 and 210 fails on the
                // 100 px step.
                if (touches.size() == REQUIRED_HITS && (touches.get(REQUIRED_HITS - 1).timeStamp - touches.get(0).timeStamp < TIME_LAPSE)) {
                    boolean shouldShowDevOptions = true;
                    for (int i = 1; i < REQUIRED_HITS; i++) {
                        if (Math.abs(touches.get(i).x - touches.get(i - 1).x) > X_DEVIATION_TOLERANCE) {
                            shouldShowDevOptions = false;
                            break;
                        }
                    }
                    if (shouldShowDevOptions) {
                        setUpView();
                        appear();
                    }
                    // Returning false leaves the event unconsumed by this listener on every path,
                    // whether or not the panel opened.
                    return false;
                }
            }
            return false;
        });
    }

    /**
     * Detaches the triple-tap detection, after which tapping can no longer open the overlay.
     */
    void removeTouchListener() {
        setOnTouchListener(null);
    }


    /**
     * Runs on every qualifying triple tap, so the label, radio handler and macro adapter are
     * rebuilt each time.
     */
    void setUpView() {
        highlightedView = getCurrentHighlightedView();
        if (highlightedView != null)
            tvScreenLabel.setText(highlightedView.getClass().getSimpleName());

        addPhoneVerificationButtonListener();
        initMacrosLists();
    }

    private void addPhoneVerificationButtonListener() {
        // The stored value defaults to "verifiedBackend", and any value not matched below also
        // selects the backend button.
        final String phoneVerificationState = storageManager.getString("phoneVerificationState", "verifiedBackend", "jobsPreferencesDev");
        final RadioGroup rgDeveloperPhoneNumber = (RadioGroup) findViewById(R.id.rg_developer_phone_number);

        RadioButton radioButton;
        switch (phoneVerificationState) {
            case "verifiedBackend":
                radioButton = (RadioButton) findViewById(R.id.rb_from_backend);
                break;
            case "verifiedNotVerified":
                radioButton = (RadioButton) findViewById(R.id.rb_not_verified_phone);
                break;
            case "verifiedVerified":
                radioButton = (RadioButton) findViewById(R.id.rb_verified_phone);
                break;
            default:
                radioButton = (RadioButton) findViewById(R.id.rb_from_backend);
                break;
        }

        // The matching button is checked before this call attaches its new listener, so on the
        // first setup restoring the state writes nothing.
        radioButton.setChecked(true);


        // Each change is stored at once; this listener replaces any set by an earlier setup.
        rgDeveloperPhoneNumber.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_from_backend:
                    storageManager.putString("phoneVerificationState", "verifiedBackend", "jobsPreferencesDev");
                    break;
                case R.id.rb_not_verified_phone:
                    storageManager.putString("phoneVerificationState", "verifiedNotVerified", "jobsPreferencesDev");
                    break;
                case R.id.rb_verified_phone:
                    storageManager.putString("phoneVerificationState", "verifiedVerified", "jobsPreferencesDev");
                    break;
            }
        });
    }

    private void initMacrosLists() {
        if (highlightedView != null) {
            // Macros are looked up by the simple class name of the highlighted object; with null
            // or an empty list, any adapter set earlier stays in place.
            List<MacroAction> actions = MacroActionList.getActions(highlightedView.getClass().getSimpleName());

            if (actions != null && actions.size() > 0) {
                ExpandableListView expandableListView = findViewById(R.id.elv_developer_macros);
                DeveloperMacrosListAdapter adapter = new DeveloperMacrosListAdapter(getContext(), actions);
                expandableListView.setAdapter(adapter);
                // The clicked child index picks the action. The panel is hidden first, then the
                // action gets the highlighted object as its actor and runs; returning true marks
                // the click handled.
                expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                    disappear();
                    MacroAction macroAction = actions.get(childPosition);
                    macroAction.setActor(highlightedView);
                    macroAction.execute();
                    return true;
                });
            }
        }
    }

    //Show Dialog behaviour
    private void appear() {
        // Alpha 0xCC gives black at about 80% opacity behind the panel.
        setBackgroundColor(Color.parseColor("#CC000000"));
        btnClose.setVisibility(VISIBLE);
        llContainer.setVisibility(VISIBLE);
        btnMore.setVisibility(VISIBLE);
    }

    private void disappear() {
        // Restores the transparent idle state; the touch listener stays attached, so another
        // triple tap reopens the panel.
        setBackgroundColor(Color.TRANSPARENT);
        btnClose.setVisibility(GONE);
        btnMore.setVisibility(GONE);
        llContainer.setVisibility(GONE);
    }

    private Object getCurrentHighlightedView() {
        // A single fragment is taken as is, and several are resolved by position. Only when the
        // FragmentManager or its list is null is the activity context returned.
        FragmentManager fragmentManager = getActivityParent().getSupportFragmentManager();

        if (fragmentManager != null && fragmentManager.getFragments() != null) {
            if (fragmentManager.getFragments().size() == 1)
                return fragmentManager.getFragments().get(0);

            return determineCurrentFragment(fragmentManager.getFragments());
        }

        return getContext();
    }

    private BaseActivity getActivityParent() {
        // Precondition: this view sits three levels below a view whose context is a BaseActivity;
        // otherwise the cast throws ClassCastException.
        return (BaseActivity) ((View) getParent().getParent().getParent()).getContext();
    }

    private Fragment determineCurrentFragment(List<Fragment> fragments) {
        Fragment fragment = null;
        ArrayList<Fragment> activeFragments = new ArrayList<>(fragments.size());

        for (Fragment f : fragments) {
            // Keeps only fragments that have a view, skipping any whose class name contains
            // UserNotificationsFragment.
            if (f != null && f.getView() != null && !f.getClass().toString().contains("UserNotificationsFragment"))
                activeFragments.add(f);
        }

        // Sorted left to right by view x; the difference is cast to int, so positions less than 1
        // px apart compare equal.
        Collections.sort(activeFragments, (fragment1, fragment2) -> (int) (fragment1.getView().getX() - fragment2.getView().getX()));

        // With two fragments, the one at x 0 wins, else the right one: x -1080 and 0 picks the
        // second. One fragment gives itself, three or more give the second from the left, and none
        // gives null.
        if (activeFragments.size() == 2)
            if (activeFragments.get(0).getView().getX() == 0)
                fragment = activeFragments.get(0);
            else
                fragment = activeFragments.get(1);
        else if (activeFragments.size() == 1)
            fragment = activeFragments.get(0);
        else if (activeFragments.size() > 0)
            fragment = activeFragments.get(1);

        if (fragment != null) {
            // Descends into the chosen fragment's children. None returns the fragment, and one
            // returns that child without looking deeper. Several repeat the selection on the
            // children, which may yield null.
            List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
            if (childFragments != null) {
                if (childFragments.size() == 0)
                    return fragment;
                else if (childFragments.size() == 1)
                    return childFragments.get(0);
                fragment = determineCurrentFragment(childFragments);
            }
        }

        return fragment;
    }
}
