/*
 * Robolectric tests, on an AppCompatActivity, for the popover and snackbar builders, a
 * CoordinatorLayoutContainerFragment subclass, and the full-screen text editor activity. Each test
 * builds its subject through the public builder, fragment transaction or launch intent. It then
 * checks what results: popover visibility, text and arrow position; the snackbar's anchor and
 * title; where the fragment puts its content; and the editor's result intent.
 */
package com.zenmetra.jobs.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.constants.SharedConstants;
import com.zenmetra.jobs.common.view.fullscreenedittext.FullScreenEditTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsAndContainersTest {
    /**
     * AppCompatActivity supplies getSupportFragmentManager for the container test.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void popOverShowsItsTextsBelowTheAnchorAndClosesOnTap() {
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(root);
        // Runs pending main-looper work after setting the content, before the popup is shown
        // against the anchor.
        shadowOf(Looper.getMainLooper()).idle();

        // Builder calls chain, and show() returns the PopupWindow it displays.
        PopupWindow popOver = new CustomPopOver(root)
                .setTitleText(R.string.app_name)
                .setMessageText(R.string.app_name)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(20, 20)
                .setGravity(CustomPopOver.PopOverGravity.GRAVITY_BOTTOM)
                .setAnchorView(anchor)
                .show();

        View content = popOver.getContentView();
        assertTrue(popOver.isShowing());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) content.findViewById(R.id.popover_message)).getText().toString());
        assertEquals(View.VISIBLE, content.findViewById(R.id.popover_title).getVisibility());
        // With GRAVITY_BOTTOM the content block is placed below the triangle in the popover's
        // RelativeLayout.
        assertEquals(R.id.ivTriangle, ((android.widget.RelativeLayout.LayoutParams) content.findViewById(R.id.llContent)
                .getLayoutParams()).getRule(android.widget.RelativeLayout.BELOW));
        // With setTouchOutsideDismiss(true), tapping the content block dismisses the popup.
        content.findViewById(R.id.llContent).performClick();
        assertFalse(popOver.isShowing());
    }

    @Test
    public void snackBarShowsItsTitleAboveTheAnchor() {
        CoordinatorLayout root = new CoordinatorLayout(activity);
        View anchor = new View(activity);
        // The anchor gets the id that withAnchorResourceId later looks up in the root view.
        anchor.setId(R.id.nsv_container);
        root.addView(anchor);
        activity.setContentView(root);

        Snackbar snackbar = CustomSnackBar.Builder.withContext(activity)
                .withRootview(root)
                .withSnackbarTextColor(Color.WHITE)
                .withSnackbarTitle("Alert created")
                .withSnackbarGravity(CustomSnackBar.Gravity.LEFT)
                .withAnchorResourceId(R.id.nsv_container)
                .build();

        assertSame(anchor, snackbar.getAnchorView());
        assertEquals("Alert created",
                ((TextView) snackbar.getView().findViewById(R.id.tv_snackbar_title)).getText().toString());
    }

    /**
     * Public and static, giving it the public no-argument constructor that fragments need.
     */
    public static class ContainerFragment extends CoordinatorLayoutContainerFragment {
        @Override
        protected int getResInnerLayoutId() {
            // Reuses the popover layout as the body so the test has a known child,
            // popover_message, to find.
            return R.layout.layout_tip_text_popover;
        }

        @Override
        protected int getResFooterLayoutId() {
            // 0 means no footer layout; the test expects rl_footer_container to stay empty.
            return 0;
        }

        @Override
        public String getTitle() {
            return "Company";
        }

        @Override
        public String getUrlImage() {
            return null;
        }
    }

    @Test
    public void containerHoldsTheBodyInItsScrollViewAndTheOverlappedContent() {
        ContainerFragment fragment = new ContainerFragment();
        // commitNow runs the transaction at once, so getView is set on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        ViewGroup body = root.findViewById(R.id.nsv_container);
        // The inner layout's root sits directly inside nsv_container, so the message's grandparent
        // is that container.
        assertSame(body, root.findViewById(R.id.popover_message).getParent().getParent());
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.rl_footer_container)).getChildCount());
        TextView status = new TextView(activity);
        // Overlapped content goes into ll_overlapped, not into the scrolling body.
        fragment.setOverlappedImageContent(status);
        assertSame(root.findViewById(R.id.ll_overlapped), status.getParent());
    }

    @Test
    public void fullScreenEditorKeepsToItsLimitAndReturnsTheText() {
        // The third argument, 10, is the character limit the test checks.
        Intent intent = FullScreenEditTextActivity.Companion.createIntent(activity, "About us", 10, "About the company", false);
        FullScreenEditTextActivity editor = Robolectric.buildActivity(FullScreenEditTextActivity.class, intent).setup().get();
        EditText text = editor.findViewById(R.id.etText);

        // The 25-character text is cut to its first 10, "We hire co".
        text.setText("We hire cooks and waiters");
        // Going back finishes the editor with RESULT_OK and the current text under
        // FULLSCREEN_EDIT_TEXT_CURRENT_TEXT.
        editor.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("We hire co",
                shadowOf(editor).getResultIntent().getStringExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT));
    }
}
