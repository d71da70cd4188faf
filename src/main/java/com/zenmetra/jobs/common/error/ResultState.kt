package com.zenmetra.jobs.common.error

/**
 * The state of a request that a screen observes: under way, done, or failed.
 */
enum class ResultState {
    LOADING,
    SUCCESS,
    ERROR
}
