/*
 * Listener notified with the geocoded Address when the user's location changes.
 */
package com.zenmetra.jobs.common.callback;

import com.zenmetra.jobs.common.model.Address;

public interface IOnUserLocationGeocodeListener {
    void onUserLocationGeocodeChanged(Address address);

}
