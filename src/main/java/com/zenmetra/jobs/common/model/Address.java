package com.zenmetra.jobs.common.model;

import java.io.Serializable;

/**
 * A place: its coordinates and, once geocoded, its city, region and country code, the short text
 * shown for it (locationString, e.g. "Madrid, Comunidad de Madrid") and the full address.
 */
public class Address implements Serializable {
    private double latitude;
    private double longitude;
    private String city;
    private String region;
    private String countryCode;
    private String locationString;
    private String formattedAddress;

    /**
     * Leaves the coordinates at 0,0 and every text field null.
     */
    public Address() {
    }

    /**
     * Only the coordinates are set; the geocoded fields stay null until filled.
     */
    public Address(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Address(double latitude, double longitude, String city, String region, String countryCode,
                   String locationString, String formattedAddress) {
        this(latitude, longitude);
        this.city = city;
        this.region = region;
        this.countryCode = countryCode;
        this.locationString = locationString;
        this.formattedAddress = formattedAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocationString() {
        return locationString;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /** An address can be used once geocoding gave it the text shown for it. */
    public static boolean isAddressValid(Address address) {
        // A null address, a null text or an empty text all count as invalid. The coordinates are
        // not checked.
        return address != null && address.locationString != null && !address.locationString.isEmpty();
    }
}
