/*
 * Runs a candidate's profile languages end to end against the backend. Before each test it creates
 * fresh catalogue rows and a newly signed-up candidate, then waits for LanguageService to download
 * both catalogues. The tests open LanguageProfileActivity from the profile page through Screens,
 * answer the picker it starts, and save or delete. They then compare the backend rows, queried
 * with MasterKey, with the local list returned by GetUserLanguagesInteractor.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.selection.LanguageAndLevelSelectionActivity;
import com.zenmetra.jobs.candidate.interactor.languages.GetUserLanguagesInteractor;
import com.zenmetra.jobs.common.language.LanguageService;
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.UserUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A candidate's profile languages: added, changed and deleted from the profile page through LanguageProfileActivity, on the backend and locally. */
@RunWith(RobolectricTestRunner.class)
public class LanguageProfileTest {
    /**
     * A per-run suffix keeps these catalogue names apart from other data, so picker options and
     * list titles match only this test's rows.
     */
    private final String token = "L" + System.nanoTime();
    /**
     * Holds rows in creation order: index 0 is the language, 1 is Basic, 2 is Fluent. The
     * assertions index into it, and tearDown deletes every row in it.
     */
    private final List<ParseObject> catalogue = new ArrayList<>();
    /**
     * A Parse pointer to the signed-up user, used as the where clause when querying its
     * UserLanguage rows.
     */
    private JSONObject user;
    /**
     * Stays null until the first openLanguage call. Later calls go back to the same profile
     * activity instead of opening another.
     */
    private Activity main;

    /**
     * Saves the row synchronously and records it for cleanup, then returns its objectId for the
     * assertions.
     */
    private String catalogueRow(String className, String name, int order) throws Exception {
        ParseObject row = new ParseObject(className);
        row.put("name", name);
        row.put("order", order);
        row.save();
        catalogue.add(row);
        return row.getObjectId();
    }

