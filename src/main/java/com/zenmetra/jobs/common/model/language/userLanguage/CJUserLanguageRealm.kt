package com.zenmetra.jobs.common.model.language.userLanguage

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A language of the logged-in candidate's profile: the catalogue ids of the language and of its level, and the
 * certificate's name, if any.
 */
open class CJUserLanguageRealm : RealmObject(), ICJRealmObject {
    /**
     * The key is objectId, not languageId. Nothing here stops two rows from holding the same
     * language.
     */
    @PrimaryKey
    var objectId: String = ""
    var languageId: String? = null
    var userLanguageLevelId: String? = null
    var certificate: String? = null

    override fun getPrimaryKey(): String = "objectId"
}
