/*
 * Checks the developer panel that the app lays over each screen's content. overlay finds the panel
 * among the content view's direct children, and tap sends a down and an up at one x, so a sequence
 * of taps reaches the panel's own touch handling. The test signs up a company, opens the app and
 * taps until the panel shows. It then checks the panel's labels, a phone verification choice
 * stored in the developer preferences, the button that opens more options and the button that
 * hides the panel.
 */
package com.zenmetra.jobs.common.development;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.parse.ParseUser;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.development.ui.DevOptionsActivity;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer panel over each screen: three quick taps in one column open it. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperPanelTest {

    private static CustomDevOptions overlay(Activity screen) {
        // Looks only at direct children of android.R.id.content and fails the test when none of
        // them is the panel.
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof CustomDevOptions) {
                return (CustomDevOptions) content.getChildAt(i);
            }
        }
        throw new AssertionError("No developer panel over " + screen);
    }

    private static void tap(View view, float x) {
        // Both events share one timestamp and y=100, so the only thing that differs between taps
        // is x.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void threeQuickTapsInOneColumnOpenThePanelOfTheScreen() throws Exception {
        ParseUser.logOut();
        ParseUser company = new ParseUser();
        company.setUsername("devpanel" + System.nanoTime());
        company.setPassword("secret1");
        company.put("type", "company");
        // signUp also logs the new company in, so the app starts on that user's screens.
        company.signUp();
        Activity main = startApp();
        CustomDevOptions panel = overlay(main);
        View content = panel.findViewById(R.id.ll_developer_content);

        // These taps switch columns, so no three in a row share one. The last three are 100, 200
        // and 210, and the panel staying hidden requires 100 and 200 to fall in different columns.
        tap(panel, 100);
        tap(panel, 400);
        tap(panel, 100);
        tap(panel, 200);
        tap(panel, 210);
        assertEquals(View.GONE, content.getVisibility());
        // 200, 210 and 220 are three taps in one column, which opens the panel.
        tap(panel, 220);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(((TextView) panel.findViewById(R.id.tv_width_dp)).getText().toString().endsWith(" width dp"));
        // The label must equal the simple class name of one of the fragments on the screen.
        String screen = ((TextView) panel.findViewById(R.id.tv_developer_screen_label)).getText().toString();
        assertTrue(screen, ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page.getClass().getSimpleName().equals(screen)));

        click(panel.findViewById(R.id.rb_not_verified_phone));
        // The choice is stored under phoneVerificationState in the jobsPreferencesDev file.
        // "verifiedBackend" is only the default returned if nothing was written.
        assertEquals("verifiedNotVerified", new StorageManager(RuntimeEnvironment.getApplication())
                .getString("phoneVerificationState", "verifiedBackend", "jobsPreferencesDev"));

        click(panel.findViewById(R.id.btn_dev_more));
        assertEquals(DevOptionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(panel.findViewById(R.id.btn_developer_ok));
        assertEquals(View.GONE, content.getVisibility());
    }
}
