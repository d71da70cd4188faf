/*
 * A no-argument callback for a change of the user's location.
 */
package com.zenmetra.jobs.common.callback;

public interface IOnUserLocationChangeListener {
    void onUserLocationChanged();
}
