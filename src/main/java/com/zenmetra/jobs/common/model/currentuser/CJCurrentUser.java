/*
 * Wraps the logged-in user's Realm row and gives read access to its fields. fetchCurrentUser calls
 * the backend's current-user cloud function, copies each key of the answer into a fresh row
 * through setPropertyValue, saves that user asynchronously and then hands the same in-memory user
 * to the callback. getCurrentUser later reads the saved copy back from local storage. The row
 * lives in the ENTITIES Realm file.
 */
package com.zenmetra.jobs.common.model.currentuser;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user as the backend last gave it, kept in local storage.
 */
public class CJCurrentUser extends CJBaseObject implements ICJRealmWrapper<CJCurrentUserRealm> {
    /**
     * Null until setObject or fetchCurrentUser sets it; every getter and setPropertyValue use it
     * without a null check, so a row must be set before any of them is called.
     */
    private CJCurrentUserRealm realmObject;

    public String getId() {
        return realmObject.getId();
    }

    public String getCountry() {
        return realmObject.getCountry();
    }

    public String getLegalCountry() {
        return realmObject.getLegalCountry();
    }

    public String getEmail() {
        return realmObject.getEmail();
    }

    public String getEducation() {
        return realmObject.getEducation();
    }

    public String getPhoneNumber() {
        return realmObject.getPhoneNumber();
    }

    public String getProfilePictureURL() {
        return realmObject.getProfilePictureURL();
    }

    /**
     * Reads the row's profileThumbnailURL, so the backend key that fills this value is
     * profileThumbnailURL, not this getter's name.
     */
    public String getProfileThumbnailPictureURL() {
        return realmObject.getProfileThumbnailURL();
    }

    public String getFirstName() {
        return realmObject.getFirstName();
    }

    public String getLastName() {
        return realmObject.getLastName();
    }

    public String getCompanyName() {
        return realmObject.getCompanyName();
    }

    public String getCompanyProfilePic() {
        return realmObject.getCompanyProfilePic();
    }

    public String getLocationString() {
        return realmObject.getLocationString();
    }

    public String getAboutCompany() {
        return realmObject.getAboutCompany();
    }

    /** The stored user, or null when none is stored. */
    public static CJCurrentUser getCurrentUser() {
        List<CJCurrentUser> stored = CJLocalStorageLayer.getInstance().findAllObjects(CJCurrentUser.class, new LocalStorageError());
        // A null list and an empty one both give null; otherwise the first row of the list
        // findAllObjects returns is used.
        return stored == null || stored.isEmpty() ? null : stored.get(0);
    }

    /** Sets the stored field of that name (the backend's name, e.g. "email"). */
    public void setPropertyValue(String name, Object value) {
        try {
            // getDeclaredField looks up the Kotlin property's backing field, so the name must
            // match it exactly, case included; an unknown name throws NoSuchFieldException, which
            // becomes the IllegalArgumentException below.
            Field field = CJCurrentUserRealm.class.getDeclaredField(name);
            field.setAccessible(true);
            // Field.set itself throws IllegalArgumentException when the value's type does not fit,
            // such as a Number for the String email field, so callers see that exception for type
            // mismatches too.
            field.set(realmObject, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No property " + name, e);
        }
    }

    public void saveToLocal(LocalStorageError error) {
        CJLocalStorageLayer.getInstance().saveObject(this, error);
    }

    /**
     * Asks the backend for the logged-in user and stores it; the callback gets the stored user,
     * or the backend's or local storage's error.
     */
    public static void fetchCurrentUser(ServiceResultCallback callback) {
        // The empty map calls the cloud function without parameters.
        ParseCloud.callFunctionInBackground(ResultType.GET_CURRENT_USER.getEndPoint(), new HashMap<String, Object>(),
                (FunctionCallback<Map<String, Object>>) (result, e) -> {
                    if (e != null) {
                        // The Parse error's numeric code is passed on as a string, with the
                        // error's message.
                        callback.onServiceError(new ServiceError(ResultType.GET_CURRENT_USER, String.valueOf(e.getCode()), e.getMessage()));
                        return;
                    }
                    CJCurrentUser user = new CJCurrentUser();
                    user.realmObject = new CJCurrentUserRealm();
                    // Every answer key that matches a row field is copied: keys "id", "email" and
                    // "score" set id and email and skip score. Without an "id" key the primary key
                    // stays the empty string.
                    for (Map.Entry<String, Object> field : result.entrySet()) {
                        try {
                            user.setPropertyValue(field.getKey(), field.getValue());
                        } catch (IllegalArgumentException ignored) {
                            // No stored field of that name and type; leave it unset.
                        }
                    }
                    // The callback hears of success only after local storage has saved the user; a
                    // storage failure is reported with the storage error's code and message under
                    // the same result type.
                    CJLocalStorageLayer.getInstance().saveObjectsAsync(Collections.singletonList(user), CJCurrentUser.class, new LocalStorageCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            callback.onServiceResult(new ServiceResult(ResultType.GET_CURRENT_USER, user));
                        }

                        @Override
                        public void onError(LocalStorageError error) {
                            callback.onServiceError(new ServiceError(ResultType.GET_CURRENT_USER, String.valueOf(error.getCode()), error.getMessage()));
                        }
                    });
                });
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.ENTITIES;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJCurrentUserRealm.class;
    }

    @Override
    public CJCurrentUserRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJCurrentUserRealm object) {
        realmObject = object;
    }
}
