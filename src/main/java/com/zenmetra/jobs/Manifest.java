/*
 * Exposes the package's custom permission name as a string constant.
 */
package com.zenmetra.jobs;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenmetra.jobs.permission.C2D_MESSAGE";
    }
}
