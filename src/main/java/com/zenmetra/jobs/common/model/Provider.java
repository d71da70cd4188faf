package com.zenmetra.jobs.common.model;

/**
 * Where a model object comes from.
 */
public enum Provider {
    PARSE, REALM, CUSTOM
}
