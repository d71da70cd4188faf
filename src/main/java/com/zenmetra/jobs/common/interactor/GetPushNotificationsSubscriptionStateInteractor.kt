/*
 * Builds a one-shot snapshot of the current Parse user's push notification subscription flags and
 * emits it. It follows the email variant but reads push-specific user fields.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.notifications.PushNotificationsSubscriptionState
import com.parse.ParseUser
import rx.Observable

/**
 *
 * This interactor will get notifications subscription configuration for the current user.
 *
 */
class GetPushNotificationsSubscriptionStateInteractor : ReactiveInteractorArgumentless<PushNotificationsSubscriptionState>() {

	override fun buildInteractorObservable(): Observable<PushNotificationsSubscriptionState> {
		// The flags are read eagerly when the Observable is built, so later changes to the user do
		// not show in an Observable that was already built.
		return Observable.just(
			readPushNotificationsEnabledFromParseUser())
	}

	private fun readPushNotificationsEnabledFromParseUser(): PushNotificationsSubscriptionState {

		val parseUser = ParseUser.getCurrentUser()
		val transactionalEnabled = true // transactional notifications are always reported as enabled
		var commercialEnabled = false

		if (parseUser.containsKey("pushTransactionalEnabled")) {
			parseUser.getBoolean("pushTransactionalEnabled")
		}

		// Commercial pushes default to false unless the user carries a pushCommercialEnabled
		// value.
		if (parseUser.containsKey("pushCommercialEnabled")) {
			commercialEnabled = parseUser.getBoolean("pushCommercialEnabled")
		}

		return PushNotificationsSubscriptionState(transactionalEnabled, commercialEnabled)
	}
}
