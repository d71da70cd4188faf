/*
 * Robolectric test of the candidate's own profile. Each test first stores a fresh candidate with a
 * name, a bio and a location, logs in as them, and opens the profile through Screens. It then
 * compares what the screens show or save against the user read back with the master key. The tests
 * cover the page's fields, banner and alerts link, and the education dialog. They also cover the
 * header editor, including the required first name. The email change is checked for a bad format,
 * a mismatch, an address already taken, and a successful change. A successful change leaves the
 * address unverified and allows a resend that stores a VerificationEmailRequest.
 */
package com.zenmetra.jobs.candidate.profile.candidate;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.openProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.alerts.CandidateAlertsActivity;
import com.zenmetra.jobs.candidate.profile.UserEditProfileActivity;
import com.zenmetra.jobs.candidate.profile.candidate.email.EditEmailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** The candidate's own profile page and its header, email and education edits, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own user and email.
     */
    private final String email = "profile" + System.nanoTime() + "@example.com";

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").put("firstName", "Ada").put("lastName", "Lovelace").put("aboutMe", "Engines")
                .put("locationString", "London").toString());
        ParseUser.logIn(email, "secret1");
    }

    /**
     * Reads the current user back from the server by objectId. Checked exceptions are wrapped so
     * the method can be called inside Await lambdas.
     */
    private static JSONObject storedUser() {
        try {
            return MasterKey.get("users/" + ParseUser.getCurrentUser().getObjectId());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The confirmation mails asked for the logged-in user. */
    private static JSONArray verificationRequests() {
        try {
            // Builds the where constraint on the user pointer. It is URL-encoded for the Parse
            // REST query, and the results array holds one entry per stored request.
            JSONObject user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId());
            String where = URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8");
            return MasterKey.get("classes/VerificationEmailRequest?where=" + where).getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the header's edit icon and opens the intent it starts as the edit screen.
     */
    private static UserEditProfileActivity openHeaderEdit(Activity main) {
        click(main.findViewById(R.id.ic_edit_header_candidate_profile));
        return (UserEditProfileActivity) open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theProfileShowsTheStoredUserAPoorProfileBannerAndMyAlerts() {
        Activity main = openProfile();
        TextView name = main.findViewById(R.id.tv_candidate_profile_name);
        // The banner's visibility is awaited before the profile's text fields are checked.
        Await.until(() -> main.findViewById(R.id.tv_poor_profile_banner).getVisibility() == View.VISIBLE);
        assertEquals("Ada Lovelace", name.getText().toString());
        assertEquals("Engines", ((TextView) main.findViewById(R.id.tv_candidate_profile_about_me)).getText().toString());
        assertEquals("London", ((TextView) main.findViewById(R.id.tv_candidate_profile_location)).getText().toString());
        // No education is stored yet at this point. After saving one, the filled cpilc_education
        // cell is expected instead (next test).
        assertEquals(View.VISIBLE, main.findViewById(R.id.cecv_education).getVisibility());

        click(main.findViewById(R.id.rl_profile_alerts));
        assertEquals(CandidateAlertsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEducationCardSavesTheEducation() throws Exception {
        Activity main = openProfile();
        click(main.findViewById(R.id.cecv_education));
        // The education dialog's custom view holds the EditText as its first child.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("Mathematics");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The server write is awaited first, then the filled education cell on the page.
        Await.until(() -> "Mathematics".equals(storedUser().optString("education")));
        Await.until(() -> main.findViewById(R.id.cpilc_education).getVisibility() == View.VISIBLE);
        assertEquals("Mathematics", ((TextView) main.findViewById(R.id.cpilc_education).findViewById(R.id.tv_cell_card_item_subtitle)).getText().toString());
    }

    @Test
    public void theHeaderIsSavedAndAnEmptyNameRefused() throws Exception {
        UserEditProfileActivity edit = openHeaderEdit(openProfile());
        EditText firstName = edit.findViewById(R.id.et_user_profile_firstname);
        assertEquals("Ada", firstName.getText().toString());

        // With an empty first name, save shows the required-field error on its layout, and the
        // stored firstName stays "Ada".
        firstName.setText("");
        shadowOf(edit).clickMenuItem(R.id.save);
        assertEquals(edit.getString(R.string.text_field_required), ((TextInputLayout) edit.findViewById(R.id.til_user_profile_firstname)).getError());
        assertEquals("Ada", storedUser().getString("firstName"));

        firstName.setText("Grace");
        ((EditText) edit.findViewById(R.id.et_user_profile_bio)).setText("Compilers");
        shadowOf(edit).clickMenuItem(R.id.save);
        // A valid save finishes the edit screen with RESULT_OK after storing both fields.
        Await.until(edit::isFinishing);
        JSONObject user = storedUser();
        assertEquals("Grace", user.getString("firstName"));
        assertEquals("Compilers", user.getString("aboutMe"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void aBadTakenOrMismatchedEmailIsRefused() throws Exception {
        // A second user already holds this address, so requesting it must fail.
        String taken = "taken" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", taken).put("email", taken).put("password", "secret1").toString());
        UserEditProfileActivity edit = openHeaderEdit(openProfile());
        click(edit.findViewById(R.id.et_user_profile_email));
        // The edit screen starts the email change for a result, so its intent is taken from the
        // for-result queue.
        EditEmailActivity change = (EditEmailActivity) open(shadowOf(edit).getNextStartedActivityForResult().intent);
        EditText newEmail = change.findViewById(R.id.etUserNewEmail);
        EditText confirmEmail = change.findViewById(R.id.etUserConfirmEmail);
        TextInputLayout newEmailLayout = change.findViewById(R.id.tilUserNewEmail);

        newEmail.setText("not-an-email");
        confirmEmail.setText("not-an-email");
        click(change.findViewById(R.id.bUpdateEmail));
        assertEquals(change.getString(R.string.edit_email_error_format), newEmailLayout.getError());

        // The different prefixes make the two fields disagree. The error is expected on the
        // confirm field's layout.
        newEmail.setText("one" + taken);
        confirmEmail.setText("two" + taken);
        click(change.findViewById(R.id.bUpdateEmail));
        assertEquals(change.getString(R.string.edit_email_error_not_equal), ((TextInputLayout) change.findViewById(R.id.tilUserConfirmEmail)).getError());

        newEmail.setText(taken);
        confirmEmail.setText(taken);
        click(change.findViewById(R.id.bUpdateEmail));
        // The taken-address error comes from the server, so it is awaited. It is compared as a
        // literal English text, not a string resource.
        Await.until(() -> newEmailLayout.getError() != null);
        assertEquals("This email is already in use", newEmailLayout.getError().toString());
        assertFalse(change.isFinishing());
        assertEquals(email, storedUser().getString("email"));
    }

    @Test
    public void aNewEmailIsStoredUnverifiedAndItsConfirmationSentAgain() throws Exception {
        String newAddress = "new" + email;
        UserEditProfileActivity edit = openHeaderEdit(openProfile());
        click(edit.findViewById(R.id.et_user_profile_email));
        Intent changeIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditEmailActivity change = (EditEmailActivity) open(changeIntent);
        assertEquals(email, ((EditText) change.findViewById(R.id.etUserCurrentEmail)).getText().toString());
        ((EditText) change.findViewById(R.id.etUserNewEmail)).setText(newAddress);
        ((EditText) change.findViewById(R.id.etUserConfirmEmail)).setText(newAddress);
        click(change.findViewById(R.id.bUpdateEmail));
        Await.until(change::isFinishing);
        assertEquals(newAddress, storedUser().getString("email"));
        assertFalse(storedUser().getBoolean("emailVerified"));

        // Robolectric does not route results between activities by itself. The change screen's
        // result is handed to the edit screen, and then the edit screen is brought back.
        shadowOf(edit).receiveResult(changeIntent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        Screens.backTo(edit);
        assertEquals(newAddress, ((EditText) edit.findViewById(R.id.et_user_profile_email)).getText().toString());
        // Closes the latest dialog before the edit screen's views are read.
        ShadowDialog.getLatestDialog().dismiss();
        TextView notVerified = edit.findViewById(R.id.tv_edit_profile_email_not_verified);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.incl_user_email_not_verified).getVisibility());
        // The first clickable span in the not-verified notice is invoked to ask for the
        // confirmation mail again.
        ClickableSpan resend = ((Spanned) notVerified.getText()).getSpans(0, notVerified.length(), ClickableSpan.class)[0];
        resend.onClick(notVerified);
        // Exactly one request is expected for this user, and it carries the new address.
        Await.until(() -> verificationRequests().length() == 1);
        assertEquals(newAddress, verificationRequests().getJSONObject(0).getString("email"));
    }
}
