package com.zenmetra.jobs.common.contracttype.model

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A contract type that offers of a country can have, named in the user's language.
 */
open class CJContractTypeRealm : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var objectId: String = ""
    var country: String? = null
    var name: String? = null

    override fun getPrimaryKey(): String = "objectId"
}
