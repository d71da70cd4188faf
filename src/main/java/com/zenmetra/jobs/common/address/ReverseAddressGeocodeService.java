/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zenmetra.jobs.common.address;

public class ReverseAddressGeocodeService {
}
