package com.zenmetra.jobs.common.events

/**
 * Posted when the company preselects, refuses or discards a candidate's inscription.
 */
data class InscriptionStateChangeEvent(val inscriptionId: String) : Event()
