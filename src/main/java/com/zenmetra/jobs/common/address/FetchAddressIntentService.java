package com.zenmetra.jobs.common.address;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.AddressList;
import com.zenmetra.jobs.common.utils.GeocodeUtils;

/**
 * Reverse geocodes the location of the intent (LOCATION_DATA_EXTRA) off the main thread and sends the receiver
 * (RECEIVER) the address line under RESULT_DATA_KEY: result 0 with the line, 1 when none is found.
 */
public class FetchAddressIntentService extends IntentService {
    /**
     * Sender and receiver have to build the same keys from this prefix.
     */
    static final String PREFIX = "com.google.android.gms.location.sample.locationaddress.";
    static final String RECEIVER = PREFIX + "RECEIVER";
    static final String LOCATION_DATA_EXTRA = PREFIX + "LOCATION_DATA_EXTRA";
    static final String RESULT_DATA_KEY = PREFIX + "RESULT_DATA_KEY";

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        GeocodeUtils.getInstance().locationToAddress(false, this, new IGeocodeServiceCallback() {
            @Override
            public void onGeocodeResultReceived(AddressList addressList) {
                // Only the first address of the list is sent.
                send(receiver, 0, addressList.get(0));
            }

            @Override
            public void onGeocodeFailure() {
                // Result code 1 with no address means nothing was found.
                send(receiver, 1, null);
            }
        }, location);
    }

    /** The answer for the receiver: the address line (its whole address for AddressGeocodeService). */
    protected void send(ResultReceiver receiver, int resultCode, Address address) {
        Bundle bundle = new Bundle();
        // With no address a null string is put under the key.
        bundle.putString(RESULT_DATA_KEY, address == null ? null : address.getFormattedAddress());
        receiver.send(resultCode, bundle);
    }
}
