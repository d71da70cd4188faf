package com.zenmetra.jobs.common.model;

/**
 * Base of the app's models; the provider tells where an object's data lives.
 */
public abstract class CJBaseObject {
    /**
     * A model counts as built in the app until setProvider marks it otherwise.
     */
    protected Provider provider = Provider.CUSTOM;

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
