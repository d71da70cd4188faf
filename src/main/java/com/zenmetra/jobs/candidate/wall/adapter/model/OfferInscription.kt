/*
 * Pairs an inscription's id and status with its company id; all three are nullable.
 */
package com.zenmetra.jobs.candidate.wall.adapter.model

data class OfferInscription(val id: String?, val companyId: String?, val status: String?)
