/*
 * Drives the apply steps under Robolectric against the Parse server that MasterKey reaches. Each
 * test creates a candidate and an offer through the master key, logs in, opens the offer from the
 * wall and taps apply, then works the steps screen and checks the rows stored on the server. A
 * per-test token in titles and names, and a location of the test's own, keep one run's offers and
 * options apart from another's. Results between screens are handed back by hand, as in pickFor and
 * backToDetail.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.pickOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionResponse;
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionsManager;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.selection.LanguageAndLevelSelectionActivity;
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.zenmetra.jobs.common.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;


/**
 * The steps of an application that the apply starts for an offer's requirements: the required cards saved to the
 * profile, the flash questions answered and sent with the inscription, the profile preview, and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RequiredOnApplyTest {
    /**
     * Unique per run; it is the offer's title, used to find the offer on the wall, and the suffix
     * of every name the tests pick by text.
     */
    private final String token = "A" + System.nanoTime();
    // A point of its own for each test, away from those of the others.
    private final double latitude = Math.floorMod(System.nanoTime(), 80) * 0.5 - 60;
    /**
     * nanoTime / 80 mod 300 gives 0..299, so the longitude spans -150..149 in whole degrees; the
     * latitude above spans -60..-20.5 in half-degree steps.
     */
    private final double longitude = Math.floorMod(System.nanoTime() / 80, 300) - 150;
    /**
     * Only rows made through row() are listed here and deleted in tearDown.
     */
    private final List<ParseObject> rows = new ArrayList<>();
    private JSONObject user;
    private String email;
    private Activity detail;
    private Intent stepsIntent;

    /**
     * fields alternate name and value; for example row("Language", "name", n, "order", 0) saves a
     * Language row with two fields.
     */
    private ParseObject row(String className, Object... fields) throws Exception {
        ParseObject row = new ParseObject(className);
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        row.save();
        rows.add(row);
        return row;
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out, with a fresh wall search and no flash-question answers left
        // in the shared manager by an earlier test.
        ParseUser.logOut();
        Screens.newWallSearch();
        FlashQuestionsManager.INSTANCE.clearFqResponses();
        email = "apply" + System.nanoTime() + "@example.com";
        // The candidate is created through the master key, with a unique email and its location at
        // the test's point.
        JSONObject created = MasterKey.post("users", new JSONObject().put("username", email).put("email", email)
                .put("password", "secret1").put("type", "candidate").put("locationGP", point(latitude)).toString());
        // This pointer to the new user is the user value in stored() queries and in rows posted
        // for this user.
        user = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", created.getString("objectId"));
    }

    @After
    public void tearDown() throws Exception {
        for (ParseObject row : rows) row.delete();
    }

    private JSONObject storedUser() {
        try {
            // Checked failures become AssertionError, so this can be called from inside lambdas.
            return MasterKey.get("users/" + user.getString("objectId"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JSONArray stored(String className) {
        try {
            // Queries the class for rows whose user equals this test's pointer, with the where
            // clause URL-encoded, and returns the results array.
            return MasterKey.get("classes/" + className + "?where=" + URLEncoder.encode(new JSONObject().put("user", user).toString(), "UTF-8"))
                .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject point(double latitude) throws Exception {
        // Only the latitude varies; offers sit 0.01 degrees north of the candidate at the same
        // longitude.
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    /** An open offer near the candidate that asks what its fields say; its title is the token. */
    private String offer(JSONObject fields) throws Exception {
        // The fields object passed in is changed in place; expiresAt lies far ahead, so the offer
        // counts as open.
        return MasterKey.post("classes/Offer", fields.put("title", token).put("status", "opened").put("locationGP", point(latitude + 0.01))
                .put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z")).toString())
                .getString("objectId");
    }

    /** The logged-in candidate's start, the offer's detail from the wall, then the steps that its apply button opens. */
    private RequiredOnApplyActivity openSteps(String offerId) throws Exception {
        // The steps are reached the way a user reaches them: log in, start the app, find the offer
        // by its token, then tap apply.
        ParseUser.logIn(email, "secret1");
        Screens.toldNumberOfExperiences();
        detail = Screens.openOfferDetail(Screens.startApp(), token);
        click(detail.findViewById(R.id.btn_offer_detail_apply));
        Await.until(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // The started intent is kept so that backToDetail can hand the result back for the same
        // request.
        stepsIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        return (RequiredOnApplyActivity) open(stepsIntent);
    }

    /** The steps end: the detail gets their result. */
    private void backToDetail(Activity steps) {
        Await.until(steps::isFinishing);
        // The detail receives the steps' result code with no data intent.
        shadowOf(detail).receiveResult(stepsIntent, shadowOf(steps).getResultCode(), null);
        Screens.backTo(detail);
    }

    private JSONArray inscriptions() {
        return stored("Inscription");
    }

    /** Picks in the screen that the steps started for a result, and hands the choice back. */
    private static void pickFor(Activity steps, Class<? extends Activity> picker, String... options) {
        Intent picking = shadowOf(steps).getNextStartedActivityForResult().intent;
        // Fails at once if the tap opened any screen other than the expected picker.
        assertEquals(picker.getName(), picking.getComponent().getClassName());
        Activity screen = open(picking);
        // Options are picked in the order given, for example a language and then its level.
        for (String option : options) pickOption((androidx.appcompat.app.AppCompatActivity) screen, option);
        // The picker's own result code and result intent go back to the steps.
        shadowOf(steps).receiveResult(picking, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.backTo(steps);
    }

    private static void pickMonth(Activity steps, int month, int year) {
        click(steps.findViewById(R.id.etStartDate));
        String title = steps.getString(R.string.new_experience_start_date);
        // The month dialog is found by the fragment tag that equals its title string.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) ((androidx.appcompat.app.AppCompatActivity) steps).getSupportFragmentManager()
                .findFragmentByTag(title)).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_dialog_first_column)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_dialog_second_column)).setValue(year - Integer.parseInt(DateUtils.getYearsKeyValue().get(0).getKey()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40 by 30 RGB image, all black as created, encoded as PNG to serve as the picked
        // picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static void next(Activity steps, int cta) {
        // Each step's CTA view holds the apply button, and the test taps that inner button.
        click(steps.findViewById(cta).findViewById(R.id.btn_offer_detail_apply));
    }

    private static String error(Activity steps, int inputLayout) {
        CharSequence error = ((TextInputLayout) steps.findViewById(inputLayout)).getError();
        // No error reads as an empty string, so the asserts compare plain strings.
        return error == null ? "" : error.toString();
    }

    @Test
    public void theRequiredCardsAreFilledAndSavedToTheProfile() throws Exception {
        row("Position", "country", "en", "name", "Cook " + token, "order", 1);
        String language = row("Language", "name", "Basque " + token, "order", 0).getObjectId();
        String level = row("LanguageLevel", "name", "Fluent " + token, "order", 1).getObjectId();
        String offerId = offer(new JSONObject().put("requiredOnApply", new JSONObject().put("experience", true)
                .put("studies", true).put("language", true).put("phone", true).put("picture", true)));
        RequiredOnApplyActivity steps = openSteps(offerId);

        ((EditText) steps.findViewById(R.id.etJobTitle)).setText("Head cook");
        ((EditText) steps.findViewById(R.id.etCompanyName)).setText("Bar " + token);
        // The card's positions come in the background: the form and its position field show once they are there.
        Await.until(() -> steps.findViewById(R.id.cnetilPosition).isShown());
        click(steps.findViewById(R.id.cnetilPosition).findViewById(R.id.etText));
        pickFor(steps, SingleOptionListActivity.class, "Cook " + token);
        pickMonth(steps, 2, 2020);
        ((Switch) steps.findViewById(R.id.switchWorkingHere)).setChecked(true);
        ((EditText) steps.findViewById(R.id.et_education)).setText("Cooking school " + token);
        click(steps.findViewById(R.id.ctilsLanguage).findViewById(R.id.etSpinner));
        pickFor(steps, LanguageAndLevelSelectionActivity.class, "Basque " + token, "Fluent " + token);
        ((EditText) steps.findViewById(R.id.etPhoneNumber)).setText("612 345 678");
        // The content resolver serves the PNG for this URI, so the picture handed back below can
        // be read.
        Uri picture = Uri.parse("content://pictures/" + token);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        click(steps.findViewById(R.id.ivAddPicture));
        Intent picking = shadowOf(steps).getNextStartedActivityForResult().intent;
        // The pick is answered by hand with RESULT_OK and the URI as its data.
        shadowOf(steps).receiveResult(picking, Activity.RESULT_OK, new Intent().setData(picture));
        next(steps, R.id.ctaBB);

        backToDetail(steps);
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        Await.until(() -> inscriptions().length() == 1);
        JSONObject experience = stored("NewExperience").getJSONObject(0);
        assertEquals("Bar " + token, experience.getString("companyName"));
        // Matches pickMonth(steps, 2, 2020): the timestamp of year 2020, month 2, day 1.
        assertEquals(DateUtils.getTimestampFromFields(2020, 2, 1), experience.getLong("startDate"));
        JSONObject userLanguage = stored("UserLanguage").getJSONObject(0);
        assertEquals(language, userLanguage.getString("languageId"));
        assertEquals(level, userLanguage.getString("userLanguageLevelId"));
        // Education and the profile picture may be stored later than the inscription, so the test
        // waits for both.
        Await.until(() -> {
            JSONObject saved = storedUser();
            return ("Cooking school " + token).equals(saved.optString("education")) && saved.has("profilePic");
        });
        // Typed as "612 345 678", the number is stored without spaces and with the +34 prefix.
        assertEquals("+34612345678", storedUser().getString("phoneNumber"));
    }

    /** The rows of a flash question's options, each with its value. */
    private static List<Map<String, Object>> options(String... values) {
        List<Map<String, Object>> options = new ArrayList<>();
        // Each option row holds only its value.
        for (String value : values) options.add(Map.of("value", value));
        return options;
    }

    /** Taps the option of the question at that place of the list (the title comes first). */
    private static void answer(RecyclerView questions, int position, String option) {
        // Position 0 is the title row, so the questions start at 1; every bubble whose text equals
        // option is tapped.
        ViewGroup choices = questions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llFqOptionsContainer);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View choice = choices.getChildAt(i);
            if (option.equals(((TextView) choice.findViewById(R.id.tvBubbleText)).getText().toString())) {
                click(choice.findViewById(R.id.rlBubbleContainer));
            }
        }
        // Advances the main looper by one second so delayed reactions to the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theFlashQuestionsAreAnsweredThenSentToTheCornerBotWithTheInscription() throws Exception {
        String offerId = offer(new JSONObject());
        ParseObject offer = ParseObject.createWithoutData("Offer", offerId);
        // Two questions for this offer, ordered 1 then 2, each offering Yes and No.
        String nights = row("BotMessage", "type", "flashQuestion", "offer", offer, "order", 1, "message", "Can you work nights?",
                "options", options("Yes", "No")).getObjectId();
        String car = row("BotMessage", "type", "flashQuestion", "offer", offer, "order", 2, "message", "Do you have a car?",
                "options", options("Yes", "No")).getObjectId();
        RequiredOnApplyActivity steps = openSteps(offerId);

        RecyclerView questions = steps.findViewById(R.id.rvFlashQuestions);
        // The title row plus the two questions.
        assertEquals(3, questions.getAdapter().getItemCount());
        answer(questions, 1, "No");
        answer(questions, 2, "Yes");
        next(steps, R.id.cctaNext);

        backToDetail(steps);
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        // The answers go with the new application's inscription.
        Await.until(() -> stored("BotAnswer").length() == 2);
        String inscription = inscriptions().getJSONObject(0).getString("objectId");
        JSONArray answers = stored("BotAnswer");
        for (int i = 0; i < answers.length(); i++) {
            JSONObject answer = answers.getJSONObject(i);
            assertEquals(inscription, answer.getJSONObject("inscription").getString("objectId"));
            // The nights question was answered No and the car question Yes; each answer is matched
            // to its question by entityId.
            assertEquals(answer.getString("entityId").equals(nights) ? "No" : "Yes", answer.getString("value"));
            assertTrue(List.of(nights, car).contains(answer.getString("entityId")));
        }
    }

    @Test
    public void theProfilePreviewShowsTheProfileAndItsButtonSends() throws Exception {
        // An experience stored for the candidate before the steps open, with endDate -1, for the
        // preview to list.
        MasterKey.post("classes/NewExperience", new JSONObject().put("user", user).put("jobTitle", "Waiter")
                .put("companyName", "Inn " + token).put("startDate", DateUtils.getTimestampFromFields(2019, 0, 1)).put("endDate", -1).toString());
        RequiredOnApplyActivity steps = openSteps(offer(new JSONObject().put("profilePreview", true)));

        ViewGroup experiences = steps.findViewById(R.id.cplc_include_profile_experience).findViewById(R.id.ll_list_experiences);
        // The preview fills its list after the screen opens, so the test waits for the one row.
        Await.until(() -> experiences.getChildCount() == 1);
        assertEquals("Inn " + token, ((TextView) experiences.getChildAt(0).findViewById(R.id.tv_cell_card_profile_company)).getText().toString());
        ViewGroup content = steps.findViewById(R.id.ll_profile_content_container);
        assertEquals(steps.getString(R.string.interstitial_profile_preview_title), ((TextView) content.getChildAt(0)).getText().toString());
        ViewGroup page = steps.findViewById(R.id.rl_profile_container);
        // The send button sits in the page's last child.
        View send = page.getChildAt(page.getChildCount() - 1).findViewById(R.id.btn_offer_detail_apply);
        assertEquals(steps.getString(R.string.interstitial_on_apply_cta_button_send), ((TextView) send).getText().toString());
        click(send);

        backToDetail(steps);
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        Await.until(() -> inscriptions().length() == 1);
    }

    @Test
    public void backAsksToDiscardTheApplicationAndDiscardingCancelsIt() throws Exception {
        RequiredOnApplyActivity steps = openSteps(offer(new JSONObject().put("profilePreview", true)));
        // An answer is put in the manager so that discarding can be seen to clear it.
        FlashQuestionsManager.INSTANCE.getFqResponses().add(new FlashQuestionResponse("Yes", "question"));

        steps.onBackPressed();
        // The negative button keeps the user on the steps.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(steps.isFinishing());
        // Staying keeps the answers given.
        assertFalse(FlashQuestionsManager.INSTANCE.getFqResponses().isEmpty());
        steps.onBackPressed();
        // The positive button discards, and the steps finish cancelled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(steps.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(steps).getResultCode());
        assertTrue(FlashQuestionsManager.INSTANCE.getFqResponses().isEmpty());
        backToDetail(steps);
        // After the cancelled result, the detail's apply button is no longer loading.
        assertFalse(((CustomLoadingButton) detail.findViewById(R.id.b_loading_button)).isLoading());
        assertEquals(0, inscriptions().length());
    }

    @Test
    public void anEmptyRequiredFieldAndABadPhoneAreRefusedAndNothingIsSaved() throws Exception {
        // The offer asks for studies and a phone; education is left empty and the phone is given
        // as 12, which the screen refuses.
        RequiredOnApplyActivity steps = openSteps(offer(new JSONObject().put("requiredOnApply",
                new JSONObject().put("studies", true).put("phone", true))));

        ((EditText) steps.findViewById(R.id.etPhoneNumber)).setText("12");
        next(steps, R.id.ctaBB);

        assertEquals(steps.getString(R.string.text_field_required), error(steps, R.id.til_education));
        assertEquals(steps.getString(R.string.interstitial_on_apply_phone_card_error_invalid_phone), error(steps, R.id.tilPhoneNumber));
        // Two seconds pass to show that nothing finishes or is saved later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(steps.isFinishing());
        assertFalse(storedUser().has("education"));
        assertFalse(storedUser().has("phoneNumber"));
    }
}
