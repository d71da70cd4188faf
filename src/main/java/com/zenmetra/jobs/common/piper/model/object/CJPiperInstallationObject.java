package com.zenmetra.jobs.common.piper.model.object;

import com.zenmetra.jobs.common.model.KeyValuePair;

import java.util.ArrayList;

/**
 * The app installation that a Piper event (app opened, logged out) is about.
 */
public class CJPiperInstallationObject extends CJPiperBaseObject {

    /**
     * The type is always "Installation"; the id is kept as given, null included.
     */
    public CJPiperInstallationObject(String installationId) {
        this.type = "Installation";
        this.id = installationId;
    }

    @Override
    public void setParams(ArrayList<KeyValuePair> params) {
        // The installation id is all it holds.
    }
}
