package com.zenmetra.jobs.common.push.model

/**
 * Reads a Firebase message's data: Braze marks its pushes with "_ab" = "true"; a chat push names
 * its channel. Anything else is no push of the app's (null).
 */
class PushFactory {

    /**
     * The Braze mark is checked first, so a Braze push that also carries channelId counts as
     * Braze.
     */
    fun getPush(data: Map<String, String>): LorvoVikPush? = when {
        data["_ab"] == "true" -> BrazePush()
        data.containsKey("channelId") -> PubNubPush(data["senderId"], data["channelId"], data["firstName"],
                data["message"], data["offerId"])
        else -> null
    }

    private class BrazePush : LorvoVikPush(Provider.Braze)
}
