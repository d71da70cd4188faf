/*
 * Reads the current user's header fields for the edit screen and forwards address lookups to the
 * geocoding service. The user is taken once, in the constructor, and each text getter reads a key
 * from that object, returning an empty string when the key is absent. Geocoding results reach the
 * caller's callback as an address list, and service errors as a failure call.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import com.zenmetra.jobs.common.address.IReverseGeocodeServiceCallback;
import com.zenmetra.jobs.common.address.rest.GeocodeService;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserEditProfileHeaderInteractorImpl implements UserEditProfileHeaderInteractor {

    /**
     * Fixed at construction, so a later login or logout is not seen by this instance; it must be
     * non-null when any getter runs.
     */
    private ParseUser currentUser;

    public UserEditProfileHeaderInteractorImpl() {
        this.currentUser = ParseUser.getCurrentUser();
    }

    @Override
    public String getCurrentUserPictureUrl() {
        return UserUtils.getUserProfilePic();
    }

    @Override
    public String getCurrentUserFirstName() {
        return currentUser.containsKey("firstName") ? currentUser.getString("firstName") : "";
    }

    @Override
    public String getCurrentUserLastName() {
        return currentUser.containsKey("lastName") ? currentUser.getString("lastName") : "";
    }

    @Override
    public String getCurrentUserBio() {
        return currentUser.containsKey("aboutMe") ? currentUser.getString("aboutMe") : "";
    }

    @Override
    public String getCurrentUserBirthday() {
        Date birthday = currentUser.getDate("birthday");
        // Unlike the other text getters, a missing birthday yields null rather than an empty
        // string; a set date is formatted by DateUtils.
        return birthday != null ? DateUtils.getStringFromDate(birthday) : null;
    }

    @Override
    public String getCurrentUserLocationString() {
        return currentUser.containsKey("locationString") ?
                currentUser.getString("locationString") : "";
    }

    @Override
    public void getAddressListFromString(String address, final IReverseGeocodeServiceCallback
            callback) {
        GeocodeService.getInstance().getAddressesFromString(address, new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                // Results whose data is not a List produce no callback at all, and a null callback
                // is ignored on both the result and error paths.
                if (result != null && result.getData() instanceof List) {
                    ArrayList<Address> addressList = (ArrayList<Address>) result.getData();
                    if (addressList != null && callback != null) {
                        callback.onGeocodeResultReceived(addressList);
                    }
                }
            }

            @Override
            public void onServiceError(ServiceError result) {
                if (callback != null) {
                    callback.onGeocodeFailure();
                }
            }
        });
    }

    @Override
    public void saveUserData(ServiceResultCallback callback) {
        callback.onServiceResult(null);
    }
}
