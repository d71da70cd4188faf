package com.zenmetra.jobs.common.model.language.level

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A level of knowledge of a language; order 0 is for a level that is not offered to choose.
 */
open class CJLanguageLevelRealm : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var id: String = ""
    var name: String? = null
    /**
     * Defaults to 0, so a row saved without an order counts as a level not offered.
     */
    var order: Int = 0

    override fun getPrimaryKey(): String = "id"
}
