package com.zenmetra.jobs.common.model;

import java.util.ArrayList;

/**
 * The addresses that geocoding found for one place, best match first.
 */
public class AddressList extends ArrayList<Address> {

    /** The short text of the best match, empty when nothing was found. */
    public String getShortAddressString() {
        // Falls back to "" when the list is empty, when the first entry is null, or when that
        // entry has no text.
        return isEmpty() || get(0) == null || get(0).getLocationString() == null ? "" : get(0).getLocationString();
    }
}
