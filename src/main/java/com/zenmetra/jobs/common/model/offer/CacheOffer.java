/*
 * Realm-persisted cache entry linking a URL to a list of OfferCacheObject entries and an
 * expiration time in epoch milliseconds; the class only stores these values and never compares the
 * time itself.
 */
package com.zenmetra.jobs.common.model.offer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

public class CacheOffer extends RealmObject{

    /**
     * Realm index on url speeds queries that look entries up by URL.
     */
    @Index
    private String url;
    private RealmList<OfferCacheObject> offers;
    private long expirationDateMillis;

    public String getUrl() {
        return url;
    }

    public RealmList<OfferCacheObject> getOffers() {
        return offers;
    }

    public long getExpirationDateMillis() {
        return expirationDateMillis;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOffers(RealmList<OfferCacheObject> offers) {
        this.offers = offers;
    }

    public void setExpirationDateMillis(long expirationDateMillis) {
        this.expirationDateMillis = expirationDateMillis;
    }
}
