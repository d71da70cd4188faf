package com.zenmetra.jobs.common.model.experience.experience;

import java.util.ArrayList;

/**
 * The experiences that an old user row keeps in its "experiences" field: {"data": [experience, ...]}.
 */
public class CJExperienceList {

    /**
     * Nothing here sets data, so it may be null.
     */
    private ArrayList<CJExperienceCustom> data;

    public ArrayList<CJExperienceCustom> getData() {
        return data;
    }
}
