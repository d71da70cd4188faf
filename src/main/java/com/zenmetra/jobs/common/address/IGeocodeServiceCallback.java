package com.zenmetra.jobs.common.address;

import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.AddressList;

/**
 * The answer of a geocoding: one address, or the list of those found, or a failure. A listener
 * overrides the form of result that its request gives.
 */
public interface IGeocodeServiceCallback {
    default void onGeocodeResultReceived(Address address) {
    }

    default void onGeocodeResultReceived(AddressList addressList) {
    }

    /**
     * The only abstract method, so every listener has to handle failure.
     */
    void onGeocodeFailure();
}
