package com.zenmetra.jobs.common.model;

import java.util.ArrayList;

/**
 * The addresses that geocoding found for one place, best match first.
 */
public class AddressList extends ArrayList<Address> {
}
