/*
 * Holder wrapping one CJOfferCustom in a package-visible field with accessors.
 */
package com.zenmetra.jobs.common.model.offer;

public class CreateOfferWrapper {

    CJOfferCustom offer;

    public CJOfferCustom getOffer() {
        return offer;
    }

    public void setOffer(CJOfferCustom offer) {
        this.offer = offer;
    }
}
