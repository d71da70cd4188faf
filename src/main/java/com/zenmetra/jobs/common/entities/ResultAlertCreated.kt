/*
 * Wraps one SearchAlertEntity in a mutable result property.
 */
package com.zenmetra.jobs.common.entities

data class ResultAlertCreated(
    var result: SearchAlertEntity
)
