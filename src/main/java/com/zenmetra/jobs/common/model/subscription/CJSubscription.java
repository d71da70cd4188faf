package com.zenmetra.jobs.common.model.subscription;

import java.util.ArrayList;

/**
 * A company's subscription as the backend reports it: the plan and, per service, what was consumed of its limit.
 */
public class CJSubscription {

    private String planName;
    private boolean isFree;
    private boolean isOld;
    /**
     * This list starts empty rather than null, so a subscription with no services reported gives
     * an empty list. The getter returns this same list.
     */
    private ArrayList<SubscriptionServiceType> typeServices = new ArrayList<>();

    public String getPlanName() {
        return planName;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isOld() {
        return isOld;
    }

    public ArrayList<SubscriptionServiceType> getTypeServices() {
        return typeServices;
    }
}
