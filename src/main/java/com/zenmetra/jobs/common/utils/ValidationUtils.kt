package com.zenmetra.jobs.common.utils

import com.lorvovik.lorvovik_android_tools.extensions.isValidEmail

/** Checks of what the user types. */
object ValidationUtils {
    /**
     * A null address is invalid. The format itself is checked by the library extension.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && email.isValidEmail()

    /** Passwords have at least six characters. */
    @JvmStatic
    fun isValidPassword(password: String): Boolean = password.length >= 6
}
