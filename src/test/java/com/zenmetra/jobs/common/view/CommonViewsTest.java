/*
 * Builds the app's custom views and dialogs directly on a plain Robolectric activity and drives
 * them through clicks, editor actions and attribute sets. Each test checks the visible state and
 * the callbacks the view reports. Views are created in code rather than inflated inside a screen,
 * so each test supplies the parent layout or attributes that the view reads. The dialog tests idle
 * the main looper after clicks because AlertDialog delivers button clicks through a posted
 * message.
 */
package com.zenmetra.jobs.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.dialog.DialogFragmentEditField;
import com.zenmetra.jobs.common.dialog.IDialogConfirmCancelListener;
import com.zenmetra.jobs.common.utils.FontUtils;
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBar;
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBarItem;
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton;
import com.zenmetra.jobs.common.view.callback.IOnEditTextEventFired;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void searchFieldCleansItselfAndReportsCleanAndSearch() {
        List<String> events = new ArrayList<>();
        CustomEditTextWithClean searchBar = new CustomEditTextWithClean(activity);
        searchBar.setEditTextEventCallback(new IOnEditTextEventFired() {
            @Override
            public void onCleanClick() {
                events.add("clean");
            }

            @Override
            public void onSearchClick() {
                events.add("search");
            }
        });
        View clean = searchBar.findViewById(R.id.cleanImageView);
        // With no text, the clear icon starts hidden.
        assertEquals(View.GONE, clean.getVisibility());

        // The text is set in code and the search action is fired on the inner EditText; the clear
        // icon must show once text is present.
        searchBar.setText("Gran Via 1, Madrid");
        ((EditText) searchBar.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, clean.getVisibility());
        // Clicking clear must empty the text, hide the icon again and report clean after the
        // earlier search.
        clean.performClick();

        assertEquals("", searchBar.getText().toString());
        assertEquals(View.GONE, clean.getVisibility());
        assertEquals(List.of("search", "clean"), events);
    }

    @Test
    public void bottomBarEnablesOnlyTheAskedItem() {
        CustomBottomBar bar = new CustomBottomBar(activity);
        // The items sit in a LinearLayout nested in the bar, and setItemEnabled must find them by
        // id through it.
        LinearLayout items = new LinearLayout(activity);
        CustomBottomBarItem home = new CustomBottomBarItem(activity);
        home.setId(R.id.bottom_bar_item_home);
        CustomBottomBarItem publish = new CustomBottomBarItem(activity);
        publish.setId(R.id.bottom_bar_item_publish);
        items.addView(home);
        items.addView(publish);
        bar.addView(items);

        // Enabling publish after home must leave only publish selected, so enabling one item
        // deselects the others.
        bar.setItemEnabled(R.id.bottom_bar_item_home);
        bar.setItemEnabled(R.id.bottom_bar_item_publish);

        assertTrue(publish.isSelected());
        assertFalse(home.isSelected());
    }

    @Test
    public void emptyViewWithActionShowsItsTextsAndCallsBack() {
        CustomEmptyViewWithAction emptyView = new CustomEmptyViewWithAction(activity);
        boolean[] clicked = {false};
        emptyView.setTitle("No candidates yet");
        emptyView.setSubtitle("Publish an offer to receive candidates");
        // An array element lets the lambda record the click.
        emptyView.setActionClickListener(v -> clicked[0] = true);

        emptyView.findViewById(R.id.empty_view_action_button).performClick();

        assertTrue(clicked[0]);
        assertEquals("No candidates yet", ((TextView) emptyView.findViewById(R.id.empty_view_action_title)).getText().toString());
    }

    @Test
    public void okCancelAlertReportsConfirmAndCancel() {
        List<String> answers = new ArrayList<>();
        DialogInterface.OnClickListener ok = (dialog, which) -> answers.add("ok");
        DialogInterface.OnClickListener cancel = (dialog, which) -> answers.add("cancel");
        CustomAlertDialog alert = new CustomAlertDialog("Location", "Location is off", activity);
        // Replaces the positive button's label before the dialog is shown.
        alert.setOtherStringOkButton("Go to settings");

        alert.showAlertDialogOkCancel(ok, cancel);
        Button positive = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Go to settings", positive.getText().toString());
        positive.performClick();
        // Idling runs the ok listener before the second dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog now returns this second dialog, whose negative button must report
        // cancel.
        alert.showAlertDialogOkCancel(ok, cancel);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok", "cancel"), answers);
    }

    @Test
    public void ctaButtonSwitchesBetweenItsLabelAndTheLoader() {
        // The attribute set supplies the label and turns all-caps off; both must be applied by the
        // constructor.
        CustomCTABlueButton cta = new CustomCTABlueButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ctaText, "Apply").addAttribute(R.attr.ctaTextAllCaps, "false").build());
        Button button = cta.findViewById(R.id.btn_offer_detail_apply);
        View loader = cta.findViewById(R.id.clv_offer_detail_apply);
        assertEquals("Apply", button.getText().toString());
        assertFalse(button.isAllCaps());

        // While loading, the label is blanked and the loader shown; endLoading must bring back the
        // label from the ctaText attribute and hide the loader.
        cta.startLoading();
        assertEquals("", button.getText().toString());
        assertEquals(View.VISIBLE, loader.getVisibility());

        cta.endLoading();
        assertEquals("Apply", button.getText().toString());
        assertEquals(View.GONE, loader.getVisibility());

        cta.disableButton();
        assertFalse(cta.isButtonEnabled());
    }

    @Test
    public void textViewTakesItsFontByName() {
        CustomTextView textView = new CustomTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "PT_SANS_BOLD").build());
        // assertSame needs getTypefaceFromFontName to return the same Typeface instance for a name
        // on every call. The later assertNotSame confirms that setFontName swapped the font rather
        // than keeping the first one.
        assertSame(FontUtils.getTypefaceFromFontName("PT_SANS_BOLD"), textView.getTypeface());

        textView.setFontName("ROBOTO_MEDIUM");
        assertSame(FontUtils.getTypefaceFromFontName("ROBOTO_MEDIUM"), textView.getTypeface());
        assertNotSame(FontUtils.getTypefaceFromFontName("PT_SANS_BOLD"), textView.getTypeface());
    }

    @Test
    public void attributesReadByIndexReachTheirViews() {
        // Each view takes its title and description from its own attributes; the checks read them
        // back from the inner TextViews.
        com.zenmetra.jobs.common.view.emptyview.CustomEmptyView emptyView = new com.zenmetra.jobs.common.view.emptyview.CustomEmptyView(
                activity, Robolectric.buildAttributeSet().addAttribute(R.attr.emptyViewTitle, "No applications")
                .addAttribute(R.attr.emptyViewDescription, "Apply to offers to see them here").build());
        assertEquals("No applications", ((TextView) emptyView.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Apply to offers to see them here", ((TextView) emptyView.findViewById(R.id.tvDescription)).getText().toString());

        CustomEmptyClickableView bio = new CustomEmptyClickableView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.clickableTitle, "About me").addAttribute(R.attr.clickableDescription, "Tell companies about you").build());
        assertEquals("About me", ((TextView) bio.findViewById(R.id.tv_empty_clickable_view_title)).getText().toString());
        assertEquals("Tell companies about you", ((TextView) bio.findViewById(R.id.tv_empty_clickable_view_description)).getText().toString());
    }

    @Test
    public void tagCloudShowsThePickedTagInItsSlotAndReportsIt() {
        CustomTagCloudView cloud = new CustomTagCloudView(activity);
        List<String> picked = new ArrayList<>();
        cloud.setOnTagSelectionChanged(new CustomTagView.IOnTagSelectionChanged() {
            @Override
            public void onTagSelected(CustomTagView tag, String tagObjectId) {
                picked.add(tagObjectId);
            }

            @Override
            public void onTagUnselected(CustomTagView tag, String tagObjectId) {
                picked.add("-" + tagObjectId);
            }
        });
        cloud.addTag("m1", "Waiter");
        // addTag returns the tag view, so this click selects Cook. m1 was never selected, so no
        // unselected event is expected.
        cloud.addTag("m2", "Cook").performClick();

        assertEquals("Cook", cloud.getSelectedTagName());
        assertEquals(List.of("m2"), picked);
    }

    @Test
    public void editFieldDialogReportsConfirmAndCancelWithTheValue() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // The builder sets the title, the initial value, the listener and the button labels;
        // show() commits a fragment transaction, so the looper is idled before getDialog() is
        // read.
        DialogFragmentEditField dialog = new DialogFragmentEditField.Builder(host).setTitle("VAT number").setValue("B123")
                .setConfirmCancelListener(new IDialogConfirmCancelListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogFragment dialog, String value) {
                        answers.add("confirm " + value);
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogFragment dialog, String value) {
                        answers.add("cancel " + value);
                        // The negative handler dismisses the dialog itself.
                        dialog.dismiss();
                    }
                }).setPositiveButton("Save").setNegativeButton("Cancel").build();
        dialog.show(host.getSupportFragmentManager(), "taxId");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();

        // Both buttons must report the builder's value B123, in click order, once the looper is
        // idled.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("confirm B123", "cancel B123"), answers);
        assertFalse(shown.isShowing());
    }
}
