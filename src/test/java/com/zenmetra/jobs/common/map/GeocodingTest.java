/*
 * Checks reverse geocoding in two places. The first test posts a Place with a unique city at a
 * unique point, opens MapActivity there, reports a drag through the map fragment's presenter and
 * presses back. The activity then finishes with RESULT_OK and an Address carrying the posted city
 * and country and the dragged latitude. The second test runs LocationToAddressInteractor on the
 * device geocoder and expects its error message when no address is found.
 */
package com.zenmetra.jobs.common.map;

import static com.zenmetra.jobs.Screens.field;
import static com.zenmetra.jobs.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.interactor.LocationToAddressInteractor;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.AddressList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reverse geocoding: a point dragged on the map comes back as the place it lies in; the device's geocoder may find nothing. */
@RunWith(RobolectricTestRunner.class)
public class GeocodingTest {

    @Test
    public void aDraggedPointComesBackWithTheNearestStoredPlace() throws Exception {
        String town = "Villa " + System.nanoTime();
        // nanoTime % 1_000_000 / 1e7 lies in [0, 0.1), so the latitude falls in (-60.1, -60]. For
        // example, a remainder of 250000 gives -60.025.
        double latitude = -60 - (System.nanoTime() % 1_000_000) / 1e7;
        MasterKey.post("classes/Place", "{\"name\":\"Centro\",\"city\":\"" + town + "\",\"region\":\"Norte\",\"countryCode\":\"PT\","
                + "\"location\":{\"__type\":\"GeoPoint\",\"latitude\":" + latitude + ",\"longitude\":-30.0}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MapActivity map = open(MapActivity.class, MapActivity.Companion.createIntent(host, latitude, -30.0, true, true));
        // The presenter is taken from the fragment tagged MapFragment through Screens.field, so
        // the drag can be reported without touch gestures on a map.
        MapPresenter presenter = (MapPresenter) field(map.getSupportFragmentManager().findFragmentByTag("MapFragment"), "presenter");

        presenter.onMapLocationChangedByDragging(latitude, -30.0, true);
        // Pressing back ends the screen with the dragged point's address as its result.
        map.onBackPressed();
        Await.until(map::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Address address = (Address) shadowOf(map).getResultIntent().getSerializableExtra("customLocationAddress");
        assertEquals(town, address.getCity());
        assertEquals("PT", address.getCountryCode());
        // The latitude must be the dragged one, within 1e-9.
        assertEquals(latitude, address.getLatitude(), 1e-9);
    }

    @Test
    public void aPointTheDeviceGeocoderDoesNotKnowIsAnError() {
        // A Location made without coordinates has latitude and longitude 0.
        Location location = new Location("test");
        String[] error = new String[1];
        new LocationToAddressInteractor(RuntimeEnvironment.getApplication()).execute(location, new BaseSubscriber<AddressList>() {
            @Override
            public void onError(Throwable e) {
                error[0] = e.getMessage();
            }
        });
        Await.until(() -> error[0] != null);
        // The interactor reports this fixed message when the geocoder finds no address.
        assertEquals("Something went wrong with geocode", error[0]);
    }
}
