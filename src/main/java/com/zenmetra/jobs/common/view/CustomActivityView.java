/*
 * Renders one activity entry as a row of icon, date and description inflated from view_activity. A
 * caller may set the user type, then passes the entry to setData. setData picks the candidate
 * wording when the user type is null and the company wording otherwise. Both paths format the
 * creation date, choose an icon from the entry's state and build a description from string
 * resources, the company name or, for PUBLISHED, the minutes since the entry last changed.
 * tintIcon reads the same stored entry, so it only works after setData has run.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.UserActivity;
import com.zenmetra.jobs.common.model.UserActivityParse;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomActivityView extends LinearLayout {

    private ImageView icon;
    private CustomTextView dateTextView;
    private CustomTextView descriptionTextView;
    /**
     * Kept after setData so that getTimediff and tintIcon can read the same entry later.
     */
    private UserActivityParse activity;
    /**
     * Only ever checked against null, in setData; its actual text is never read here.
     */
    private String userType;

    public CustomActivityView(final Context context) {
        super(context);
        init();
    }

    public CustomActivityView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomActivityView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * View.inflate with this as root attaches the layout's children directly to this LinearLayout.
     * The casts assume each id resolves to the type it is cast to.
     */
    private void init() {
        inflate(getContext(), R.layout.view_activity, this);
        icon = (ImageView) findViewById(R.id.activity_icon);
        dateTextView = (CustomTextView) findViewById(R.id.activity_date);
        descriptionTextView = (CustomTextView) findViewById(R.id.activity_description);
    }

    /**
     * The user type must be set before this call, because changing it later does not redraw the
     * row. Any non-null user type, even an empty string, selects the company wording.
     */
    public void setData(UserActivityParse activity) {
        this.activity = activity;
        if (getUserType() == null) {
            updateCandidateView();
        } else {
            updateViewCompany();
        }
    }

    private void updateCandidateView() {
        // With a null entry or state nothing is rewritten, so the row keeps whatever it showed
        // before.
        if (activity != null && activity.getState() != null) {
            if (activity.getState() == UserActivityParse.State.PUBLISHED) {
                //Published offers show their creation date moved back 30 days
                Calendar offerPublishedDate = DateUtils.subtractDaysToDate(activity.getCreatedAt(), 30);
                dateTextView.setText(DateUtils.getStringFromCalendar(offerPublishedDate, "dd MMM yyyy HH:mm"));
            } else {
                // Calendar.setTime needs a non-null creation date here; only PUBLISHED goes
                // through the shifted date above.
                Calendar cal = Calendar.getInstance();
                cal.setTime(activity.getCreatedAt());
                dateTextView.setText(DateUtils.getStringFromCalendar(cal, "dd MMM yyyy HH:mm"));
            }
            // Starts empty so that a state with no case below clears the description instead of
            // leaving old text.
            String description = "";
            switch (activity.getState()) {
                case PUBLISHED:
                    // Minutes since the entry's update, or its creation if there was no update;
                    // howLongAgo turns this into the relative text.
                    final float timediff = getTimediff();
                    icon.setImageResource(R.drawable.ic_activity_posted_new);
                    description = getResources().getString(R.string.jobwasposted) + " " + Utils.howLongAgo(timediff, getContext());
                    // Only this state touches the divider, and no branch in this class makes it
                    // visible again.
                    findViewById(R.id.activity_divider).setVisibility(GONE);
                    break;
                case APPLIED:
                    icon.setImageResource(R.drawable.ic_activity_sent_new);
                    description = getResources().getString(R.string.applicationsubmitted);
                    break;
                case ACCEPTED:
                    icon.setImageResource(R.drawable.ic_activity_selected_new);
                    description = getResources().getString(R.string.youonshortlist);
                    break;
                case REFUSED:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    // Declared inside the REFUSED case but in scope for the later cases of the
                    // same switch; each case assigns it before use.
                    String companyName;
                    // A UserActivity reaches the name through its offer's company user; any other
                    // entry asks OfferUtils to read it from the parse offer.
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.turneddownapplication);
                    break;
                case CLOSED:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.hasclosed);
                    break;
                case FAKE_RECENT:
                    icon.setImageResource(R.drawable.ic_activity_wait_new);
                    description = getResources().getString(R.string.applicationactive24h);
                    break;
                case FAKE_OLD:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.noanswerapplication);
                    break;
                default:
                    break;
            }
            descriptionTextView.setText(description);
        }
    }

    private void updateViewCompany() {
        if (activity != null && activity.getState() != null) {
            // The date is shown as stored, without the 30-day shift that the candidate path
            // applies to PUBLISHED entries.
            Calendar cal = Calendar.getInstance();
            cal.setTime(activity.getCreatedAt());
            dateTextView.setText(DateUtils.getStringFromCalendar(cal, "dd MMM yyyy HH:mm"));
            String description = "";
            switch (activity.getState()) {
                case PUBLISHED:
                    final float timediff = getTimediff();
                    icon.setImageResource(R.drawable.ic_activity_posted_new);
                    description = getResources().getString(R.string.jobwasposted) + " " + Utils.howLongAgo(timediff, getContext());
                    findViewById(R.id.activity_divider).setVisibility(GONE);
                    break;
                case APPLIED:
                    icon.setImageResource(R.drawable.ic_activity_sent_new);
                    description = getResources().getString(R.string.applicationsubmitted);
                    break;
                case ACCEPTED:
                    icon.setImageResource(R.drawable.ic_activity_selected_new);
                    // Only ACCEPTED and REFUSED differ in wording from the candidate path; every
                    // other state builds the same icon and text.
                    description = getResources().getString(R.string.youpreselectedcandidate);
                    break;
                case REFUSED:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    String companyName;
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.yourefusedcandidate);
                    break;
                case CLOSED:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.hasclosed);
                    break;
                case FAKE_RECENT:
                    icon.setImageResource(R.drawable.ic_activity_wait_new);
                    description = getResources().getString(R.string.applicationactive24h);
                    break;
                case FAKE_OLD:
                    icon.setImageResource(R.drawable.ic_activity_rejected);
                    if (activity instanceof UserActivity) {
                        companyName = ((UserActivity) activity).getOffer().getFromCompanyUser().getCompanyName();
                    } else {
                        companyName = OfferUtils.getInstance().getCompanyNameFromOffer(activity.getOfferParse());
                    }
                    description = companyName + " " + getResources().getString(R.string.noanswerapplication);
                    break;
                default:
                    break;
            }
            descriptionTextView.setText(description);
        }
    }

    /**
     * Returns whole minutes from the entry's update time, or its creation time when there is no
     * update, up to now. For example, a gap of 150,000 ms divides by 60,000 to give 2, because
     * long division truncates, and the result is then widened to 2.0. The method returns 0 when
     * both dates are null, and a negative value for a future date.
     */
    private float getTimediff() {
        Date createdatdate;
        if (activity.getUpdatedAt() != null) {
            createdatdate = activity.getUpdatedAt();
        } else {
            createdatdate = activity.getCreatedAt();
        }
        if (createdatdate == null) {
            return 0;
        } else {
            Date now = new Date(System.currentTimeMillis());
            // The Calendar round trip returns the same milliseconds as the Date; the locale has no
            // effect on the subtraction.
            Calendar createdAtCalendar = Calendar.getInstance(Locale.getDefault());
            createdAtCalendar.setTime(createdatdate);
            return (now.getTime() - createdAtCalendar.getTimeInMillis()) / (60 * 1000);
        }
    }

    /**
     * Needs setData to have stored an entry with a non-null state first, since switching on a null
     * enum throws. SRC_ATOP recolours only the icon's opaque pixels. PUBLISHED and any other
     * unlisted state fall to default, which leaves any earlier filter in place.
     */
    public void tintIcon() {
        switch (activity.getState()) {
            case APPLIED:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.offer_detail_button_blue), PorterDuff.Mode.SRC_ATOP);
                break;
            case ACCEPTED:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_green_tint), PorterDuff.Mode.SRC_ATOP);
                break;
            case REFUSED:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_grey_tint), PorterDuff.Mode.SRC_ATOP);
                break;
            case CLOSED:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_grey_tint), PorterDuff.Mode.SRC_ATOP);
                break;
            case FAKE_RECENT:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_yellow_tint), PorterDuff.Mode.SRC_ATOP);
                break;
            case FAKE_OLD:
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.icon_grey_tint), PorterDuff.Mode.SRC_ATOP);
                break;
            default:
                break;
        }
    }

    /**
     * Read only by setData, so it has to be called before setData to take effect.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

}
