/*
 * Event that carries offer data, which Gson writes under the key "object"; the event type string
 * is handed to the base-class constructor.
 */
package com.zenmetra.jobs.common.piper.model;

import com.zenmetra.jobs.common.piper.model.object.CJPiperOfferDataObject;
import com.google.gson.annotations.SerializedName;

public class CJPiperOfferOpenedEvent extends CJPiperBaseEvent {
    @SerializedName("object")
    CJPiperOfferDataObject offerData;

    public CJPiperOfferOpenedEvent(String eventType) {
        super(eventType);
    }

    public CJPiperOfferDataObject getOfferData() {
        return offerData;
    }

    public void setOfferData(CJPiperOfferDataObject offerData) {
        this.offerData = offerData;
    }

}
