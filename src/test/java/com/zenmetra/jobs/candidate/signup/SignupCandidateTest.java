/*
 * Runs candidate sign-up against the backend, from the welcome screen through to onboarding.
 * Before each test it stores a uniquely named Place and opens SignupActivityCandidate from the
 * welcome screen's candidate button. The helpers fill the text fields and checkboxes, and choose
 * the place on the map after the location permission is denied. One test fills everything and
 * checks the stored user record. The other checks the field errors, a short password and an email
 * that is already taken.
 */
package com.zenmetra.jobs.candidate.signup;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.field;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.pickPlace;
import static com.zenmetra.jobs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.onboarding.OnboardingActivity;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

/** A new candidate signs up from the welcome screen: photo, birthday, a place searched on the map, then onboarding. */
@RunWith(RobolectricTestRunner.class)
public class SignupCandidateTest {
    /**
     * The per-run name makes the map search find only the Place row stored in setUp.
     */
    private final String place = "Plaza Signup " + System.nanoTime();
    private SignupActivityCandidate signup;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        // The Place carries the city, region, country code and a point near Toledo, and the stored
        // user's fields are checked against these.
        MasterKey.post("classes/Place", "{\"name\":\"" + place + "\",\"city\":\"Toledo\",\"region\":\"Castilla-La Mancha\","
                + "\"countryCode\":\"ES\",\"location\":{\"__type\":\"GeoPoint\",\"latitude\":39.857,\"longitude\":-4.024}}");
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        tap(welcome.findViewById(R.id.btn_welcome_candidate));
        // The signup screen is opened from the intent that the candidate button started.
        signup = open(SignupActivityCandidate.class, nextStarted());
    }

    private void type(int id, String text) {
        ((EditText) signup.findViewById(id)).setText(text);
    }

    /** The location field asks for the permission; denied, it opens the map at the default point, where the place is searched. */
    private Intent choosePlace() {
        // Clicking the location field requests a permission, and the test answers with a denial.
        click(signup.findViewById(R.id.et_location));
        ShadowActivity.PermissionsRequest request = shadowOf(signup).getLastRequestedPermission();
        signup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // After the denial, the map screen is started for result.
        Intent mapIntent = shadowOf(signup).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The result intent is built by Screens.pickPlace from the map intent and the place name,
        // then delivered as RESULT_OK.
        shadowOf(signup).receiveResult(mapIntent, Activity.RESULT_OK, pickPlace(mapIntent, place));
        Screens.backTo(signup);
        // The map intent is returned so that callers can check the point the map was opened at.
        return mapIntent;
    }

    /**
     * Fills only the names, email and password and ticks both checkboxes. The photo, birthday and
     * place are set separately.
     */
    private void fillForm(String email, String password) {
        type(R.id.et_first_name, "Lucia");
        type(R.id.et_last_name, "Gomez");
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        ((CheckBox) signup.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        ((CheckBox) signup.findViewById(R.id.cb_work_legally)).setChecked(true);
    }

    /**
     * Queries users by email with the master key, so the check does not depend on the app's
     * session.
     */
    private static JSONArray usersWithEmail(String email) throws Exception {
        return MasterKey.get("users?where=" + URLEncoder.encode(new JSONObject().put("email", email).toString(), "UTF-8"))
                .getJSONArray("results");
    }

    @Test
    public void signsUpACandidateWithPhotoBirthdayAndPlace() throws Exception {
        // The fragment is looked up by tag so its localThumbParseFile field can be read through
        // Screens.field.
        Object fragment = signup.getSupportFragmentManager().findFragmentByTag("SignupCandidateFragment");
        File photo = File.createTempFile("photo", ".png");
        // A blank 300x200 PNG is written to a temp file and returned to the image picker as its
        // chosen file.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        click(signup.findViewById(R.id.rl_user_picture));
        Intent picker = shadowOf(signup).getNextStartedActivityForResult().intent;
        shadowOf(signup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the fragment holds the thumbnail file, which means the picked photo has been
        // processed.
        Await.until(() -> field(fragment, "localThumbParseFile") != null);

        click(signup.findViewById(R.id.et_date_of_birth));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May, and the field shows day-month-year
        // as "17-05-1990".
        datePicker.updateDate(1990, 4, 17);
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("17-05-1990", ((TextView) signup.findViewById(R.id.et_date_of_birth)).getText().toString());

        Intent mapIntent = choosePlace();
        // Because the permission was denied, the map opens at 51.5074 latitude and not at the
        // place's point.
        assertEquals(51.5074, mapIntent.getDoubleExtra("latitude", 0), 0.001);
        assertEquals("Toledo, Castilla-La Mancha", ((TextView) signup.findViewById(R.id.et_location)).getText().toString());

        String email = "lucia" + System.nanoTime() + "@example.com";
        fillForm(email, "secret1");
        // Clears earlier started activities so that nextStarted returns the one launched by the
        // signup click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(signup.findViewById(R.id.b_signup));
        assertEquals(OnboardingActivity.class.getName(), nextStarted().getComponent().getClassName());

        JSONObject user = usersWithEmail(email).getJSONObject(0);
        assertEquals("candidate", user.getString("type"));
        assertEquals("Lucia", user.getString("firstName"));
        assertEquals("Toledo", user.getString("city"));
        assertEquals("ES", user.getString("legalCountry"));
        // The stored location is the Place's point, 39.857, not the map's starting point.
        assertEquals(39.857, user.getJSONObject("locationGP").getDouble("latitude"), 0.001);
        // Only the "1990-05-1" prefix is checked, so any day from 10 to 19 passes, not just the
        // 17th.
        assertTrue(user.getJSONObject("birthday").getString("iso").startsWith("1990-05-1"));
        // The PNG is stored under a file name containing "picture.jpg".
        assertTrue(user.getJSONObject("profilePic").getString("url").contains("picture.jpg"));
        assertTrue(user.getBoolean("workLegally"));
        // After sign-up, the app's current session belongs to the new user.
        assertEquals(ParseUser.getCurrentUser().getObjectId(), user.getString("objectId"));
    }

    @Test
    public void missingFieldsShortPasswordAndTakenEmailShowTheirErrorsAndStoreNothing() throws Exception {
        // An empty form marks each of these five layouts with the required-field text.
        click(signup.findViewById(R.id.b_signup));
        String required = signup.getString(R.string.text_field_required);
        for (int layout : new int[] {R.id.til_first_name, R.id.til_last_name, R.id.til_email, R.id.til_password_signup, R.id.til_location}) {
            assertEquals(required, String.valueOf(((TextInputLayout) signup.findViewById(layout)).getError()));
        }

        // Choosing a place here means the location error should be gone on the next attempt.
        choosePlace();
        String email = "taken" + System.nanoTime() + "@example.com";
        // Registering the email first makes it already taken when the form is submitted.
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "other1").toString());
        // With "abc" as the password, only the password shows an error, and the earlier required
        // errors are cleared.
        fillForm(email, "abc");
        click(signup.findViewById(R.id.b_signup));
        assertEquals(signup.getString(R.string.register_invalid_password),
                String.valueOf(((TextInputLayout) signup.findViewById(R.id.til_password_signup)).getError()));
        assertNull(((TextInputLayout) signup.findViewById(R.id.til_first_name)).getError());
        assertNull(((TextInputLayout) signup.findViewById(R.id.til_location)).getError());

        // With a valid password the form reaches the backend, which rejects the taken email. A
        // toast starting with the error text appears, only the earlier user exists, no one is
        // logged in and the screen stays open.
        type(R.id.et_password, "secret1");
        click(signup.findViewById(R.id.b_signup));
        Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(signup.getString(R.string.error)));
        assertEquals(1, usersWithEmail(email).length());
        assertNull(ParseUser.getCurrentUser());
        assertFalse(signup.isFinishing());
    }
}
