/*
 * Looks up one salary in local storage by the shared object primary key and emits it, or fails
 * with the fixed message "Salary not found in local storage".
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.salary.CJSalary
import rx.Observable

class GetSalaryByIdLocalStorage : ReactiveInteractor<CJSalary, String>() {
    override fun buildInteractorObservable(salaryId: String): Observable<CJSalary> {
        return Observable.create { subscriber ->
            val error: LocalStorageError = LocalStorageError()
            val salaryRealm: CJSalary? = CJLocalStorageLayer.getInstance().recoverWithPrimaryKey(SharedConstants.OBJECT_PRIMARY_KEY, salaryId, CJSalary::class.java, error) as? CJSalary
            // A nonzero storage error code and a null or non-CJSalary record both lead to the same
            // fixed message, so the storage layer's own error message is not passed on.
            if(error.code == 0 && salaryRealm != null) {
                returnResult(subscriber, salaryRealm)
            }else {
                returnError(subscriber, "Salary not found in local storage")
            }
        }
    }
}
