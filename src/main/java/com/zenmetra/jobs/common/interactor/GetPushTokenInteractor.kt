/*
 * Obtains the Firebase instance ID token and emits it as a String through an Observable.
 * getFCMToken registers a completion listener on the asynchronous instance-id task and forwards
 * either the token or the task's exception to the subscriber.
 */
package com.zenmetra.jobs.common.interactor

import android.util.Log
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import rx.Observable

class GetPushTokenInteractor : ReactiveInteractorArgumentless<String>(){


	override fun buildInteractorObservable(): Observable<String> {
		return getFCMToken().flatMap { token ->
			Observable.just(token) }
	}


	private fun getFCMToken() : Observable<String>{
		return Observable.create { subscriber ->

			FirebaseInstanceId.getInstance().instanceId
				.addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
					if (!task.isSuccessful) {
						Log.w("GetPushTokenInteractor", "getInstanceId failed", task.exception)
						subscriber.onError(task.exception)
						return@OnCompleteListener
					}

					// Get new Instance ID token
					if (task.result != null){

						val token = task.result!!.token
						subscriber.onNext(token)
					}


				})
		}
	}
}
