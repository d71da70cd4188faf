/*
 * Backs the profile header edit screen: fillCurrentData copies the current user's name, bio,
 * birthday, location text and picture URL from the interactor into the view, and the dialog
 * methods only ask the view to open its pickers. The presenter also serves as the
 * ServiceResultCallback handed to the interactor when saving.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import androidx.annotation.NonNull;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.address.IReverseGeocodeServiceCallback;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class UserEditProfileHeaderPresenterImpl extends UserEditProfileHeaderPresenter implements
        ServiceResultCallback {

    private final UserEditProfileHeaderView view;
    private UserEditProfileHeaderInteractor interactor;

    public UserEditProfileHeaderPresenterImpl(UserEditProfileHeaderView view) {
        this.view = view;
        this.interactor = new UserEditProfileHeaderInteractorImpl();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void fillCurrentData() {
        if (view != null) {
            view.setUpUserName(interactor.getCurrentUserFirstName(), interactor.getCurrentUserLastName());
            view.setUpUserBio(interactor.getCurrentUserBio());
            // The interactor gives empty strings for missing name, bio and location, but the
            // birthday may arrive here as null.
            view.setUpUserBirthday(interactor.getCurrentUserBirthday());
            view.setUpUserLocation(interactor.getCurrentUserLocationString());
            view.setUpUserPicture(interactor.getCurrentUserPictureUrl());
        }
    }

    @Override
    public void getAddressesFromString(@NonNull String address) {
        interactor.getAddressListFromString(address, new IReverseGeocodeServiceCallback() {
            @Override
            public void onGeocodeResultReceived(ArrayList<Address> addressList) {

            }

            @Override
            public void onGeocodeFailure() {

            }
        });
    }

    @Override
    public void saveUserData(@NonNull HashMap<String, Object> userData) {
        if (interactor != null) {
            // The presenter itself is the callback, so the save outcome comes back to
            // onServiceResult or onServiceError.
            interactor.saveUserData(this);
        }
    }

    @Override
    public void showDatePickerDialog() {
        // Each UI method checks the view first, so a call with no view does nothing.
        if (view != null) {
            view.showDatePickerDialog();
        }
    }

    @Override
    public void showLocationDialog() {
        if (view != null) {
            view.showLocationDialog();
        }
    }

    @Override
    public void onServiceResult(ServiceResult result) {

    }

    @Override
    public void onServiceError(ServiceError result) {

    }
}
