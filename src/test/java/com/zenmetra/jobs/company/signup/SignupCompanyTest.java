/*
 * Seeds a Place with the master key, then walks the flow from the company tab of the welcome
 * screen to the signup form. It fills the location by answering the map screen's for-result
 * request through pickPlace, fills the remaining fields and submits. It then checks that the
 * company main screen starts and that the stored user holds the type, the name and a location
 * derived from the Place.
 */
package com.zenmetra.jobs.company.signup;

import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.nextStarted;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.pickPlace;
import static com.zenmetra.jobs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.parse.ParseUser;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.company.CompanyMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** A new company signs up from the company welcome page and reaches the company main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupCompanyTest {

    @Test
    public void signsUpACompanyWithItsPlace() throws Exception {
        ParseUser.logOut();
        // The nanoTime suffix lets pickPlace select this run's Place by name even when earlier
        // runs left places behind.
        String place = "Poligono Norte " + System.nanoTime();
        MasterKey.post("classes/Place", "{\"name\":\"" + place + "\",\"city\":\"Sevilla\",\"region\":\"Andalucia\","
                + "\"countryCode\":\"ES\",\"location\":{\"__type\":\"GeoPoint\",\"latitude\":37.389,\"longitude\":-5.984}}");
        // Opened without an intent, as when the app starts.
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        tap(welcome.findViewById(R.id.tv_welcome_company));
        // Runs what the company tap posted before the signup button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(welcome.findViewById(R.id.btn_welcome_signup));
        SignupActivityCompany signup = open(SignupActivityCompany.class, nextStarted());

        click(signup.findViewById(R.id.et_location));
        Intent mapIntent = shadowOf(signup).getNextStartedActivityForResult().intent;
        // The map screen is never run. The result Intent that pickPlace builds for the seeded
        // place is handed back to the form directly.
        shadowOf(signup).receiveResult(mapIntent, Activity.RESULT_OK, pickPlace(mapIntent, place));
        Screens.backTo(signup);
        String email = "hr" + System.nanoTime() + "@example.com";
        ((EditText) signup.findViewById(R.id.et_company_name)).setText("Talleres Sur");
        ((EditText) signup.findViewById(R.id.et_firstname)).setText("Ana");
        ((EditText) signup.findViewById(R.id.et_lastname)).setText("Ruiz");
        ((EditText) signup.findViewById(R.id.et_email)).setText(email);
        ((EditText) signup.findViewById(R.id.et_passwordsignup)).setText("secret1");
        ((CheckBox) signup.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        // Drops starts recorded earlier in the flow, so nextStarted gives the screen that the
        // signup tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(signup.findViewById(R.id.signup));
        assertEquals(CompanyMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Queries users with a where filter on the unique e-mail and takes the first result.
        JSONObject user = MasterKey.get("users?where=" + URLEncoder.encode(new JSONObject().put("email", email).toString(), "UTF-8"))
                .getJSONArray("results").getJSONObject(0);
        assertEquals("company", user.getString("type"));
        assertEquals("Talleres Sur", user.getString("companyName"));
        // Worked example: the Place's city "Sevilla" and region "Andalucia" are expected to be
        // stored joined as "Sevilla, Andalucia".
        assertEquals("Sevilla, Andalucia", user.getString("locationString"));
        assertEquals("ES", user.getString("country"));
    }
}
