/*
 * Builds the schedule options an offer can have: full time followed by part time. Each label is
 * read from string resources. The list is built only when a subscriber arrives and is handed on
 * through returnResult.
 */
package com.zenmetra.jobs.common

import android.content.Context
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import rx.Observable
import rx.Subscriber

/**
 * Return a list of [CJOfferSchedule] from the offer schedules enum
 */
class GetSchedulesInteractor(val context: Context)
    : ReactiveInteractorArgumentless<ArrayList<CJOfferSchedule>>() {

    override fun buildInteractorObservable(): Observable<ArrayList<CJOfferSchedule>> {
        // The labels are read at subscription time, so they follow the resources that apply at
        // that moment.
        return Observable.create { subscriber -> getSchedules(subscriber) }
    }

    private fun getSchedules(subscriber: Subscriber<in ArrayList<CJOfferSchedule>>) {
        val fullTime = CJOfferSchedule(CJOfferSchedule.Schedule.FULL_TIME,
                context.resources.getString(R.string.post_offer_schedule_full))
        val partTime = CJOfferSchedule(CJOfferSchedule.Schedule.PART_TIME,
                context.resources.getString(R.string.post_offer_schedule_part))

        // List order is fixed, with full time at index 0 and part time at index 1.
        val offerSchedules = ArrayList<CJOfferSchedule>()
        offerSchedules.add(fullTime)
        offerSchedules.add(partTime)

        returnResult(subscriber, offerSchedules)
    }
}
