/*
 * Pairs picture and thumbnail URLs as nullable, mutable strings.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture

data class UserPictureURL(var pictureUrl: String?, var thumbnailUrl: String?)
