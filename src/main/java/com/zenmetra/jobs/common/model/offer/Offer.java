/*
 * Offer stores a job offer as a Realm object, builds it from a Parse ParseObject and passes it
 * between Android components as a Parcelable. The ParseObject constructor fills every persisted
 * field, uses defaults for missing keys, wraps the company ParseUser in a User, turns dates into
 * millisecond values and maps the status string to the Status enum. Fields marked @Ignore are not
 * persisted by Realm but are written to the parcel, so they are set only on instances built by the
 * constructor or read back from a parcel. The coordinate, location and picture getters fall back
 * to the company user when the offer's own values are empty. Getters and setters of persisted
 * fields go through the realmGet$/realmSet$ accessors at the end of the class.
 */
package com.zenmetra.jobs.common.model.offer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenmetra.jobs.common.model.user.User;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.OfferRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Offer extends RealmObject implements Parcelable, OfferRealmProxyInterface {

  /**
   * Raw status values matched against the Parse "status" field in the ParseObject constructor's
   * switch.
   */
  private static final String STATUS_CLOSED = "closed";
  private static final String STATUS_EXPIRED = "expired";
  private static final String STATUS_ABOUT_EXPIRE = "about_to_expire";
  private static final String STATUS_OPENED = "opened";

  /**
   * The constructor sets UNKNOWN only when the "status" key is absent; a status string matching
   * none of the four constants leaves statusValue null.
   */
  public enum Status { UNKNOWN, OPENED, CLOSED, ABOUT_TO_EXPIRE, EXPIRED }

  @PrimaryKey
  private String objectId;
  private Date createdAt;
  private Date updatedAt;
  private String city;
  private boolean closed;
  private Date closingDate;
  /**
   * Set from closingDate in the ParseObject constructor, with 0 when there is no closing date; the
   * parcel carries this value and not the Date.
   */
  @Ignore private long closingDateMillis;
  private int counterAccepted;
  private int counterPending;
  private int counterRefused;
  private String country;
  private String title;
  private String description;
  private boolean enabled;
  private String fromCompany;
  /**
   * Not persisted, so an offer loaded from Realm has it null and the fallback getters then return
   * 0 or "".
   */
  @Ignore private User fromCompanyUser;
  private double latitude;
  private double longitude;
  private String locationString;
  private String pictureUrl;
  private String status;
  /**
   * Enum form of status, set by the ParseObject constructor and carried through the parcel.
   */
  @Ignore private Status statusValue;
  private String region;
  private String sector;
  private String thumbnailPicUrl;
  @Ignore private long createdAtMillis;
  @Ignore private long updatedAtMillis;
  /**
   * Persisted and parceled, but the ParseObject constructor never sets it, so it stays null unless
   * set through the setter.
   */
  private byte[] parseObjectBytes;

  public String getObjectId() {
    return realmGet$objectId();
  }

  public void setObjectId(String objectId) {
    realmSet$objectId(objectId);
  }

  public String getCity() {
    return realmGet$city();
  }

  public void setCity(String city) {
    realmSet$city(city);
  }

  public boolean isClosed() {
    return realmGet$closed();
  }

  public void setClosed(boolean closed) {
    realmSet$closed(closed);
  }

  public Date getClosingDate() {
    return realmGet$closingDate();
  }

  public void setClosingDate(Date closingDate) {
    realmSet$closingDate(closingDate);
  }

  public int getCounterAccepted() {
    return realmGet$counterAccepted();
  }

  public void setCounterAccepted(int counterAccepted) {
    realmSet$counterAccepted(counterAccepted);
  }

  public int getCounterPending() {
    return realmGet$counterPending();
  }

  public void setCounterPending(int counterPending) {
    realmSet$counterPending(counterPending);
  }

  public int getCounterRefused() {
    return realmGet$counterRefused();
  }

  public void setCounterRefused(int counterRefused) {
    realmSet$counterRefused(counterRefused);
  }

  public String getCountry() {
    return realmGet$country();
  }

  public void setCountry(String country) {
    realmSet$country(country);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public String getDescription() {
    return realmGet$description();
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public boolean isEnabled() {
    return realmGet$enabled();
  }

  public void setEnabled(boolean enabled) {
    realmSet$enabled(enabled);
  }

  public String getFromCompany() {
    return realmGet$fromCompany();
  }

  public void setFromCompany(String fromCompany) {
    realmSet$fromCompany(fromCompany);
  }

  public User getFromCompanyUser() {
    return fromCompanyUser;
  }

  public void setFromCompanyUser(User fromCompanyUser) {
    this.fromCompanyUser = fromCompanyUser;
  }

  /**
   * A stored coordinate of exactly 0 counts as "no location", so the offer's own point is used
   * only when both latitude and longitude are non-zero, otherwise the company user's point under
   * the same rule, otherwise 0; e.g. own (45.0, 0) with company (48.8, 2.3) returns 48.8.
   */
  public double getLatitude() {
    double latitudeValue = 0;
    if (realmGet$latitude() != 0 && realmGet$longitude() != 0) {
      latitudeValue = realmGet$latitude();
    } else if (fromCompanyUser != null && fromCompanyUser.getLatitude() != 0
        && fromCompanyUser.getLongitude() != 0) {
      latitudeValue = fromCompanyUser.getLatitude();
    }

    return latitudeValue;
  }

  public void setLatitude(double latitude) {
    realmSet$latitude(latitude);
  }

  /**
   * Applies the same test as getLatitude, so latitude and longitude always come from the same
   * source and never mix the offer's point with the company's.
   */
  public double getLongitude() {
    double longitudeValue = 0;
    if (realmGet$latitude() != 0 && realmGet$longitude() != 0) {
      longitudeValue = realmGet$longitude();
    } else if (fromCompanyUser != null && fromCompanyUser.getLatitude() != 0
        && fromCompanyUser.getLongitude() != 0) {
      longitudeValue = fromCompanyUser.getLongitude();
    }

    return longitudeValue;
  }

  public void setLongitude(double longitude) {
    realmSet$longitude(longitude);
  }

  /**
   * Never returns null: the offer's own string if non-empty, else the company user's if non-empty,
   * else "".
   */
  public String getLocationString() {
    return !TextUtils.isEmpty(realmGet$locationString()) ?
        realmGet$locationString() :
        fromCompanyUser != null ? !TextUtils.isEmpty(fromCompanyUser.getLocationString()) ?
            fromCompanyUser.getLocationString() : "" : "";
  }

  public void setLocationString(String locationString) {
    realmSet$locationString(locationString);
  }

  /**
   * Same fallback order as getLocationString, with the company profile picture as the fallback and
   * "" when both are empty.
   */
  public String getPictureUrl() {
    return !TextUtils.isEmpty(realmGet$pictureUrl()) ? realmGet$pictureUrl() :
        fromCompanyUser != null ?
            !TextUtils.isEmpty(fromCompanyUser.getCompanyProfilePic()) ?
                fromCompanyUser.getCompanyProfilePic() : "" : "";
  }

  public void setPictureUrl(String pictureUrl) {
    realmSet$pictureUrl(pictureUrl);
  }

  public String getRegion() {
    return realmGet$region();
  }

  public void setRegion(String region) {
    realmSet$region(region);
  }

  public String getSector() {
    return realmGet$sector();
  }

  public void setSector(String sector) {
    realmSet$sector(sector);
  }

  public String getThumbnailPicUrl() {
    return realmGet$thumbnailPicUrl();
  }

  public void setThumbnailPicUrl(String thumbnailPicUrl) {
    realmSet$thumbnailPicUrl(thumbnailPicUrl);
  }

  public Date getCreatedAt() {
    return realmGet$createdAt();
  }

  public void setCreatedAt(Date createdAt) {
    realmSet$createdAt(createdAt);
  }

  public Date getUpdatedAt() {
    return realmGet$updatedAt();
  }

  public void setUpdatedAt(Date updatedAt) {
    realmSet$updatedAt(updatedAt);
  }

  public byte[] getParseObjectBytes() {
    return realmGet$parseObjectBytes();
  }

  public void setParseObjectBytes(byte[] parseObjectBytes) {
    realmSet$parseObjectBytes(parseObjectBytes);
  }

  public long getClosingDateMillis() {
    return closingDateMillis;
  }

  public void setClosingDateMillis(long closingDateMillis) {
    this.closingDateMillis = closingDateMillis;
  }

  public long getCreatedAtMillis() {
    return createdAtMillis;
  }

  public void setCreatedAtMillis(long createdAtMillis) {
    this.createdAtMillis = createdAtMillis;
  }

  public long getUpdatedAtMillis() {
    return updatedAtMillis;
  }

  public void setUpdatedAtMillis(long updatedAtMillis) {
    this.updatedAtMillis = updatedAtMillis;
  }

  public String getStatus() {
    return realmGet$status();
  }

  public void setStatus(String status) {
    realmSet$status(status);
  }

  public Status getStatusValue() {
    return statusValue;
  }

  public void setStatusValue(Status status) {
    statusValue = status;
  }

  public Offer() {}

  /**
   * Missing keys give "" for strings, 0 for counters, false for closed and true for enabled;
   * statusValue is always set when the "status" key is absent.
   */
  public Offer(ParseObject offer) {

    // A null ParseObject yields an object with every field at its Java default, including a null
    // statusValue.
    if (offer == null) {
      return;
    }

    setObjectId(offer.getObjectId());
    setCreatedAt(offer.getCreatedAt());
    setUpdatedAt(offer.getUpdatedAt());
    setClosed(offer.containsKey("closed") ? offer.getBoolean("closed") : false);
    // Defaults to true when the key is missing, unlike closed, which defaults to false.
    setEnabled(offer.containsKey("enabled") ? offer.getBoolean("enabled") : true);
    setCity(offer.containsKey("city") ? (String) offer.get("city") : "");
    setCountry(offer.containsKey("country") ? offer.getString("country") : "");
    setTitle(offer.containsKey("title") ? offer.getString("title") : "");
    setDescription(offer.containsKey("description") ? offer.getString("description") : "");

    // When the key is absent or the pointer is null, both fromCompany and fromCompanyUser stay
    // null and the fallback getters find no company data.
    if (offer.containsKey("fromCompany")) {
      ParseUser fcUser = offer.getParseUser("fromCompany");
      if (fcUser != null) {
        fromCompanyUser = new User(fcUser);
        setFromCompany(fromCompanyUser.getObjectId());
      }
    }

    setLocationString(offer.containsKey("locationString") ? offer.getString("locationString")
        : "");

    // Only the file URL is kept; a missing key or a null file gives "".
    ParseFile pictureFile = offer.containsKey("picture") ? offer.getParseFile("picture") : null;
    setPictureUrl(
        pictureFile != null ? pictureFile.getUrl() : "");

    ParseFile thumbnailPicFile = offer.containsKey("thumbnailPic") ? offer.getParseFile(
        "thumbnailPic") : null;
    setThumbnailPicUrl(
        thumbnailPicFile != null ? thumbnailPicFile.getUrl() : "");

    setRegion(offer.containsKey("region") ? offer.getString("region") : "");
    setCounterAccepted(offer.containsKey("counterAccepted") ? offer.getInt("counterAccepted") : 0);
    setCounterPending(offer.containsKey("counterPending") ? offer.getInt("counterPending") : 0);
    setCounterRefused(offer.containsKey("counterRefused") ? offer.getInt("counterRefused") : 0);
    setClosingDate(offer.containsKey("closingDate") ? offer.getDate("closingDate") : null);
    // Requires createdAt and updatedAt to be non-null, since getTime is called on them directly.
    setCreatedAtMillis(realmGet$createdAt().getTime());
    setUpdatedAtMillis(realmGet$updatedAt().getTime());
    // A missing closingDate key leaves closingDate null, which maps to 0 here.
    setClosingDateMillis(realmGet$closingDate() != null ? realmGet$closingDate().getTime() : 0);

    // Coordinates are reset to 0 when the geo point is missing or null, matching the 0 test in
    // getLatitude and getLongitude.
    if (offer.containsKey("locationGP")) {
      ParseGeoPoint location = offer.getParseGeoPoint("locationGP");
      if (location != null) {
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
      } else {
        setLatitude(0);
        setLongitude(0);
      }
    } else {
      setLatitude(0);
      setLongitude(0);
    }

    // Keeps only the object id of the "Sector" pointer and requires that pointer to be non-null
    // whenever the key is present.
    setSector(offer.containsKey("Sector") ? offer.getParseObject("Sector").getObjectId() : "");

    // The raw string is stored for Realm while the enum form is derived here; it is not persisted,
    // so it is kept in statusValue and carried through the parcel.
    if (offer.containsKey("status")) {
      setStatus(offer.getString("status"));
      switch (offer.getString("status")) {
        case STATUS_OPENED:
          setStatusValue(Status.OPENED);
          break;
        case STATUS_CLOSED:
          setStatusValue(Status.CLOSED);
          break;
        case STATUS_ABOUT_EXPIRE:
          setStatusValue(Status.ABOUT_TO_EXPIRE);
          break;
        case STATUS_EXPIRED:
          setStatusValue(Status.EXPIRED);
          break;
      }
    } else {
      // UNKNOWN marks an absent key, which differs from an unmatched value that leaves statusValue
      // null.
      setStatusValue(Status.UNKNOWN);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Parcelable
  ///////////////////////////////////////////////////////////////////////////

  protected Offer(Parcel in) {
    // Reads fields in exactly the order writeToParcel writes them; any field added, removed or
    // reordered must change both methods together. The Date fields are not restored, only their
    // millisecond values.
    setObjectId(in.readString());
    setCity(in.readString());
    setClosed(in.readByte() != 0);
    setClosingDateMillis(in.readLong());
    setCounterAccepted(in.readInt());
    setCounterPending(in.readInt());
    setCounterRefused(in.readInt());
    setCountry(in.readString());
    setTitle(in.readString());
    setDescription(in.readString());
    setEnabled(in.readByte() != 0);
    setFromCompany(in.readString());
    // Uses the User class loader so the nested Parcelable can be recreated; a null written by
    // writeParcelable comes back as null.
    setFromCompanyUser((User)in.readParcelable(User.class.getClassLoader()));
    // These are the raw stored coordinates, so the fallback to the company user is applied again
    // when the getters are called.
    setLatitude(in.readDouble());
    setLongitude(in.readDouble());
    setLocationString(in.readString());
    setPictureUrl(in.readString());
    setRegion(in.readString());
    setSector(in.readString());
    setThumbnailPicUrl(in.readString());
    setCreatedAtMillis(in.readLong());
    setUpdatedAtMillis(in.readLong());
    // createByteArray pairs with writeByteArray and restores a null array as null.
    setParseObjectBytes(in.createByteArray());
    setStatus(in.readString());
    // Reads the enum written by writeSerializable, so a null statusValue round-trips as null.
    setStatusValue((Status) in.readSerializable());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes raw stored values through realmGet$ rather than the fallback getters, so an empty
    // locationString or pictureUrl stays empty in the parcel.
    dest.writeString(realmGet$objectId());
    dest.writeString(realmGet$city());
    dest.writeByte((byte)(realmGet$closed() ? 1 : 0));
    // Millisecond values are written instead of the Date fields, so createdAt, updatedAt and
    // closingDate are not restored from the parcel.
    dest.writeLong(getClosingDateMillis());
    dest.writeInt(realmGet$counterAccepted());
    dest.writeInt(realmGet$counterPending());
    dest.writeInt(realmGet$counterRefused());
    dest.writeString(realmGet$country());
    dest.writeString(realmGet$title());
    dest.writeString(realmGet$description());
    dest.writeByte((byte)(realmGet$enabled() ? 1 : 0));
    dest.writeString(realmGet$fromCompany());
    // writeParcelable accepts a null user, which matches readParcelable in the Parcel constructor.
    dest.writeParcelable(getFromCompanyUser(), flags);
    dest.writeDouble(realmGet$latitude());
    dest.writeDouble(realmGet$longitude());
    dest.writeString(realmGet$locationString());
    dest.writeString(realmGet$pictureUrl());
    dest.writeString(realmGet$region());
    dest.writeString(realmGet$sector());
    dest.writeString(realmGet$thumbnailPicUrl());
    dest.writeLong(getCreatedAtMillis());
    dest.writeLong(getUpdatedAtMillis());
    dest.writeByteArray(realmGet$parseObjectBytes());
    dest.writeString(realmGet$status());
    // The enum is written with Java serialization because Status does not implement Parcelable.
    dest.writeSerializable(statusValue);
  }

  /**
   * Android uses CREATOR to rebuild offers from a parcel; createFromParcel delegates to the
   * protected Parcel constructor.
   */
  public static final Creator<Offer> CREATOR = new Creator<Offer>() {
    @Override
    public Offer createFromParcel(Parcel in) {
      return new Offer(in);
    }

    @Override
    public Offer[] newArray(int size) {
      return new Offer[size];
    }
  };

  ///////////////////////////////////////////////////////////////////////////
  // Realm
  ///////////////////////////////////////////////////////////////////////////

  @Override public String realmGet$objectId() {
    // The public getters and setters route through these accessors instead of reading the fields
    // themselves.
    return objectId;
  }

  @Override public void realmSet$objectId(String value) {
    objectId = value;
  }

  @Override public Date realmGet$createdAt() {
    return createdAt;
  }

  @Override public void realmSet$createdAt(Date value) {
    createdAt = value;
  }

  @Override public Date realmGet$updatedAt() {
    return updatedAt;
  }

  @Override public void realmSet$updatedAt(Date value) {
    updatedAt = value;
  }

  @Override public String realmGet$city() {
    return city;
  }

  @Override public void realmSet$city(String value) {
    city = value;
  }

  @Override public boolean realmGet$closed() {
    return closed;
  }

  @Override public void realmSet$closed(boolean value) {
    closed = value;
  }

  @Override public Date realmGet$closingDate() {
    return closingDate;
  }

  @Override public void realmSet$closingDate(Date value) {
    closingDate = value;
  }

  @Override public int realmGet$counterAccepted() {
    return counterAccepted;
  }

  @Override public void realmSet$counterAccepted(int value) {
    counterAccepted = value;
  }

  @Override public int realmGet$counterPending() {
    return counterPending;
  }

  @Override public void realmSet$counterPending(int value) {
    counterPending = value;
  }

  @Override public int realmGet$counterRefused() {
    return counterRefused;
  }

  @Override public void realmSet$counterRefused(int value) {
    counterRefused = value;
  }

  @Override public String realmGet$country() {
    return country;
  }

  @Override public void realmSet$country(String value) {
    country = value;
  }

  @Override public String realmGet$title() {
    return title;
  }

  @Override public void realmSet$title(String value) {
    title = value;
  }

  @Override public String realmGet$description() {
    return description;
  }

  @Override public void realmSet$description(String value) {
    description = value;
  }

  @Override public boolean realmGet$enabled() {
    return enabled;
  }

  @Override public void realmSet$enabled(boolean value) {
    enabled = value;
  }

  @Override public String realmGet$fromCompany() {
    return fromCompany;
  }

  @Override public void realmSet$fromCompany(String value) {
    fromCompany = value;
  }

  @Override public double realmGet$latitude() {
    return latitude;
  }

  @Override public void realmSet$latitude(double value) {
    latitude = value;
  }

  @Override public double realmGet$longitude() {
    return longitude;
  }

  @Override public void realmSet$longitude(double value) {
    longitude = value;
  }

  @Override public String realmGet$locationString() {
    return locationString;
  }

  @Override public void realmSet$locationString(String value) {
    locationString = value;
  }

  @Override public String realmGet$pictureUrl() {
    return pictureUrl;
  }

  @Override public void realmSet$pictureUrl(String value) {
    pictureUrl = value;
  }

  @Override public String realmGet$status() {
    return status;
  }

  @Override public void realmSet$status(String value) {
    status = value;
  }

  @Override public String realmGet$region() {
    return region;
  }

  @Override public void realmSet$region(String value) {
    region = value;
  }

  @Override public String realmGet$sector() {
    return sector;
  }

  @Override public void realmSet$sector(String value) {
    sector = value;
  }

  @Override public String realmGet$thumbnailPicUrl() {
    return thumbnailPicUrl;
  }

  @Override public void realmSet$thumbnailPicUrl(String value) {
    thumbnailPicUrl = value;
  }

  @Override public byte[] realmGet$parseObjectBytes() {
    return parseObjectBytes;
  }

  @Override public void realmSet$parseObjectBytes(byte[] value) {
    parseObjectBytes = value;
  }
}
