/*
 * Declares the data operations of the profile header editor: reading the current user's name, bio,
 * birthday, location text and picture URL, geocoding a typed address, and saving with a result
 * callback.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import com.zenmetra.jobs.common.address.IReverseGeocodeServiceCallback;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

public interface UserEditProfileHeaderInteractor {

    void getAddressListFromString(String address, IReverseGeocodeServiceCallback callback);

    void saveUserData(ServiceResultCallback callback);

    String getCurrentUserPictureUrl();

    String getCurrentUserFirstName();

    String getCurrentUserLastName();

    String getCurrentUserBio();

    String getCurrentUserBirthday();

    String getCurrentUserLocationString();
}
