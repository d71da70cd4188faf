/*
 * Tags each backend request so that callers can tell which request a ServiceResult or ServiceError
 * answers. Each tag also carries the name of the end point it calls. getEndPoint returns that
 * string exactly as it is stored; the constants themselves hold no other state and no order that
 * the code depends on.
 */
package com.zenmetra.jobs.common.rest;

/**
 * The backend requests whose results come back through ServiceResultCallback, with the end point
 * (cloud function) that each calls.
 */
public enum ResultType {
    AB_TEST_GET_AB_TEST("getABTest"),
    AB_TEST_SET_AB_TEST("setABTest"),
    GET_CURRENCIES("getCurrencies"),
    GET_CURRENT_USER("getCurrentUser"),
    GET_CONTRACT_TYPES("getContractTypes"),
    GET_LANGUAGES("getLanguages"),
    GET_LANGUAGE_LEVELS("getLanguageLevels"),
    GET_SECTORS("getSectors"),
    /**
     * The only end point given as a path with a segment rather than a bare cloud function name.
     */
    GET_POSITIONS("catalog/positions"),
    GET_CANDIDATE_SECTORS("getCandidateSectors"),
    COUNT_WALL_OFFERS("countWallOffers"),
    GET_OFFERS_AROUND_ME("getOffersAroundMe"),
    SAVE_SEARCH_ALERT("saveSearchAlert"),
    GET_SEARCH_ALERTS("getSearchAlerts"),
    GET_COMPANY_ALERTS("getCompanyAlerts"),
    DELETE_ALERTS("deleteAlerts"),
    GEOCODE_ADDRESS("geocodeAddress"),
    REVERSE_GEOCODE("reverseGeocode"),
    GET_USER_LANGUAGES("getUserLanguages"),
    CREATE_USER_LANGUAGE("createUserLanguage"),
    UPDATE_USER_LANGUAGE("updateUserLanguage"),
    DELETE_USER_LANGUAGE("deleteUserLanguage"),
    GET_NEW_EXPERIENCES("getNewExperiences"),
    CREATE_NEW_EXPERIENCE("createNewExperience"),
    UPDATE_NEW_EXPERIENCE("updateNewExperience"),
    DELETE_NEW_EXPERIENCE("deleteNewExperience"),
    SEND_TEA_CONTACT_DATA("sendTEAContactData"),
    GET_APPLICATION_DRIVEN_REQUIREMENTS("getApplicationDrivenRequirements"),
    GET_BOT_MESSAGES("getBotMessages"),
    GET_ACCOUNTING_INFO("getAccountingInfo"),
    UPDATE_OFFER("updateOffer");

    /**
     * Set once by the constructor from each constant's argument, so it never changes at run time.
     */
    private final String endPoint;

    ResultType(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Returns the stored name without any prefix, e.g. GET_CURRENCIES gives "getCurrencies" and
     * GET_POSITIONS gives "catalog/positions".
     */
    public String getEndPoint() {
        return endPoint;
    }
}
