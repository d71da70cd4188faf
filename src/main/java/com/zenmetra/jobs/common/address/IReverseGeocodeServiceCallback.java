package com.zenmetra.jobs.common.address;

import com.zenmetra.jobs.common.model.Address;

import java.util.ArrayList;

/**
 * Callback for reverse geocoding: receives a list of Address results on success, or a failure
 * signal.
 */
public interface IReverseGeocodeServiceCallback {
    void onGeocodeResultReceived(ArrayList<Address> address);
    void onGeocodeFailure();
}
