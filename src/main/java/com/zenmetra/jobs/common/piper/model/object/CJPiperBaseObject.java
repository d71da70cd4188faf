package com.zenmetra.jobs.common.piper.model.object;

import com.zenmetra.jobs.common.model.KeyValuePair;

import java.util.ArrayList;

/**
 * What a Piper event is about: its type and id, and the values an event fills in from key-value params.
 */
public abstract class CJPiperBaseObject {
    /**
     * The kind of object, such as "Installation".
     */
    protected String type;
    protected String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * Each subclass decides which params it keeps; it may ignore them all.
     */
    public abstract void setParams(ArrayList<KeyValuePair> params);
}
