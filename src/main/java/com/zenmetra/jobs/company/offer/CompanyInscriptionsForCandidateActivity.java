/*
 * The screen is opened through createIntent, which carries the candidate id and the title.
 * prepareView puts the title in the action bar with an up arrow. loadData asks the backend for the
 * candidate's applications and shows each one as a plain text row through an ArrayAdapter. The
 * empty text shows whenever there are no rows, including after an error.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.FunctionCallback;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A candidate's applications to the logged-in company's offers (cloud function getCandidateInscriptionsForCompany):
 * one row a application, its offer's title and its state, newest first.
 */
public class CompanyInscriptionsForCandidateActivity extends BaseActivity {

    /**
     * createIntent writes these keys, and prepareView and loadData read them back.
     */
    private static final String EXTRA_CANDIDATE_ID = "candidateId";
    private static final String EXTRA_TITLE = "title";

    public static Intent createIntent(Context context, String candidateId, String title) {
        return new Intent(context, CompanyInscriptionsForCandidateActivity.class)
                .putExtra(EXTRA_CANDIDATE_ID, candidateId).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_company_inscriptions_for_candidate;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        // Without an action bar there is no up arrow, and the title is not shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        new CloudQuery("getCandidateInscriptionsForCompany").addParam("candidateId", getIntent().getStringExtra(EXTRA_CANDIDATE_ID))
                .execute((FunctionCallback<List<Map<String, Object>>>) (result, e) -> {
                    // The answer can arrive after the activity has started finishing; in that case
                    // its views are left alone.
                    if (isFinishing()) {
                        return;
                    }
                    List<String> rows = new ArrayList<>();
                    if (e == null) {
                        for (Map<String, Object> inscription : result) {
                            // A row with offerTitle "Waiter" and state "accepted" reads "Waiter -
                            // " followed by the accepted text. A missing title becomes the word
                            // null through string concatenation.
                            rows.add(inscription.get("offerTitle") + " - " + getString(stateText((String) inscription.get("state"))));
                        }
                    } else {
                        showOnScreenMessage(Toast.LENGTH_LONG, e.getMessage());
                    }
                    ((ListView) findViewById(R.id.lv_candidate_inscriptions))
                            .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
                    // After an error, rows is empty, so the empty text appears beside the message.
                    findViewById(R.id.tv_candidate_inscriptions_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * Any state other than "accepted" or "refused", including null, is shown as pending. Calling
     * equals on the literal keeps a null state from throwing.
     */
    private static int stateText(String state) {
        if ("accepted".equals(state)) {
            return R.string.inscription_state_accepted;
        }
        return "refused".equals(state) ? R.string.inscription_state_refused : R.string.inscription_state_pending;
    }
}
