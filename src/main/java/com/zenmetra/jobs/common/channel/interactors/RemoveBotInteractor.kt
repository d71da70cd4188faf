package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.channel.CJChannelRealm
import rx.Observable

/**
 * Interactor that removes from an array of CJChannelRealm every channel
 * whose userA is the bot, and returns the rest as a list.
 */
class RemoveBotInteractor : ReactiveInteractor<List<CJChannelRealm>, Array<CJChannelRealm>>() {
    override fun buildInteractorObservable(requestData: Array<CJChannelRealm>): Observable<List<CJChannelRealm>> {
        return Observable.just(removeBotFromChannelList(requestData))
    }

    /**
     * Iterates the source array while removing from a separate copy, so removal never disturbs the
     * iteration.
     */
    private fun removeBotFromChannelList(channels: Array<CJChannelRealm>): List<CJChannelRealm> {
        val mutableChannelList = channels.toMutableList()
        val iterator = channels.iterator()
        while (iterator.hasNext()) {
            val channelRealm: CJChannelRealm = iterator.next()
            // Every channel matching this userA is removed, so duplicates go too; an empty array
            // yields an empty list.
            if (channelRealm.userA == "jpU2zYiX6R") {
                mutableChannelList.remove(channelRealm)
            }
        }
        return mutableChannelList.toList()
    }
}
