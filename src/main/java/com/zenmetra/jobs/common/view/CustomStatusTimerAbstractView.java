package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Base of the inscription status badges. It inflates the subclass layout and binds it before the
 * subclass constructor body runs, and counts down from getCreatedAt() to getExpiresAt(): with more
 * than 24 hours left the counter is frozen (weekend or holiday), otherwise every second it writes
 * the time left and the fraction of the window that remains.
 */
public abstract class CustomStatusTimerAbstractView extends FrameLayout {
    /**
     * The counter redraws once per second.
     */
    private static final long TICK_MILLIS = 1000;
    /**
     * With more time left than this, the counter shows as frozen instead of counting.
     */
    private static final long FROZEN_ABOVE_MILLIS = TimeUnit.HOURS.toMillis(24);

    /** The inscription states: "pending", "accepted" (preselected) and "refused". */
    public enum InscriptionState { Accepted, Pending, Refused }

    private CountDownTimer countDownTimer;
    private INotificateMessage iNotificateMessage;

    public CustomStatusTimerAbstractView(Context context) {
        super(context);
        init();
    }

    public CustomStatusTimerAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomStatusTimerAbstractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomStatusTimerAbstractView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the base constructor, before subclass field initializers. getLayoutId and the
     * bound fields must not rely on subclass state set in declarations.
     */
    private void init() {
        inflate(getContext(), getLayoutId(), this);
        // Binds the annotated views of the runtime subclass, after its layout has been inflated
        // here.
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    /** False when the time-left views are hidden: the counter is drawn once and does not tick. */
    protected abstract boolean hasTimerEnabled();

    public abstract void setTimeLeft(long timeLeft);

    public abstract void setTimeLeftString(String timeLeftString);

    /** percentage: the fraction, from 0 to 1, of the window from creation to expiry that remains. */
    public abstract void setPercentage(float percentage);

    /** Shows the counter stopped at 24 hours. */
    public abstract void frozenCounter();

    public abstract Date getCreatedAt();

    public abstract Date getExpiresAt();

    public abstract void setInscriptionOfferInfo(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt);

    public abstract void setInscriptionOfferInfo(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt, boolean offerIsClosed);

    public abstract void setInscriptionOfferInfoWithoutAnimation(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt, boolean offerIsClosed);

    public abstract void setInscriptionOfferInfoWithoutAnimation(boolean offerPublished, InscriptionState inscriptionState, boolean offerIsExpired, Date createdAt, Date expiresAt);

    /** Restarts the countdown from the current getExpiresAt(); without an expiry date nothing is drawn. */
    protected void startTimer() {
        // The previous timer is cancelled first, so two timers never draw into the same views.
        stopTimer();
        if (getExpiresAt() == null) {
            return;
        }
        // This is negative once expired. That case is drawn once as zero, and no timer starts.
        long millisLeft = getExpiresAt().getTime() - System.currentTimeMillis();
        // Drawn once right away, so a view with the timer disabled still shows its value.
        drawTimeLeft(millisLeft);
        if (hasTimerEnabled() && millisLeft > 0) {
            countDownTimer = new CountDownTimer(millisLeft, TICK_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    drawTimeLeft(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Ends on zero: "00h 00m 00s" and percentage 0.
                    drawTimeLeft(0);
                }
            }.start();
        }
    }

    protected void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Time left rounded up to whole seconds, e.g. "01h 05m 09s" with the abbreviations h, m and s. */
    private void drawTimeLeft(long millisLeft) {
        // Nothing else is updated while frozen. A running timer keeps ticking and starts drawing
        // once 24 hours or less remain.
        if (millisLeft > FROZEN_ABOVE_MILLIS) {
            frozenCounter();
            return;
        }
        long millis = Math.max(0, millisLeft);
        // Rounded up to whole seconds: 1500 ms gives 2 s and 0 gives 0. For example, 3,909,000 ms
        // is 3909 s, which prints "01h 05m 09s".
        long seconds = (millis + 999) / 1000;
        setTimeLeft(millis);
        setTimeLeftString(String.format(Locale.getDefault(), "%02d%s %02d%s %02d%s",
                seconds / 3600, getContext().getString(R.string.basics_hour_abbreviation),
                seconds / 60 % 60, getContext().getString(R.string.basics_minute_abbreviation),
                seconds % 60, getContext().getString(R.string.basics_second_abbreviation)));
        // The window runs from creation to expiry. Without a creation date, a 24-hour window is
        // used.
        long window = getCreatedAt() != null ? getExpiresAt().getTime() - getCreatedAt().getTime() : FROZEN_ABOVE_MILLIS;
        // For example, 6 hours left of a 24-hour window gives 0.25. The value is capped at 1, and
        // a zero or negative window gives 0.
        setPercentage(window > 0 ? Math.min(1f, (float) millis / window) : 0f);
    }

    /** Tells the host to show the frozen-timer message; does nothing when no host was set. */
    protected void displayMoreInfo() {
        if (iNotificateMessage != null) {
            iNotificateMessage.showMessage();
        }
    }

    public void setiNotificateMessage(INotificateMessage iNotificateMessage) {
        this.iNotificateMessage = iNotificateMessage;
    }
}
