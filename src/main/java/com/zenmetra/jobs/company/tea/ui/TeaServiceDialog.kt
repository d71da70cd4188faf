/*
 * Shows the TEA contact form. The send button hands the name, email and phone fields to the view
 * model, and the view model's result state drives the button, a progress bar and an error text. A
 * success shows a toast and closes the dialog. The "not show again" box always shows the inverse
 * of the banner visibility that the view model keeps.
 */
package com.zenmetra.jobs.company.tea.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.lorvovik.base.BaseDialogFragment
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.error.ResultState
import com.zenmetra.jobs.company.tea.model.TEAInformationDTO
import com.zenmetra.jobs.company.tea.vm.TeaServiceDialogViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The TEA service contact form: sends the company's contact data and keeps the "don't show the
 * banner again" choice.
 */
class TeaServiceDialog(supportFragmentManager: FragmentManager? = null) : BaseDialogFragment(supportFragmentManager, TAG) {

    private val viewModel: TeaServiceDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tea_service, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notShowAgain = view.findViewById<CheckBox>(R.id.cb_tea_not_show_again)
        // The box is set before the listener is attached, so showing the stored state does not
        // write it back; checking the box stores the banner as hidden.
        notShowAgain.isChecked = !viewModel.isSpinnerChecked()
        notShowAgain.setOnCheckedChangeListener { _, isChecked -> viewModel.setBannerVisibility(!isChecked) }

        val send = view.findViewById<Button>(R.id.btn_tea_send)
        // The three fields are read at each tap, and nothing is checked here before sending.
        send.setOnClickListener {
            viewModel.sendContactInfo(TEAInformationDTO(
                view.findViewById<EditText>(R.id.et_tea_name).text.toString(),
                view.findViewById<EditText>(R.id.et_tea_email).text.toString(),
                view.findViewById<EditText>(R.id.et_tea_phone).text.toString()))
        }
        // Bound to the view's lifecycle, so the observer stops with the view. While the state is
        // LOADING the button is disabled, so a second tap cannot send again.
        viewModel.getContactInfoSentLiveData().observe(viewLifecycleOwner, Observer { state ->
            send.isEnabled = state != ResultState.LOADING
            view.findViewById<View>(R.id.pb_tea_loading).visibility = if (state == ResultState.LOADING) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_tea_error).visibility = if (state == ResultState.ERROR) View.VISIBLE else View.GONE
            if (state == ResultState.SUCCESS) {
                Toast.makeText(requireContext(), R.string.tea_dialog_sent, Toast.LENGTH_LONG).show()
                dismiss()
            }
        })
    }

    companion object {
        const val TAG = "TeaServiceDialog"

        fun newInstance(supportFragmentManager: FragmentManager) = TeaServiceDialog(supportFragmentManager)
    }
}
