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
            found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), allResults ? 5 : 1);
        } catch (IOException e) {
            found = null;
        }
        if (found == null || found.isEmpty()) {
            callback.onGeocodeFailure();
            return;
        }
        AddressList addressList = new AddressList();
        for (android.location.Address address : found) {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
            List<String> locationParts = new ArrayList<>();
            for (String part : new String[]{address.getLocality(), address.getAdminArea()}) {
                if (TextUtils.isNotEmpty(part)) {
                    locationParts.add(part);
                }
            }
            addressList.add(new Address(
                    address.hasLatitude() ? address.getLatitude() : location.getLatitude(),
                    address.hasLongitude() ? address.getLongitude() : location.getLongitude(),
                    address.getLocality(), address.getAdminArea(), address.getCountryCode(),
                    String.join(", ", locationParts), String.join(", ", lines)));
        }
        callback.onGeocodeResultReceived(addressList);
    }
}
