package com.zenmetra.jobs.common.push.model

/** A push received through Firebase, by its provider. */
abstract class LorvoVikPush(val provider: Provider)
