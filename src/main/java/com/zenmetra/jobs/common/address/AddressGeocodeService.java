package com.zenmetra.jobs.common.address;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.zenmetra.jobs.common.model.Address;

/**
 * As FetchAddressIntentService, the receiver (a GeocodeAddressResultReceiver) getting the whole Address under
 * RESULT_DATA_KEY.
 */
public class AddressGeocodeService extends FetchAddressIntentService {
    @Override
    protected void send(ResultReceiver receiver, int resultCode, Address address) {
        Bundle bundle = new Bundle();
        // The Address travels as Serializable, so what it holds has to serialize too; on failure
        // null is put instead.
        bundle.putSerializable(RESULT_DATA_KEY, address);
        receiver.send(resultCode, bundle);
    }
}
