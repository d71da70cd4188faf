package com.zenmetra.jobs.common.piper.model

/** Who did what a Piper event tells: a user by id. */
data class CJPiperActor(val id: String?, val type: String = "user")
