package com.zenmetra.jobs.common.model.offer;

/**
 * A working schedule of an offer (full or part time) with the label it is shown with.
 */
public class CJOfferSchedule {

    public enum Schedule {
        FULL_TIME,
        PART_TIME
    }

    /** The schedule an offer stores as a number: the position of its Schedule, or null for another number. */
    public static Schedule mapIntToSchedule(int value) {
        // Out-of-range values, negatives included, give null: 0 is FULL_TIME, 1 is PART_TIME, 2 is
        // null. Reordering the enum changes what stored numbers mean.
        return value >= 0 && value < Schedule.values().length ? Schedule.values()[value] : null;
    }

    private final Schedule schedule;
    private final String scheduleString;

    public CJOfferSchedule(Schedule schedule, String scheduleString) {
        this.schedule = schedule;
        this.scheduleString = scheduleString;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getScheduleString() {
        return scheduleString;
    }
}
