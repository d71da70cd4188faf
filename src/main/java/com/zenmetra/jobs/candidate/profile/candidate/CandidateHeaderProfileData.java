/*
 * Reads the facts a candidate's profile header shows, in a constructor, from a Parse user object
 * or a CandidateEntity, into fields the getters return. Both constructors join the name alike and
 * get the age from ageOn; only the Parse one fills the positions list and a distance from the
 * signed-in user's location. Age and distance are fixed when the object is built.
 */
package com.zenmetra.jobs.candidate.profile.candidate;

import com.parse.ParseFile;
import com.zenmetra.jobs.common.entities.CandidateEntity;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What a candidate's profile header shows, read from the candidate's user object. Absent values
 * are null; the macros are the job titles of the candidate's positions (position1..position3).
 */
public class CandidateHeaderProfileData {
    private final String profilePicUrl;
    private final String fullName;
    private final String age;
    private final String location;
    private final String aboutMe;
    private final List<String> macrosList = new ArrayList<>();
    private final String distance;
    private final Double responseTime;

    public CandidateHeaderProfileData(ParseObject user) {
        ParseFile picture = user.getParseFile("profilePic");
        profilePicUrl = picture != null ? picture.getUrl() : null;
        String firstName = user.getString("firstName"), lastName = user.getString("lastName");
        // A missing name part becomes empty and the trim removes the joining space, so a last name
        // alone gives just that name and no names give "".
        fullName = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
        age = ageOn(user.getDate("birthday"), Calendar.getInstance());
        location = user.getString("locationString");
        aboutMe = user.getString("aboutMe");
        for (String key : new String[]{"position1", "position2", "position3"}) {
            String position = user.getString(key);
            // Null and empty positions are skipped, so the list keeps position1 to position3 order
            // with the gaps closed up.
            if (position != null && !position.isEmpty()) {
                macrosList.add(position);
            }
        }
        distance = kilometersFromCurrentUser(user.getParseGeoPoint("locationGP"));
        Number hours = user.getNumber("responseTime");
        responseTime = hours != null ? hours.doubleValue() : null;
    }

    /** The same facts from a candidate that the identity service sent (a company's view of a recommended one). */
    public CandidateHeaderProfileData(CandidateEntity candidate) {
        profilePicUrl = candidate.getProfilePicture() != null ? candidate.getProfilePicture().getUrl() : null;
        String firstName = candidate.getFirstName(), lastName = candidate.getLastName();
        fullName = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
        Calendar birthday = Calendar.getInstance();
        if (candidate.getBirthday() != null) {
            birthday.setTimeInMillis(candidate.getBirthday());
        }
        // birthday is a millisecond timestamp turned into a Date; when it is null, ageOn gets null
        // and age stays null.
        age = ageOn(candidate.getBirthday() != null ? birthday.getTime() : null, Calendar.getInstance());
        location = candidate.getLocation() != null ? candidate.getLocation().getCity() : null;
        aboutMe = candidate.getAboutMe();
        // This constructor has no distance and leaves the positions list empty.
        distance = null;
        responseTime = candidate.getResponseTime();
    }

    private static String ageOn(Date birthday, Calendar today) {
        if (birthday == null) {
            return null;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        // Calendar years apart, less one if this year's birthday is still ahead: born in June 30
        // years back with today in March gives 30, then 29.
        int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // In Calendar's default lenient mode a leap-day birthday moved into a year without one
        // rolls forward a day.
        born.set(Calendar.YEAR, today.get(Calendar.YEAR));
        return String.valueOf(born.after(today) ? years - 1 : years);
    }

    /** Distance to the signed-in user's location, e.g. "3.5"; null when either location is unknown. */
    private static String kilometersFromCurrentUser(ParseGeoPoint point) {
        ParseUser currentUser = ParseUser.getCurrentUser();
        ParseGeoPoint from = currentUser != null ? currentUser.getParseGeoPoint("locationGP") : null;
        if (point == null || from == null) {
            return null;
        }
        // distanceInKilometersTo gives kilometres; %.1f in the default locale rounds to one
        // decimal and may use a comma, as in "3,5".
        return String.format(Locale.getDefault(), "%.1f", point.distanceInKilometersTo(from));
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public List<String> getMacrosList() {
        return macrosList;
    }

    public String getDistance() {
        return distance;
    }

    public Double getResponseTime() {
        return responseTime;
    }
}
