package com.zenmetra.jobs.candidate.companies.profile;

import android.app.Activity;
import android.content.Intent;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

/**
 * A company's page for a candidate (CompanyProfilePublicFragment, which gets the intent's extras as its arguments).
 */
public class CompanyProfilePublicActivity extends BaseFragmentActivity {
    public static final String EXTRA_COMPANY_ID = "CompanyProfilePublicActivityExtraCompanyId";

    public static Intent createIntent(Activity activity, String companyId) {
        return new Intent(activity, CompanyProfilePublicActivity.class).putExtra(EXTRA_COMPANY_ID, companyId);
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // The fragment is created without arguments here; the intent's extras reach it as its
        // arguments.
        return CompanyProfilePublicFragment.newInstance();
    }

    /** Once the page is there, its collapsing toolbar is the action bar, which shows the page's menu (the bell). */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the toolbar is set as action bar only
        // once.
        if (getSupportActionBar() == null) {
            // The toolbar is in the fragment's layout, so it can be found only once the page is
            // there.
            setSupportActionBar(findViewById(R.id.tb_collapsing_container));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
