/*
 * Robolectric tests that build four custom widgets straight from attribute sets made with
 * Robolectric.buildAttributeSet, then find their inner child views by id to check that each
 * attribute reached the view it configures. The loading button test also steps through a state
 * sequence: label shown, loading started, loading stopped, disabled.
 */
package com.lorvovik.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.TextView;

import com.lorvovik.components.library.banner.CustomBanner;
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer;
import com.lorvovik.components.library.buttons.DoubleButtonWhiteColoredText;
import com.lorvovik.components.library.views.TextWithTitleView;
import com.lorvovik.cornertools.widgets.EllipsizeTextView;
import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LorvovikWidgetsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test builds its
     * widgets on a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingButtonSwapsItsLabelForTheLoaderAndBack() {
        // R.attr.text is the app's own attribute, not android.R.attr.text; the label asserted at
        // the next step comes from it.
        AttributeSet attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Apply").build();
        ButtonBlueLoadingWithContainer button = new ButtonBlueLoadingWithContainer(activity, attributes);
        Button inner = button.findViewById(R.id.bBlueButton);
        View loader = button.findViewById(R.id.loader);
        assertEquals("Apply", inner.getText().toString());

        // While loading, the inner button's text is emptied and the loader is made visible;
        // isLoading reports that state.
        button.showLoading();
        assertTrue(button.isLoading());
        assertEquals("", inner.getText().toString());
        assertEquals(View.VISIBLE, loader.getVisibility());

        // The label set before showLoading comes back here, so the widget keeps it somewhere while
        // its text is empty.
        button.hideLoading();
        assertFalse(button.isLoading());
        assertEquals("Apply", inner.getText().toString());
        assertEquals(View.GONE, loader.getVisibility());

        // Only isButtonEnabled is asserted; the inner Button's own enabled state is not checked.
        button.disable();
        assertFalse(button.isButtonEnabled());
    }

    @Test
    public void attributesReadByIndexReachTheirViews() {
        // Icon and background are drawable references that must resolve for construction to
        // succeed; only the text is asserted.
        CustomBanner banner = new CustomBanner(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text, "Complete your profile")
                .addAttribute(R.attr.bannerIcon, "@drawable/ic_notice_orange")
                .addAttribute(R.attr.bannerBackground, "@drawable/bg_banner_custom_orange").build());
        assertEquals("Complete your profile", ((TextView) banner.findViewById(R.id.banner_custom_text)).getText().toString());

        // Both halves hold a child with the same id tvButtonText, so each is looked up under its
        // own side's container.
        DoubleButtonWhiteColoredText buttons = new DoubleButtonWhiteColoredText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "Discard").addAttribute(R.attr.rightText, "Keep")
                .addAttribute(R.attr.rightAllCaps, "true").build());
        TextView left = buttons.findViewById(R.id.leftButton).findViewById(R.id.tvButtonText);
        TextView right = buttons.findViewById(R.id.rightButton).findViewById(R.id.tvButtonText);
        assertEquals("Discard", left.getText().toString());
        assertEquals("Keep", right.getText().toString());
        // rightAllCaps applies to the right half only; the left keeps all-caps off.
        assertFalse(left.isAllCaps());
        assertTrue(right.isAllCaps());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ellipsizeTextKeepsItsSuffixAfterTheEllipsis() {
        // With ellipsizeIndex 4, the last four characters, "more", are expected to stay after the
        // ellipsis.
        EllipsizeTextView text = new EllipsizeTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxLines, "1")
                .addAttribute(R.attr.ellipsizeIndex, "4")
                .addAttribute(android.R.attr.text, "A long description of the offer that does not fit, more").build());
        text.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The text is read after measuring at an exact 200-pixel width with unbounded height, by
        // which point the shortened text is expected to be set.
        text.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        String shown = text.getText().toString();
        // The shown text is the assertion message, so a failure prints what the view produced.
        assertTrue(shown, shown.endsWith("\u2026more"));
        assertTrue(shown, shown.startsWith("A long"));
    }

    @Test
    public void textWithTitleShowsItsAttributesThroughItsBinding() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_text, "Schedule")
                .addAttribute(R.attr.content_text, "Mornings")
                .addAttribute(R.attr.content_lines, "2")
                .build();
        TextWithTitleView view = new TextWithTitleView(activity, attributes);
        TextView content = view.findViewById(R.id.text_with_title_content);

        assertEquals("Schedule", ((TextView) view.findViewById(R.id.text_with_title_title)).getText().toString());
        assertEquals("Mornings", content.getText().toString());
        // content_lines 2 is expected to become the content view's maxLines.
        assertEquals(2, content.getMaxLines());
    }
}
