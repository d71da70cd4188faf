package com.zenmetra.jobs.common.model.subscription;

/**
 * One service of a subscription ("Offers", "Preselected", ...): how it is consumed, the consumed count, its limit and
 * the period (epoch milliseconds) it counts in.
 */
public class SubscriptionServiceType {

    private String type;
    /**
     * Defaults to empty rather than null.
     */
    private String consumptionType = "";
    private int consumed;
    private int limit;
    private long periodStartDate;
    private long periodEndDate;

    public String getType() {
        return type;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public int getConsumed() {
        return consumed;
    }

    public int getLimit() {
        return limit;
    }

    /** How many more the plan gives in this period. */
    public int getAvailable() {
        // Never negative: usage past the limit counts as none left. For example, limit 10 and
        // consumed 12 give 0, not -2.
        return Math.max(0, limit - consumed);
    }

    public long getPeriodStartDate() {
        return periodStartDate;
    }

    public long getPeriodEndDate() {
        return periodEndDate;
    }
}
