/*
 * A custom view that shows the state of a job application as either a live countdown bar or a
 * coloured status label. The drawing path runs from one of the setInscriptionOfferInfo variants
 * through drawInscriptionState. That method reads the stored user type and sends company users to
 * drawStatesForCompany and everyone else to drawStatesForCandidate. Those choose between
 * preselected, refused, closed, expired and pending looks. Pending starts the countdown, whose
 * progress arrives through setPercentage and setTimeLeftString. The animateChanges flag makes the
 * first animated-variant call switch views instantly and later calls fade them. Styled attributes
 * read once at construction can recolour or replace parts of the timer, or hide them.
 */
package com.zenmetra.jobs.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.sharedpref.StorageManager;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;

import java.util.Date;

import org.koin.java.standalone.KoinJavaComponent;

public class CustomExpirationTimerView extends CustomStatusTimerAbstractView {
    /**
     * Fade length in milliseconds for each view that hideShowFading animates.
     */
    private static final int ANIMATION_DURATION = 700;
    private static final String TAG = "TIMER";
    /**
     * Resolved from Koin when the instance is built; it is used only to read the user type on
     * every draw.
     */
    private StorageManager storageManager = KoinJavaComponent.inject(StorageManager.class).getValue();
    @BindView(R.id.status_textview)
    public TextView status;
    @BindView(R.id.timeleft)
    public TextView timeLeft;
    @BindView(R.id.timerview)
    public View timerview;
    @BindView(R.id.timergrayview)
    public View timergrayview;
    @BindView(R.id.iv_more_info)
    public View moreInfo;
    @BindView(R.id.countdown_timer_container)
    public ViewGroup countdownContainer;
    /**
     * Stays false until the first setInscriptionOfferInfo call has drawn, so that first draw swaps
     * views at once. Each later draw that shows a status label fades instead.
     */
    private boolean animateChanges = false;
    private Date createdAt, expiresAt;
    /**
     * Checked only for company users with a pending application. When true, an expired or
     * unpublished offer shows a status label instead of the countdown.
     */
    private boolean drawExpiredCloseOffers = false;
    private Drawable expirationTimerBackgroundDrawable;
    private Drawable ivMoreInfoDrawable;
    private int timeLeftTextColor;
    /**
     * Comes from the hideTimeLeftViews attribute and stays fixed afterwards; it suppresses the
     * time-left text, the bars and the more-info icon.
     */
    private boolean hideTimeLeftViews = false;

    public CustomExpirationTimerView(Context context) {
        super(context);
    }

