/*
 * Immutable value holding a contact's phone number, name, company name, email and country strings.
 */
package com.zenmetra.jobs.common.piper.model

data class CJPiperETT(val phoneNumber: String, val name: String,
                      val companyName: String, val email:String, val country: String)
