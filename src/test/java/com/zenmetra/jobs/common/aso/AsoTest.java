/*
 * Checks the rating prompt that a candidate's main screen opens after two closed chats. setUp logs
 * in a new Spanish candidate and sets the closed-chats counter in asoPreferences to 2. The helper
 * starts the app, opens the prompt that it launched and submits a star rating. A high rating leads
 * to the store page and the prompt is not shown again. A low rating leads to a feedback mail
 * addressed to the support address for the candidate's country.
 */
package com.zenmetra.jobs.common.aso;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating prompt on a candidate's main screen, once two of their chats are closed. */
@RunWith(RobolectricTestRunner.class)
public class AsoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The user has legalCountry ES, and the feedback address in the low-rating test depends on
        // it.
        ParseUser.logOut();
        String email = "aso" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").put("legalCountry", "ES").toString());
        ParseUser.logIn(email, "secret1");
        // With the counter at 2, starting the app opens the prompt.
        app.getSharedPreferences("asoPreferences", Context.MODE_PRIVATE).edit().putInt("candidateChatsClosed", 2).commit();
    }

    /** The prompt that the main screen opens, with the stars given. */
    private AsoActivity promptRatedWith(int stars) {
        // The app must land on the candidate main screen, and the prompt is the next activity it
        // starts.
        assertEquals(NewCandidateMainActivity.class, startApp().getClass());
        AsoActivity prompt = open(AsoActivity.class, nextStarted());
        ViewGroup rating = prompt.findViewById(R.id.rate1_stars);
        // The star is chosen by index stars - 1: 5 selects star5 and 2 selects star2.
        click(rating.findViewById(new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}[stars - 1]));
        click(prompt.findViewById(R.id.rate1_button));
        return prompt;
    }

    @Test
    public void highRatingOpensTheStorePageAndThePromptNeverShowsAgain() {
        AsoActivity prompt = promptRatedWith(5);
        // Five stars replace the first panel with the third, which offers the store page.
        assertEquals(View.GONE, prompt.findViewById(R.id.view_aso1).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.view_aso3).getVisibility());
        click(prompt.findViewById(R.id.rate3_button_yes));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a view of the market details URI for the app's package.
        assertEquals("market://details?id=com.zenmetra.jobs", store.getDataString());
        assertTrue(prompt.isFinishing());

        // After a rating, starting the app again opens the main screen and starts nothing else.
        assertEquals(NewCandidateMainActivity.class, startApp().getClass());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lowRatingOpensTheFeedbackMailToTheCountrysSupport() {
        // Registers a mail activity with a SENDTO mailto filter, so the mail intent has an
        // activity to resolve to.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        AsoActivity prompt = promptRatedWith(2);
        // Two stars show the feedback panel.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.view_aso2).getVisibility());
        // Waits for the current user to load, because it supplies the country used for the support
        // address.
        Await.until(() -> CJCurrentUser.getCurrentUser() != null);
        click(prompt.findViewById(R.id.rate2_button));
        // The started intent carries the mail intent in EXTRA_INTENT, and the recipient is read
        // from there.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support.es@jobs.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Sending feedback also marks the app as already rated.
        assertTrue(AsoService.getInstance().isAlreadyRated());
    }
}
