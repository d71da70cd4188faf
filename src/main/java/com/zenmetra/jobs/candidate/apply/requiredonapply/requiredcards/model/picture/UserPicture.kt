/*
 * Pairs a picture with its thumbnail as nullable, mutable Parse files.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture

import com.parse.ParseFile

data class UserPicture(var pictureFile: ParseFile?, var thumbnailFile: ParseFile?)
