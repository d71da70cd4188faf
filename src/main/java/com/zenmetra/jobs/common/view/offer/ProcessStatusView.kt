/*
 * The layout id decides which of three bindings is inflated into this frame. Each branch copies
 * the StatusView texts into its views and wires one tap that reaches the listener through the
 * nullable field. The listener is read at tap time, so it can be set after construction, and taps
 * before that do nothing.
 */
package com.zenmetra.jobs.common.view.offer

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.view.offer.StatusView
import com.zenmetra.jobs.databinding.CustomInscriptionStatusActionButtonBinding
import com.zenmetra.jobs.databinding.CustomInscriptionStatusPendingBinding
import com.zenmetra.jobs.databinding.CustomInscriptionStatusRegularBinding

/**
 * Status overlay on the offer image, in one of the custom_inscription_status_* layouts, showing the
 * texts of a StatusView. Taps go to the IOnClickProcessStatusView given to setOnClickListener:
 * the pending title's help icon, the action button, the regular description's link.
 */
class ProcessStatusView(context: Context, layoutId: Int, statusView: StatusView) : FrameLayout(context) {

    /**
     * Null until setOnClickListener; each click lambda reads it when the tap happens.
     */
    private var listener: IOnClickProcessStatusView? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Any id other than the two checked, including an unknown one, gets the regular layout.
        when (layoutId) {
            R.layout.custom_inscription_status_pending -> with(CustomInscriptionStatusPendingBinding.inflate(inflater, this, true)) {
                tvInscriptionStatusPendingTitle.text = statusView.title
                // The help icon is drawn at the title's end, and a tap anywhere on the title
                // counts as tapping the help icon.
                tvInscriptionStatusPendingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_info_expired, 0)
                // The description becomes the help message, or an empty string if it is null.
                tvInscriptionStatusPendingTitle.setOnClickListener { listener?.onIconHelpClicked(statusView.description ?: "") }
            }
            R.layout.custom_inscription_status_action_button -> with(CustomInscriptionStatusActionButtonBinding.inflate(inflater, this, true)) {
                tvInscriptionStatusTitle.text = statusView.title
                tvInscriptionStatusDescription.text = statusView.description
                btnInscriptionStatusAction.text = statusView.actionText
                btnInscriptionStatusAction.setOnClickListener { listener?.onButtonClicked() }
            }
            else -> with(CustomInscriptionStatusRegularBinding.inflate(inflater, this, true)) {
                tvRegularStatusViewTitle.text = statusView.title
                tvRegularStatusViewDescription.text = statusView.description
                // The whole description view is the link's tap target.
                tvRegularStatusViewDescription.setOnClickListener { listener?.onLinkClicked() }
            }
        }
    }

    /**
     * This takes a different parameter type from View.setOnClickListener, so it is an overload and
     * leaves the frame's own click listener alone.
     */
    fun setOnClickListener(listener: IOnClickProcessStatusView) {
        this.listener = listener
    }
}
