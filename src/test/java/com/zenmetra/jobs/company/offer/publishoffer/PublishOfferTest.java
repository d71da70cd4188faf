/*
 * Drives the company's offer form in Robolectric against the live backend and checks the stored
 * rows with master-key queries. Before each test, company() creates a company user, a sector, a
 * place and a contract type, all named with a per-run token, and logs in as that user. The tests
 * open the form through openForm(), fill it with fill(), go to the detail screen with next(), and
 * hand each finished screen's result back with receive(). The rows(), first() and count() helpers
 * read the backend, newest first. openForm() must run before the other form helpers, because it
 * starts the app and empties the queue of screens opened for a result.
 */
package com.zenmetra.jobs.company.offer.publishoffer;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.view.CustomTagView;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.zenmetra.jobs.company.offer.publishoffer.detail.PublishOfferDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * The company's offer form from its start: the main screen's publish page, PublishOfferActivity as the offers home
 * opens it for edit and copy, and the form's second step, against the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PublishOfferTest {
    /**
     * The nanoTime token makes every name and email unique to this run, so queries on the shared
     * backend only match rows this test made.
     */
    private final String token = String.valueOf(System.nanoTime());
    private final String sector = "Kitchen " + token;
    private final String contract = "Permanent " + token;
    private String sectorId;
    private String companyId;

    /**
     * JUnit runs this before each test. The master key creates the rows, and the login uses the
     * same email and password, so ParseUser.getCurrentUser() is the new company.
     */
    @Before
    public void company() throws Exception {
        String email = "company" + token + "@example.com";
        // companyId is kept for pointer() and for reading the user row back with users/ plus the
        // id.
        companyId = MasterKey.post("users", new JSONObject().put("username", email).put("email", email)
                .put("password", "secret1").put("type", "company").put("country", "PT").toString()).getString("objectId");
        sectorId = MasterKey.post("classes/Sector", new JSONObject().put("name", sector).toString()).getString("objectId");
        MasterKey.post("classes/Place", new JSONObject().put("name", "Plaza " + token).put("city", "Sevilla")
                .put("countryCode", "PT").put("location", point(37.39, -5.99)).toString());
        // The company's country, not the device's (en_US): its contract types are those of the form.
        MasterKey.post("classes/ContractType", new JSONObject().put("country", "pt").put("order", 0)
                .put("names", new JSONObject().put("en", contract)).toString());
        // The login only works once the user row exists, so it comes last.
        ParseUser.logIn(email, "secret1");
    }

    @Test
    public void publishStoresTheOfferAfterThePhoneCheckAndResetsTheForm() throws Exception {
        // In PUBLISH mode the form is the main screen's publish page, so the returned activity is
        // main itself.
        Activity form = openForm(null, PublishOfferMode.PUBLISH);
        fill(form, "Cook " + token);
        PublishOfferDetailActivity detail = next(form);
        pickContractAndFullTime(detail);
        salary(detail).setText("1200");
        click(detail.findViewById(R.id.btn_post_offer_ok));

        // With no verified phone, the post first opens the phone check. Its request code is kept
        // so the result can be delivered later by hand.
        ShadowActivity.IntentForResult phoneStart = await(() -> shadowOf(detail).getNextStartedActivityForResult());
        Activity phone = open(phoneStart.intent);
        ((EditText) phone.findViewById(R.id.tiet_verification_code)).setText("+34600" + token.substring(token.length() - 6));
        click(phone.findViewById(R.id.btn_send));
        // The title shows the number once a code has been sent.
        Await.until(() -> text(phone.findViewById(R.id.tv_title)).contains("+34600"));
        // The code is read from the PhoneVerification row stored for this user, not from a
        // message.
        JSONObject sent = await(() -> first("PhoneVerification", "user", pointer()));
        ((EditText) phone.findViewById(R.id.tiet_verification_code)).setText(sent.getString("code"));
        click(phone.findViewById(R.id.btn_send));
        Await.until(phone::isFinishing);
        // Meanwhile the system made the detail screen again: the result comes before its layout, and the details are
        // picked again; the verified phone lets the post through.
        Bundle saved = new Bundle();
        // The state is saved first. callOnActivityResult then runs between start() and
        // postCreate() on a new controller built with the same intent, so the result arrives
        // before the screen finishes setting up.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(detail, saved);
        ActivityController<PublishOfferDetailActivity> again = Robolectric.buildActivity(PublishOfferDetailActivity.class, detail.getIntent())
                .create(saved).start();
        shadowOf(again.get()).callOnActivityResult(phoneStart.requestCode, Activity.RESULT_OK, null);
        again.postCreate(saved).resume().visible();
        // The contract tags must exist before they can be tapped again.
        Await.until(() -> find(again.get().findViewById(R.id.cct_contract_type), CustomTagView.class) != null);
        pickContractAndFullTime(again.get());
        salary(again.get()).setText("1200");
        click(again.get().findViewById(R.id.btn_post_offer_ok));

        // first() sorts by -createdAt, so this is the newest offer of this company.
        JSONObject offer = await(() -> first("Offer", "fromCompany", pointer()));
        assertEquals("Cook " + token, offer.getString("title"));
        assertEquals("Stir " + token, offer.getString("description"));
        assertEquals(sectorId, offer.getJSONObject("Sector").getString("objectId"));
        // These are the values stored for the "without experience" option picked in fill() and for
        // the full-time tag.
        assertEquals(0, offer.getInt("experienceMonths"));
        assertEquals(0, offer.getInt("schedule"));
        assertEquals(37.39, offer.getJSONObject("locationGP").getDouble("latitude"), 0.001);
        // The value is cast through Number because the JSON may hold it as an int or a double.
        assertEquals(1200, ((Number) offer.get("salaryValue")).intValue());
        Await.until(again.get()::isFinishing);
        // The finished detail's result goes back to the publish page, which then resets.
        receive(form, again.get());
        assertEquals("", ((TextView) form.findViewById(R.id.ccetOfferTitle)).getText().toString());
        // The reset form keeps the address shown, but no sector, and a sector needs a place picked again.
        assertTrue(text(form.findViewById(R.id.cctiOfferLocation)).contains("Plaza " + token));
        assertFalse(text(form.findViewById(R.id.cctiOfferSector)).contains(sector));
        click(form.findViewById(R.id.cctiOfferSector));
        // No screen started for a result means tapping the sector opened nothing.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void nextStaysOffWithoutTitleAndPostNeedsAContractType() throws Exception {
        Activity form = openForm(null, PublishOfferMode.PUBLISH);
        fill(form, "");
        // Everything except the title is filled, yet Next stays disabled.
        assertFalse(form.findViewById(R.id.bOfferNext).isEnabled());
        ((EditText) form.findViewById(R.id.ccetOfferTitle)).setText("Waiter " + token);
        PublishOfferDetailActivity detail = next(form);
        // Only the schedule is picked, so posting shows the missing-contract toast and the screen
        // stays open.
        tapTag(detail, detail.getString(R.string.post_offer_schedule_full));
        click(detail.findViewById(R.id.btn_post_offer_ok));
        assertEquals(detail.getString(R.string.post_offer_contract_type_missing), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void thePlansLimitShowsTheUpgradeDialogAndTheSecondOfferAsksForTheTaxId() throws Exception {
        // A verified phone makes the post skip the phone check and reach the plan check.
        verifiedPhone();
        existingOffer("Old " + token);
        // A Basic plan with an Offers limit of 1, plus the one existing offer, means a new offer
        // would go over the limit.
        MasterKey.post("classes/Subscription", new JSONObject().put("company", pointer()).put("planName", "Basic")
                .put("periodStart", date("2020-01-01")).put("periodEnd", date("2099-01-01"))
                .put("services", new JSONArray().put(new JSONObject().put("type", "Offers").put("limit", 1))).toString());
        PublishOfferDetailActivity detail = detailOf("Baker " + token);
        click(detail.findViewById(R.id.btn_post_offer_ok));
        // The expected text is formatted with "1", the plan's limit.
        String limit = detail.getString(R.string.monetization_message_limit_offers, "1");
        Await.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(limit));

        // After this Pro row is added, the same post gets past the limit and asks for the tax id,
        // because the company has none.
        MasterKey.post("classes/Subscription", new JSONObject().put("company", pointer()).put("planName", "Pro")
                .put("periodStart", date("2021-01-01")).put("periodEnd", date("2099-01-01")).toString());
        PublishOfferDetailActivity second = detailOf("Baker " + token);
        click(second.findViewById(R.id.btn_post_offer_ok));
        Await.until(() -> second.getSupportFragmentManager().findFragmentByTag("showTaxIdPopup") != null);
        // The popup is a DialogFragment tagged showTaxIdPopup. requireDialog() returns its
        // AlertDialog, and the first EditText in it takes the id.
        AlertDialog popup = (AlertDialog) ((DialogFragment) second.getSupportFragmentManager().findFragmentByTag("showTaxIdPopup")).requireDialog();
        find(popup.getWindow().getDecorView(), EditText.class).setText("B12345678");
        click(popup.getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(second::isFinishing);
        // The tax id ends up on the company's user row, read back with the master key.
        assertEquals("B12345678", MasterKey.get("users/" + companyId).getString("taxId"));
        assertEquals("Baker " + token, first("Offer", "title", "Baker " + token).getString("title"));
    }

    @Test
    public void editUpdatesTheOfferAndCopyCreatesAnotherBothPrefilled() throws Exception {
        verifiedPhone();
        // With a tax id already set, the edit and copy posts do not ask for it.
        ParseUser.getCurrentUser().put("taxId", "B00000000");
        ParseUser.getCurrentUser().save();
        String offerId = existingOffer("Chef " + token);
        // existingOffer() sets no duration, so 3 months is written directly. The detail screen
        // should show it as "3 " followed by the month suffix.
        MasterKey.put("classes/Offer/" + offerId, new JSONObject().put("durationMonths", 3).toString());
        Activity edit = openForm(offerId, PublishOfferMode.EDIT);
        EditText title = edit.findViewById(R.id.ccetOfferTitle);
        Await.until(() -> title.getText().toString().equals("Chef " + token));
        title.setText("Head chef " + token);
        PublishOfferDetailActivity detail = next(edit);
        // The detail screen is filled in from the stored offer: the contract tag is selected and
        // the salary shows 900 from existingOffer().
        Await.until(() -> selectedTag(detail, contract) && salary(detail).getText().toString().equals("900"));
        assertEquals("3 " + detail.getString(R.string.offer_search_salary_edit_month),
                ((TextInputLayout) detail.findViewById(R.id.til_post_offer_duration)).getEditText().getText().toString());
        // The salary is emptied, so after the update salaryValue is null on the backend.
        salary(detail).setText("");
        click(detail.findViewById(R.id.btn_post_offer_ok));
        // The callable returns offerId only once the title has changed; await() uses it just to
        // wait.
        await(() -> "Head chef ".concat(token).equals(MasterKey.get("classes/Offer/" + offerId).optString("title")) ? offerId : null);
        assertTrue(MasterKey.get("classes/Offer/" + offerId).isNull("salaryValue"));
        Await.until(detail::isFinishing);
        receive(edit, detail);
        // Unlike the publish page, the edit form closes once the detail screen returns.
        assertTrue(edit.isFinishing());

        Activity copy = openForm(offerId, PublishOfferMode.COPY);
        Await.until(() -> ((TextView) copy.findViewById(R.id.ccetOfferTitle)).getText().toString().equals("Head chef " + token));
        PublishOfferDetailActivity copyDetail = next(copy);
        Await.until(() -> selectedTag(copyDetail, contract));
        click(copyDetail.findViewById(R.id.btn_post_offer_ok));
        // A copy adds a row instead of updating one, so the edited original and the copy make two
        // offers with the title.
        await(() -> count("Offer", "title", "Head chef " + token) == 2 ? offerId : null);
    }

    // ---- what the user does ----

    private Activity main;

    /** The form as the company's main screen (publish page) or its offers home (edit, copy) opens it (the app starts once a test). */
    private Activity openForm(String offerId, PublishOfferMode mode) {
        // JUnit makes a new instance for each test, so main is null at the start of each test and
        // the app is started once per test.
        if (main == null) {
            main = Screens.startApp();
        }
        assertTrue(main instanceof CompanyMainActivity);
        // Each call takes one queued intent, and the loop ends when the queue is empty.
        // nextForResult() then only sees screens opened after this point.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // The screens the start opened are not the ones the form opens.
        }
        if (mode == PublishOfferMode.PUBLISH) {
            click(main.findViewById(R.id.bottom_bar_item_publish));
            return main;
        }
        // Edit and copy open PublishOfferActivity through its createIntent(). Idling the main
        // looper runs the work it has posted, such as loading the offer.
        Activity form = open(PublishOfferActivity.createIntent(main, offerId, mode));
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * The steps go in form order: title, description, place, sector, position when shown, then
     * experience. Each picker screen's result is handed back before the next step.
     */
    private void fill(Activity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.ccetOfferTitle)).setText(title);
        click(form.findViewById(R.id.etOfferDescription));
        // The description is typed on its own screen, saved through its menu item, and returned to
        // the form.
        AppCompatActivity description = (AppCompatActivity) open(nextForResult(form));
        ((EditText) description.findViewById(R.id.etOfferDescription)).setText("Stir " + token);
        shadowOf(description).clickMenuItem(R.id.save);
        receive(form, description);

        // The previous dialog is kept so the wait below can tell the new place dialog from an
        // older one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(form.findViewById(R.id.cctiOfferLocation));
        AlertDialog place = await(() -> ShadowAlertDialog.getLatestAlertDialog() != before ? ShadowAlertDialog.getLatestAlertDialog() : null);
        ((EditText) shadowOf(place).getView()).setText("Plaza " + token);
        place.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends when the place search has filled in the location field.
        Await.until(() -> text(form.findViewById(R.id.cctiOfferLocation)).contains("Plaza " + token));

        click(form.findViewById(R.id.cctiOfferSector));
        Activity sectors = open(nextForResult(form));
        RecyclerView rows = sectors.findViewById(R.id.lv_sectors_recycler_view);
        Await.until(() -> rows.getAdapter() != null);
        // Each row is scrolled into view and the looper idled so it gets bound. The loop stops
        // when the sectors screen finishes after the matching row is clicked.
        for (int i = 0; i < rows.getAdapter().getItemCount() && !sectors.isFinishing(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (text(row).contains(sector)) click(row.findViewById(R.id.ll_container));
        }
        receive(form, sectors);

        View position = form.findViewById(R.id.cctiOfferPosition);
        // The position picker is used only when its field is visible, and then its first option is
        // taken.
        if (position.getVisibility() == View.VISIBLE) {
            click(position);
            AppCompatActivity positions = (AppCompatActivity) open(nextForResult(form));
            RecyclerView options = positions.findViewById(R.id.rvList);
            Await.until(() -> options.findViewHolderForAdapterPosition(0) != null);
            click(options.findViewHolderForAdapterPosition(0).itemView);
            receive(form, positions);
        }
        click(form.findViewById(R.id.cctiRequiredExperience));
        AppCompatActivity experience = (AppCompatActivity) open(nextForResult(form));
        Screens.pickOption(experience, form.getString(R.string.withoutExperience));
        receive(form, experience);
    }

    /**
     * Next may only become enabled later, so the wait comes first. The helper returns the detail
     * screen once its contract tags are built.
     */
    private PublishOfferDetailActivity next(Activity form) {
        View next = form.findViewById(R.id.bOfferNext);
        Await.until(next::isEnabled);
        click(next);
        PublishOfferDetailActivity detail = (PublishOfferDetailActivity) open(nextForResult(form));
        Await.until(() -> find(detail.findViewById(R.id.cct_contract_type), CustomTagView.class) != null);
        return detail;
    }

    /**
     * Each call opens and fills a fresh publish page and picks the contract and full time. The
     * salary is left empty.
     */
    private PublishOfferDetailActivity detailOf(String title) throws Exception {
        Activity form = openForm(null, PublishOfferMode.PUBLISH);
        fill(form, title);
        PublishOfferDetailActivity detail = next(form);
        pickContractAndFullTime(detail);
        return detail;
    }

    private static Intent nextForResult(Activity screen) {
        // await() waits until the screen has started an activity for a result, then returns that
        // intent.
        return await(() -> shadowOf(screen).getNextStartedActivityForResult()).intent;
    }

    /** The screen opened over the form finishes: its result comes back to the form. */
    private static void receive(Activity form, Activity opened) {
        // The form gets the result with the opened screen's own intent, result code and result
        // intent. Idling the looper then applies whatever the form posts in response.
        Await.until(opened::isFinishing);
        shadowOf(form).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Screens.backTo(form);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickContractAndFullTime(Activity detail) {
        tapTag(detail, contract);
        tapTag(detail, detail.getString(R.string.post_offer_schedule_full));
    }

    private static void tapTag(Activity detail, String name) {
        // The tags may appear after the screen opens, so the search is retried until the named one
        // exists.
        Await.until(() -> tag(detail.findViewById(R.id.ll_offer_details), name) != null);
        click(tag(detail.findViewById(R.id.ll_offer_details), name));
    }

    private static EditText salary(Activity detail) {
        // await() retries until the salary field is found, because findViewById returns null
        // before then.
        return await(() -> detail.findViewById(R.id.et_post_offer_salary_quantity));
    }

    private static boolean selectedTag(Activity detail, String name) {
        // A null name gives no tag, and so false.
        CustomTagView tag = name == null ? null : tag(detail.findViewById(R.id.ll_offer_details), name);
        return tag != null && tag.isSelected();
    }

    /**
     * The search is depth-first in child order and returns the first CustomTagView whose tag name
     * equals name.
     */
    private static CustomTagView tag(View root, String name) {
        if (root instanceof CustomTagView && name.equals(((CustomTagView) root).getTagName())) return (CustomTagView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            CustomTagView found = tag(((ViewGroup) root).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The same depth-first search, matching by class. The root itself counts as a match.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The value once it is there (null or a failure: not yet). */
    private static <T> T await(Callable<T> value) {
        // The one-element array lets the lambda keep the last value it read. A thrown exception
        // counts as "not yet" and keeps the wait going.
        Object[] found = new Object[1];
        Await.until(() -> {
            try {
                return (found[0] = value.call()) != null;
            } catch (Exception e) {
                return false;
            }
        });
        return (T) found[0];
    }

    private static String text(View root) {
        // Every TextView's text, EditTexts included, is appended depth-first, each followed by a
        // newline. For example, two labels "Plaza" and "Sevilla" give "Plaza\nSevilla\n".
        StringBuilder text = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            text.append(text(((ViewGroup) root).getChildAt(i)));
        }
        return text.toString();
    }

    // ---- the company's data ----

    private void verifiedPhone() throws Exception {
        // Saved on the current user, so posts skip the phone check.
        ParseUser.getCurrentUser().put("phoneNumber", "+34600000000");
        ParseUser.getCurrentUser().put("phoneVerified", true);
        ParseUser.getCurrentUser().save();
    }

    private String existingOffer(String title) throws Exception {
        // The offer is written straight to the backend and belongs to this company. Its sector,
        // place, contract type looked up by its English name, and salary of 900 are what the edit
        // test expects to see prefilled.
        return MasterKey.post("classes/Offer", new JSONObject().put("title", title).put("description", "Stir " + token)
                .put("fromCompany", pointer()).put("Sector", new JSONObject().put("__type", "Pointer").put("className", "Sector")
                        .put("objectId", sectorId)).put("locationGP", point(37.39, -5.99)).put("locationString", "Sevilla")
                .put("experienceMonths", 0).put("contractTypeId", first("ContractType", "names.en", contract).getString("objectId"))
                .put("schedule", 0).put("salaryValue", 900).toString()).getString("objectId");
    }

    private JSONObject pointer() throws Exception {
        // A Parse pointer to this company's _User row, used both in queries and in new rows.
        return new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", companyId);
    }

    private static JSONObject point(double latitude, double longitude) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", latitude).put("longitude", longitude);
    }

    private static JSONObject date(String day) throws Exception {
        // A Parse Date at midnight UTC, for example "2020-01-01" becomes
        // "2020-01-01T00:00:00.000Z".
        return new JSONObject().put("__type", "Date").put("iso", day + "T00:00:00.000Z");
    }

    private static JSONArray rows(String className, String field, Object value) throws Exception {
        // A single-field where clause is URL-encoded and sorted newest first. For example, field
        // "title" with "Old 1" sends where={"title":"Old 1"}.
        return MasterKey.get("classes/" + className + "?order=-createdAt&where="
                + URLEncoder.encode(new JSONObject().put(field, value).toString(), "UTF-8")).getJSONArray("results");
    }

    private static JSONObject first(String className, String field, Object value) throws Exception {
        JSONArray found = rows(className, field, value);
        // With no rows it returns null, so an await() on it keeps waiting.
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    private static int count(String className, String field, Object value) throws Exception {
        return rows(className, field, value).length();
    }
}
