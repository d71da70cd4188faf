package com.zenmetra.jobs.common.phoneverification

import com.parse.FunctionCallback
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.query.CloudQuery

/**
 * The user's phone check on the backend. The SMS gateway cannot be had: the backend keeps the code it makes for the
 * number (a stand-in of the message) and checks the code typed back.
 */
class PhoneVerificationService private constructor() {
    /**
     * Answers whether the user's number is already verified, through the shared callback.
     */
    fun isPhoneNumberVerified(callback: ServiceCallbackTyped<Boolean>) = call(CloudQuery("isPhoneNumberVerified"), callback)

    /** Sends a code to the number. */
    fun sendVerificationCode(phoneNumber: String, callback: ServiceCallbackTyped<Boolean>) =
        call(CloudQuery("sendPhoneVerificationCode").addParam("phoneNumber", phoneNumber), callback)

    /** True when the code is the one sent: the number is then the user's, verified. */
    fun verifyCode(code: String, callback: ServiceCallbackTyped<Boolean>) = call(CloudQuery("verifyPhoneCode").addParam("code", code), callback)

    /**
     * Every call answers through the same callback: the function's Boolean, or the
     * ParseException's code and message.
     */
    private fun call(query: CloudQuery, callback: ServiceCallbackTyped<Boolean>) {
        query.execute(FunctionCallback<Boolean> { result, e ->
            if (e == null) callback.onServiceResult(result) else callback.onServiceError(e.code, e.message)
        })
    }

    companion object {
        /**
         * Created once, when the class loads; getInstance always returns this object.
         */
        private val instance = PhoneVerificationService()

        @JvmStatic
        fun getInstance(): PhoneVerificationService = instance
    }
}
