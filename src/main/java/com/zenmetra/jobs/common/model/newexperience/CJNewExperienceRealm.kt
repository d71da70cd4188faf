package com.zenmetra.jobs.common.model.newexperience

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A job of the candidate's experience (the user's own entities); objectId stays null until saved.
 */
open class CJNewExperienceRealm : RealmObject(), ICJRealmObject {
    /**
     * A nullable String primary key. Realm allows at most one row with a null key at a time.
     */
    @PrimaryKey
    var objectId: String? = null
    var positionId: String? = null
    var jobTitle: String = ""
    var companyName: String? = null
    var jobDescription: String? = null
    var startDate: Long? = null
    var endDate: Long? = null

    override fun getPrimaryKey(): String = "objectId"
}
