package com.zenmetra.jobs.common.utils;

import com.parse.ParseObject;

import java.util.Date;

/**
 * Facts about an inscription (a candidate's application to an offer).
 */
public class InscriptionUtils {

    /** Which candidates a list shows: the inscriptions pending or preselected, or the recommended candidates; all of the company's or of one offer. */
    public enum ListType {
        /**
         * NONE and EXPLORE are neither recommended, preselected nor inscription lists, so each
         * check below answers false for them.
         */
        NONE, PENDING, PENDING_BY_OFFER, PRESELECTED, PRESELECTED_BY_OFFER, RECOMMENDED, RECOMMENDED_BY_OFFER, EXPLORE;

        public boolean isRecommended() {
            return this == RECOMMENDED || this == RECOMMENDED_BY_OFFER;
        }

        public boolean isPreselected() {
            return this == PRESELECTED || this == PRESELECTED_BY_OFFER;
        }

        /** A list of inscriptions (pending or preselected). */
        public boolean isInscription() {
            return this == PENDING || this == PENDING_BY_OFFER || isPreselected();
        }
    }

    /** Whether the time the company had to answer the inscription is over: its expiresAt has gone by. */
    public static boolean isExpired(ParseObject inscription) {
        Date expiresAt = inscription.getDate("expiresAt");
        // An inscription without expiresAt never expires. The comparison uses the device clock, so
        // a wrong clock moves the moment of expiry.
        return expiresAt != null && expiresAt.before(new Date());
    }
}
