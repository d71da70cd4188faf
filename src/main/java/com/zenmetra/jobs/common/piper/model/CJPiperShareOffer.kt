/*
 * Immutable value grouping an offer's value, id, type, target and action strings.
 */
package com.zenmetra.jobs.common.piper.model

data class CJPiperShareOffer(val value: String, val id: String, val type: String,
                             val target: String, val action: String)
