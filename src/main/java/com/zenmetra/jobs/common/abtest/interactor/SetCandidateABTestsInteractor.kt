/*
 * Assigns the current installation to an A or B sample for each candidate-side A/B test, keyed by
 * the Parse installation id.
 */
package com.zenmetra.jobs.common.abtest.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.abtest.CJABTest
import com.parse.ParseInstallation
import rx.Observable
import rx.Subscriber

/**
 * Interactor that assigns users on A or B sample on the Split A/B test initiative
 */
class SetCandidateABTestsInteractor : ReactiveInteractorArgumentless<Boolean>() {

    override fun buildInteractorObservable(): Observable<Boolean> =
            Observable.create<Boolean> { subscriber -> createABTests(subscriber) }

    private fun createABTests(subscriber: Subscriber<in Boolean>) {
        val userId = ParseInstallation.getCurrentInstallation().installationId
        val tests = CJABTest.TestType.getCandidateTests()
        tests.forEach {
            CJABTest.setABTest(it, userId, null)
        }

        // The work runs again on each subscription, and true is returned even when the test list
        // is empty, since no failure path exists here.
        returnResult(subscriber, true)
    }
}
