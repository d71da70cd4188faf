/*
 * Renders one offer as a recyclable offer-wall cell and turns taps on its apply button into apply
 * requests. The cell inflates its layout and binds its child views, then updateViewOffer fills
 * every field from an OfferWallABTestModel. The button's look comes from the offer status first;
 * then setApplyButtonView may replace it with a spinner or an "applied" state, depending on which
 * offer the caller says is being applied to. The private applyingOfferId field remembers whether
 * this cell already showed the spinner for its own offer. A click reads the model set by the last
 * updateViewOffer call. If the offer is open, the click goes to the apply listener as either an
 * external or a regular apply.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.wall.OfferWallActionListener
import com.zenmetra.jobs.candidate.wall.OfferWallApplyListener
import com.zenmetra.jobs.candidate.wall.adapter.model.OfferWallABTestModel
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.lorvovik.cornertools.widgets.ImageWithTextField

class CustomCandidateWallOfferViewItem(context: Context) : ConstraintLayout(context), CandidateOfferWallItem {

	@BindView(R.id.clv_cell_wall_apply)
	lateinit var applyButtonLoadingView: CustomLoadingView

	@BindView(R.id.rl_apply_button_container)
	lateinit var applyButtonContainer: RelativeLayout

	@BindView(R.id.b_cell_wall_apply)
	lateinit var applyButton: Button

	@BindView(R.id.tv_cell_wall_title)
	lateinit var titleTextView: TextView

	@BindView(R.id.tv_cell_wall_description)
	lateinit var descriptionTextView: TextView

	@BindView(R.id.tv_cell_wall_location)
	lateinit var locationField: ImageWithTextField

	@BindView(R.id.ll_cell_wall_company_container)
	lateinit var companyField: ImageWithTextField

	@BindView(R.id.cilll_labels)
	lateinit var labelList: CustomInfoLabelListLayout

	@BindView(R.id.wall_offer_cell_company_icon)
	lateinit var companyIconImageView: ImageView

	@BindView(R.id.tv_cell_wall_post_date)
	lateinit var postedDateTextView: TextView

	/**
	 * Both listeners stay null until the owner calls setActionListener and setApplyListener.
	 * Clicks are refused while actionListener is null.
	 */
	private var actionListener: OfferWallActionListener? = null
	private var applyListener: OfferWallApplyListener? = null

	/**
	 * Holds the id this cell showed a spinner for. It is set on the first update that names this
	 * cell's own offer, and cleared on the next update with the same id or with an empty id. While
	 * it is non-empty, clicks only show the toast.
	 */
	private var applyingOfferId: String? = null

	/**
	 * Assigned only in updateViewOffer, which must run before the button can be clicked, because
	 * onApplyButtonClicked reads it.
	 */
	private lateinit var candidateOfferView: OfferWallABTestModel

	init {
		// Passing this as the root attaches the inflated children to the cell. ButterKnife.bind
		// must come after inflation so the ids exist, and setListeners must come after the bind
		// because applyButton is lateinit.
		LayoutInflater.from(context).inflate(R.layout.cell_wall_offer, this)
		ButterKnife.bind(this)

		setListeners()
	}

	private fun setListeners() {
		applyButton.setOnClickListener { onApplyButtonClicked() }
	}

	private fun onApplyButtonClicked() {
		if (actionListener == null || !TextUtils.isEmpty(applyingOfferId)) {
			Toast.makeText(context, "Oferta no disponible", Toast.LENGTH_SHORT).show()
			return
		}

		// Only open or inscription-expired offers can be applied to. Every other status, including
		// the applied-like ones, shows the toast.
		if (candidateOfferView.status == CustomStates.OFFER_OPENED || candidateOfferView.status == CustomStates.INSCRIPTION_EXPIRED) {
			// A blank offerType, or any type other than "external", goes to the regular apply
			// callback. An "external" offer with an empty externalLink does nothing at all.
			if (TextUtils.isNotEmpty(candidateOfferView.offerType))
				when (candidateOfferView.offerType) {
					"external" -> {
						if (TextUtils.isNotEmpty(candidateOfferView.externalLink)) {
							applyListener!!.onExternalOfferApplyClicked(candidateOfferView.appliedOfferModel)
						}
					}
					else -> applyListener!!.onOfferApplyClicked(candidateOfferView.appliedOfferModel)
				}
			else
				applyListener!!.onOfferApplyClicked(candidateOfferView.appliedOfferModel)
		} else {
			Toast.makeText(context, "Oferta no disponible", Toast.LENGTH_SHORT).show()
		}

	}

	override fun <T> updateViewOffer(offerView: T, applyingOfferId: String?) {
		// The generic T is cast, so any type other than OfferWallABTestModel throws
		// ClassCastException.
		candidateOfferView = offerView as OfferWallABTestModel
		val context = context
		UIUtils.setUrlImageTo(context, candidateOfferView.companyIconUrl, companyIconImageView, R.drawable.offer_placeholder, R.drawable.offer_placeholder)
		titleTextView.text = candidateOfferView.title
		setLocationContent(candidateOfferView.location)
		fillLabelsData(candidateOfferView.salaryLabel)
		setCompanyContent(candidateOfferView.companyName)
		// Description is cleared when empty, so a recycled cell never keeps the previous
		// offer's text.
		if (TextUtils.isNotEmpty(candidateOfferView.description))
			descriptionTextView.text = candidateOfferView.description
		else
			descriptionTextView.text = ""
		postedDateTextView.text = candidateOfferView.postedDate
		setVerified(candidateOfferView.isVerified)
		// The order matters: the status-based background and text are applied first, and
		// setApplyButtonView may then override them for an apply in progress.
		setUpApplyButtonBackground(candidateOfferView.status)
		setUpApplyButtonText(candidateOfferView.status)
		setApplyButtonView(applyingOfferId)
		// The loading animation is started on every update, even when the loading view is left
		// GONE.
		applyButtonLoadingView.startAnimations()
	}

	fun setUpApplyButtonText(status: CustomStates) {
		// OFFER_CLOSED hides the button. Applied-like statuses show "applied", and every other
		// status shows "apply".
		if (status != CustomStates.OFFER_CLOSED) {
			applyButton.visibility = VISIBLE
			when (status) {
				CustomStates.PENDING, CustomStates.PRESELECTED, CustomStates.TURNED_DOWN -> applyButton.setText(R.string.applied)
				CustomStates.INSCRIPTION_EXPIRED, CustomStates.OFFER_OPENED -> applyButton.setText(R.string.apply)

				else -> applyButton.setText(R.string.apply)
			}
		} else
			applyButton.visibility = GONE
	}


	private fun setUpApplyButtonBackground(status: CustomStates) {
		when (status) {
			// Statuses that are already applied or closed get a disabled grey button. Every other
			// status gets the enabled default background.
			CustomStates.PENDING, CustomStates.PRESELECTED, CustomStates.TURNED_DOWN, CustomStates.OFFER_CLOSED -> {
				applyButton.isEnabled = false
				applyButton.setBackgroundResource(R.drawable.background_wall_apply_button_grey)
			}
			CustomStates.INSCRIPTION_EXPIRED, CustomStates.OFFER_OPENED -> {
				applyButton.isEnabled = true
				applyButton.setBackgroundResource(R.drawable.background_wall_apply_button)
			}
			else -> {
				applyButton.isEnabled = true
				applyButton.setBackgroundResource(R.drawable.background_wall_apply_button)
			}
		}
	}

	private fun setCompanyContent(companyName: String?) {
		if (TextUtils.isEmpty(companyName))
			companyField.visibility = View.GONE
		else {
			companyField.visibility = View.VISIBLE
			companyField.setText(companyName)
		}
	}

	/**
	 * Worked case for this cell's offer "A": the first update with "A" stores it, empties the text
	 * and shows the spinner. The second update with "A" clears the field and shows a grey
	 * "applied" button. An update naming another offer, or no offer, rebuilds the button from
	 * status.
	 */
	private fun setApplyButtonView(applyingOfferId: String?) {
		if (!TextUtils.isEmpty(applyingOfferId)) { //Applying one offer
			// This disable only lasts in the branch for this cell's own offer. The other branches
			// call setUpApplyButtonBackground, which sets isEnabled again from the status.
			applyButton.isEnabled = false
			if (applyingOfferId == candidateOfferView.offerId) { //Applying this one
				if (applyingOfferId == this.applyingOfferId) {
					this.applyingOfferId = null
					applyButton.visibility = View.VISIBLE
					applyButtonLoadingView.visibility = View.GONE
					applyButton.setText(R.string.applied)
					applyButton.setBackgroundResource(R.drawable.background_wall_apply_button_grey)
				} else {
					this.applyingOfferId = applyingOfferId
					applyButton.text = ""
					// The button's visibility is left as setUpApplyButtonText set it, so the
					// spinner shows alongside an empty-text button.
					applyButtonLoadingView.visibility = View.VISIBLE
				}
			} else { //Applying other one
				setUpApplyButtonBackground(candidateOfferView.status)
				setUpApplyButtonText(candidateOfferView.status)
				applyButtonLoadingView.visibility = View.GONE
			}
		} else { //Not applying to any offers
			this.applyingOfferId = null
			setUpApplyButtonBackground(candidateOfferView.status)
			setUpApplyButtonText(candidateOfferView.status)
			applyButtonLoadingView.visibility = View.GONE
		}
	}

	private fun setVerified(isCompanyVerified: Boolean) {
		if (isCompanyVerified) {
			// The click listener is attached only for verified companies. It is never removed, but
			// the icon it sits on is hidden when a later offer is unverified.
			companyField.setIconVisibility(View.VISIBLE)
			setCompanyIconClickListener()
		} else {
			companyField.setIconVisibility(View.GONE)
		}
	}

	private fun setCompanyIconClickListener() {
		companyField.setIconClickListener {
			// actionListener is read at tap time, so a listener set after binding still receives
			// the tap.
			if (actionListener != null)
				actionListener!!.onVerifiedCompanyClicked()
		}
	}

	private fun setLocationContent(location: String?) {
		if (!TextUtils.isEmpty(location)) {
			locationField.setText(location)
			locationField.visibility = View.VISIBLE
		} else
			locationField.visibility = View.GONE
	}

	private fun fillLabelsData(salaryLabel: HashMap<String, Any>?) {
		// Labels are cleared on every call so a recycled cell drops the previous offer's labels.
		// The whole map is then rendered as a single styled tag.
		labelList.clearLabels()
		if (salaryLabel == null || salaryLabel.isEmpty()) {
			labelList.visibility = View.GONE
			labelList.clearLabels()
		} else {
			if (labelList.visibility == View.GONE)
				labelList.visibility = View.VISIBLE
			labelList.setOneTagWithCustomStyle(salaryLabel)
		}
	}

	override fun setActionListener(actionListener: OfferWallActionListener) {
		this.actionListener = actionListener
	}

	override fun setApplyListener(applyListener: OfferWallApplyListener) {
		this.applyListener = applyListener
	}
}
