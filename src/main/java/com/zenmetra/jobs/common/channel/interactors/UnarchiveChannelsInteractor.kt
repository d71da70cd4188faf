/*
 * Unarchives a list of channel ids, first on the server and then in the local store, but only
 * while the archived-channels fetch keeps reporting true. Each requested id is looked up and sent
 * to the server, and the channel is written locally only if the server answered true, so the
 * stream emits one Boolean per channel that was found. The four collaborating interactors are held
 * as fields and reused for every channel.
 */
package com.zenmetra.jobs.common.channel.interactors

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.badges.BadgesManager
import com.zenmetra.jobs.common.channel.CJChannelRealm
import rx.Observable

/**
 * Interactor that, when some channel is archived, unarchives the given channels in the server
 * and then in the local DB. It emits in onNext whether each channel was unarchived.
 */
class UnarchiveChannelsInteractor : ReactiveInteractor<Any?, Any?>() {

    val fetchArchivedChannelsInteractor = FetchArchivedChannelsInteractor()
    val getChannelInteractor = GetChannelInteractor()
    val unarchiveChannelInServerInteractor = UnarchiveChannelInServerInteractor()
    val insertOrUpdateChannelnteractor = InsertOrUpdateChannelnteractor()

    @Suppress("UNCHECKED_CAST")
    public override fun buildInteractorObservable(data: Any?): Observable<Any?> {
        // The unchecked cast throws ClassCastException for null or a non-list argument, and
        // element types are not checked here.
        return buildInteractorObservable(data as List<String>) as Observable<Any?>
    }

    /**
     * Each true from the fetch re-emits every id, so a fetch that emits true twice processes every
     * channel twice, and the first false ends the stream through takeWhile.
     */
    protected fun buildInteractorObservable(channelsIds: List<String>): Observable<Boolean> {

        return fetchArchivedChannels()
                .takeWhile { it }
                .flatMap { Observable.from(channelsIds) }
                .flatMap { channelId -> getChannel(channelId) }
                .flatMap { channel ->
                    unarchiveChannelOnServer(channel)
                            .flatMap { isChannelUnarchivedInServer ->
                                if (isChannelUnarchivedInServer) {
                                    unarchiveChannelLocal(channel)
                                } else {
                                    // A false server answer skips the local update and emits false
                                    // for that channel, while a server error instead ends the
                                    // whole stream via onError.
                                    Observable.just(false)
                                }
                            }
                }

    }

    /**
     * Values, errors and completion from the fetch are all forwarded to this stream.
     */
    private fun fetchArchivedChannels(): Observable<Boolean> =
        Observable.create<Boolean> { subscriber ->
            fetchArchivedChannelsInteractor.execute(object : BaseSubscriber<Boolean>() {
                override fun onNext(someChannelIsArchived: Boolean) {
                    subscriber.onNext(someChannelIsArchived)
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                }

                override fun onCompleted() {
                    subscriber.onCompleted()
                }
            })
        }

    private fun getChannel(channelId: String): Observable<CJChannelRealm> =
            Observable.create<CJChannelRealm> { subscriber ->
                getChannelInteractor.execute(channelId, object : BaseSubscriber<CJChannelRealm>() {
                    override fun onNext(channel: CJChannelRealm) {
                        subscriber.onNext(channel)
                    }

                    // A lookup error is swallowed, so that channel emits nothing and is skipped
                    // rather than failing the stream.
                    override fun onError(e: Throwable?) {
                        // ignored
                    }
                })
            }

    private fun unarchiveChannelOnServer(channel: CJChannelRealm): Observable<Boolean> =
            Observable.create<Boolean> { subscriber ->
                unarchiveChannelInServerInteractor.execute(channel.channelId, object : BaseSubscriber<Boolean>() {
                    override fun onNext(success: Boolean) {
                        subscriber.onNext(success)
                    }

                    override fun onError(e: Throwable) {
                        subscriber.onError(e)
                    }
                })
            }

    private fun unarchiveChannelLocal(channel: CJChannelRealm): Observable<Boolean> {
        // Channels without a userA get no local write: only a badge refresh is requested and true
        // is emitted at once.
        if (channel.userA == null) {
            BadgesManager.getInstance().refreshBadgesFromServer(channel.channelId)
            return Observable.just(true)
        }
        channel.archived = false
        // The local copy is marked unarchived and its badge count is raised by one, so 3 becomes
        // 4, before it is saved.
        channel.badgeCount = channel.badgeCount.toInt() + 1
        val channelList = arrayListOf(channel)
        return Observable.create<Boolean> { subscriber ->
            insertOrUpdateChannelnteractor.execute(channelList, object : BaseSubscriber<List<CJChannelRealm>>() {
                // Badges are refreshed only after the save reports its result, and a save error is
                // passed on as onError with its message.
                override fun onNext(channels: List<CJChannelRealm>) {
                    BadgesManager.getInstance().refreshBadgesFromServer(channel.channelId)
                    returnResult(subscriber, true)
                }
                override fun onError(e: Throwable?) {
                    returnError(subscriber, e?.message)
                }
            })
        }
    }
}
