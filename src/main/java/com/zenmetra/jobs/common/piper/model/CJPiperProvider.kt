package com.zenmetra.jobs.common.piper.model

/** Where a Piper event comes from: this app. */
data class CJPiperProvider(val id: String = "android", val type: String = "app")
