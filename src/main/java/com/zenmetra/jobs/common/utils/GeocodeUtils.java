package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import com.zenmetra.jobs.common.address.IGeocodeServiceCallback;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.AddressList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geocoding with the device's geocoder. It blocks, so it is called off the main thread.
 */
public class GeocodeUtils {
    /**
     * Holds no state; all work is in the calls.
     */
    private static final GeocodeUtils INSTANCE = new GeocodeUtils();

    public static GeocodeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The addresses at the location: up to five when allResults, else the best one; a failure when
     * the geocoder finds none or cannot be reached.
     */
    public void locationToAddress(boolean allResults, Context context, IGeocodeServiceCallback callback, Location location) {
        List<android.location.Address> found;
        try {
            // The geocoder may return fewer results than asked, or an empty list.
            found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), allResults ? 5 : 1);
        } catch (IOException e) {
            // An unreachable service is treated like finding nothing.
            found = null;
        }
        // Every path calls exactly one callback method once: failure here, or the result list
        // below.
        if (found == null || found.isEmpty()) {
            callback.onGeocodeFailure();
            return;
        }
        AddressList addressList = new AddressList();
        for (android.location.Address address : found) {
            // Each entry keeps the queried coordinates when the result carries none of its own.
            addressList.add(toAddress(address, location.getLatitude(), location.getLongitude()));
        }
        callback.onGeocodeResultReceived(addressList);
    }

    /** The best place that the geocoder finds for the text; a failure when it finds none or cannot be reached. */
    public void addressToLocation(Context context, String text, IGeocodeServiceCallback callback) {
        List<android.location.Address> found;
        try {
            // Only the best match is asked for.
            found = new Geocoder(context, Locale.getDefault()).getFromLocationName(text, 1);
        } catch (IOException e) {
            found = null;
        }
        // A result without a latitude counts as a failure, as there would be no place to return.
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude()) {
            callback.onGeocodeFailure();
        } else {
            // The result's own coordinates are passed as the fallback too.
            callback.onGeocodeResultReceived(toAddress(found.get(0), found.get(0).getLatitude(), found.get(0).getLongitude()));
        }
    }

    private static Address toAddress(android.location.Address address, double latitude, double longitude) {
        List<String> lines = new ArrayList<>();
        // getMaxAddressLineIndex() is -1 when there are no lines, so the list stays empty.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        List<String> locationParts = new ArrayList<>();
        // Null or empty parts are skipped: a locality and area give "Locality, Area", an area
        // alone gives just "Area".
        for (String part : new String[]{address.getLocality(), address.getAdminArea()}) {
            if (TextUtils.isNotEmpty(part)) {
                locationParts.add(part);
            }
        }
        // Coordinates fall back to the caller's when the result lacks them; the last two arguments
        // are the joined locality and area and the joined address lines.
        return new Address(address.hasLatitude() ? address.getLatitude() : latitude,
                address.hasLongitude() ? address.getLongitude() : longitude,
                address.getLocality(), address.getAdminArea(), address.getCountryCode(),
                String.join(", ", locationParts), String.join(", ", lines));
    }
}
