/*
 * Receives geocoding results on the given Handler's thread and passes them to an optional
 * callback. onReceiveResult reads an Address from the result bundle. Result code 0 with an address
 * calls onGeocodeResultReceived, and code 1 calls onGeocodeFailure.
 */
package com.zenmetra.jobs.common.address;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zenmetra.jobs.common.model.Address;

public class GeocodeAddressResultReceiver extends ResultReceiver {

    /**
     * Null when the one-argument constructor is used, so every result is then dropped.
     */
    private IGeocodeServiceCallback callback;

    public GeocodeAddressResultReceiver(Handler handler) {
        super(handler);
    }

    public GeocodeAddressResultReceiver(Handler handler, IGeocodeServiceCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // Address sent back by the geocoding service
        Address address = (Address) resultData.getSerializable("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");

        // 0 means success, 1 means failure
        if (resultCode == 0 && address != null) {
            // Code 0 with no address, or any code other than 0 and 1, reaches neither callback.
            if (callback != null) {
                callback.onGeocodeResultReceived(address);
            }
        } else if (resultCode == 1 && callback != null) {

            callback.onGeocodeFailure();
        }


    }
}
