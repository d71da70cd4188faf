/*
 * Analytics object typed "Offer" that holds a user id, a geolocation string and the inherited
 * `id`. It can be filled through setters or in bulk from key-value pairs via `setParams`.
 */
package com.zenmetra.jobs.common.piper.model.object;

import com.zenmetra.jobs.common.model.KeyValuePair;

import java.util.ArrayList;

public class CJPiperOfferDataObject extends CJPiperBaseObject {
    private String userId;
    private String geolocation;

    public CJPiperOfferDataObject() {
        this.type = "Offer";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(String geolocation) {
        this.geolocation = geolocation;
    }

    @Override
    public void setParams(ArrayList<KeyValuePair> params) {
        if (params != null) {
            for (KeyValuePair item : params) {
                // Only three keys are used, and "offerId" fills the inherited `id`; other keys are
                // ignored, a repeated key overwrites the earlier value, and each value is cast to
                // `String`.
                switch (item.getKey()) {
                    case "userId":
                        userId = (String) item.getValue();
                        break;
                    case "offerId":
                        id = (String) item.getValue();
                        break;
                    case "geolocation":
                        geolocation = (String) item.getValue();
                        break;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Lists all three fields, printing null for any that is unset.
        return "CJPiperOfferDataObject{" +
                "userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                ", geolocation='" + geolocation + '\'' +
                '}';
    }
}
