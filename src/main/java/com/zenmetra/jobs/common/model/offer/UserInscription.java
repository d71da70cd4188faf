package com.zenmetra.jobs.common.model.offer;

/**
 * The logged-in candidate's inscription to an offer as the device keeps it: its state ("pending", "accepted",
 * "refused", or "progress" while the application is being sent).
 */
public class UserInscription {
    private final String offerId;
    private final String state;

    /**
     * The state is kept as given, with no check against the listed values.
     */
    public UserInscription(String offerId, String state) {
        this.offerId = offerId;
        this.state = state;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getState() {
        return state;
    }
}
