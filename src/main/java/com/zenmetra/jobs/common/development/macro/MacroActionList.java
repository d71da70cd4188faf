package com.zenmetra.jobs.common.development.macro;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The developer panel's macros by screen (the simple name of its fragment or activity). No screen has macros yet.
 */
public class MacroActionList {
    /**
     * Empty, so getActions returns null for every screen and callers must handle null.
     */
    private static final Map<String, List<MacroAction>> ACTIONS = new HashMap<>();

    /** The screen's macros, or null when it has none. */
    public static List<MacroAction> getActions(String screenName) {
        return ACTIONS.get(screenName);
    }
}
