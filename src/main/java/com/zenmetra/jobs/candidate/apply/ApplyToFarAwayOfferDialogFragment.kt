/*
 * Shows the far-away warning from two arguments, the offer id and the distance, which newInstance
 * stores in a Bundle and onCreateDialog reads back. The distance is rounded into the title, and
 * the two buttons are wired here. Each button dismisses the dialog first, then tells the listener
 * given through setListener. That listener is a plain field, not an argument, so a recreated
 * dialog has none until it is set again.
 */
package com.zenmetra.jobs.candidate.apply

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenmetra.jobs.R
import com.zenmetra.jobs.databinding.DialogFarOfferBinding
import kotlin.math.roundToInt

/**
 * Warns that the offer is far from the candidate: apply anyway, or go back.
 */
class ApplyToFarAwayOfferDialogFragment : DialogFragment() {

    interface ApplyToFarAwayOfferListener {
        fun onApplyAnywayClicked(offerId: String)
        fun onGoBackClicked()
    }

    /**
     * Null until setListener is called; the buttons then only dismiss.
     */
    private var listener: ApplyToFarAwayOfferListener? = null

    fun setListener(listener: ApplyToFarAwayOfferListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing id becomes an empty string, and that is what onApplyAnywayClicked receives.
        val offerId = requireArguments().getString(KEY_OFFER_ID).orEmpty()
        val binding = DialogFarOfferBinding.inflate(LayoutInflater.from(requireContext()))
        // The distance is rounded to whole km for the title: 12.5 shows as 13, and a missing key
        // reads as 0.0, so 0.
        binding.tvTitle.text = getString(R.string.apply_far_away_title, requireArguments().getDouble(KEY_DISTANCE).roundToInt())
        binding.tvApplyAnyway.setOnClickListener {
            dismiss()
            listener?.onApplyAnywayClicked(offerId)
        }
        binding.bCancel.setOnClickListener {
            dismiss()
            listener?.onGoBackClicked()
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    companion object {
        const val TAG = "ApplyToFarAwayOfferDialogFragment"
        private const val KEY_OFFER_ID = "offerId"
        private const val KEY_DISTANCE = "distanceInKm"

        fun newInstance(offerId: String, distanceInKm: Double): ApplyToFarAwayOfferDialogFragment =
                ApplyToFarAwayOfferDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_OFFER_ID, offerId)
                        putDouble(KEY_DISTANCE, distanceInKm)
                    }
                }
    }
}
