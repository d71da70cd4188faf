/*
 * Gson-mapped holder for an offer popup's image URL, title, body and button text, with each field
 * bound to its own serialized key and each getter returning that field unchanged.
 */
package com.zenmetra.jobs.common.model.subscription.iap;

import com.google.gson.annotations.SerializedName;

public class CJIAPPopupInfo {
    @SerializedName("iap_publish_offer_popup_savebanner")
    public String urlImage;
    @SerializedName("iap_publish_offer_popuptitle")
    public String titleText;
    @SerializedName("iap_publish_offer_popupbody")
    public String bodyText;
    @SerializedName("iap_publish_offer_popupcta")
    public String buttonText;

    /**
     * Fields stay null until a parser or caller assigns them, so each getter can return null.
     */
    public CJIAPPopupInfo() {

    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getButtonText() {
        return buttonText;
    }
}
