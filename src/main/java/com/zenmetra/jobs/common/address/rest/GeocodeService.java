package com.zenmetra.jobs.common.address.rest;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Geocoding through the backend: free text to a place, and coordinates to the place they lie in.
 * The country (an ISO code, may be null) tells which country to prefer. A result's data is the
 * Address; a place that is not found comes as an error.
 */
public class GeocodeService extends BaseService {
    /**
     * One shared instance; getInstance is synchronized so concurrent first calls still create only
     * one.
     */
    private static GeocodeService instance;

    public static synchronized GeocodeService getInstance() {
        if (instance == null) {
            instance = new GeocodeService();
        }
        return instance;
    }

    public void getAddressesFromString(String locationString, String country, ServiceResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("address", locationString);
        // The key is put even when country is null.
        params.put("country", country);
        restClient.getApiService().geocodeAddress(params)
                .enqueue(new RestCallback<>(ResultType.GEOCODE_ADDRESS, unwrapping(callback)));
    }

    /** The same search with no country to bias it. */
    public void getAddressesFromString(String locationString, ServiceResultCallback callback) {
        getAddressesFromString(locationString, null, callback);
    }

    /**
     * Boxed so a missing coordinate can be passed on as null.
     */
    public void getAddressFromLocation(Double latitude, Double longitude, String country, ServiceResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("country", country);
        restClient.getApiService().reverseGeocode(params)
                .enqueue(new RestCallback<>(ResultType.REVERSE_GEOCODE, unwrapping(callback)));
    }

    /**
     * Wraps the caller's callback so it gets the Address itself instead of the ParseResult around
     * it, keeping the result type.
     */
    private ServiceResultCallback unwrapping(ServiceResultCallback callback) {
        return new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                // Unchecked cast: the data has to be a ParseResult holding an Address, or this
                // throws ClassCastException.
                Address address = ((ParseResult<Address>) result.getData()).getResult();
                callback.onServiceResult(new ServiceResult(result.getResultType(), address));
            }

            @Override
            public void onServiceError(ServiceError error) {
                // Errors pass through unchanged.
                callback.onServiceError(error);
            }
        };
    }
}
