/*
 * Shows a general communications checkbox above three sub-checkboxes, and keeps the general box
 * checked exactly when all three subs are. Each box's change listener passes its CheckboxType and
 * new state to the presenter, which calls back into selectAllCommCheckboxes,
 * unselectAllCommCheckboxes or onSomeCommCheckboxChanged. Those methods detach every listener
 * before setting states and reattach them afterwards, so changes made in code never loop back into
 * the presenter. An optional expand icon shows or hides the container holding the sub-boxes, and
 * the box texts are picked from a userType layout attribute.
 */
package com.zenmetra.jobs.common.view.signup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.signup.presenter.SignupCheckboxesViewPresenter
import com.lorvovik.cornertools.extensions.rotateSelfWithAnimation
import kotlinx.android.synthetic.main.custom_signup_checkboxes.view.*

class SignupCheckboxesView : LinearLayout {

    // Field initializers run before the constructor body, so the presenter exists before any
    // listener that calls it is attached; it only stores this reference.
    val presenter = SignupCheckboxesViewPresenter(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must come first, because the synthetic cb*, ll* and iv* properties look up the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.custom_signup_checkboxes, this, true)

        if (attrs != null) {
            // Read only when attributes are given; otherwise setUpCheckboxText is not called and
            // the box texts stay as inflated.
            context.obtainStyledAttributes(attrs, R.styleable.SignupCheckboxesView, 0, 0).apply {
                // The user type defaults to 0, which gives the candidate texts.
                setUpCheckboxText(getInt(R.styleable.SignupCheckboxesView_userType, 0))
                initViews()
                recycle()
            }
        }

        // Runs whether or not attributes were given; setting the listeners again just replaces the
        // ones attached inside the block above.
        initViews()
    }

    fun selectAllCommCheckboxes() {
        // Without detaching, each isChecked change would reach the presenter, which for a sub-box
        // calls onSomeCommCheckboxChanged and sends a tracking event per box.
        removeCheckboxListeners()

        cbCommunicationsLorvovik.isChecked = true
        cbCommunicationsThirdParty.isChecked = true
        cbCommunicationsPolls.isChecked = true

        addCheckboxListeners()
    }

    fun unselectAllCommCheckboxes() {
        removeCheckboxListeners()

        cbCommunicationsLorvovik.isChecked = false
        cbCommunicationsThirdParty.isChecked = false
        cbCommunicationsPolls.isChecked = false

        addCheckboxListeners()
    }

    // All three states are read before any box is touched. Example: with all subs checked and the
    // user unchecking polls, the general box becomes true && true && false = false while the other
    // two stay checked, because its listener is detached and so does not trigger
    // unselectAllCommCheckboxes.
    fun onSomeCommCheckboxChanged() {
        val isLorvoVikEnabled = cbCommunicationsLorvovik.isChecked
        val isThirdPartyEnabled = cbCommunicationsThirdParty.isChecked
        val isPollsEnabled = cbCommunicationsPolls.isChecked

        removeCheckboxListeners()

        cbCommunications.isChecked = isLorvoVikEnabled && isThirdPartyEnabled && isPollsEnabled
        cbCommunicationsLorvovik.isChecked = isLorvoVikEnabled
        cbCommunicationsThirdParty.isChecked = isThirdPartyEnabled
        cbCommunicationsPolls.isChecked = isPollsEnabled

        addCheckboxListeners()
    }

    // When expandable, each icon tap is reported through the presenter and then flips the sub-box
    // container between visible and gone; otherwise the icon is hidden.
    fun makeExpandable(expandable: Boolean) {
        if (expandable) {
            ivCommunicationsExpand.visibility = View.VISIBLE
            ivCommunicationsExpand.setOnClickListener {
                presenter.onClickableLinkClicked()

                if (llDetailedCommsContainer.visibility == View.VISIBLE) {
                    collapseSecondaryCheckboxes()
                } else {
                    expandSecondaryCheckboxes()
                }
            }
        } else {
            ivCommunicationsExpand.visibility = View.GONE
        }
    }

    fun expandSecondaryCheckboxes() {
        // The icon turns 0 to 180 here and 180 to 0 in collapseSecondaryCheckboxes, so its angle
        // follows whether the container is open.
        ivCommunicationsExpand.rotateSelfWithAnimation(250, 0, 180)
        llDetailedCommsContainer.visibility = View.VISIBLE
    }

    fun collapseSecondaryCheckboxes() {
        ivCommunicationsExpand.rotateSelfWithAnimation(250, 180, 0)
        llDetailedCommsContainer.visibility = View.GONE
    }

    // The when covers every enum value, so no else branch is needed.
    fun isChecked(type: CheckboxType): Boolean {
        return when (type) {
            CheckboxType.COMM_GENERAL -> cbCommunications.isChecked
            CheckboxType.COMM_LORVOVIK -> cbCommunicationsLorvovik.isChecked
            CheckboxType.COMM_THIRD_PARTY -> cbCommunicationsThirdParty.isChecked
            CheckboxType.COMM_POLLS -> cbCommunicationsPolls.isChecked
        }
    }

    // A user type of 1 shows the company texts, anything else the candidate texts
    private fun setUpCheckboxText(userType: Int?) {
        if (userType == null || userType != 1) {
            cbCommunications.setText(R.string.signup_candidate_checkbox_comm)
            cbCommunicationsLorvovik.setText(R.string.signup_candidate_checkbox_comm_sub1)
            cbCommunicationsThirdParty.setText(R.string.signup_candidate_checkbox_comm_sub2)
            cbCommunicationsPolls.setText(R.string.signup_candidate_checkbox_comm_sub3)
        } else {
            cbCommunications.setText(R.string.signup_company_checkbox_comm)
            cbCommunicationsLorvovik.setText(R.string.signup_company_checkbox_comm_sub1)
            cbCommunicationsThirdParty.setText(R.string.signup_company_checkbox_comm_sub2)
            cbCommunicationsPolls.setText(R.string.signup_company_checkbox_comm_sub3)
        }
    }

    // Sets the same general-box callback that addCheckboxListeners sets right after it in
    // initViews, so the later one is what stays attached.
    private fun setUpGeneralCommCheckbox() {
        cbCommunications.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxCheckedChanged(CheckboxType.COMM_GENERAL, isChecked)
        }
    }

    private fun initViews() {
        setUpGeneralCommCheckbox()
        addCheckboxListeners()
    }

    private fun addCheckboxListeners() {
        cbCommunications.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxCheckedChanged(CheckboxType.COMM_GENERAL, isChecked)
        }
        cbCommunicationsLorvovik.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxCheckedChanged(CheckboxType.COMM_LORVOVIK, isChecked)
        }
        cbCommunicationsThirdParty.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxCheckedChanged(CheckboxType.COMM_THIRD_PARTY, isChecked)
        }
        cbCommunicationsPolls.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxCheckedChanged(CheckboxType.COMM_POLLS, isChecked)
        }
    }

    // With a null listener, isChecked changes fire no callback, which the select, unselect and
    // sync methods rely on.
    private fun removeCheckboxListeners() {
        cbCommunications.setOnCheckedChangeListener(null)
        cbCommunicationsLorvovik.setOnCheckedChangeListener(null)
        cbCommunicationsThirdParty.setOnCheckedChangeListener(null)
        cbCommunicationsPolls.setOnCheckedChangeListener(null)
    }

    // Used both to read a box's state and, in the presenter, to pick the tracking target name.
    enum class CheckboxType {
        COMM_GENERAL, COMM_LORVOVIK, COMM_THIRD_PARTY, COMM_POLLS
    }

}
