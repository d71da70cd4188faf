/*
 * Offer read from a string-keyed map in one of two ways: a Gson round-trip through JSON when the
 * picture value is a string or absent, or manual field copying when it is a nested map holding a
 * url. Getters override CJOffer's, and the four persistence hooks have empty bodies.
 */
package com.zenmetra.jobs.common.model.offer;

import android.text.TextUtils;

import com.zenmetra.jobs.common.model.CJLocationGp;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import org.json.JSONObject;

public class CJOfferCustom extends CJOffer {

    //region Keys and statics

    private static final String ID = "id";
    /**
     * Keys read by createWithCustomTypes; the Gson path instead matches JSON keys to the field
     * names below.
     */
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String PICTURE = "picture";
    private static final String URL_PICTURE = "url";
    private static final String LOCATION_STRING = "locationString";
    /**
     * Names a nested map whose LATITUDE and LONGITUDE entries hold the coordinates.
     */
    private static final String LOCATION_GP = "locationGP";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    //endregion

    //region Attributes

    private String title;
    private String description;
    /**
     * Field name locationGP matches the JSON key Gson reads it from.
     */
    private CJLocationGp locationGP;
    private String locationString;
    private String picture;
    /**
     * Filled only by the Gson path or setThumbnailPic; the manual builder leaves it null.
     */
    private String thumbnailPic;
    private String id;

    //endregion

    //region Constructor and static creators

    public static CJOfferCustom createFromDictionary(HashMap<String, Object> dict) {
        Object picture = dict.get(PICTURE);

        // A missing picture key goes through Gson: the map becomes a JSONObject, then a JSON
        // string, then fields matched by name.
        if(dict.containsKey("picture")) {

            if (picture instanceof String) {
                Gson gson = new Gson();
                return gson.fromJson(new JSONObject(dict).toString(), CJOfferCustom.class);

            } else {
                // Reached for any non-string picture, including a present key whose value is null,
                // since null is not an instance of String.
                return createWithCustomTypes(dict);
            }
        } else {
            Gson gson = new Gson();
            return gson.fromJson(new JSONObject(dict).toString(), CJOfferCustom.class);

        }
    }

    //endregion

    //region Getters

    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public CJLocationGp getLocationGp() {
        return locationGP;
    }

    @Override
    public String getLocationString() {
        return locationString;
    }

    @Override
    public String getPicture() {
        return picture;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    //endregion

    //region Setters

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocationGp(double latitude, double longitude) {
        // Always replaces locationGP with a fresh object rather than updating the old one.
        locationGP = new CJLocationGp();
        locationGP.setLatitude(latitude);
        locationGP.setLongitude(longitude);
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    //endregion

    //region Base

    @Override
    protected void saveToServer() {

    }

    @Override
    protected void fetchFromServer() {

    }

    @Override
    protected void saveToLocal() {

    }

    @Override
    protected void fetchFromLocal() {

    }

    //endregion

    //region Aux - Build objects
    public String Id() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Copies only non-empty string values; missing or empty keys leave fields null.
     * thumbnailPic is never set here.
     */
    public static CJOfferCustom createWithCustomTypes(HashMap<String, Object> dict) {
        CJOfferCustom instance = new CJOfferCustom();

        // Values are cast before the emptiness check, so a non-string value here throws
        // ClassCastException; null or "" leaves the field null.
        if(!TextUtils.isEmpty((String)dict.get(ID) )) {
            instance.id = (String)dict.get(ID);
        }

        if(!TextUtils.isEmpty((String)dict.get(TITLE) )) {
            instance.title = (String)dict.get(TITLE);
        }

        if(!TextUtils.isEmpty((String)dict.get(DESCRIPTION) )) {
            instance.description = (String)dict.get(DESCRIPTION);
        }

        // Picture must be a Gson LinkedTreeMap or null; for example {"url": "a"} sets picture to
        // "a".
        LinkedTreeMap pictureDict = (LinkedTreeMap) dict.get(PICTURE);

        if (pictureDict != null) {
            if(!TextUtils.isEmpty((String)pictureDict.get(URL_PICTURE)) ) {
                instance.picture = (String)pictureDict.get(URL_PICTURE);
            }
        }

        if(!TextUtils.isEmpty((String)dict.get(LOCATION_STRING))) {
            instance.locationString = (String)dict.get(LOCATION_STRING);
        }

        // Location stays null unless the nested map has both coordinates.
        LinkedTreeMap locationGPDict = (LinkedTreeMap) dict.get(LOCATION_GP);

        if (locationGPDict != null) {
            if (locationGPDict.get(LATITUDE) != null && locationGPDict.get(LONGITUDE) != null) {
                // Coordinates must be Double, the type Gson gives JSON numbers in a LinkedTreeMap,
                // then are unboxed into setLocationGp.
                instance.setLocationGp((Double)locationGPDict.get(LATITUDE),
                        (Double)locationGPDict.get(LONGITUDE));
            }
        }

        return instance;
    }

    //endregion
}
