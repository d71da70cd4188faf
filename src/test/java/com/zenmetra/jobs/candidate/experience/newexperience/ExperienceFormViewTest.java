/*
 * Tests ExperienceFormView on its own, without a backend, inflated from the experience fragment
 * layout into a bare AppCompatActivity. Each test fills fields directly or through pickMonth,
 * which drives the month and year picker dialog. It then checks validateExperience, getExperience,
 * field errors and field states. The fields are set when the test instance is built, and JUnit
 * builds one instance per test, so each test gets a fresh activity and form.
 */
package com.zenmetra.jobs.candidate.experience.newexperience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper;
import com.zenmetra.jobs.common.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExperienceFormViewTest {
    /**
     * Declared before form on purpose: field initialisers run in order, so inflateForm sees a
     * set-up activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ExperienceFormView form = inflateForm();

    private ExperienceFormView inflateForm() {
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.fragment_experience, null, false));
        return activity.findViewById(R.id.viewExperience);
    }

    /**
     * A date field opens a DialogFragment tagged with its title string, which is how the dialog is
     * found. Month 2 shows as "March", so months count from zero. The year picker holds positions
     * in DateUtils.getYearsKeyValue(), so the year becomes an index by subtracting the first key:
     * if the list began at 1970, 2020 would be 50.
     */
    private void pickMonth(int dateField, int month, int year) {
        form.findViewById(dateField).performClick();
        // Lets the click's fragment transaction run so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        String title = activity.getString(dateField == R.id.etStartDate ? R.string.new_experience_start_date : R.string.new_experience_end_date);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(title)).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_dialog_first_column)).setValue(month);
        NumberPicker years = dialog.findViewById(R.id.np_dialog_second_column);
        years.setValue(year - Integer.parseInt(DateUtils.getYearsKeyValue().get(0).getKey()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns "" when there is no error, so tests can compare a cleared error with assertEquals.
     */
    private String errorOf(int inputLayout) {
        CharSequence error = ((TextInputLayout) form.findViewById(inputLayout)).getError();
        return error == null ? "" : error.toString();
    }

    @Test
    public void reportsTheFilledExperienceOfAJobStillHeld() {
        ((EditText) form.findViewById(R.id.etJobTitle)).setText("cook");
        ((EditText) form.findViewById(R.id.etCompanyName)).setText("Bar Sol");
        form.setPosition(new KeyValuePair("position1", "Cook"));
        pickMonth(R.id.etStartDate, 2, 2020);
        ((Switch) form.findViewById(R.id.switchWorkingHere)).setChecked(true);

        assertTrue(form.validateExperience());
        CJNewExperience experience = form.getExperience();
        assertEquals("Cook", experience.getJobTitle());
        assertEquals("Bar Sol", experience.getCompanyName());
        assertEquals("position1", experience.getPositionId());
        assertEquals(DateUtils.getTimestampFromFields(2020, 2, 1), (long) experience.getStartDate());
        // An end date of -1 marks a job still held, and the end field is disabled while the switch
        // is on.
        assertEquals(-1L, (long) experience.getEndDate());
        assertEquals("March 2020", ((EditText) form.findViewById(R.id.etStartDate)).getText().toString());
        assertFalse(form.findViewById(R.id.etEndDate).isEnabled());
    }

    @Test
    public void refusesMissingMandatoryFieldsAndAJobEndingBeforeItStarts() {
        // Start 2021 comes after end 2020 and no company name is set, so validation fails with a
        // date error on the end field and a required error on company.
        CJNewExperience experience = new CJNewExperienceRealmWrapper();
        experience.setPositionId("position1");
        experience.setStartDate(DateUtils.getTimestampFromFields(2021, 5, 1));
        experience.setEndDate(DateUtils.getTimestampFromFields(2020, 5, 1));
        form.setExperience(experience);

        assertFalse(form.validateExperience());
        assertEquals(activity.getString(R.string.new_experience_error_dates), errorOf(R.id.tilEndDate));
        assertEquals(activity.getString(R.string.text_field_required), errorOf(R.id.tilCompanyName));

        // Moving the end to 2022 and filling the mandatory fields makes the form valid and clears
        // the end date error.
        pickMonth(R.id.etEndDate, 5, 2022);
        ((EditText) form.findViewById(R.id.etCompanyName)).setText("Bar Sol");
        // The mandatory fields are shared by every form: an offer's required card may have added the job title.
        ((EditText) form.findViewById(R.id.etJobTitle)).setText("cook");
        assertTrue(form.validateExperience());
        assertEquals("", errorOf(R.id.tilEndDate));
    }

    @Test
    public void switchingOffAJobStillHeldLeavesItWithoutEndDate() {
        Switch workingHere = form.findViewById(R.id.switchWorkingHere);
        // Turning the switch on then off leaves the end date null rather than -1, with the field
        // enabled and empty.
        workingHere.setChecked(true);
        workingHere.setChecked(false);

        assertNull(form.getExperience().getEndDate());
        assertEquals("", ((EditText) form.findViewById(R.id.etEndDate)).getText().toString());
        assertTrue(form.findViewById(R.id.etEndDate).isEnabled());
    }
}
