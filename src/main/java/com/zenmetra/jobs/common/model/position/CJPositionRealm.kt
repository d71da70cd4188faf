/*
 * A stored row of the positions catalogue, keyed by objectId. The no-argument constructor lets
 * Realm create rows itself, and the second constructor fills all four fields at once.
 */
package com.zenmetra.jobs.common.model.position

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CJPositionRealm() : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var objectId: String = ""
    var country: String? = null
    var name: String = ""
    var order: Int = 0

    constructor(objectId: String, country: String, name: String, order: Int) : this() {
        this.objectId = objectId
        this.country = country
        this.name = name
        this.order = order
    }

    override fun getPrimaryKey(): String = "objectId"
}
