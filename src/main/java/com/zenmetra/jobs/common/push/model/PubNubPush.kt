package com.zenmetra.jobs.common.push.model

/** A chat message push sent through PubNub: who wrote what in which channel, about which offer. */
class PubNubPush(val senderId: String?, val channelId: String?, val firstName: String?,
                 val message: String?, val offerId: String?) : LorvoVikPush(Provider.Pubnub)
