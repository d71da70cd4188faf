/*
 * Drives the candidate settings screen under Robolectric against a live backend, creating a fresh
 * candidate with MasterKey in setUp and logging in as that user. Tests reach the screen through
 * openSettings, which goes through the profile's settings menu item. They then read the backend
 * back through MasterKey and use Await to wait for work the app finishes asynchronously. The third
 * test skips the screen and calls UserService directly to check the email toggle, including its
 * refusal once nobody is logged in.
 */
package com.zenmetra.jobs.candidate;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Switch;

import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.network.service.UserService;
import com.zenmetra.jobs.common.WebViewActivity;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;

import org.json.JSONObject;

import java.net.URLEncoder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A candidate's settings, opened from the main screen as the profile page opens them. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    /**
     * objectId of the candidate made in setUp; the switch and toggle tests read the stored user
     * through it, and the logout test searches the logged events for it.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Drops any session an earlier test left, so the login below is the only current user.
        ParseUser.logOut();
        // nanoTime keeps each run's username unique, so repeated runs never collide with a user
        // already on the backend.
        String email = "settings" + System.nanoTime() + "@example.com";
        // Both flags start true, so the switches are expected to load checked and one click each
        // turns them off.
        userId = MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").put("emailsEnabled", true).put("notificationsEnabled", true).toString()).getString("objectId");
        ParseUser.logIn(email, "secret1");
    }

    /**
     * Follows the user's path from the profile screen's menu; the cast fails if the settings item
     * starts some other activity.
     */
    private UserSettingsActivity openSettings() {
        Activity main = Screens.openProfile();
        shadowOf(main).clickMenuItem(R.id.settings);
        return (UserSettingsActivity) open(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Checks the target class before reading the extra, so a wrong target fails here rather than
     * as a null URL mismatch.
     */
    private static String webViewUrl(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("webViewUrl");
    }

    @Test
    public void pagesOpenInTheWebViewAndTheSwitchesAreSavedFromTheMenu() throws Exception {
        UserSettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.faq));
        assertEquals(settings.getString(R.string.faq_url), webViewUrl(nextStarted()));

        click(settings.findViewById(R.id.legalterms));
        // Legal terms opens a bottom sheet dialog, not an activity; the loop matches the privacy
        // policy entry by menu id rather than position, so reordering the sheet does not break the
        // test.
        GridView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (((MenuItem) sheet.getAdapter().getItem(i)).getItemId() == R.id.privacy_policy) sheet.performItemClick(null, i, i);
        }
        assertEquals(settings.getString(R.string.legal_privacypolicy_url), webViewUrl(nextStarted()));

        Switch emails = settings.findViewById(R.id.emailSwitch);
        Switch notifications = settings.findViewById(R.id.notifs);
        // The switches reflect the stored flags only after the user loads; clicking earlier could
        // toggle from the wrong starting state.
        Await.until(() -> emails.isChecked() && notifications.isChecked());
        click(emails);
        click(notifications);
        shadowOf(settings).clickMenuItem(R.id.save);
        // Saving finishes the activity, so waiting for isFinishing comes before reading the stored
        // flags.
        Await.until(settings::isFinishing);
        JSONObject user = MasterKey.get("users/" + userId);
        assertFalse(user.getBoolean("emailsEnabled"));
        assertFalse(user.getBoolean("notificationsEnabled"));
    }

    @Test
    public void logOutEndsOnWelcomeWithTheInstallationNoLongerTheUsersAndIsLogged() throws Exception {
        // The installation is linked to the user first, so logout has a link to remove and the
        // test can see it go.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user", ParseUser.getCurrentUser());
        installation.save();
        UserSettingsActivity settings = openSettings();

        click(settings.findViewById(R.id.logout));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ParseUser.getCurrentUser());
        // The link is cleared asynchronously, so this polls until the stored installation has no
        // user field; checked exceptions become AssertionError because the lambda cannot throw
        // them.
        Await.until(() -> {
            try {
                return !MasterKey.get("installations/" + installation.getObjectId()).has("user");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Await.until(() -> {
            try {
                // The where clause is JSON, URL-encoded, limited to appLogout events; the check is
                // a substring match on the response text, so any such event carrying this user's
                // id passes.
                String where = URLEncoder.encode(new JSONObject().put("eventType", "appLogout").toString(), "UTF-8");
                return MasterKey.get("classes/PiperEvent?limit=1000&where=" + where).toString().contains("\"id\":\"" + userId + "\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The backend flips the caller's emails, a user who never chose having them off; nobody logged in is refused. */
    @Test
    public void emailsToggleFromTheStoredStateForTheLoggedInUserOnly() throws Exception {
        // The "_method" field makes this POST an update, and the Delete op removes emailsEnabled,
        // so the user has no stored value at all.
        MasterKey.post("users/" + userId, new JSONObject().put("_method", "PUT").put("emailsEnabled", new JSONObject().put("__op", "Delete")).toString());
        // A one-element array lets the anonymous callback hand its result to the test thread;
        // onServiceError stores the int code there instead of a response.
        Object[] answer = new Object[1];
        ServiceCallback callback = new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                answer[0] = response;
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                answer[0] = errorCode;
            }
        };
        // From the removed field the first toggle answers true and the second false, and each
        // answer must match what the backend then stores: missing, then true, then false.
        for (boolean expected : new boolean[]{true, false}) {
            // Reset before each call so the wait sees only this call's answer, not the previous
            // one.
            answer[0] = null;
            UserService.getInstance().toggleEmailNotifications(callback);
            Await.until(() -> answer[0] != null);
            assertEquals(expected, answer[0]);
            assertEquals(expected, MasterKey.get("users/" + userId).getBoolean("emailsEnabled"));
        }
        // With nobody logged in the call must reach onServiceError, and the test expects error
        // code 209.
        ParseUser.logOut();
        answer[0] = null;
        UserService.getInstance().toggleEmailNotifications(callback);
        Await.until(() -> answer[0] != null);
        assertEquals(209, answer[0]);
    }
}
