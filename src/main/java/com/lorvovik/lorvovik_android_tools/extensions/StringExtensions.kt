package com.lorvovik.lorvovik_android_tools.extensions

import java.security.MessageDigest

/* This function returns the string with the first letter capitalized.
* If the string is empty, it will return an empty string. */
fun String.firstUppercase(): String {
    return if (isNotEmpty()) {
        StringBuilder(length)
            .append(substring(0, 1).toUpperCase())
            .append(if (length > 1) substring(1, length) else "")
            .toString()
    } else ""
}

/* This fuction returns the MD5 hash of the string */
fun String.md5(): String? {
    return this.hashWithAlgorithm("MD5")
}

/* This function returns the SHA1 hash of the string */
fun String.sha1(): String? {
    return this.hashWithAlgorithm("SHA-1")
}

/* This function returns the SHA-256 hash of the string */
fun String.sha256(): String? {
    return this.hashWithAlgorithm("SHA-256")
}

/* This function returns the SHA-512 hash of the string */
fun String.sha512(): String? {
    return this.hashWithAlgorithm("SHA-512")
}

/* This function return the hash of the string using the desired algorithm. */
private fun String.hashWithAlgorithm(algorithm: String): String? {
    // An unknown algorithm name throws here rather than returning null.
    val digest = MessageDigest.getInstance(algorithm)
    // toByteArray uses UTF-8, so non-ASCII text hashes as its UTF-8 bytes.
    val bytes = digest.digest(this.toByteArray())
    // Each byte becomes two lowercase hex digits, so MD5 gives 32 characters and SHA-256 gives 64.
    return bytes.fold("", { str, it -> str + "%02x".format(it) })
}

fun String.isValidEmail(regex: String = "^[\\w._+-]+@[\\w-]+\\.\\w{2,7}$"): Boolean = matchRegex(regex)

fun String.isValidPhoneNumber(regex: String = "^[0-9]{5,}$"): Boolean = matchRegex(regex)

fun String.isValidIntegerNumber(): Boolean = matchRegex("^[0-9]+$")

fun String.isValidDecimalNumber(): Boolean {
    // At most one dot or comma is allowed, and digits must come first, so ".5" is rejected while
    // "5." passes.
    return matchRegex("^[0-9]+[.,]{0,1}[0-9]*$")
    /* matches:
        111111,0
        1111111
        1.11
     */
}

/**
 * The pattern is compiled again on every call, and matches requires the whole string to fit.
 */
fun String.matchRegex(regex: String) = regex.toRegex().matches(this)

fun String.ellipsize(maxCharactersToSplit: Int): String {
    // The ellipsis is always appended, even when the text is shorter than the limit.
    val text = substring(0, minOf(length, maxCharactersToSplit)).trim()
    return text + "…"
}
