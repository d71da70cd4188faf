/*
 * Runs SplashActivity under Robolectric with no user, with signed-up users and with backend rows
 * that change its route, and checks the activity it starts. nextScreen waits for the next started
 * intent, builds that activity and returns its class, so the screen reported is the one the splash
 * started, even if that screen goes on to start another. Rows a test saves are deleted in
 * tearDown, and every test begins and ends logged out.
 */
package com.zenmetra.jobs.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MaintenanceActivity;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.common.WebViewActivity;
import com.zenmetra.jobs.common.model.language.CJLanguage;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, against the backend stand-in: from the launcher to the screen the app routes to. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Rows a test saved, deleted in tearDown; null when the test saved none.
     */
    private ParseObject shutDown;
    private ParseObject backendRow;

    @Before
    public void setUp() {
        ParseUser.logOut();
        // The permission and the enabled GPS provider are set before every test, so no test
        // depends on the default location state.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) application.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        if (shutDown != null) {
            shutDown.delete();
        }
        if (backendRow != null) {
            backendRow.delete();
        }
        ParseUser.logOut();
    }

    private Class<?> nextScreen() {
        // A one-element array holds the intent because the lambda cannot assign a local; the
        // polling condition both captures the intent and consumes it from the queue.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        // setup() runs the activity through create, start and resume, so anything the built
        // activity starts in those calls lands on the same queue for the next read.
        return Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get().getClass();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            // Unchecked cast: the class the intent's component names is taken to be an Activity,
            // and a missing class fails the test.
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void signUp(String type) throws Exception {
        // A nanoTime username keeps each sign-up unique; signUp() blocks and leaves the new user
        // current.
        ParseUser user = new ParseUser();
        user.setUsername("u" + System.nanoTime());
        user.setPassword("secret");
        user.put("type", type);
        user.signUp();
    }

    @Test
    public void firstRunDownloadsCataloguesAndEndsOnTheWelcomeScreen() throws Exception {
        // The unique name lets the final wait find this language among the others stored. With
        // nobody logged in, the splash's first start must be CompanyMainActivity and the next
        // started intent WelcomeActivity, and the downloaded language must then show up in
        // CJLanguage.findAll().
        String name = "Language " + System.nanoTime();
        backendRow = new ParseObject("Language");
        backendRow.put("iso", "xx");
        backendRow.put("name", name);
        backendRow.save();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(CompanyMainActivity.class, nextScreen());
        assertEquals(WelcomeActivity.class, classOf(shadowOf(application).getNextStartedActivity()));
        Await.until(() -> CJLanguage.findAll().stream().anyMatch(language -> name.equals(language.getName())));
    }

    @Test
    public void loggedInUsersReachTheirMainScreen() throws Exception {
        signUp("candidate");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(NewCandidateMainActivity.class, nextScreen());

        // Logging out before the second sign-up makes the company the current user; the final null
        // shows that nothing else was started.
        ParseUser.logOut();
        signUp("company");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(CompanyMainActivity.class, nextScreen());
        assertEquals(null, shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void shutDownSwitchOpensMaintenanceOrTheWebApp() throws Exception {
        // With showMaintenance true the splash must go to MaintenanceActivity. The same row is
        // then saved again, with showMaintenance false and a webviewUrl, and a fresh splash must
        // open WebViewActivity with that URL.
        shutDown = new ParseObject("ShutDown");
        shutDown.put("showMaintenance", true);
        shutDown.save();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MaintenanceActivity.class, nextScreen());

        shutDown.put("showMaintenance", false);
        shutDown.put("webviewUrl", "https://jobs.example/app");
        shutDown.save();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class, classOf(next[0]));
        assertEquals("https://jobs.example/app", next[0].getStringExtra("webViewUrl"));
        // getBooleanExtra defaults to true here, so the check passes only if the extra is present
        // and set to false.
        assertFalse(next[0].getBooleanExtra("webViewOpenInBrowserEnabled", true));
    }

    @Test
    public void failedABTestRequestStillMovesOn() {
        // The splash first routes on its own. The wait peeks without consuming, and clearing the
        // queue then leaves only starts caused by the error below.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashFragment fragment = (SplashFragment) activity.getSupportFragmentManager().findFragmentByTag("SplashFragment");
        Await.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        shadowOf(application).clearNextStartedActivities();

        // An AB test error with code -1 must still move the logged-out user on to
        // CompanyMainActivity.
        fragment.onServiceError(new ServiceError(ResultType.AB_TEST_GET_AB_TEST, "-1", "offline"));
        assertEquals(CompanyMainActivity.class, nextScreen());
    }
}
