/*
 * Fills the header row of a RecyclerView with one offer's picture, title, description and
 * location. populate does nothing for a null offer; otherwise it sets the image first and then the
 * text fields. The picture comes from the offer, then from the current Parse user's company
 * profile picture, and otherwise from a bundled placeholder. When the offer has no title, its
 * description takes the title's place and the separate description view is hidden.
 */
package com.zenmetra.jobs.company.offer.channelslist.holder

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.parse.ParseFile
import com.parse.ParseUser
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A null offer leaves every view in the row untouched.
     */
    internal fun populate(context: Context, offer: CJOffer?) {
        if (offer != null) {
            setupImage(context, offer)
            setupFields(offer)
        }
    }

    private fun setupImage(context: Context, offer: CJOffer) {
        var pictureUrl = ""
        // The picture source is chosen in order: the offer's own URL, then the current user's
        // companyProfilePic file, and otherwise the URL stays empty.
        if (!TextUtils.isEmpty(offer.pictureUrl)) {
            pictureUrl = offer.pictureUrl!!
        } else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
            // Fall back to the company's profile picture
            var parseFile: ParseFile? = null
            parseFile = ParseUser.getCurrentUser().getParseFile("companyProfilePic")
            pictureUrl = parseFile!!.url
        }
        if (!TextUtils.isEmpty(pictureUrl)) {
            // The color filter is cleared only before loading a real picture; the placeholder-only
            // branch leaves any existing filter in place.
            itemView.findViewById<CircleImageView>(R.id.iv_header_company_offer_pic).setColorFilter(null)
            // Picasso shows the placeholder while loading and keeps it if the load fails.
            Picasso.with(context).load(pictureUrl)
                    .error(R.drawable.offer_placeholder)
                    .placeholder(R.drawable.offer_placeholder)
                    .into(itemView.findViewById<CircleImageView>(R.id.iv_header_company_offer_pic))
        } else {
            itemView.findViewById<CircleImageView>(R.id.iv_header_company_offer_pic)
                    .setImageResource(R.drawable.offer_placeholder)
        }
    }

    private fun setupFields(offer: CJOffer) {
        val title = offer.title
        val description = offer.description
        // The title is parsed as HTML, but the description is set as plain text here. Without a
        // title, a description of "<b>Hi</b>" shows as bold "Hi" in the title view.
        if (!TextUtils.isEmpty(title)) {
            itemView.findViewById<TextView>(R.id.tv_header_company_offer_title).text = Html.fromHtml(title)
            itemView.findViewById<TextView>(R.id.tv_header_company_offer_description).text = description
            itemView.findViewById<TextView>(R.id.tv_header_company_offer_description).visible()
        } else {
            itemView.findViewById<TextView>(R.id.tv_header_company_offer_title).text = Html.fromHtml(description)
            itemView.findViewById<TextView>(R.id.tv_header_company_offer_description).gone()
        }
        // The location is set in both branches, whether or not there is a title.
        itemView.findViewById<TextView>(R.id.tv_header_company_offer_location).text = offer.locationString
    }
}
