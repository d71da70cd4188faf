/*
 * Writes an offer and the objects it holds into local storage, then reports true. The company, the
 * hiring offer's salary, the hiring offer and the inscription are each saved when present, and the
 * offer itself is saved last. Each save gets its own fresh LocalStorageError that is never read,
 * so a failed save neither stops later saves nor changes the result. The saving happens when the
 * observable is built rather than when it is subscribed, because Observable.just wraps a value
 * that has already been computed.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import com.zenmetra.jobs.common.model.ats.salary.CJSalary
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.user.company.CJCompany

import rx.Observable

class SaveOfferInLocalStorageInteractor: ReactiveInteractor<Boolean, CJOffer>() {

    override fun buildInteractorObservable(offerTosave: CJOffer): Observable<Boolean> {
        return saveOfferInLocalStorage(offerTosave)
    }

    private fun saveOfferInLocalStorage(offerToSave: CJOffer): Observable<Boolean> {
        val company: CJCompany? = if (offerToSave.company != null) offerToSave.company else null
        var salary: CJSalary? = null
        val inscription: CJInscription? = if (offerToSave.inscription != null) offerToSave.inscription else null
        var hiringOffer: CJHiringOffer? = null

        if (offerToSave.hiringOffer != null) {
            // A salary is only looked for inside a hiring offer, so an offer without a hiring
            // offer saves neither of them.
            if (offerToSave.hiringOffer?.salary != null) {
                salary = offerToSave.hiringOffer?.salary
            }

            hiringOffer = offerToSave.hiringOffer
        }

        // Related objects are stored before the offer that references them
        CJLocalStorageLayer.getInstance().run {
            if (company != null)
                saveObject(company, LocalStorageError())

            if (salary != null)
                saveObject(salary, LocalStorageError())

            if (hiringOffer != null)
                saveObject(hiringOffer, LocalStorageError())

            if (inscription != null)
                saveObject(inscription, LocalStorageError())

            saveObject(offerToSave, LocalStorageError())
        }

        // Always true, whatever the individual saves did.
        return Observable.just(true)
    }
}
