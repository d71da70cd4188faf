package com.zenmetra.jobs.common.model.sector

import java.util.Locale

/**
 * A sector that a candidate can pick during onboarding, with its name in each app language.
 */
abstract class CJCandidateSector {
    abstract val id: String
    abstract val sectorId: String
    abstract val iconUrl: String
    abstract val nameEn: String
    abstract val nameEs: String
    abstract val nameFr: String
    abstract val nameIt: String
    abstract val nameMx: String
    abstract val position: Int

    /**
     * Chooses among the nameXx fields by locale. What an unlisted locale gets is up to the
     * subclass.
     */
    abstract fun getLocalizedName(locale: Locale): String
}
