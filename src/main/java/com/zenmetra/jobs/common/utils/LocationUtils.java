package com.zenmetra.jobs.common.utils;

import android.location.Location;

import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.model.Address;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The countries the app serves and where it places a user whose own location is not known: the
 * capital of the installation's country, or of the default country (GB) when that one is not served.
 */
public class LocationUtils {
    private static final String DEFAULT_COUNTRY = "gb";
    private static final List<String> SUPPORTED_COUNTRIES = Arrays.asList("es", "mx", "it", "fr", "gb");
    /** Latitude and longitude of each served country's default point, in the order of SUPPORTED_COUNTRIES. */
    private static final double[][] DEFAULT_POINTS = {
            {40.4168, -3.7038}, {19.4326, -99.1332}, {41.9028, 12.4964}, {48.8566, 2.3522}, {51.5074, -0.1278}};

    private static LocationUtils instance;
    private Location lastLocation;
    private Address lastAddress;

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public List<String> getListOfSupportedLocales() {
        return SUPPORTED_COUNTRIES;
    }

    /** The place last chosen to search around, if any. */
    public Address getLastAddress() {
        return lastAddress;
    }

    public void setLastAddress(Address lastAddress) {
        this.lastAddress = lastAddress;
    }

    /** The user's last known location: the device's last fix, else the place saved with the user, else null. */
    public Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        ParseUser user = ParseUser.getCurrentUser();
        ParseGeoPoint point = user != null ? user.getParseGeoPoint("locationGP") : null;
        if (point == null) {
            return null;
        }
        Location location = new Location("user");
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        return location;
    }

    /** The user's last known location (else the installation country's default point) as a Parse point. */
    public ParseGeoPoint getParseGeoPointUser() {
        Location location = getLastLocation() != null ? getLastLocation() : getDefaultLocationFromInstallation();
        return new ParseGeoPoint(location.getLatitude(), location.getLongitude());
    }

    public boolean isSupportedCountry(String countryCode) {
        return countryCode != null && SUPPORTED_COUNTRIES.contains(countryCode.toLowerCase(Locale.ROOT));
    }

    public Location getDefaultLocationFromInstallation() {
        String country = getInstallationCountry();
        double[] point = DEFAULT_POINTS[SUPPORTED_COUNTRIES.indexOf(isSupportedCountry(country)
                ? country.toLowerCase(Locale.ROOT) : DEFAULT_COUNTRY)];
        Location location = new Location("default");
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        return location;
    }

    /** The country of the installation's locale ("es-ES" gives "ES"), else of the device's. */
    String getInstallationCountry() {
        String localeIdentifier = ParseInstallation.getCurrentInstallation().getString("localeIdentifier");
        if (localeIdentifier != null && localeIdentifier.contains("-")) {
            return localeIdentifier.substring(localeIdentifier.lastIndexOf('-') + 1);
        }
        return Locale.getDefault().getCountry();
    }

    /** Whether the user has been located since the start; false has the main screen locate again. */
    private boolean alreadyLocalized;

    public void setAlreadyLocalized(boolean alreadyLocalized) {
        this.alreadyLocalized = alreadyLocalized;
    }

    /** Takes a place saved with the user as the last location. */
    public void setLastLocation(ParseGeoPoint point) {
        Location location = new Location("user");
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        lastLocation = location;
    }
}
