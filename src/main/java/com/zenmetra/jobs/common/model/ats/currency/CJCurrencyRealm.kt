package com.zenmetra.jobs.common.model.ats.currency

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A currency of the offers' salaries: its ISO code and symbol.
 */
open class CJCurrencyRealm() : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var id: String = ""
    var symbol: String? = null

    constructor(currency: CJCurrency) : this() {
        id = currency.id
        symbol = currency.symbol
    }

    override fun getPrimaryKey(): String = "id"
}
