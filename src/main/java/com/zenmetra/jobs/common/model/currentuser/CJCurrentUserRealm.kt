/*
 * Realm row of the logged-in user. CJCurrentUser fills it by reflection from the backend's answer,
 * so each property name must equal the backend's key.
 */
package com.zenmetra.jobs.common.model.currentuser

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The logged-in user as the backend last gave it.
 */
open class CJCurrentUserRealm : RealmObject(), ICJRealmObject {
    /**
     * Non-null with an empty default, since getPrimaryKey names this field as the row's key.
     */
    @PrimaryKey
    var id: String = ""
    var country: String? = null
    var legalCountry: String? = null
    var email: String? = null
    var education: String? = null
    var phoneNumber: String? = null
    var profilePictureURL: String? = null
    var profileThumbnailURL: String? = null
    // The company user's fields
    var firstName: String? = null
    var lastName: String? = null
    var companyName: String? = null
    var companyProfilePic: String? = null
    var locationString: String? = null
    var aboutCompany: String? = null

    override fun getPrimaryKey(): String = "id"
}
