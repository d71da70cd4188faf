package com.zenmetra.jobs.common.model;

import com.parse.ParseObject;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * An entry of a user's activity timeline: an "Activity" row of the backend (user, jobOffer, inscription, type), or one
 * that a screen makes up for an inscription (its "fakedate" stands for the creation date). Its state comes from the
 * type; the made-up "timeleft" entry is recent while the inscription's day to be answered runs, old after it.
 */
public class UserActivityParse {

    public enum State { PUBLISHED, APPLIED, ACCEPTED, REFUSED, CLOSED, FAKE_RECENT, FAKE_OLD }

    /**
     * A timeleft entry stays FAKE_RECENT for 24 hours after its creation date.
     */
    private static final long ANSWER_TIME_MILLIS = TimeUnit.HOURS.toMillis(24);

    protected final ParseObject activity;

    public UserActivityParse(ParseObject activity) {
        this.activity = activity;
    }

    public State getState() {
        String type = activity.getString("type");
        if (type == null) {
            // A missing type, or any type not listed below, gives a null state.
            return null;
        }
        switch (type) {
            case "published": return State.PUBLISHED;
            case "applied": return State.APPLIED;
            case "accepted": return State.ACCEPTED;
            case "refused": return State.REFUSED;
            case "closed": return State.CLOSED;
            case "timeleft":
                Date createdAt = getCreatedAt();
                // An entry without a creation date counts as old. One created 23 hours ago is
                // recent; one created 25 hours ago is old.
                return createdAt != null && System.currentTimeMillis() - createdAt.getTime() < ANSWER_TIME_MILLIS
                        ? State.FAKE_RECENT : State.FAKE_OLD;
            default: return null;
        }
    }

    public Date getCreatedAt() {
        // The fakedate of a made-up entry takes precedence over the backend's creation date.
        Date fakeDate = activity.getDate("fakedate");
        return fakeDate != null ? fakeDate : activity.getCreatedAt();
    }

    public Date getUpdatedAt() {
        return activity.getUpdatedAt();
    }

    /** The offer of the entry (jobOffer, with its fromCompany when the query included it). */
    public ParseObject getOfferParse() {
        return activity.getParseObject("jobOffer");
    }
}
