/*
 * Declares the presenter contract of the profile header editor: filling the form from the current
 * user, geocoding a typed address, saving a field map and opening the date and location pickers.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import androidx.annotation.NonNull;

import com.zenmetra.jobs.base.BasePresenter;

import java.util.HashMap;

public abstract class UserEditProfileHeaderPresenter extends BasePresenter {

    public abstract void fillCurrentData();

    public abstract void getAddressesFromString(@NonNull String address);

    public abstract void saveUserData(@NonNull HashMap<String, Object> userData);

    public abstract void showDatePickerDialog();

    public abstract void showLocationDialog();
}
