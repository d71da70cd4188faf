package com.zenmetra.jobs.common.utils;

/** The installation's details that the older screens read. */
public class InstallationUtils {

    /** The country of the current user's installation (see LocationUtils). */
    public static String getInstallationCountryForCurrentUser() {
        // The raw country suffix, neither lower-cased nor checked against the served countries.
        return LocationUtils.getInstance().getInstallationCountry();
    }
}
