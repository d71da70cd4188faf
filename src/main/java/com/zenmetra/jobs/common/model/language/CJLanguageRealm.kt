package com.zenmetra.jobs.common.model.language

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A language that a candidate can speak (languages catalogue).
 */
open class CJLanguageRealm : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var id: String = ""
    var iso: String? = null
    var name: String? = null
    /** Comma-separated codes of the countries where the language is among the popular ones. */
    var popularIn: String? = null

    override fun getPrimaryKey(): String = "id"
}
