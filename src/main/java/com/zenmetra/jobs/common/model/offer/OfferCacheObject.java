/*
 * Links a stored Offer to an integer position as a separate Realm object. Its getters and setters
 * go through the realmGet$/realmSet$ accessors required by the generated proxy interface.
 */
package com.zenmetra.jobs.common.model.offer;

import io.realm.OfferCacheObjectRealmProxyInterface;
import io.realm.RealmObject;

public class OfferCacheObject extends RealmObject implements OfferCacheObjectRealmProxyInterface {
    /**
     * A link to another Realm object, read and written only through realmGet$offer and
     * realmSet$offer.
     */
    private Offer offer;
    /**
     * Nothing here checks the range or uniqueness of position.
     */
    private int position;

    public Offer getOffer() {
        return realmGet$offer();
    }

    public void setOffer(Offer offer) {
        realmSet$offer(offer);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Realm
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public Offer realmGet$offer() {
        return offer;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$offer(Offer value) {
        offer = value;
    }

    @Override
    public void realmSet$position(int value) {
        position = value;
    }
}
