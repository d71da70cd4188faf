/*
 * Analytics object typed "popupClosed"; `setParams` ignores its input, so it carries only
 * inherited fields.
 */
package com.zenmetra.jobs.common.piper.model.object;

import com.zenmetra.jobs.common.model.KeyValuePair;

import java.util.ArrayList;

public class CJPiperPopupClosedObject extends CJPiperBaseObject {

    public CJPiperPopupClosedObject() {
        this.type = "popupClosed";
    }

    @Override
    public void setParams(ArrayList<KeyValuePair> params) {
        //Do nothing
    }
}
