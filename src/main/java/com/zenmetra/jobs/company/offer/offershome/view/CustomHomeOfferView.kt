/*
 * A list cell that shows one company job offer and passes the user's taps to a presenter. The
 * presenter then calls back through the ICustomHomeOfferView overrides, which either start an
 * activity or hand off to the OfferActionsListener. The constructor inflates the layout and
 * creates the presenter. updateHomeOfferView must run before any tap, because every setter, click
 * path and callback reads the lateinit homeOfferView. Each bind restyles the status header, visit
 * count, texts, picture, days left, location, recommended summary and the three count boxes, then
 * attaches fresh click listeners. The status string ("opened", "blocked", "closed", "expired")
 * drives most branches; the boolean closed flag is read only when status is empty.
 */
package com.zenmetra.jobs.company.offer.offershome.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.common.utils.MathUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.view.CustomPopOver
import com.zenmetra.jobs.common.view.CustomRecommendedCandidatesView
import com.zenmetra.jobs.company.offer.candidates.CompanyOfferCandidatesListActivity
import com.zenmetra.jobs.company.offer.channelslist.CompanyOfferChannelListActivity
import com.zenmetra.jobs.company.offer.detail.CompanyOfferDetailActivity
import com.zenmetra.jobs.company.offer.offershome.OfferActionsListener
import com.zenmetra.jobs.company.offer.offershome.model.view.CJHomeOfferView
import com.zenmetra.jobs.company.offer.offershome.presenter.CustomHomeOfferViewPresenter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.cell_home_offer.view.*
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class CustomHomeOfferView : RelativeLayout, ICustomHomeOfferView {

    /**
     * Reading this before the first updateHomeOfferView throws
     * UninitializedPropertyAccessException. That includes a click that reaches a navigation
     * override through the presenter.
     */
    lateinit var homeOfferView: CJHomeOfferView
    /**
     * Built once in the constructor with this view as its target. It turns each click into a call
     * on one of the overrides below.
     */
    var presenter: CustomHomeOfferViewPresenter
    /**
     * Nullable, so renewOffer, redirectToEditOffer and the other action overrides do nothing until
     * a bind supplies a listener.
     */
    var offerActionsListener: OfferActionsListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null context fails at context!! with a NullPointerException. The inflate attaches
     * cell_home_offer to this layout, so the synthetic view properties used throughout resolve
     * against it.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.cell_home_offer, this, true)
        presenter = CustomHomeOfferViewPresenter(this)
    }

    /**
     * Each call replaces the stored offer and listener. It also sets new click listeners, which
     * replace those from the previous bind, so a recycled cell acts on the offer it now shows.
     */
    fun updateHomeOfferView(homeOfferView: CJHomeOfferView, offerActionListener: OfferActionsListener) {
        this.homeOfferView = homeOfferView
        this.offerActionsListener = offerActionListener
        this.setOfferStatus()
        this.setNumberOfVisualizations()
        this.setOfferTitleAndDescription()
        this.setPicture()
        this.setDaysLeft()
        this.setLocationString()
        this.setVisibilityOfRecommendedSummaryComponent()
        this.setBoxesButtons()
        this.setListeners()
    }

    private fun setListeners() {
        this.setTopBannerOfferBlockedListener()
        this.setPicInfoListener()
        this.setCandidatesBoxListener()
        this.setPreselectedCandidatesListener()
        this.setRecommendedSummaryListeners()
        this.setChatBoxListener()
        this.setMenuMoreListener()
    }

    private fun setTopBannerOfferBlockedListener() {
        this.inclCompanyOfferBlockedBanner.setOnClickListener {
            presenter.onCompanyOfferBlockedBannerClicked()
        }
    }

    private fun setMenuMoreListener() {
        this.ibMoreMenu.setOnClickListener {
            // The popup is built at click time, so the menu resource and the renew item reflect
            // the offer bound when the user taps.
            val popup = PopupMenu(this.context, this.ibMoreMenu)
            popup.menuInflater.inflate(getMoreMenuId(), popup.menu)
            // findItem may return null if the inflated menu has no renew entry, hence the safe
            // call. Renew shows only for closed or expired offers; for example, "blocked" hides
            // it.
            popup.menu.findItem(R.id.menu_renew)?.isVisible = (isOfferClosed() || isOfferExpired())
            popup.setOnMenuItemClickListener(MenuOfferMenuItemClickListener(this.presenter))
            popup.show()
        }
    }

    private fun getMoreMenuId(): Int {
        // Closed here also covers an empty status with the closed flag set, because isOfferClosed
        // falls back to that flag.
        return if (isOfferExpiredOrClosed()) {
            R.menu.myoffers_more_unactiveoffer
        } else {
            R.menu.myoffers_more_activeoffer
        }
    }

    private fun setRecommendedSummaryListeners() {
        this.crcvRecommendedCandidatesContainer.setOnRecommendedTextClickListener {
            presenter.onRecommendedTextSummaryClicked()
        }
        this.crcvRecommendedCandidatesContainer.setOnPicturesClickListener {
            presenter.onRecommendedPicturesSummaryClicked()
        }
    }

    private fun setPreselectedCandidatesListener() {
        this.llPreselected.setOnClickListener {
            presenter.onPreselectedBoxClicked()
        }
    }

    private fun setCandidatesBoxListener() {
        this.llCandidates.setOnClickListener {
            presenter.onCandidatesBoxClicked()
        }
    }

    private fun setChatBoxListener() {
        this.llChats.setOnClickListener {
            presenter.onChatBoxClicked()
        }
    }

    private fun setPicInfoListener() {
        this.rlBasicInfoContainer.setOnClickListener {
            presenter.onPicInfoClicked()
        }
    }

    private fun setBoxesButtons() {
        val candidatesCount = this.homeOfferView.candidatesCount
        val preselectedCount = this.homeOfferView.preselectedCount
        val chatCount = this.homeOfferView.chatCount
        // Each box gets the same treatment from setStateButtons: the count text, a blue or grey
        // colour and whether the box is enabled.
        setStateButtons(tvNumberCandidates, tvCandidates, llCandidates, candidatesCount)
        setStateButtons(tvNumberPreselected, tvPreselected, llPreselected, preselectedCount)
        setStateButtons(tvNumberChats, tvChats, llChats, chatCount)
    }

    private fun setVisibilityOfRecommendedSummaryComponent() {
        // A blocked offer always hides the summary, whatever recommended data it carries.
        if (!isOfferBlocked()) {
            setCandidatesRecommendedSummary()
        } else {
            this.hideRecommendedCandidates()
        }
    }

    private fun setCandidatesRecommendedSummary() {
        this.homeOfferView.recommendedSummary?.let {
            // orEmpty treats a null list as empty. A null summary, a null list and an empty list
            // therefore all end in hideRecommendedCandidates.
            if (!(this.homeOfferView.recommendedSummary as CJRecommendedSummary).recommendedList.orEmpty().isEmpty()) {
                this.crcvRecommendedCandidatesContainer.setRecommendedCandidates(this.homeOfferView.recommendedSummary)
                showRecommendedCandidates()
            } else {
                hideRecommendedCandidates()
            }
        } ?: hideRecommendedCandidates()
    }

    private fun hideRecommendedCandidates() {
        this.crcvRecommendedCandidatesContainer.visibility = View.GONE
    }

    private fun showRecommendedCandidates() {
        this.crcvRecommendedCandidatesContainer.visibility = View.VISIBLE
    }

    private fun setLocationString() {
        this.tvLocation.text = this.homeOfferView.locationString
    }

    private fun setDaysLeft() {
        // Only offers that are neither expired nor closed reach the countdown; opened, blocked and
        // unknown statuses all pass this test.
        if (!isOfferExpired() && !isOfferClosed()) {
            showDaysLeftComponent()
            // A missing expiry date gives -1 and zero days gives 0; both hide the countdown. For
            // example, 9 days shows the red icon with dark_blood text, while 10 or more uses the
            // normal icon and primary text colour. Each getDaysToExpire call builds a new Calendar
            // and asks DateUtils again.
            if (this.getDaysToExpire() > 0) {
                if (this.getDaysToExpire() < 10) {
                    ivDaysLeft.setImageResource(R.drawable.ic_days_left_red)
                    tvDaysLeft.setTextColor(ContextCompat.getColor(this.context, R.color.dark_blood))
                } else {
                    ivDaysLeft.setImageResource(R.drawable.ic_days_left)
                    tvDaysLeft.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.text_color_primary
                        )
                    )
                }
                this.tvDaysLeft.text = getDaysLeftToShow()
            } else {
                hideDaysLeftComponent()
            }
        } else {
            hideDaysLeftComponent()
        }
    }

    private fun showDaysLeftComponent() {
        this.ivDaysLeft.visibility = View.VISIBLE
        this.tvDaysLeft.visibility = View.VISIBLE
    }

    private fun hideDaysLeftComponent() {
        this.ivDaysLeft.visibility = View.GONE
        this.tvDaysLeft.visibility = View.GONE
    }

    private fun getDaysLeftToShow(): String {
        // setDaysLeft calls this only when the day count is positive, so the empty-string return
        // serves other callers or a negative result.
        if (this.getDaysToExpire() < 0) {
            return ""
        }
        // The day count both picks the plural form and fills the format argument; for example, 1
        // selects the singular wording.
        return this.context.resources.getQuantityString(
            R.plurals.offer_days_left, this.getDaysToExpire(),
            this.getDaysToExpire()
        )
    }

    private fun getDaysToExpire(): Int {
        // expiresAt is read as epoch milliseconds. A null value maps to -1, which every caller
        // treats as no countdown.
        return this.homeOfferView.expiresAt?.let {
            val expiredCalendar = Calendar.getInstance()
            expiredCalendar.timeInMillis = it
            DateUtils.getDaysForExpire(expiredCalendar)
        } ?: -1
    }

    private fun setPicture() {
        // The colour filter is cleared in both branches, so a filter set on the image elsewhere
        // does not carry over into this bind.
        if (this.getPictureToShowUrl() != null) {
            this.ivOfferImage.colorFilter = null
            Picasso.with(this.context).load(this.getPictureToShowUrl())
                .error(R.drawable.offer_placeholder).placeholder(R.drawable.offer_placeholder).into(this.ivOfferImage)
        } else {
            // Cancelling any pending load for this ImageView stops an earlier bind's image from
            // replacing the placeholder on a recycled cell.
            Picasso.with(this.context).cancelRequest(this.ivOfferImage)
            this.ivOfferImage.colorFilter = null
            this.ivOfferImage.setImageResource(R.drawable.offer_placeholder)
        }
    }

    private fun setNumberOfVisualizations() {
        // Zero or a negative count hides both the icon and the number; a positive count is
        // formatted with the device's default locale.
        if (this.homeOfferView.numberVisualizations > 0) {
            this.tvNumberVisits.text = MathUtils.formatNumber(this.homeOfferView.numberVisualizations, Locale.getDefault())
            showNumberVisualizationsComponents()
        } else {
            hideNumberVisualizationsComponents()
        }
    }

    private fun showNumberVisualizationsComponents() {
        this.tvNumberVisits.visibility = View.VISIBLE
        this.ivNumberVisualizations.visibility = View.VISIBLE
    }

    private fun hideNumberVisualizationsComponents() {
        this.tvNumberVisits.visibility = View.GONE
        this.ivNumberVisualizations.visibility = View.GONE
    }

    private fun setOfferTitleAndDescription() {
        // An empty title or description clears the text, so a recycled cell does not show another
        // offer's text.
        if (homeOfferView.title.isNotEmpty()) {
            this.tvTitle.text = TextUtils.capitalize(homeOfferView.title)
        } else {
            this.tvTitle.text = ""
        }
        if (this.homeOfferView.description.isNotEmpty()) {
            this.tvDescription.text = this.homeOfferView.description
        } else {
            this.tvDescription.text = ""
        }
    }

    /**
     * The first true test wins. An empty status never matches opened, blocked or expired, so it
     * always gets the closed styling, whether the flag is true (closed branch) or false (else
     * branch). An unknown string such as "draft" also falls through to else.
     */
    private fun setOfferStatus() {
        when {
            isOfferOpened() -> {
                this.rlTopContentOffer.visibility = View.VISIBLE
                this.inclCompanyOfferBlockedBanner.visibility = View.GONE
                this.tvOfferStatus.visibility = View.VISIBLE
                this.tvOfferStatus.text = context.getString(R.string.home_offer_status_active)
                this.tvOfferStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_green))
                this.vOverlappedBlackOpacity.visibility = View.GONE
                this.llLiveContainer.visibility = View.VISIBLE
            }
            // Only the top content and the banner change here; the status text, the overlay and
            // the live container keep whatever the previous bind set.
            isOfferBlocked() -> {
                this.rlTopContentOffer.visibility = View.GONE
                this.inclCompanyOfferBlockedBanner.visibility = View.VISIBLE
            }
            isOfferClosed() -> {
                this.setOfferStatusAsClosed()
            }
            isOfferExpired() -> {
                this.rlTopContentOffer.visibility = View.VISIBLE
                this.inclCompanyOfferBlockedBanner.visibility = View.GONE
                // Only the expired branch hides llLiveContainer; the open and closed branches show
                // it again, and the blocked branch leaves it as set by a previous bind.
                this.llLiveContainer.visibility = View.GONE
                this.tvOfferStatus.visibility = View.VISIBLE
                this.tvOfferStatus.text = context.getString(R.string.wall_offer_expired_description)
                this.tvOfferStatus.setTextColor(ContextCompat.getColor(context, R.color.light_grey))
                this.vOverlappedBlackOpacity.visibility = View.VISIBLE
            }
            else -> this.setOfferStatusAsClosed()
        }
    }

    /**
     * Shared by the closed branch and the fallback. It sets every header view, so no state from a
     * previous bind remains.
     */
    private fun setOfferStatusAsClosed() {
        this.rlTopContentOffer.visibility = View.VISIBLE
        this.inclCompanyOfferBlockedBanner.visibility = View.GONE
        this.tvOfferStatus.visibility = View.VISIBLE
        this.tvOfferStatus.text = context.getString(R.string.Closed)
        this.tvOfferStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_blood))
        this.vOverlappedBlackOpacity.visibility = View.VISIBLE
        this.llLiveContainer.visibility = View.VISIBLE
    }

    private fun isOfferClosed(): Boolean {
        // A non-empty status takes precedence over the flag. For example, status "expired" with
        // closed true gives false here.
        return if (homeOfferView.status.isNotEmpty()) homeOfferView.status == "closed" else homeOfferView.closed
    }

    private fun isOfferExpired(): Boolean {
        return homeOfferView.status.isNotEmpty() && homeOfferView.status == "expired"
    }

    private fun isOfferOpened(): Boolean {
        return homeOfferView.status.isNotEmpty() && homeOfferView.status == "opened"
    }

    private fun isOfferBlocked(): Boolean {
        return homeOfferView.status.isNotEmpty() && homeOfferView.status == "blocked"
    }

    private fun isOfferExpiredOrClosed(): Boolean {
        return (this.isOfferExpired() || this.isOfferClosed())
    }

    /**
     * The offer picture is preferred, then the company profile picture. When both are empty, null
     * makes setPicture show the placeholder.
     */
    private fun getPictureToShowUrl(): String? {
        if (this.homeOfferView.pictureUrl.isNotEmpty()) {
            return this.homeOfferView.pictureUrl
        } else if (this.homeOfferView.companyProfilePictureUrl.isNotEmpty()) {
            return this.homeOfferView.companyProfilePictureUrl
        }
        return null
    }

    /**
     * Packs the offer's display fields into a map for the candidates list. The "picture" entry is
     * always the raw pictureUrl, even when empty, not the fallback from getPictureToShowUrl.
     */
    private fun navigateToCandidatesList(listType: InscriptionUtils.ListType) {
        val customParams = HashMap<String, Any>()
        customParams["offerId"] = this.homeOfferView.id
        customParams["title"] = this.homeOfferView.title
        customParams["description"] = this.homeOfferView.description
        customParams["picture"] = this.homeOfferView.pictureUrl
        customParams["locationString"] = this.homeOfferView.locationString
        // The summary key is added only when the summary is non-null, so the receiver may find it
        // absent.
        this.homeOfferView.recommendedSummary?.let {
            customParams["recommendedSummary"] = it
        }

        this.context.startActivity(
            CompanyOfferCandidatesListActivity.createIntent(
                this.context,
                customParams,
                listType
            )
        )
    }

    /**
     * Only exactly 0 is inactive, giving grey text and a disabled box whose click listener does
     * not fire on touch. Any other value, negatives included, is blue and enabled; for example, 3
     * shows "3" in blue.
     */
    private fun setStateButtons(tvBoxNumber: TextView, tvBoxTitle: TextView, llBoxContainer: LinearLayout, number: Int) {
        val active = number != 0
        val color = ContextCompat.getColor(
            this.context, if (active) R.color.text_color_blue
            else R.color.text_color_grey
        )
        tvBoxNumber.setTextColor(color)
        tvBoxTitle.setTextColor(color)
        tvBoxNumber.text = number.toString()
        llBoxContainer.isEnabled = active
    }

    /**
     * Passes the offer id and its three counts so the detail screen can open with them before
     * loading anything.
     */
    override fun navigateToCompanyOfferDetail() {
        val intent = Intent(this.context, CompanyOfferDetailActivity::class.java)
        intent.putExtra("activityToTrack", this.context.getString(R.string.companymyoffers))
        intent.putExtra("CompanyDetailOfferFragmentOffer", this.homeOfferView.id)
        intent.putExtra("CompanyDetailOfferFragmentOffeCandidatesCount", this.homeOfferView.candidatesCount)
        intent.putExtra("CompanyDetailOfferFragmentOfferPreselectedCount", this.homeOfferView.preselectedCount)
        intent.putExtra("CompanyDetailOfferFragmentOfferChatCount", this.homeOfferView.chatCount)
        this.context.startActivity(intent)
    }

    override fun navigateToCandidateListPerOffer(listType: InscriptionUtils.ListType) {
        this.navigateToCandidatesList(listType)
    }

    override fun navigateToChatsListPerOffer() {
        this.context.startActivity(
            CompanyOfferChannelListActivity.createIntent(
                this.context,
                this.homeOfferView.id
            )
        )
    }

    override fun showCustomRecommendedCandidatesPopOver() {
        // Anchored to rv_recommended_list with a tap-outside dismiss, and shown above it by the
        // top gravity.
        CustomPopOver(this)
                .setMessageText(R.string.recommend_description_newfeature)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(20, 20)
                .setPadding(6)
                .setGravity(CustomPopOver.PopOverGravity.GRAVITY_TOP)
                .setAnchorView(this.rv_recommended_list)
                .show()
    }

    /**
     * This and the three overrides below forward only the offer id, leaving the action to the
     * listener set in updateHomeOfferView.
     */
    override fun redirectToEditOffer() {
        this.offerActionsListener?.redirectToEditOffer(this.homeOfferView.id)
    }

    override fun showPopupCloseOfferConfirmation() {
        this.offerActionsListener?.showCloseOfferConfirmationDialog(this.homeOfferView.id)
    }

    override fun redirectToDuplicateOffer() {
        this.offerActionsListener?.redirectToDuplicateOffer(this.homeOfferView.id)
    }

    override fun renewOffer() {
        this.offerActionsListener?.renewOffer(this.homeOfferView.id)
    }

    /**
     * Holds just the presenter, so the menu callback needs no reference to the cell itself.
     */
    private class MenuOfferMenuItemClickListener(val presenter: CustomHomeOfferViewPresenter) :
        PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            item?.let {
                // Ids outside these four are ignored.
                when (it.itemId) {
                    R.id.menu_edit -> {
                        this.presenter.onEditOfferMenuClicked()
                    }
                    R.id.menu_close -> {
                        this.presenter.onCloseOfferMenuClicked()
                    }
                    R.id.menu_copy -> {
                        this.presenter.onDuplicateOfferMenuClicked()
                    }
                    R.id.menu_renew -> {
                        this.presenter.onRenewOfferMenuClicked()
                    }
                }
            }
            // Returns false for every item, handled or not, so the click is never reported as
            // consumed.
            return false
        }
    }
}
