/*
 * Tests experience editing end to end: the profile page opens ExperienceActivity, saves go to the
 * NewExperience class on the backend, and the local copy is read back through
 * GetNewExperiencesInteractor. setUp creates a Position the picker can offer and a candidate user,
 * but each test logs in itself through UserUtils.startSessionOf, after any server rows it needs
 * exist. Helpers open the editor from the profile, type, pick months and save; stored and local
 * let the tests compare the server and local copies. main is kept across openExperience calls, so
 * every edit starts from the same profile screen.
 */
package com.zenmetra.jobs.candidate.experience.newexperience;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.pickOption;
import static com.zenmetra.jobs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor;
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.UserUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A candidate's experiences: created, changed and deleted from the profile page through ExperienceActivity, on the backend and locally. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {
    private final String token = "E" + System.nanoTime();
    /**
     * The profile screen, opened by the first openExperience call and reused by later ones.
     */
    private Activity main;
    /**
     * Saved through the Parse SDK before anyone logs in and deleted in tearDown, so positions do
     * not pile up across runs.
     */
    private ParseObject position;
    /**
     * Pointer to the candidate, used in where queries and in rows posted directly.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        position = new ParseObject("Position");
        position.put("country", "en");
        position.put("name", "Cook " + token);
        position.put("order", 1);
        position.save();
        String email = "experiences" + System.nanoTime() + "@example.com";
        JSONObject created = MasterKey.post("users", new JSONObject().put("username", email).put("email", email)
                .put("password", "secret1").put("type", "candidate").toString());
        user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", created.getString("objectId"));
    }

    @After
    public void tearDown() throws Exception {
        position.delete();
    }

    /**
     * The username is the email; it is read back because setUp keeps only the pointer.
     */
    private String emailOf() throws Exception {
        return MasterKey.get("users/" + user.getString("objectId")).getString("username");
    }

    /**
     * Failures become AssertionError, so the helper can also run inside Await lambdas.
     */
    private JSONArray stored() {
        try {
            return MasterKey.get("classes/NewExperience?where=" + URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8"))
                    .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The interactor reports through a subscriber; this waits for the first onNext and returns
     * that list, ignoring later emissions.
     */
    private static List<? extends CJNewExperience> local() {
        List<List<? extends CJNewExperience>> found = new ArrayList<>();
        new GetNewExperiencesInteractor().execute(new BaseSubscriber<List<? extends CJNewExperience>>() {
            @Override
            public void onNext(List<? extends CJNewExperience> experiences) {
                found.add(experiences);
            }
        });
        Await.until(() -> !found.isEmpty());
        return found.get(0);
    }

    /** From the profile page: a new experience (null) or the experience at that company, tapped. */
    private ExperienceActivity openExperience(String companyName) {
        // The first call opens the profile; later calls return to it, so its views and
        // started-activity queue stay the ones being checked.
        if (main == null) {
            main = Screens.openProfile();
        } else {
            Screens.backTo(main);
        }
        // null means a new experience, opened from the experiences card.
        if (companyName == null) {
            return (ExperienceActivity) Screens.openFromCard(main, R.id.cecv_experiences, R.id.cplc_include_profile_experience);
        }
        ViewGroup rows = main.findViewById(R.id.cplc_include_profile_experience).findViewById(R.id.ll_list_experiences);
        // Waits until the card lists one row showing the expected company, so after a save the tap
        // hits the updated row.
        Await.until(() -> rows.getChildCount() == 1
                && companyName.equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_cell_card_profile_company)).getText().toString()));
        click(rows.getChildAt(0));
        return (ExperienceActivity) open(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private static void type(ExperienceActivity screen, int field, String text) {
        ((EditText) screen.findViewById(R.id.viewExperience).findViewById(field)).setText(text);
    }

    private static String text(ExperienceActivity screen, int field) {
        return ((EditText) screen.findViewById(R.id.viewExperience).findViewById(field)).getText().toString();
    }

    /**
     * As in the form test: month 2 is March, and the year picker takes an offset from the first
     * year in DateUtils.getYearsKeyValue().
     */
    private static void pickMonth(ExperienceActivity screen, int dateField, int month, int year) {
        click(screen.findViewById(dateField));
        String title = screen.getString(dateField == R.id.etStartDate ? R.string.new_experience_start_date : R.string.new_experience_end_date);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(title)).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_dialog_first_column)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_dialog_second_column)).setValue(year - Integer.parseInt(DateUtils.getYearsKeyValue().get(0).getKey()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A save must finish the editor with RESULT_OK; the failure path in the second test checks
     * finishing on its own instead.
     */
    private static void save(ExperienceActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.save);
        Await.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anExperienceIsCreatedChangedAndDeleted() throws Exception {
        // The session starts only now, after setUp has created the user and the position.
        UserUtils.startSessionOf(ParseUser.logIn(emailOf(), "secret1"));
        ExperienceActivity creating = openExperience(null);
        type(creating, R.id.etJobTitle, "head cook");
        type(creating, R.id.etCompanyName, "Bar " + token);
        // The position field opens SingleOptionListActivity for a result; the test runs that list,
        // picks the option and hands its result back to the editor itself.
        click(creating.findViewById(R.id.cnetilPosition).findViewById(R.id.etText));
        Await.until(() -> shadowOf(creating).peekNextStartedActivityForResult() != null);
        Intent positions = shadowOf(creating).getNextStartedActivityForResult().intent;
        SingleOptionListActivity list = open(SingleOptionListActivity.class, positions);
        pickOption(list, "Cook " + token);
        shadowOf(creating).receiveResult(positions, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Screens.backTo(creating);
        pickMonth(creating, R.id.etStartDate, 2, 2020);
        ((Switch) creating.findViewById(R.id.switchWorkingHere)).setChecked(true);
        save(creating);

        assertEquals(1, stored().length());
        JSONObject row = stored().getJSONObject(0);
        // Typed "head cook" is saved as "Head cook", the position as the Position's objectId, and
        // the still-held job as endDate -1.
        assertEquals("Head cook", row.getString("jobTitle"));
        assertEquals("Bar " + token, row.getString("companyName"));
        assertEquals(position.getObjectId(), row.getString("positionId"));
        assertEquals(DateUtils.getTimestampFromFields(2020, 2, 1), row.getLong("startDate"));
        assertEquals(-1L, row.getLong("endDate"));
        // The local copy shares the server's objectId, so the save wrote both stores.
        assertEquals(row.getString("objectId"), local().get(0).getObjectId());

        ExperienceActivity editing = openExperience("Bar " + token);
        // The profile shows it: the header's job-title tags (the user has no position) and the card's months with their unit.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.cmll_candidate_profile_macro_tags).getVisibility());
        assertTrue(Screens.shows(main.findViewById(R.id.cmll_candidate_profile_macro_tags), "Head cook"));
        assertEquals("months", ((TextView) main.findViewById(R.id.cplc_include_profile_experience)
                .findViewById(R.id.tv_cell_card_profile_experience_unit)).getText().toString());
        Await.until(() -> ("Cook " + token).equals(((EditText) editing.findViewById(R.id.cnetilPosition).findViewById(R.id.etText)).getText().toString()));
        assertEquals("Bar " + token, text(editing, R.id.etCompanyName));
        type(editing, R.id.etCompanyName, "Cafe " + token);
        // The end date stays locked while "working here" is on.
        click(editing.findViewById(R.id.switchWorkingHere));
        pickMonth(editing, R.id.etEndDate, 5, 2022);
        save(editing);

        // The same single row is updated, not a second one added, and the local copy follows it.
        row = stored().getJSONObject(0);
        assertEquals("Cafe " + token, row.getString("companyName"));
        assertEquals(DateUtils.getTimestampFromFields(2022, 5, 1), row.getLong("endDate"));
        assertEquals(1, local().size());
        assertEquals("Cafe " + token, local().get(0).getCompanyName());
        assertEquals(DateUtils.getTimestampFromFields(2022, 5, 1), (long) local().get(0).getEndDate());

        ExperienceActivity deleting = openExperience("Cafe " + token);
        // Delete asks for confirmation; only after the positive button do both copies go and the
        // editor finish.
        tap(deleting.findViewById(R.id.bDeleteExperience));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(deleting::isFinishing);

        assertEquals(0, stored().length());
        assertTrue(local().isEmpty());
    }

    @Test
    public void missingFieldsAreMarkedAndAnExperienceGoneFromTheServerIsNotSaved() throws Exception {
        // Posted straight to the backend before login, so starting the session is expected to
        // bring it into the local store, as the wait below checks.
        JSONObject experience = MasterKey.post("classes/NewExperience", new JSONObject().put("user", user).put("jobTitle", "Waiter")
                .put("companyName", "Inn " + token).put("positionId", position.getObjectId())
                .put("startDate", DateUtils.getTimestampFromFields(2019, 0, 1)).put("endDate", -1).toString());
        UserUtils.startSessionOf(ParseUser.logIn(emailOf(), "secret1"));
        Await.until(() -> local().size() == 1);

        ExperienceActivity creating = openExperience(null);
        // An empty form stays open and marks company and start date as required.
        shadowOf(creating).clickMenuItem(R.id.save);
        String required = creating.getString(R.string.text_field_required);
        assertEquals(required, ((TextInputLayout) creating.findViewById(R.id.tilCompanyName)).getError().toString());
        assertEquals(required, ((TextInputLayout) creating.findViewById(R.id.tilStartDate)).getError().toString());
        assertFalse(creating.isFinishing());

        ExperienceActivity editing = openExperience("Inn " + token);
        Await.until(() -> ("Inn " + token).equals(text(editing, R.id.etCompanyName)));
        // The row is deleted on the server after the editor has loaded it, so the save ends with
        // the "something went wrong" toast and nothing is recreated.
        ParseObject.createWithoutData("NewExperience", experience.getString("objectId")).delete();
        type(editing, R.id.etCompanyName, "Hostel " + token);
        shadowOf(editing).clickMenuItem(R.id.save);
        Await.until(editing::isFinishing);
        assertEquals(editing.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().length());
    }
}
