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

    /** The company's account types, as the events name them. */
    const val PREMIUM_ACCOUNT = "premium"
    const val FREE_ACCOUNT = "free"
}
