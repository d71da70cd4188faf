/*
 * Shows two dialogs on a bare FragmentActivity and checks what they display and do. The builder
 * dialog gets its texts and a listener, is shown through the fragment manager and is clicked. The
 * report dialog is opened for a candidate posted to the backend, an option is picked and
 * confirmed, and the test polls the backend's Report class until a row for that candidate appears.
 * The main looper is idled after each show or click, so pending fragment transactions run before
 * views are read.
 */
package com.zenmetra.jobs.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.dialog.report.ReportCandidateDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportAndLorvovikDialogsTest {
    /**
     * Built and set up with each test instance, which JUnit creates anew for every test, so each
     * dialog gets its own host.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void lorvovikDialogShowsItsTextsAndTellsTheListenerOfItsButton() {
        List<String> clicks = new ArrayList<>();
        CustomLorvovikDialog dialog = new CustomLorvovikDialog.Builder().setTitle("Verified company")
                .setDescription("We checked this company").setLink("Learn more").setButton("Got it")
                .setListener(new CustomLorvovikDialog.DialogListener() {
                    @Override
                    public void onButtonClicked() {
                        clicks.add("button");
                    }

                    @Override
                    public void onLinkClicked() {
                        clicks.add("link");
                    }
                }).create();
        // show commits a fragment transaction, and the idle that follows lets it run so that
        // getDialog returns the shown dialog.
        dialog.show(host.getSupportFragmentManager(), "lorvovik");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();

        assertEquals("Verified company", ((TextView) shown.findViewById(R.id.tv_title_dialog)).getText().toString());
        assertEquals("We checked this company", ((TextView) shown.findViewById(R.id.tv_description_dialog)).getText().toString());
        assertEquals("Learn more", ((TextView) shown.findViewById(R.id.tv_link_dialog)).getText().toString());
        shown.findViewById(R.id.btn_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the button callback fired, and the click also dismissed the dialog.
        assertEquals(List.of("button"), clicks);
        assertFalse(shown.isShowing());
    }

    @Test
    public void reportCandidateDialogReportsThePickedOptionForTheCandidate() throws Exception {
        String candidateId = MasterKey.post("users", new JSONObject().put("username", "reported" + System.nanoTime())
                .put("password", "secret1").put("type", "candidate").toString()).getString("objectId");
        // The dialog is added as a fragment tagged OptionsDialog, which is how it is looked up
        // below.
        new ReportCandidateDialog(host, candidateId).show();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("OptionsDialog")).getDialog();
        ListView options = shown.getListView();

        assertEquals(List.of("Fraud or scam", "Does not match the profile", "Sexual content", "Other"),
                List.of(options.getItemAtPosition(0), options.getItemAtPosition(1), options.getItemAtPosition(2),
                        options.getItemAtPosition(3)));
        // Position 2 is "Sexual content" in the list checked above, and the positive button then
        // submits it.
        options.performItemClick(null, 2, 2);
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The where filter is URL-encoded because its JSON holds quotes and braces.
        String where = URLEncoder.encode(new JSONObject().put("reportedId", candidateId).toString(), "UTF-8");
        JSONObject[] report = new JSONObject[1];
        Await.until(() -> {
            try {
                // optJSONObject(0) stays null until a matching row exists, so the poll keeps
                // going. The assignment keeps the row for the checks below.
                return (report[0] = MasterKey.get("classes/Report?where=" + where).getJSONArray("results").optJSONObject(0)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("Sexual content", report[0].getString("option"));
        assertEquals("candidate", report[0].getString("reportedType"));
        // reportedUser is a pointer whose objectId must be the reported candidate.
        assertEquals(candidateId, report[0].getJSONObject("reportedUser").getString("objectId"));
    }
}
