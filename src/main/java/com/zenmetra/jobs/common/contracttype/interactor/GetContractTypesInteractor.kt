package com.zenmetra.jobs.common.contracttype.interactor

import android.content.Context
import com.parse.FunctionCallback
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.contracttype.model.CJContractType
import com.zenmetra.jobs.common.contracttype.model.CJContractTypeRealm
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.query.CloudQuery
import com.zenmetra.jobs.common.rest.ResultType
import rx.Observable
import java.util.Locale

/**
 * Downloads the contract types of a country, named in the device's language, and keeps them in
 * local storage in place of the earlier ones. Emits the stored contract types.
 * @property context the context this interactor was created with.
 */
class GetContractTypesInteractor(val context: Context) : ReactiveInteractor<List<CJContractType>, GetContractTypesInteractor.Params>() {

    /** Whose country the contract types are for. */
    enum class DoRequestFor {
        /** The given country, or the device's when none is given. */
        COUNTRY
    }

    /**
     * COUNTRY is the only choice. A null country means the device's country.
     */
    data class Params(val doRequestFor: DoRequestFor, val country: String?)

    override fun buildInteractorObservable(params: Params): Observable<List<CJContractType>> {
        return Observable.create { subscriber ->
            val country = (params.country ?: Locale.getDefault().country).lowercase(Locale.ROOT)
            // The country is lowercased with Locale.ROOT, so "ES" is sent as "es" whatever the
            // device's locale. The language comes from the device.
            CloudQuery(ResultType.GET_CONTRACT_TYPES.endPoint)
                    .addParam("country", country)
                    .addParam("language", Locale.getDefault().language)
                    .execute(FunctionCallback<List<Map<String, Any?>>> { rows, e ->
                        if (e != null || rows == null) {
                            // A null result is treated as an error even when no exception is
                            // given.
                            returnError(subscriber, e?.message ?: "No contract types")
                            return@FunctionCallback
                        }
                        val contractTypes = rows.map { row ->
                            CJContractType().apply {
                                setObject(CJContractTypeRealm().apply {
                                    // Every row must carry a String objectId, because the cast to
                                    // a non-null type throws otherwise.
                                    objectId = row["objectId"] as String
                                    // The stored country is the lowercased one that was sent.
                                    this.country = country
                                    name = row["name"] as String?
                                })
                            }
                        }
                        val error = LocalStorageError()
                        // Every stored contract type is deleted first, whatever its country, so
                        // only this download remains. Both steps share one error, and any nonzero
                        // code emits that error instead of the list.
                        CJLocalStorageLayer.getInstance().deleteAllObjects(CJContractType::class.java, error)
                        CJLocalStorageLayer.getInstance().saveObjects(contractTypes, CJContractType::class.java, error)
                        if (error.code == 0) returnResult(subscriber, contractTypes) else returnError(subscriber, error.message)
                    })
        }
    }
}
