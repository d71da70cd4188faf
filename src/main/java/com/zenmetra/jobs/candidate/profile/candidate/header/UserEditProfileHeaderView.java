/*
 * Declares what the profile header edit screen must do: open date and location pickers and show
 * the user's name, bio, birthday, location and picture, each of which may be null.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import androidx.annotation.Nullable;

import com.zenmetra.jobs.base.BaseView;

public interface UserEditProfileHeaderView extends BaseView {

    void showDatePickerDialog();

    void showLocationDialog();

    void setUpUserName(@Nullable String firstName, @Nullable String lastName);

    void setUpUserBio(@Nullable String bio);

    void setUpUserBirthday(@Nullable String birthday);

    void setUpUserLocation(@Nullable String text);

    void setUpUserPicture(@Nullable String imageUrl);
}
