package com.zenmetra.jobs.common.model.sector

import com.google.gson.annotations.SerializedName

import java.util.Locale

/**
 * Sector entry whose localized names are read from name_en, name_es, name_fr, name_it and name_mx
 * keys through Gson's SerializedName; getLocalizedName picks one of them for a locale.
 */
class CJCandidateSectorCustom(override val id: String,
                              override val sectorId: String,
                              override val iconUrl: String,
                              @SerializedName("name_en")
                              override val nameEn: String,
                              @SerializedName("name_es")
                              override val nameEs: String,
                              @SerializedName("name_fr")
                              override val nameFr: String,
                              @SerializedName("name_it")
                              override val nameIt: String,
                              @SerializedName("name_mx")
                              override val nameMx: String,
                              override val position: Int) : CJCandidateSector() {

    override fun getLocalizedName(locale: Locale): String {
        // Both parts are lowercased so that, for example, "ES" and "es" match the same branch.
        val language = locale.language.toLowerCase()
        val country = locale.country.toLowerCase()
        // Spanish returns nameEs only for country ES; es-AR or a bare "es" with no country returns
        // nameMx. Any language not listed, such as de, falls back to nameEn.
        return when (language) {
            "es" -> if (country == "es") nameEs else nameMx
            "it" -> nameIt
            "fr" -> nameFr
            else -> nameEn
        }
    }
}
