/*
 * Exposes a CJSalaryRangeViewRealm through the ISalaryRangeView getters. It also implements the
 * ICJRealmWrapper hooks that report its realm file and record class and get or set the held
 * record. Each getter reads the held record and returns null while none is set.
 */
package com.zenmetra.jobs.common.model.ats.salary.range.view

import com.zenmetra.jobs.common.model.CJRealmFile
import com.zenmetra.jobs.common.model.ICJRealmWrapper
import com.zenmetra.jobs.common.model.Provider

class CJSalaryRangeViewRealmWrapper() : CJSalaryRangeView(), ICJRealmWrapper<CJSalaryRangeViewRealm> {

    /**
     * Null after the no-argument constructor until setObject supplies a record.
     */
    private var realmObject: CJSalaryRangeViewRealm? = null

    constructor(
        id: String,
        min: Int,
        max: Int,
        country: String,
        unitTime: String,
        currencyId: String,
        currencySymbol: String
    ) : this() {
        realmObject = CJSalaryRangeViewRealm(id, min, max, country, unitTime, currencyId, currencySymbol)
        // Sets the inherited provider to Provider.REALM for wrappers built from field values. The
        // no-argument path does not set it.
        provider = Provider.REALM
    }

    override fun getId(): String? {
        return realmObject?.id
    }

    override fun getMin(): Int? {
        return realmObject?.min
    }

    override fun getMax(): Int? {
        return realmObject?.max
    }

    override fun getCountry(): String? {
        return realmObject?.country
    }

    override fun getTimeUnit(): String? {
        return realmObject?.timeUnit
    }

    override fun getCurrencyId(): String? {
        return realmObject?.currencyId
    }

    override fun getCurrencySymbol(): String? {
        return realmObject?.currencySymbol
    }

    override fun getRealmFile(): CJRealmFile {
        // Ties this wrapper's records to the VIEW realm file.
        return CJRealmFile.VIEW
    }

    override fun getObject(): CJSalaryRangeViewRealm? {
        return realmObject
    }

    override fun setObject(obj: CJSalaryRangeViewRealm?) {
        realmObject = obj
    }

    override fun getObjectClassName(): Class<*> {
        // This must match the record type held in realmObject.
        return CJSalaryRangeViewRealm::class.java
    }
}
