package com.zenmetra.jobs.common.view.offer

import android.content.Context

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.model.view.offer.StatusView

/**
 * Picks the status overlay for an offer's state: none while it is open, the pending view while the
 * company has not answered, the action-button view for the states the candidate can act on when
 * the screen shows that button (showActionButton), else the regular title-and-description view.
 */
class InscriptionOfferStatusFactory {

    fun getInscriptionView(statusView: StatusView, showActionButton: Boolean, listener: IOnClickProcessStatusView, context: Context): ProcessStatusView? {
        // There is no else branch, so a new CustomStates value will not compile until it is mapped
        // here.
        val layoutId = when (statusView.customState) {
            // An open offer gets no overlay, so callers must handle null.
            CustomStates.OFFER_OPENED -> return null
            CustomStates.PENDING -> R.layout.custom_inscription_status_pending
            CustomStates.PRESELECTED, CustomStates.INSCRIPTION_EXPIRED ->
                if (showActionButton) R.layout.custom_inscription_status_action_button else R.layout.custom_inscription_status_regular
            CustomStates.OFFER_CLOSED, CustomStates.TURNED_DOWN -> R.layout.custom_inscription_status_regular
        }
        // The listener is set after construction; the view's click lambdas read it at tap time.
        return ProcessStatusView(context, layoutId, statusView).also { it.setOnClickListener(listener) }
    }
}
