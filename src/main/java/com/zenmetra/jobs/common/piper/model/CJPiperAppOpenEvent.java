/*
 * Analytics event for an app open with the same shape as the logout event: actor and provider
 * through the base-class accessors, plus an installation object. Each value stays null until its
 * setter is called, and setters store exactly what they receive.
 */
package com.zenmetra.jobs.common.piper.model;

import com.zenmetra.jobs.common.piper.model.object.CJPiperInstallationObject;

public class CJPiperAppOpenEvent extends CJPiperBaseEvent {

    private CJPiperActor actor;
    private CJPiperProvider provider;
    private CJPiperInstallationObject object;

    @Override
    public CJPiperActor getActor() {
        return actor;
    }

    @Override
    public void setActor(CJPiperActor actor) {
        this.actor = actor;
    }

    @Override
    public CJPiperProvider getProvider() {
        return provider;
    }

    @Override
    public void setProvider(CJPiperProvider provider) {
        this.provider = provider;
    }

    public CJPiperInstallationObject getObject() {
        return object;
    }

    public void setObject(CJPiperInstallationObject object) {
        this.object = object;
    }
}
