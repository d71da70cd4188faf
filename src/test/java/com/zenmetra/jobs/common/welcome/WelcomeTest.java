/*
 * Robolectric tests of the welcome screen. The candidate choice stores "candidate" as typeOfUser
 * in the "jobsPreferences" shared preferences and starts SignupActivityCandidate. The company
 * choice stores "company" and shows the fragment tagged WelcomeFacebookCompanyFragment. Its
 * buttons lead to company sign-up, to login, and to a Facebook attempt that ends in a
 * not-signed-in toast. Its back button removes the fragment, and its skip button starts
 * CompanyMainActivity and finishes the welcome screen.
 */
package com.zenmetra.jobs.common.welcome;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.signup.SignupActivityCandidate;
import com.zenmetra.jobs.common.login.LoginActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.zenmetra.jobs.company.signup.SignupActivityCompany;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The first screen of a new user: the candidate choice leads to sign-up, the company choice to its welcome page. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private WelcomeActivity welcome;

    @Before
    public void setUp() {
        // Logging out before opening the screen makes it start with no Parse session user.
        ParseUser.logOut();
        welcome = open(WelcomeActivity.class, null);
    }

    private String typeOfUser() {
        // Reads the same preferences file the screen writes, with mode 0 (MODE_PRIVATE); the
        // result is null while nothing is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jobsPreferences", 0).getString("typeOfUser", null);
    }

    @Test
    public void candidateChoiceOpensTheCandidateSignUp() {
        tap(welcome.findViewById(R.id.btn_welcome_candidate));
        assertEquals("candidate", typeOfUser());
        assertEquals(SignupActivityCandidate.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyChoiceShowsItsWelcomePageWithEveryWayIn() {
        tap(welcome.findViewById(R.id.tv_welcome_company));
        // Draining the main looper lets the fragment transaction commit, so the fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("company", typeOfUser());
        TextView title = welcome.getSupportFragmentManager().findFragmentByTag("WelcomeFacebookCompanyFragment")
                .requireView().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString()
                .startsWith(welcome.getString(R.string.welcome_title_company_1)));

        tap(welcome.findViewById(R.id.btn_welcome_signup));
        assertEquals(SignupActivityCompany.class.getName(), nextStarted().getComponent().getClassName());
        tap(welcome.findViewById(R.id.btn_welcome_login));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(welcome.findViewById(R.id.btn_welcome_facebook));
        // The Facebook attempt finishes asynchronously, so the latest toast's text is checked
        // against the not-signed-in string through Await.until rather than asserted once.
        Await.until(() -> welcome.getString(R.string.welcome_facebook_not_signed_in).equals(ShadowToast.getTextOfLatestToast()));

        click(welcome.findViewById(R.id.ib_welcome_back_button));
        // After the back button, the looper is drained again so the fragment's removal has taken
        // effect before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("WelcomeFacebookCompanyFragment"));

        // The company page is opened a second time, because the back button just removed it and
        // the skip button lives on it.
        tap(welcome.findViewById(R.id.tv_welcome_company));
        shadowOf(Looper.getMainLooper()).idle();
        click(welcome.findViewById(R.id.tv_welcome_skip_button));
        assertEquals(CompanyMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Skip both starts the company main screen and finishes the welcome activity.
        assertTrue(welcome.isFinishing());
    }
}
