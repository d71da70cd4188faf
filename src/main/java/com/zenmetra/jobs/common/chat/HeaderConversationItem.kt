/*
 * Offer title, description and picture URL for the top of a conversation, with two flags that
 * default to false.
 */
package com.zenmetra.jobs.common.chat

data class HeaderConversationItem(
        val titleOffer: String?,
        val descriptionOffer: String?,
        val pictureOfferUrl: String?,
        val fraudBannerHeader: Boolean = false,
        val offerHeaderInfo: Boolean = false

) : ConversationItem()
