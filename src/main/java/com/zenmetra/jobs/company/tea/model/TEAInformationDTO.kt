package com.zenmetra.jobs.company.tea.model

/**
 * The contact data that a company leaves in the TEA service form, sent as the request's JSON body.
 */
data class TEAInformationDTO(
    val name: String,
    val email: String,
    val phone: String
)
