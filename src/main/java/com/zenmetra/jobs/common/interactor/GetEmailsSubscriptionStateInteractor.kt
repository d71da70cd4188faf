/*
 * Builds a one-shot snapshot of the current Parse user's email subscription flags and emits it
 * through Observable.just.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.notifications.EmailsSubscriptionState
import com.parse.ParseUser
import rx.Observable

/**
 *
 * This interactor will get emails subscription configuration for the current user.
 *
 */
class GetEmailsSubscriptionStateInteractor : ReactiveInteractorArgumentless<EmailsSubscriptionState>() {

	override fun buildInteractorObservable(): Observable<EmailsSubscriptionState> {
		// Observable.just takes a value that has already been computed, so the user fields are
		// read when the Observable is built, not when it is subscribed.
		return Observable.just(
			readEmailsEnabledFromParseUser())
	}

	private fun readEmailsEnabledFromParseUser(): EmailsSubscriptionState {

		val parseUser = ParseUser.getCurrentUser()
		val transactionalEnabled = true // transactional emails are always reported as enabled
		var commercialEnabled = false

		if (parseUser.containsKey("transactionalEnabled")) {
			parseUser.getBoolean("transactionalEnabled")
		}

		// Commercial emails default to false when the user has no such field; otherwise the stored
		// boolean is used.
		if (parseUser.containsKey("emailCommunicationsEnabled")) {
			commercialEnabled = parseUser.getBoolean("emailCommunicationsEnabled")
		}

		return EmailsSubscriptionState(transactionalEnabled, commercialEnabled)
	}
}
