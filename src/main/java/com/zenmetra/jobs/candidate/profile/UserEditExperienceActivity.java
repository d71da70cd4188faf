package com.zenmetra.jobs.candidate.profile;

import android.view.View;
import android.widget.EditText;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;

/**
 * The old experience editor (UserProfileFragment opens it): an experience level (0, 1 or 2) and up
 * to three positions with their companies; the UserEditExperience...Listener classes are its
 * buttons' listeners.
 */
public class UserEditExperienceActivity extends BaseActivity {
    /**
     * Starts at 1: row one always shows, and rows two and three follow this count (1 to 3).
     */
    int numberpositions = 1;
    /**
     * Defaults to 0, so level0 is selected on first display.
     */
    int explevel;
    EditText position2;
    EditText position3;
    EditText company2;
    EditText company3;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_experience_user;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // The layout holds the whole screen; there is no fragment.
        return null;
    }

    @Override
    protected void prepareView() {
        // Looked up before the listeners are attached, because the remove listeners read these
        // fields.
        position2 = findViewById(R.id.position2);
        position3 = findViewById(R.id.position3);
        company2 = findViewById(R.id.company2);
        company3 = findViewById(R.id.company3);
        findViewById(R.id.add_position).setOnClickListener(new UserEditExperienceAddPositionListener(this));
        findViewById(R.id.level0).setOnClickListener(new UserEditExperienceLevelZeroListener(this));
        findViewById(R.id.level1).setOnClickListener(new UserEditExperienceLevelOneListener(this));
        findViewById(R.id.level2).setOnClickListener(new UserEditExperienceLevelTwoListener(this));
        findViewById(R.id.remove_position2).setOnClickListener(new UserEditExperienceRemoveSecondPositionListener(this));
        findViewById(R.id.remove_position3).setOnClickListener(new UserEditExperienceRemoveThirdPositionListener(this));
        // Drawn last so the defaults show before any click.
        setUI(explevel);
    }

    /** Marks the chosen level and shows as many position rows as are in use (the add button up to three). */
    void setUI(int level) {
        findViewById(R.id.level0).setSelected(level == 0);
        findViewById(R.id.level1).setSelected(level == 1);
        findViewById(R.id.level2).setSelected(level == 2);
        // Example: with a count of 2, row two shows, row three is gone, and the add button stays
        // visible.
        findViewById(R.id.row_position2).setVisibility(numberpositions >= 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.row_position3).setVisibility(numberpositions >= 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_position).setVisibility(numberpositions < 3 ? View.VISIBLE : View.GONE);
    }
}
