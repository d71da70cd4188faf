/*
 * Hosts SectorsFragment and hands its choice back to the caller. A sector's id and English name go
 * back as extras on the launching intent with RESULT_OK, and then the screen closes.
 */
package com.zenmetra.jobs.candidate.filter;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

public class SectorsFilterActivity extends BaseFragmentActivity implements SectorsFragment.IOnSectorFilterSelected {

    @Override
    protected BaseFragment getInitialFragment() {
        return new SectorsFragment();
    }

    @Override
    public void onSectorSelected(String objectId, String nameEn) {
        Log.i("SECTOR", "Filter selected: " + objectId);
        Intent returnIntent = getIntent();
        returnIntent.putExtra("sectorCurrentFilter", objectId);
        returnIntent.putExtra("sectorCurrentFilterNameEn", nameEn);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button also reports RESULT_OK but passes no data intent, so the caller must
            // check for the extras to tell it apart from a selection.
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
