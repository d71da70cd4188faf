/*
 * Looks up one salary range view in local storage by its "id" primary key and emits it, or emits
 * an error when none is found.
 */
package com.zenmetra.jobs.common.interactor.salary

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView
import rx.Observable
import rx.Subscriber

class GetSalaryRangeByIdInteractor : ReactiveInteractor<CJSalaryRangeView, String>() {

    override fun buildInteractorObservable(salaryRangeId: String): Observable<CJSalaryRangeView> {
        return Observable.create {
            findSalaryRangeById(it, salaryRangeId)
        }
    }

    private fun findSalaryRangeById(subscriber: Subscriber<in CJSalaryRangeView>, salaryRangeId: String) {
        val error = LocalStorageError()
        val salaryRange = CJLocalStorageLayer
            .getInstance()
            .recoverWithPrimaryKey("id", salaryRangeId, CJSalaryRangeView::class.java, error)

        // A null record and a non-zero LocalStorageError code both end in the same "Salary not
        // found" error, so callers cannot tell a missing id from a storage failure.
        if (salaryRange != null && error.code == 0) {
            returnResult(subscriber, salaryRange as CJSalaryRangeView)
        }
        else {
            returnError(subscriber, "Salary not found")
        }
    }
}