    public CustomExpirationTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before prepareView, which applies the values that setUp stores
        // in fields.
        setUp(attrs);
        prepareView();
    }

    public CustomExpirationTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(attrs);
        prepareView();
    }

    public CustomExpirationTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp(attrs);
        prepareView();
    }

    @Override
    protected boolean hasTimerEnabled() {
        return !hideTimeLeftViews;
    }

    private void setUp(AttributeSet attrs) {
        // Reads the CustomExpirationTimerView styleable with no default style attribute or
        // resource, so only XML and theme values apply. The TypedArray is recycled in finally even
        // if a lookup throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomExpirationTimerView, 0, 0);
        try {
            // Falls back to background_grey_dark when the attribute is absent. The colour can
            // therefore only be 0 if the resolved value is fully transparent.
            timeLeftTextColor = a.getColor(R.styleable.CustomExpirationTimerView_timeLeftTextColor, ContextCompat.getColor(getContext(), R.color.background_grey_dark));
            ivMoreInfoDrawable = a.getDrawable(R.styleable.CustomExpirationTimerView_moreInfoDrawable);
            expirationTimerBackgroundDrawable = a.getDrawable(R.styleable.CustomExpirationTimerView_expirationTimerBackground);
            hideTimeLeftViews = a.getBoolean(R.styleable.CustomExpirationTimerView_hideTimeLeftViews, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Applies the stored attributes to the bound views, so those views must already be set when
     * this runs.
     */
    private void prepareView() {
        // Skips the call only for colour 0 (transparent), for example when the attribute is set
        // explicitly to a transparent colour.
        if (timeLeftTextColor != 0) {
            setTimeLeftTextColor(timeLeftTextColor);
        }
        // With no moreInfoDrawable attribute, the icon gets ic_more_info_expired, so it always has
        // a background after construction.
        if (ivMoreInfoDrawable != null) {
            setMoreInfoBackgroundDrawable(ivMoreInfoDrawable);
        } else {
            setMoreInfoBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_more_info_expired));
        }
        if (expirationTimerBackgroundDrawable != null) {
            setExpirationTimerBackgroundDrawable(expirationTimerBackgroundDrawable);
        }

        // Hides both bars, the time-left text and the more-info icon once at construction;
        // showCountdownHideStatus and frozenCounter later check the same flag so they don't reveal
        // them again.
        if (hideTimeLeftViews) {
            hideTimerInfo();
        }
    }

    private void setExpirationTimerBackgroundDrawable(Drawable drawable) {
        // View.setBackground exists from API 16 (JELLY_BEAN); older devices use the deprecated
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            timergrayview.setBackground(drawable);
        } else {
            timergrayview.setBackgroundDrawable(drawable);
        }
    }

    private void setTimeLeftTextColor(int color) {
        timeLeft.setTextColor(color);
    }

    private void setMoreInfoBackgroundDrawable(Drawable drawable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            moreInfo.setBackground(drawable);
        } else {

            moreInfo.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Casts the text's layout params to LinearLayout.LayoutParams, which throws ClassCastException
     * unless its parent is a LinearLayout. The params are changed in place and no new layout is
     * requested here.
     */
    public void setTimeLeftGravity(int gravity) {
        ((LinearLayout.LayoutParams) timeLeft.getLayoutParams()).gravity = gravity;
    }

    @Override
    public void setTimeLeft(long timeLeft) {
        // Intentionally empty: this view does not use the remaining time value
    }

    @Override
    public void setInscriptionOfferInfo(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt) {
        drawInscriptionState(offerPublished, inscriptionState, offerIsExpired, createdAt, expiresAt, null);
        if (!animateChanges) {
            animateChanges = true;
        }
    }

    @Override
    public void setInscriptionOfferInfo(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt, boolean offerIsClosed) {
        drawInscriptionState(offerPublished, inscriptionState, offerIsExpired, createdAt, expiresAt, offerIsClosed);
        if (!animateChanges) {
            animateChanges = true;
        }
    }

    @Override
    public void setInscriptionOfferInfoWithoutAnimation(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt, boolean offerIsClosed) {
        drawInscriptionState(offerPublished, inscriptionState, offerIsExpired, createdAt, expiresAt, offerIsClosed);
    }

    @Override
    public void setInscriptionOfferInfoWithoutAnimation(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt) {
        drawInscriptionState(offerPublished, inscriptionState, offerIsExpired, createdAt, expiresAt, null);
    }

    private void drawInscriptionState(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt, Boolean offerIsClosed) {
        // Reads typeOfUser from the jobsPreferences store with "notype" as the default. Any value
        // other than exactly "company" takes the candidate path.
        String userType = storageManager.getString("typeOfUser", "notype", "jobsPreferences");
        if (userType.equals("company")) {
            drawStatesForCompany(offerPublished, offerIsExpired, createdAt, expiresAt, inscriptionState);
        } else {
            drawStatesForCandidate(offerPublished, offerIsExpired, createdAt, expiresAt, inscriptionState, offerIsClosed);
        }
    }

    /**
     * The status flag records whether Accepted was already drawn; only other states reach the
     * offer checks below.
     */
    private void drawStatesForCandidate(boolean offerPublished, boolean offerIsExpired, Date createdAt, Date expiresAt, InscriptionState inscriptionState, Boolean offerIsClosed) {
        boolean status = true;
        switch (inscriptionState) {
            case Accepted:
                drawPreselectedInscription(R.string.preselected);
                // Fires the analytics event on each draw of an accepted candidate application; any
                // deduplication is left to AnalyticsUtils.
                AnalyticsUtils.sendCandidatePreselectedAdjustEventIfNecessary(getContext());
                break;
            default:
                status = false;
                break;
        }
        if (!status) {
            // Boolean.TRUE.equals treats a null offerIsClosed, passed by the five-argument
            // variants, as not closed. For example, published=true with null goes on to the state
            // switch.
            if (offerPublished && !Boolean.TRUE.equals(offerIsClosed)) {
                // Only Pending and Refused are handled here. Any other state on an open offer
                // leaves the views as they were.
                switch (inscriptionState) {
                    case Pending:
                        checkCandidatePendingInscription(createdAt, expiresAt, offerIsExpired);
                        break;
                    case Refused:
                        drawRefusedInscription(R.string.uprefused);
                        break;
                }
            } else {
                // Shown for any non-accepted application whose offer is unpublished or closed,
                // whether it is pending or refused.
                showStatusTextBackground(R.string.upclosed, R.drawable.generic_round_corner_background,
                        R.color.dark_blood);
            }
        }

    }

    /**
     * Company users ignore offerIsClosed. Only Pending consults the offer's expiry and
     * publication, and only when drawExpiredCloseOffers is set.
     */
    private void drawStatesForCompany(boolean offerPublished, boolean offerIsExpired, Date createdAt, Date expiresAt, InscriptionState inscriptionState) {
        switch (inscriptionState) {
            case Accepted:
                drawPreselectedInscription(R.string.preselected);
                break;
            case Pending:
                checkCompanyPendingInscription(offerIsExpired, offerPublished, createdAt, expiresAt);
                break;
            case Refused:
                drawRefusedInscription(R.string.refused);
                break;
        }
    }

    private void showStatusTextBackground(int textId, int backgroundId) {
        setStatusText(textId);
        setStatusBackground(backgroundId);
        if (animateChanges) {
            showStatusHideCountdownAnimated();
        } else {
            showStatusHideCountdown();
        }
    }

    /**
     * Wraps the drawable so the tint applies to the wrapped copy before it becomes the status
     * background. Like the two-argument overload, it then swaps in the status label, fading only
     * once animateChanges is set.
     */
    private void showStatusTextBackground(int textId, int backgroundId, int colorId) {
        setStatusText(textId);
        Drawable wrappedDrawableMultiColor = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), backgroundId));
        DrawableCompat.setTint(wrappedDrawableMultiColor, ContextCompat.getColor(getContext(), colorId));
        setStatusBackground(wrappedDrawableMultiColor);
        if (animateChanges) {
            showStatusHideCountdownAnimated();
        } else {
            showStatusHideCountdown();
        }
    }

    private void drawRefusedInscription(int stringResId) {
        showStatusTextBackground(stringResId, R.drawable.generic_round_corner_background,
                R.color.turndown_color);
    }

    private void drawPreselectedInscription(int stringResId) {
        showStatusTextBackground(stringResId, R.drawable.generic_round_corner_background,
                R.color.preselect_color);
    }

    /**
     * With drawExpiredCloseOffers set, expiry wins over unpublished. For example, expired=true and
     * published=false shows "expired", not "closed".
     */
    private void checkCompanyPendingInscription(boolean offerIsExpired, boolean offerPublished, Date createdAt, Date expiresAt) {
        if (drawExpiredCloseOffers) {
            if (offerIsExpired) {
                drawExpiredInscription(R.string.expired);
            } else if (!offerPublished) {
                drawClosedOffer(R.string.upclosed);
            } else {
                drawPendingInscription(createdAt, expiresAt);
            }
        } else {
            drawPendingInscription(createdAt, expiresAt);
        }
    }

    private void checkCandidatePendingInscription(Date createdAt, Date expiresAt, boolean offerIsExpired) {
        if (offerIsExpired) {
            drawExpiredInscription(R.string.expired);
        } else {
            drawPendingInscription(createdAt, expiresAt);
        }
    }

    private void drawExpiredInscription(int stringResId) {
        showStatusTextBackground(stringResId, R.drawable.inscription_status_expired);
    }

    private void drawClosedOffer(int stringResId) {
        showStatusTextBackground(stringResId, R.drawable.inscription_status_expired);
    }

    /**
     * The dates are stored before startTimer, so getCreatedAt and getExpiresAt already return the
     * new range when the timer starts.
     */
    private void drawPendingInscription(Date createdAt, Date expiresAt) {
        showCountdownHideStatus();
        moreInfo.setVisibility(GONE);

        this.createdAt = createdAt;
        this.expiresAt = expiresAt;

        startTimer();
    }

    private void showStatusHideCountdown() {
        // Stops the timer before hiding the countdown views, then shows the status label.
        stopTimer();
        countdownContainer.setVisibility(GONE);
        timeLeft.setVisibility(GONE);
        status.setVisibility(VISIBLE);
        moreInfo.setVisibility(GONE);
    }

    private void showStatusHideCountdownAnimated() {
        stopTimer();
        // Each of the four views fades on its own 700 ms animation. Its visibility changes only
        // when that animation ends.
        hideShowFading(countdownContainer, true);
        hideShowFading(timeLeft, true);
        hideShowFading(status, false);
        hideShowFading(moreInfo, true);
    }

    /**
     * Animates alpha to 0 when hiding or 1 when showing, and sets GONE or VISIBLE in the end
     * callback. A hidden view is left at alpha 0 after the fade.
     */
    private void hideShowFading(final View view, boolean hide) {
        final float alpha = hide ? 0.f : 1.f;
        final int visibility = hide ? View.GONE : View.VISIBLE;

        view.animate().alpha(alpha).setDuration(ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visibility);
            }
        });
    }

    private void showCountdownHideStatus() {
        countdownContainer.setVisibility(VISIBLE);
        if (!hideTimeLeftViews) {
            timeLeft.setVisibility(VISIBLE);
        }
        status.setVisibility(GONE);
        // Restores full alpha because a previous fade-out may have left these views at alpha 0.
        countdownContainer.setAlpha(1.0f);
        timeLeft.setAlpha(1.0f);
    }

    @Override
    public void frozenCounter() {
        // Shows a fixed 24-hour reading instead of a running countdown. The text is built from the
        // hour, minute and second abbreviation strings with zero-padded minutes and seconds.
        showCountdownHideStatus();
        setStatusText(R.string.upexpires);
        timeLeft.setText("24" + getContext().getString(R.string.basics_hour_abbreviation)
                + " 00" + getContext().getString(R.string.basics_minute_abbreviation)
                + " 00" + getContext().getString(R.string.basics_second_abbreviation));
        if (!hideTimeLeftViews) {
            // The icon is reset to full alpha because an earlier fade may have left it at alpha 0.
            moreInfo.setVisibility(VISIBLE);
            moreInfo.setAlpha(1.0f);
        }
    }

    @Override
    public void setTimeLeftString(String timeLeftString) {
        timeLeft.setText(timeLeftString);
    }

    private void setStatusText(int stringId) {
        status.setText(stringId);
    }

    private void setStatusText(String text) {
        status.setText(text);
    }

    private void setStatusBackground(int backgroundId) {
        status.setBackgroundResource(backgroundId);
    }

    @SuppressWarnings("deprecation")
    private void setStatusBackground(Drawable background) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            status.setBackground(background);
        } else {
            status.setBackgroundDrawable(background);
        }
    }

    private void hideTimerInfo() {
        timergrayview.setVisibility(GONE);
        timerview.setVisibility(GONE);
        moreInfo.setVisibility(GONE);
        timeLeft.setVisibility(GONE);
    }

    @Override
    public void setPercentage(float percentage) {
        // Width comes from the gray track's last measurement, so before the first layout pass it
        // is 0 and the bar width becomes 0.
        float width = timergrayview.getMeasuredWidth();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timerview.getLayoutParams();

        // Scales the track width by the fraction. For example, 0.25 of a 400 px track rounds to
        // 100 px for the orange bar.
        int calculateWidth = Math.round(percentage * width);

        params.width = calculateWidth;

        // Reassigning the params makes the new width take effect. The cast above requires the
        // bar's parent to be a FrameLayout.
        timerview.setLayoutParams(params);
        timerview.setBackgroundResource(R.drawable.button_orange_rounded);
    }

    @Override
    public Date getExpiresAt() {
        return this.expiresAt;
    }

    @Override
    public Date getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Affects only later draws; the current state is not redrawn.
     */
    public void setDrawExpiredCloseOffers(boolean drawExpiredCloseOffers) {
        this.drawExpiredCloseOffers = drawExpiredCloseOffers;
    }

    @OnClick(R.id.iv_more_info)
    protected void onMoreInfoClicked() {
        super.displayMoreInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expires_timer;
    }
}