    @Before
    public void setUp() throws Exception {
        // Logs out first so a session left by another test cannot become the owner of the rows.
        ParseUser.logOut();
        catalogueRow("Language", "English " + token, 0);
        catalogueRow("LanguageLevel", "Basic " + token, 1);
        catalogueRow("LanguageLevel", "Fluent " + token, 2);
        // The nanoTime suffix gives each run an email that is not already registered.
        String email = "languages" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        UserUtils.startSessionOf(ParseUser.logIn(email, "secret1"));
        // Built from the logged-in user's objectId, so it matches the pointer that the app stores
        // on each UserLanguage row.
        user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId());
        // The catalogues, as the start downloads them.
        AtomicInteger downloaded = new AtomicInteger();
        // Both downloads share one callback. The counter reaches 2 only after both have answered,
        // and any error fails setUp at once.
        ServiceResultCallback count = new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                downloaded.incrementAndGet();
            }

            @Override
            public void onServiceError(ServiceError error) {
                throw new AssertionError(error.getMessage());
            }
        };
        LanguageService.getInstance().getAllLanguages(count);
        LanguageService.getInstance().getAllLanguageLevels(count);
        Await.until(() -> downloaded.get() == 2);
    }

    @After
    public void tearDown() throws Exception {
        // Only the catalogue rows are deleted here. The user and its UserLanguage rows are not
        // removed.
        for (ParseObject row : catalogue) {
            row.delete();
        }
    }

    /**
     * The pointer JSON is URL-encoded into the where query. Any failure becomes an AssertionError,
     * so callers need not handle checked exceptions.
     */
    private JSONArray stored() {
        try {
            return MasterKey.get("classes/UserLanguage?where=" + URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8"))
                    .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Subscribes to the interactor and waits for the first onNext. Only that first list is
     * returned, and any later emissions are ignored.
     */
    private static List<? extends CJUserLanguage> local() {
        List<List<? extends CJUserLanguage>> found = new ArrayList<>();
        new GetUserLanguagesInteractor().execute(new BaseSubscriber<List<? extends CJUserLanguage>>() {
            @Override
            public void onNext(List<? extends CJUserLanguage> languages) {
                found.add(languages);
            }
        });
        Await.until(() -> !found.isEmpty());
        return found.get(0);
    }

    /** From the profile page: a new language (null) or the edit icon of the language of that name. */
    private LanguageProfileActivity openLanguage(String languageName) {
        // The profile page is opened once per test. Returning to it keeps the intents it starts in
        // the same activity's queue.
        if (main == null) {
            main = Screens.openProfile();
        } else {
            Screens.backTo(main);
        }
        if (languageName == null) {
            // With no name given, a new language is opened from the add action of the languages
            // card.
            return (LanguageProfileActivity) Screens.openFromCard(main, R.id.cecv_languages, R.id.cpilc_include_profile_languages2);
        }
        ViewGroup rows = main.findViewById(R.id.cpilc_include_profile_languages2).findViewById(R.id.ll_list_items);
        // Waits until the list holds exactly one row with that title, which means the previous
        // save has reached the profile page.
        Await.until(() -> rows.getChildCount() == 1
                && languageName.equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_cell_card_item_title)).getText().toString()));
        click(rows.getChildAt(0).findViewById(R.id.iv_cell_card_item_edit_icon));
        // The edit icon starts the language screen for result, and that intent is opened as the
        // editing activity.
        return (LanguageProfileActivity) open(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private static View form(Activity screen) {
        return screen.findViewById(R.id.custom_view_profile_language_form);
    }

    private static String field(Activity screen, int spinner) {
        return ((EditText) form(screen).findViewById(spinner).findViewById(R.id.etSpinner)).getText().toString();
    }

    private static String error(Activity screen, int spinner) {
        CharSequence error = ((TextInputLayout) form(screen).findViewById(spinner).findViewById(R.id.tilSpinner)).getError();
        return error == null ? "" : error.toString();
    }

    /** Picks in the language and level screen that the language screen started, and hands the choice back. */
    private static void pick(Activity screen, String... options) {
        // The language screen starts the picker itself, so its intent is taken from the screen's
        // queue of started activities.
        Intent picking = shadowOf(screen).getNextStartedActivityForResult().intent;
        LanguageAndLevelSelectionActivity picker = open(LanguageAndLevelSelectionActivity.class, picking);
        for (String option : options) {
            pickOption(picker, option);
        }
        // The picker must have finished once the last option is picked. Otherwise its result would
        // not be final.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the language screen, as Android does
        // when a result arrives.
        shadowOf(screen).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.backTo(screen);
    }

    /**
     * Save must finish the screen with RESULT_OK, which is what tells the profile page to refresh.
     */
    private static void save(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.save);
        Await.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLanguageIsAddedChangedAndDeleted() throws Exception {
        LanguageProfileActivity adding = openLanguage(null);
        assertEquals(adding.getString(R.string.language_profile_title), adding.getSupportActionBar().getTitle().toString());
        // No click comes first: a new language screen starts the picker as it opens, and both the
        // language and the level are picked in one go.
        pick(adding, "English " + token, "Basic " + token);
        Await.until(() -> ("Basic " + token).equals(field(adding, R.id.ctilsLanguageLevel)));
        assertEquals("English " + token, field(adding, R.id.ctilsLanguage));
        ((EditText) form(adding).findViewById(R.id.etCertificate)).setText("Cambridge " + token);
        save(adding);

        // Exactly one row is stored, pointing at catalogue rows 0 (English) and 1 (Basic).
        assertEquals(1, stored().length());
        JSONObject row = stored().getJSONObject(0);
        assertEquals(catalogue.get(0).getObjectId(), row.getString("languageId"));
        assertEquals(catalogue.get(1).getObjectId(), row.getString("userLanguageLevelId"));
        assertEquals("Cambridge " + token, row.getString("certificate"));
        // The local copy carries the backend objectId, so both sides refer to the same row.
        assertEquals(row.getString("objectId"), local().get(0).getObjectId());

        LanguageProfileActivity editing = openLanguage("English " + token);
        Await.until(() -> ("Basic " + token).equals(field(editing, R.id.ctilsLanguageLevel)));
        assertEquals("Cambridge " + token, ((EditText) form(editing).findViewById(R.id.etCertificate)).getText().toString());
        // Clicking the level field starts the picker again, this time for the level only.
        click(form(editing).findViewById(R.id.ctilsLanguageLevel).findViewById(R.id.etSpinner));
        pick(editing, "Fluent " + token);
        Await.until(() -> ("Fluent " + token).equals(field(editing, R.id.ctilsLanguageLevel)));
        save(editing);

        // The same single row now points at catalogue row 2 (Fluent), and the local store still
        // holds just one entry.
        assertEquals(catalogue.get(2).getObjectId(), stored().getJSONObject(0).getString("userLanguageLevelId"));
        assertEquals(1, local().size());
        assertEquals(catalogue.get(2).getObjectId(), local().get(0).getUserLanguageLevelId());

        LanguageProfileActivity deleting = openLanguage("English " + token);
        tap(deleting.findViewById(R.id.button_delete_language));
        // Deletion asks for confirmation first. Clicking the positive button is what deletes the
        // language and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(deleting::isFinishing);

        assertEquals(0, stored().length());
        assertTrue(local().isEmpty());
    }

    @Test
    public void missingChoicesAreMarkedAndLeavingWithChangesAsksFirst() {
        LanguageProfileActivity adding = openLanguage(null);
        assertEquals(adding.getString(R.string.language_profile_title), adding.getSupportActionBar().getTitle().toString());
        // Cancelling the picker that opened with the screen leaves both choices empty.
        Intent picking = shadowOf(adding).getNextStartedActivityForResult().intent;
        shadowOf(adding).receiveResult(picking, Activity.RESULT_CANCELED, null);

        // Saving with nothing chosen marks both spinners and keeps the screen open.
        shadowOf(adding).clickMenuItem(R.id.save);
        assertEquals(adding.getString(R.string.intersitial_language_card_error_language), error(adding, R.id.ctilsLanguage));
        assertEquals(adding.getString(R.string.intersitial_language_card_error_level), error(adding, R.id.ctilsLanguageLevel));
        assertFalse(adding.isFinishing());

        ((EditText) form(adding).findViewById(R.id.etCertificate)).setText("DELF");
        // The typed certificate counts as a change, so back shows the leave dialog instead of
        // closing.
        adding.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(adding.getString(R.string.close_language_window_dialog), shadowOf(leave).getMessage().toString());
        assertFalse(adding.isFinishing());
        // Confirming leaves without saving, and no row is stored.
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(adding::isFinishing);
        assertEquals(0, stored().length());
    }
}
