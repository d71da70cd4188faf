package com.zenmetra.jobs.common.constants

/**
 * Keys and values that several screens share.
 */
object SharedConstants {
    /** The result extra of FullScreenEditTextActivity: the edited text. */
    const val FULLSCREEN_EDIT_TEXT_CURRENT_TEXT = "fullScreenEditTextCurrentText"

    /** The result extra of CompanyEditProfileActivity: the profile's changes were saved. */
    const val RESULT_SAVED_COMPANY_PROFILE_CHANGES = "resultSavedCompanyProfileChanges"

    /** The argument of a group of required cards of the apply flow: the group. */
    const val SECTION_GROUP = "sectionGroup"

    // ---- The offer form ----
    /** The primary key of the local sectors. */
    const val SECTOR_PRIMARY_KEY = "sectorId"
    /** The primary key of the local offers. */
    const val OFFER_PRIMARY_KEY = "offerId"
    /** The primary key of the other local objects (hiring offers, salaries). */
    const val OBJECT_PRIMARY_KEY = "objectId"
    /** The longest offer description that can be published. */
    const val OFFER_DESCRIPTION_CHARACTER_LIMIT = 3000
    /** The company's account types, as the events name them. */
    const val PREMIUM_ACCOUNT = "premium"
    /**
     * This is the other account type, besides PREMIUM_ACCOUNT; both values are sent as written.
     */
    const val FREE_ACCOUNT = "free"
}
