package com.zenmetra.jobs.common.model;

import java.io.Serializable;

/**
 * A tag of a CustomCloudTags: its id, the text it shows and whether it is selected.
 */
public class CloudTagCustom implements Serializable {

    private String id;
    private String text;
    /**
     * This is false until set. The class is Serializable, so a tag can travel in a Bundle or an
     * Intent extra.
     */
    private boolean activated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
