/*
 * Copies a user's row from a ParseObject once, at construction, into plain fields, and carries
 * them between Android components as a Parcelable. Both constructors fill the same six fields, and
 * the parcel constructor must read them in the exact order that writeToParcel writes them.
 */
package com.zenmetra.jobs.common.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

/**
 * A user (a company on an offer, a reported candidate) copied from its server row: the values the older offer model
 * and the report read.
 */
public class User implements Parcelable {

    private String objectId;
    private String companyName;
    private String companyProfilePic;
    private String locationString;
    private double latitude;
    private double longitude;

    /**
     * Reads each value by its column key. A missing string column or picture leaves null, and a
     * missing locationGP leaves latitude and longitude at 0.0, which cannot be told apart from a
     * real point at 0,0.
     */
    public User(ParseObject user) {
        objectId = user.getObjectId();
        companyName = user.getString("companyName");
        locationString = user.getString("locationString");
        ParseFile picture = user.getParseFile("companyProfilePic");
        companyProfilePic = picture != null ? picture.getUrl() : null;
        ParseGeoPoint location = user.getParseGeoPoint("locationGP");
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /**
     * Reads the four strings and then the two doubles in writeToParcel's order; changing one order
     * without the other shifts every later field.
     */
    protected User(Parcel in) {
        objectId = in.readString();
        companyName = in.readString();
        companyProfilePic = in.readString();
        locationString = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyProfilePic() {
        return companyProfilePic;
    }

    public String getLocationString() {
        return locationString;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(companyName);
        dest.writeString(companyProfilePic);
        dest.writeString(locationString);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Lets Android rebuild a User, or an array of them, from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
