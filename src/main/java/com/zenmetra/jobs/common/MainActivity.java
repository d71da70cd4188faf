package com.zenmetra.jobs.common;

/**
 * The old main screen's name. The settings use it only for its simple name, the name of the
 * preferences file that keeps the push registration id.
 */
public class MainActivity {
}
