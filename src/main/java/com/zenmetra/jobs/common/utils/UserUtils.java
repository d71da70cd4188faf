package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.location.Location;

import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.candidate.newexperience.NewExperienceService;
import com.zenmetra.jobs.common.language.LanguageService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.model.LocationCoordinates;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

import org.koin.java.standalone.KoinJavaComponent;

/**
 * What the app knows of the user who is logged in; the type is the "typeOfUser" preference.
 */
public class UserUtils {

    /**
     * preferenceValue is the text that the "typeOfUser" preference stores for each type.
     */
    public enum UserType {
        COMPANY("company"), CANDIDATE("candidate");

        private final String preferenceValue;

        UserType(String preferenceValue) {
            this.preferenceValue = preferenceValue;
        }
    }

    private static UserUtils instance;

    /** First and last name of the stored user, as far as it has them. */
    public static String getCurrentUserCompleteName(com.zenmetra.jobs.common.model.currentuser.CJCurrentUser user) {
        // Missing parts are blank and the result is trimmed: a first name alone gives "Lia".
        return ((user.getFirstName() == null ? "" : user.getFirstName()) + " " + (user.getLastName() == null ? "" : user.getLastName())).trim();
    }

    public static UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    /** The stored user type ("company" or "candidate"); empty when nobody is logged in. */
    public static String getCurrentUserTypeAsString(Context context) {
        return StorageUtils.getInstance().getPreferencesString(context, "typeOfUser", "");
    }

    public static boolean isCurrentUserOfType(Context context, UserType userType) {
        // The "notype" default matches no type, so with nothing stored the user is of neither
        // type.
        return userType.preferenceValue.equals(StorageUtils.getInstance().getPreferencesString(context, "typeOfUser", "notype"));
    }

    /** The stored user type, or null when it is neither company nor candidate. */
    public UserType getCurrentUserType(Context context) {
        String storedType = getCurrentUserTypeAsString(context);
        for (UserType userType : UserType.values()) {
            if (userType.preferenceValue.equals(storedType)) {
                return userType;
            }
        }
        // Also null for a stored value in another case, such as "Company".
        return null;
    }

    /**
     * Makes a user who has just signed up or logged in the user of this device: the installation
     * points at them, their type ("type") decides the main screen, and local storage becomes theirs.
     */
    public static void startSessionOf(ParseUser user) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Links this device to the user. It is saved in the background, so a failed save is not
        // reported here.
        installation.put("user", user);
        installation.saveInBackground();
        KoinJavaComponent.inject(StorageManager.class).getValue().putString("typeOfUser", user.getString("type"));
        // Local storage is keyed by the user's id, so each user of the device has their own.
        CJLocalStorageLayer.getInstance().initializeWithLocalStorageId(user.getObjectId());
        // Runs after storage is switched to this user, so what is downloaded lands in this user's
        // storage.
        downloadOwnEntities();
    }

    /** Brings the logged-in user's profile languages and experiences from the backend into local storage. */
    public static void downloadOwnEntities() {
        LanguageService.getInstance().getUserLanguages(null);
        NewExperienceService.getInstance().getExperiences(null);
    }

    /** Where the user is, as LocationUtils last knows it; null when unknown. */
    public static LocationCoordinates getCurrentUserLocationCoordinates() {
        Location location = LocationUtils.getInstance().getLastLocation();
        return location == null ? null : new LocationCoordinates(location.getLatitude(), location.getLongitude());
    }

    /** The user's first name and the initial of the last name ("Lia T."); a company's name when it has no first name. */
    public static String getUserShortName(ParseObject user) {
        String firstName = user.getString("firstName");
        if (firstName == null) {
            return user.getString("companyName") != null ? user.getString("companyName") : "";
        }
        String lastName = user.getString("lastName");
        // Only the first character of the last name: "Torres" gives "T.".
        return lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName.charAt(0) + ".";
    }

    /** Saves where the user was last located as the user's place ("locationGP") when a logged-in user has none yet. */
    public static void saveUserLocationGpIfCorresponds() {
        ParseUser user = ParseUser.getCurrentUser();
        Location location = LocationUtils.getInstance().getLastLocation();
        // A saved (0, 0) counts as unset and gets overwritten. A real saved place is never
        // replaced.
        if (user != null && location != null && Utils.isGeoPointNull(user.getParseGeoPoint("locationGP"))) {
            user.put("locationGP", new ParseGeoPoint(location.getLatitude(), location.getLongitude()));
            user.saveInBackground();
        }
    }

    /** The user's first and last names ("Lia Torres"); a company's name when it has no first name. */
    public static String getUserCompleteName(ParseObject user) {
        String firstName = user.getString("firstName");
        if (firstName == null) {
            // Without a first name this is the same as the short name: the company name, or empty.
            return getUserShortName(user);
        }
        String lastName = user.getString("lastName");
        return lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName;
    }

    /** The months of experience that the candidate's row sums up ("totalExperienceMonths"), 0 without them. */
    public static int getTotalExperienceMonths(ParseUser user) {
        // Parse's getInt gives 0 when the key is missing.
        return user.getInt("totalExperienceMonths");
    }

    /** The picture URL of the logged-in user (its "profilePic" file); null without one. */
    public static String getUserProfilePic() {
        ParseUser user = ParseUser.getCurrentUser();
        ParseFile picture = user != null ? user.getParseFile("profilePic") : null;
        return picture != null ? picture.getUrl() : null;
    }
}
