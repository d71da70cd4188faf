/*
 * Adapts a CJPositionRealm record to the CJPosition interface by reading each property from the
 * wrapped object held in realmObject. The record is either supplied later through setObject or
 * built by the four-argument constructor, which also sets the provider to Realm. getRealmFile and
 * getObjectClassName tell callers which Realm file and record class this wrapper belongs to.
 */
package com.zenmetra.jobs.common.model.position

import com.zenmetra.jobs.common.model.CJRealmFile
import com.zenmetra.jobs.common.model.ICJRealmWrapper
import com.zenmetra.jobs.common.model.Provider

class CJPositionRealmWrapper : CJPosition, ICJRealmWrapper<CJPositionRealm> {

    private var realmObject: CJPositionRealm? = null

    /**
     * Until a record is set, every property falls back to an empty string or zero instead of null.
     */
    override val objectId: String
        get() = realmObject?.objectId ?: ""

    override val country: String
        get() = realmObject?.country ?: ""

    override val name: String
        get() = realmObject?.name ?: ""

    override val order: Int
        get() = realmObject?.order ?: 0

    override fun getRealmFile(): CJRealmFile = CJRealmFile.COMMON

    override fun getObjectClassName(): Class<*> = CJPositionRealm::class.java

    override fun getObject(): CJPositionRealm? = realmObject

    override fun setObject(value: CJPositionRealm?) {
        realmObject = value
    }

    constructor() {}

    constructor(objectId: String, country: String, name: String, order: Int) {
        realmObject = CJPositionRealm(objectId, country, name, order)
        provider = Provider.REALM
    }
}
