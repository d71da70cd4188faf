package com.zenmetra.jobs.common.utils;

import com.parse.ParseObject;

import java.util.Date;

/**
 * Facts about an inscription (a candidate's application to an offer).
 */
public class InscriptionUtils {

    /** Whether the time the company had to answer the inscription is over: its expiresAt has gone by. */
    public static boolean isExpired(ParseObject inscription) {
        Date expiresAt = inscription.getDate("expiresAt");
        return expiresAt != null && expiresAt.before(new Date());
    }
}
