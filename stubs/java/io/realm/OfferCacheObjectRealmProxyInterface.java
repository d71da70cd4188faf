// Stands in for the interface Realm's annotation processor generates for OfferCacheObject: the accessors the model implements.
package io.realm;

public interface OfferCacheObjectRealmProxyInterface {
    com.zenmetra.jobs.common.model.offer.Offer realmGet$offer();
    int realmGet$position();
    void realmSet$offer(com.zenmetra.jobs.common.model.offer.Offer value);
    void realmSet$position(int value);
}
