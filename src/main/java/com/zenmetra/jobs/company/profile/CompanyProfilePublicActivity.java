/*
 * Shows a public company profile for a user handed over through a static field, with an up arrow
 * that closes the screen and an Appboy session open while it is visible.
 */
package com.zenmetra.jobs.company.profile;

import android.view.MenuItem;

import com.appboy.Appboy;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.parse.ParseObject;

public class CompanyProfilePublicActivity extends BaseFragmentActivity {

    /**
     * Because this is static, setUser must be called before the activity starts, and the value is
     * shared by every instance and kept until replaced.
     */
    public static ParseObject user;

    public static void setUser(ParseObject pUser) {
        user = pUser;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return CompanyProfilePublicFragment.newInstance(user);
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with closeSession in onStop, so the session spans the period the activity is
        // visible.
        Appboy.getInstance(this).openSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Appboy.getInstance(this).closeSession(this);
    }

}
