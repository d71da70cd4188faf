package com.zenmetra.jobs.common.push.model

/** Who sent a push: PubNub (chat messages) or Braze (marketing). */
enum class Provider {
    /**
     * Only these two; PushFactory returns null for anything else.
     */
    Pubnub, Braze
}
