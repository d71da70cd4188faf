package com.zenmetra.jobs.common.model.sector

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A sector of the offers (sectors catalogue).
 */
open class CJSectorRealm : RealmObject(), ICJRealmObject {
    /**
     * Keyed by the backend's sector id. Rows from create() carry the same ids but stay unmanaged.
     */
    @PrimaryKey
    var sectorId: String = ""
    var name: String? = null
    /** Premium where the offer is placed; the catalogue rows leave it false. */
    var premium: Boolean = false

    override fun getPrimaryKey(): String = "sectorId"
}
