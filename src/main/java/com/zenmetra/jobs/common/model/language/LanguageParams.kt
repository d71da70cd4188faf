package com.zenmetra.jobs.common.model.language

/**
 * A language the candidate adds to the profile: the catalogue ids of the language and its level,
 * and the certificate's name, if any.
 */
class LanguageParams {
    var languageId: String? = null
    var userLanguageLevelId: String? = null
    /**
     * Null when the candidate adds the language without a certificate.
     */
    var certificate: String? = null
}
