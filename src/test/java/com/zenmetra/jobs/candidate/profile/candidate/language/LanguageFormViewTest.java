/*
 * Checks LanguageFormView on its own, inflated from its layout into a bare activity, with a
 * navigation listener that records each callback as a string. Each test drives the form the way
 * its host screens do: a spinner click, then the id setter and the matching show call that a
 * picker result would bring. The recorded callbacks, the mandatory-field check and the error text
 * on each spinner show what the form reports.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageFormViewTest {
    /**
     * The activity is only a context for inflation and resource strings, so an empty Activity is
     * enough.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Inflated without a parent, then the form is looked up inside the included layout by its id.
     */
    private final LanguageFormView form = LayoutInflater.from(activity).inflate(R.layout.layout_include_language_view, null, false)
            .findViewById(R.id.custom_view_language_form);
    /**
     * Callbacks are appended in call order, so a single list comparison checks both which
     * callbacks fired and their sequence.
     */
    private final List<String> navigation = new ArrayList<>();

    {
        // The instance initializer runs after the field initializers, so form is already inflated
        // when the listener is attached.
        form.setLanguageNavigation(new LanguageFormView.LanguageNavigation() {
            @Override
            public void navigateToSelectLanguage(String selectedLangId) {
                navigation.add("language " + selectedLangId);
            }

            @Override
            public void navigateToSelectLevel(String selectedLangId, String selectedLevelId) {
                navigation.add("level " + selectedLangId + "/" + selectedLevelId);
            }

            @Override
            public void updateCertificate(String certificate) {
                navigation.add("certificate " + certificate);
            }
        });
    }

    /**
     * Each spinner id is an included layout, and etSpinner inside it is the field that takes the
     * click.
     */
    private View spinnerField(int spinner) {
        return form.findViewById(spinner).findViewById(R.id.etSpinner);
    }

    private String errorOf(int spinner) {
        CharSequence error = ((TextInputLayout) form.findViewById(spinner).findViewById(R.id.tilSpinner)).getError();
        // A missing error becomes "" so that assertEquals can test for no error.
        return error == null ? "" : error.toString();
    }

    @Test
    public void reportsTheLanguageAndLevelChosen() {
        // No language is chosen yet, so the click reports "language null".
        spinnerField(R.id.ctilsLanguage).performClick();
        form.setNewLanguageId("es");
        form.showLanguageSelected("Spanish", "es");
        // Only the language is set here, so the mandatory check must fail.
        assertFalse(form.checkMandatoryFields());

        // The level click carries the chosen language "es" and an empty level id, which gives
        // "level es/" in the expected list.
        spinnerField(R.id.ctilsLanguageLevel).performClick();
        form.setNewLanguageLevelId("b2");
        form.showLevelSelected("Upper intermediate", "b2");
        ((EditText) form.findViewById(R.id.etCertificate)).setText("DELE B2");

        // The certificate is typed once and is reported once, so it adds a single entry to the
        // list.
        assertTrue(form.checkMandatoryFields());
        assertEquals(List.of("language null", "level es/", "certificate DELE B2"), navigation);
        assertEquals("Spanish", ((EditText) spinnerField(R.id.ctilsLanguage)).getText().toString());
    }

    @Test
    public void showsAnErrorForEachChoiceMissingUntilItIsMade() {
        // Before any choice, both spinners show their own error.
        form.showMissingFields();
        assertEquals(activity.getString(R.string.intersitial_language_card_error_language), errorOf(R.id.ctilsLanguage));
        assertEquals(activity.getString(R.string.intersitial_language_card_error_level), errorOf(R.id.ctilsLanguageLevel));

        form.setNewLanguageId("es");
        form.showLanguageSelected("Spanish", "es");

        // Choosing the language clears only the language error. The level error stays until a
        // level is chosen.
        assertEquals("", errorOf(R.id.ctilsLanguage));
        assertEquals(activity.getString(R.string.intersitial_language_card_error_level), errorOf(R.id.ctilsLanguageLevel));
    }
}
