package com.zenmetra.jobs.candidate.interactor

import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser

/**
 * The candidate's phone number kept on the local current user, once the backend has stored it.
 */
class PhoneVerificationInteractorImpl {

    fun savePhoneInCurrentUser(phoneNumber: String) {
        // With no current user, nothing is written. Only the local copy changes here.
        CJCurrentUser.getCurrentUser()?.let {
            it.setPropertyValue("phoneNumber", phoneNumber)
            it.saveToLocal(LocalStorageError())
        }
    }
}
