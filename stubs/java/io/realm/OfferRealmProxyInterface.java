// Stands in for the interface Realm's annotation processor generates for Offer: the accessors the model implements.
package io.realm;

import java.util.Date;

public interface OfferRealmProxyInterface {
    String realmGet$objectId();
    void realmSet$objectId(String value);
    Date realmGet$createdAt();
    void realmSet$createdAt(Date value);
    Date realmGet$updatedAt();
    void realmSet$updatedAt(Date value);
    String realmGet$city();
    void realmSet$city(String value);
    boolean realmGet$closed();
    void realmSet$closed(boolean value);
    Date realmGet$closingDate();
    void realmSet$closingDate(Date value);
    int realmGet$counterAccepted();
    void realmSet$counterAccepted(int value);
    int realmGet$counterPending();
    void realmSet$counterPending(int value);
    int realmGet$counterRefused();
    void realmSet$counterRefused(int value);
    String realmGet$country();
    void realmSet$country(String value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$description();
    void realmSet$description(String value);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean value);
    String realmGet$fromCompany();
    void realmSet$fromCompany(String value);
    double realmGet$latitude();
    void realmSet$latitude(double value);
    double realmGet$longitude();
    void realmSet$longitude(double value);
    String realmGet$locationString();
    void realmSet$locationString(String value);
    String realmGet$pictureUrl();
    void realmSet$pictureUrl(String value);
    String realmGet$status();
    void realmSet$status(String value);
    String realmGet$region();
    void realmSet$region(String value);
    String realmGet$sector();
    void realmSet$sector(String value);
    String realmGet$thumbnailPicUrl();
    void realmSet$thumbnailPicUrl(String value);
    byte[] realmGet$parseObjectBytes();
    void realmSet$parseObjectBytes(byte[] value);
}
