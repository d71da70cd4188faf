/*
 * Rows are the given items minus those removed by id, filtered again on each count or lookup, so
 * positions always index the visible list. A row shows a candidate (an inscription's own, or the
 * item itself) with name, position, whole years of experience and picture; inscription rows also
 * get the state view with their creation and expiry dates. Selection is held as inscriptions, not
 * positions: SelectionState writes it, getSelectedCandidatesList reads it, and getView tints
 * selected rows. Impressions are reported once per inscription id for the adapter's lifetime.
 */
package com.zenmetra.jobs.company.candidates

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate
import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.common.view.CustomStatusTimerAbstractView.InscriptionState
import com.zenmetra.jobs.common.view.INotificateMessage
import com.zenmetra.jobs.databinding.AdapterCandidatesListItemBinding
import java.util.Date

/**
 * A row per candidate of a company's list: an inscription's candidate with the time left to answer it, or a
 * recommended candidate. Each inscription shown is reported once to the impression listener.
 */
class CandidatesListAdapter(
    private val context: Context,
    private val items: List<CJBaseObject>,
    private val listType: InscriptionUtils.ListType?,
    private val impressionListener: OnInscriptionImpressionListener?
) : BaseAdapter() {

    /** The pending candidates' page: its rows can be selected (its notice of frozen answer times is not shown here). */
    constructor(activity: Activity, items: List<CJBaseObject>, listType: InscriptionUtils.ListType?,
                impressionListener: OnInscriptionImpressionListener?, notificateMessage: INotificateMessage?) :
            this(activity, items, listType, impressionListener)

    interface OnInscriptionImpressionListener {
        fun onInscriptionImpression(inscriptionId: String)
    }

    /** The inscriptions selected, in the order they were checked. */
    private val selectedCandidates = ArrayList<CJInscription>()

    /**
     * A field so Java callers can reach it; put takes positions in the visible list as it stands
     * at the call.
     */
    @JvmField
    val candidatesChangeState = SelectionState()

    /** Checks or unchecks the row at the position. */
    inner class SelectionState {
        fun put(position: Int, checked: Boolean) {
            // Recommended candidates can't be selected: the cast fails and nothing changes.
            val inscription = getItem(position) as? CJInscription ?: return
            // Removing first keeps one entry per inscription: checking twice adds no duplicate,
            // and a re-checked row moves to the end.
            selectedCandidates.remove(inscription)
            if (checked) selectedCandidates.add(inscription)
        }
    }

    /**
     * Returns the live list itself, so the caller sees later checks and unchecks.
     */
    fun getSelectedCandidatesList(): MutableList<CJInscription> = selectedCandidates

    /**
     * Ids already reported to the impression listener.
     */
    private val shownInscriptions = HashSet<String>()
    /**
     * Ids dropped by removeObjectById; the items stay in the backing list and are only filtered
     * out.
     */
    private val removedIds = HashSet<String>()

    /**
     * Items without an id are never filtered out, since a null id is never in the set.
     */
    private fun visibleItems(): List<CJBaseObject> = items.filter { idOf(it) !in removedIds }

    /**
     * An inscription row is known by the inscription's id, not its candidate's, so
     * removeObjectById needs that id for such rows.
     */
    private fun idOf(item: CJBaseObject): String? = (item as? CJInscription)?.objectId ?: (item as? CJCandidate)?.objectId

    override fun getCount(): Int = visibleItems().size

    override fun getItem(position: Int): CJBaseObject = visibleItems()[position]

    /**
     * Ids are positions, so they shift when a row above is removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /** Drops the row of that inscription or candidate. */
    fun removeObjectById(id: String) {
        removedIds.add(id)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row's views when given one, else inflates a new row.
        val binding = convertView?.let { AdapterCandidatesListItemBinding.bind(it) }
            ?: AdapterCandidatesListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = getItem(position)
        val inscription = item as? CJInscription
        // Either source may be null, which leaves the texts blank.
        val candidate = inscription?.candidate ?: item as? CJCandidate
        // Reset on every bind since rows are recycled; the selector and response time stay hidden
        // here.
        binding.cbSelector.visibility = View.GONE
        binding.layoutResponseTime.visibility = View.GONE
        // Matched by inscription, so the tint follows the row when removals shift positions.
        binding.root.setBackgroundColor(ContextCompat.getColor(context, if (item in selectedCandidates) R.color.mercury else R.color.white))
        binding.tvCandidateName.text = candidate?.completeName
        binding.tvCandidateSkills.text = candidate?.position
        // Whole years, rounded down: 23 months gives 1, 11 months gives 0 and the less-than-a-year
        // text; a missing count counts as 0.
        val years = (candidate?.totalExperienceMonths ?: 0) / 12
        binding.tvCandidateExperienceYears.text =
            if (years == 0) context.getString(R.string.experience_less_than_a_year) else context.getString(R.string.experience_years, years)
        UIUtils.setUrlImageTo(context, candidate?.pictureUrl, binding.civCandidateProfilePicture,
            R.drawable.ic_placeholder_profile_user, R.drawable.ic_placeholder_profile_user)
        if (inscription != null) {
            binding.customStateView.visibility = View.VISIBLE
            // A missing createdAt or expiresAt is passed on as null.
            binding.customStateView.setInscriptionOfferInfoWithoutAnimation(true, stateOf(inscription), false,
                inscription.createdAt?.let { Date(it) }, inscription.expiresAt?.let { Date(it) })
            // add returns false for an id already seen, so rebinding or recycling never reports it
            // twice; an inscription without id is never reported.
            inscription.objectId?.let { if (shownInscriptions.add(it)) impressionListener?.onInscriptionImpression(it) }
        } else {
            binding.customStateView.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Only the exact strings accepted and refused are told apart; any other value, null included,
     * shows as pending.
     */
    private fun stateOf(inscription: CJInscription): InscriptionState = when (inscription.state) {
        "accepted" -> InscriptionState.Accepted
        "refused" -> InscriptionState.Refused
        else -> InscriptionState.Pending
    }
}
