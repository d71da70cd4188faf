/*
 * Hosts the phone verification screen: it reads four values from the launching intent and hands
 * them unchanged to a new PhoneVerificationFragment as arguments under the same keys. When an
 * extra is absent it falls back to the verify-phone description, the all-good button label, and
 * true for both flags. The action bar is hidden so the fragment fills the screen.
 */
package com.zenmetra.jobs.company.phoneverification;

import android.os.Bundle;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

public class PhoneVerificationActivity extends BaseFragmentActivity {

    /**
     * Copied from intent extras in initialize and read in getInitialFragment, so initialize must
     * run first; before that these hold 0 and false.
     */
    private int descriptionResId;
    private int buttonTextResId;
    private boolean showSkipLabel;
    private boolean isFinalStep;

    @Override
    protected void prepareView() {
        super.prepareView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        this.descriptionResId = getIntExtra("phoneVerificationDescription",
                R.string.verify_phone_description);
        this.buttonTextResId = getIntExtra("phoneVerificationButton",
                R.string.all_good);
        this.showSkipLabel = getBooleanExtra("phoneVerificationShowSkip", true);
        this.isFinalStep = getBooleanExtra("phoneVerificationFinalStep", true);
    }

    @Override
    protected BaseFragment getInitialFragment() {
        PhoneVerificationFragment fragment = new PhoneVerificationFragment();

        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putInt("phoneVerificationDescription", descriptionResId);
        fragmentArguments.putInt("phoneVerificationButton", buttonTextResId);
        fragmentArguments.putBoolean("phoneVerificationShowSkip", showSkipLabel);
        fragmentArguments.putBoolean("phoneVerificationFinalStep",
                this.isFinalStep);
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

}
