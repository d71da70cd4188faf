package com.zenmetra.jobs.common.aso

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.report.MailUtils
import com.zenmetra.jobs.databinding.FragmentAsoBinding

/**
 * The app-rating prompt: the user gives stars (view_aso1); fewer than four lead on to the feedback
 * mail (view_aso2), four or five to the app's store page (view_aso3). Either answer marks the app
 * as rated, so the prompt does not come back.
 */
class AsoFragment : BaseFragment() {
    private lateinit var binding: FragmentAsoBinding

    override fun getFragmentLayout(): Int = R.layout.fragment_aso

    override fun prepareView(rootView: View) {
        binding = FragmentAsoBinding.bind(rootView)
        // Only the star step shows at first; show keeps exactly one step visible.
        show(binding.viewAso1.root)
        binding.viewAso1.rate1Button.setOnClickListener {
            val stars = binding.viewAso1.rate1Stars.rating
            // The chosen stars are copied so the next step shows the same rating.
            binding.viewAso2.rate2Stars.rating = stars
            binding.viewAso3.rate3Stars.rating = stars
            // Four stars or more go to the store; 3.5 still leads to the feedback mail.
            show(if (stars >= 4) binding.viewAso3.root else binding.viewAso2.root)
        }
        binding.viewAso2.rate2Button.setOnClickListener { answer { MailUtils.sendFeedbackMail(activity) } }
        binding.viewAso3.rate3ButtonYes.setOnClickListener {
            answer { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.aso_store_url, activity.packageName)))) }
        }
        // Declining the store still counts as an answer and marks the app rated.
        binding.viewAso3.rate3ButtonNo.setOnClickListener { answer {} }
    }

    private fun show(step: View) {
        for (view in listOf(binding.viewAso1.root, binding.viewAso2.root, binding.viewAso3.root)) {
            view.visibility = if (view == step) View.VISIBLE else View.GONE
        }
    }

    private fun answer(action: () -> Unit) {
        // Marked rated before the action, so the prompt stays off even if the action throws before
        // finish.
        AsoService.getInstance().setAlreadyRated(activity)
        action()
        activity.finish()
    }
}
