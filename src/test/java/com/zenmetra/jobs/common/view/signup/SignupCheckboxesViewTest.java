/*
 * Robolectric test of the communications checkbox group in the candidate sign-up layout. Checking
 * the general box checks the sub-boxes, and unchecking one sub-box unchecks the general box but
 * leaves the others checked. Once the group is made expandable, the expand icon toggles the
 * detailed container.
 */
package com.zenmetra.jobs.common.view.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupCheckboxesViewTest {

    @Test
    public void generalBoxFollowsTheSubBoxesAndExpandToggles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated with no parent and never attached to the activity; findViewById
        // still works on the detached hierarchy.
        View screen = LayoutInflater.from(activity).inflate(R.layout.activity_signup_candidate, null);
        SignupCheckboxesView checkboxes = screen.findViewById(R.id.scv_comm_checkboxes);
        CheckBox general = checkboxes.findViewById(R.id.cb_communications);
        CheckBox polls = checkboxes.findViewById(R.id.cb_communications_polls);

        // Checking the general box also checks the sub-boxes, as the next two assertions show for
        // two of them.
        general.setChecked(true);
        assertTrue(checkboxes.isChecked(SignupCheckboxesView.CheckboxType.COMM_LORVOVIK));
        assertTrue(checkboxes.isChecked(SignupCheckboxesView.CheckboxType.COMM_POLLS));

        // Unchecking one sub-box clears the general state but leaves the third-party box checked.
        polls.setChecked(false);
        assertFalse(checkboxes.isChecked(SignupCheckboxesView.CheckboxType.COMM_GENERAL));
        assertTrue(checkboxes.isChecked(SignupCheckboxesView.CheckboxType.COMM_THIRD_PARTY));

        // makeExpandable(true) comes before the clicks; the first click is expected to show the
        // container and the second to hide it again.
        checkboxes.makeExpandable(true);
        View container = checkboxes.findViewById(R.id.ll_detailed_comms_container);
        checkboxes.findViewById(R.id.iv_communications_expand).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        checkboxes.findViewById(R.id.iv_communications_expand).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }
}
