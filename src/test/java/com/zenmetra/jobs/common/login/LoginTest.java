/*
 * Drives the login screen, reached from the welcome screen, against the live backend. existingUser
 * posts a user of the given type, logIn fills the form and presses connect, and resetMailLink
 * polls the backend's PasswordResetEmail class for the mail a reset request produced. The
 * candidate test reaches login through the sign-up screen and checks the forgot-password flow, a
 * wrong password and a login with the email in upper case. The company test reaches login from the
 * company page of the welcome screen. After each successful login, the tests check the next main
 * screen and the stored user type.
 */
package com.zenmetra.jobs.common.login;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.candidate.signup.SignupActivityCandidate;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Locale;

/** Logging in: the user's type decides the main screen; a wrong password stays on the form; a forgotten one is reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Each test starts logged out, so the welcome and login flows run as a new visitor.
        ParseUser.logOut();
    }

    private static String existingUser(String type) throws Exception {
        // The timestamp keeps the address new on a shared backend, and the address doubles as the
        // username.
        String email = type + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", type).toString());
        return email;
    }

    /** The link of the password reset mail that the backend keeps for the email, or "". */
    private static String resetMailLink(String email) {
        try {
            JSONObject where = new JSONObject().put("email", email);
            JSONObject mail = MasterKey.get("classes/PasswordResetEmail?where=" + URLEncoder.encode(where.toString(), "UTF-8"))
                    .getJSONArray("results").optJSONObject(0);
            // An empty string instead of null lets the poll call contains on the result until the
            // mail is stored.
            return mail == null ? "" : mail.getString("link");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.b_connect));
    }

    @Test
    public void candidateLogsInFromTheSignUpsAlreadyAUserLink() throws Exception {
        String email = existingUser("candidate");
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        tap(welcome.findViewById(R.id.btn_welcome_candidate));
        SignupActivityCandidate signup = open(SignupActivityCandidate.class, nextStarted());
        click(signup.findViewById(R.id.rl_already_user_container));
        LoginActivity login = open(LoginActivity.class, nextStarted());

        // With an empty email the reset request is refused, and the email field shows the
        // required-field error.
        click(login.findViewById(R.id.tv_forgot_password));
        assertEquals(login.getString(R.string.text_field_required), String.valueOf(((TextInputLayout) login.findViewById(R.id.til_user_email)).getError()));
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        click(login.findViewById(R.id.tv_forgot_password));
        // With the email filled in, a toast confirms the request and the backend stores a mail
        // whose link carries a token.
        Await.until(() -> login.getString(R.string.login_password_reset_sent).equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> resetMailLink(email).contains("token="));

        logIn(login, email, "wrong-password");
        // The error appears only after the backend rejects the password, and no user is logged in
        // afterwards.
        Await.until(() -> ((TextInputLayout) login.findViewById(R.id.til_user_password)).getError() != null);
        assertEquals(login.getString(R.string.login_wrong_credentials),
                ((TextInputLayout) login.findViewById(R.id.til_user_password)).getError().toString());
        assertNull(ParseUser.getCurrentUser());

        logIn(login, email.toUpperCase(Locale.ROOT), "secret1"); // as typed, not as stored
        // A candidate account leads to the candidate main screen.
        assertEquals(NewCandidateMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Login links the device's installation to the logged-in user.
        assertEquals(ParseUser.getCurrentUser().getObjectId(), ParseInstallation.getCurrentInstallation().getParseUser("user").getObjectId());
        // The user type is saved under typeOfUser in the jobsPreferences file.
        assertEquals("candidate", RuntimeEnvironment.getApplication().getSharedPreferences("jobsPreferences", 0).getString("typeOfUser", null));
    }

    @Test
    public void companyLogsInFromItsWelcomePage() throws Exception {
        String email = existingUser("company");
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        tap(welcome.findViewById(R.id.tv_welcome_company));
        // Lets the switch to the company page finish before its login button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(welcome.findViewById(R.id.btn_welcome_login));
        LoginActivity login = open(LoginActivity.class, nextStarted());

        logIn(login, email, "secret1");
        // A company account leads to the company main screen instead.
        assertEquals(CompanyMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("company", RuntimeEnvironment.getApplication().getSharedPreferences("jobsPreferences", 0).getString("typeOfUser", null));
    }
}
