/*
 * Fetches the push token and then hands it to SendRegistrationTokenToProvidersInteractor, emitting
 * that interactor's Boolean result. The two steps are chained with flatMap, so registration starts
 * only after getPushTokenInteractor emits a token, and each emitted token starts its own
 * registration. Both helper interactors are created once per instance and reused across
 * subscriptions.
 */
package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.push.interactor.SendRegistrationTokenToProvidersInteractor
import rx.Observable

class GetFirebasePushTokenAndSendToProvidersInteractor(val context : Context) : ReactiveInteractorArgumentless<Boolean>(){

	private val getPushTokenInteractor = GetPushTokenInteractor()
	private val sendRegistrationTokenToProvidersInteractor = SendRegistrationTokenToProvidersInteractor(context)

	override fun buildInteractorObservable(): Observable<Boolean> {
		return getFirebasePushToken().flatMap { t ->
			registerTokenToProviders(t)
		}
	}

	private fun getFirebasePushToken() : Observable<String> {
		return Observable.create { subscriber ->

			getPushTokenInteractor.execute(object : BaseSubscriber<String>(){

				override fun onNext(token: String?) {

					subscriber.onNext(token)

				}


			})

		}
	}

	private fun registerTokenToProviders(token : String) : Observable<Boolean> {
		return Observable.create { subscriber ->


			sendRegistrationTokenToProvidersInteractor.execute(token,
															   object :
																   BaseSubscriber<Boolean>() {

																   // The provider result, which may be null, is passed
																   // on unchanged.
																   override fun onNext(result: Boolean?) {

																	   returnResult(
																		   subscriber,
																		   result
																	   )

																   }

																   // A null throwable, or one without a message, is
																   // reported with an empty string as the error
																   // message.
																   override fun onError(e: Throwable?) {

																	   returnError(
																		   subscriber,
																		   e?.message ?: ""
																	   )

																   }

															   })

		}
	}
}
