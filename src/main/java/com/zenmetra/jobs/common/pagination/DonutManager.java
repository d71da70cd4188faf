package com.zenmetra.jobs.common.pagination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rings ("donuts") that the offer wall pages through, nearest first: each ring holds the offers between the
 * outer radius of the ring before it and its own (the last ring has no outer limit). While the wall loads, it keeps
 * where each loaded ring's offers end in the list, so that a list position tells its ring's text.
 */
public class DonutManager {

    /** The outer radius of each ring, in km; 0 for the last ring, which holds every offer farther away. */
    private static final int[] DONUT_RADII_KM = {5, 10, 25, 50, 0};

    /**
     * One entry per ring, the same length as DONUT_RADII_KM.
     */
    private final int[] donutIndexBoundary = new int[DONUT_RADII_KM.length];
    private int currentDonutIndex;

    public DonutManager() {
        reset();
    }

    /** The nearest distance, in km, of the ring's offers. */
    public static int getDonutMinDistanceKm(int donutIndex) {
        // Ring 0 starts at 0 km. Ring 2 starts at 10 km, where ring 1 ends.
        return donutIndex > 0 ? DONUT_RADII_KM[donutIndex - 1] : 0;
    }

    /** The farthest distance, in km, of the ring's offers; 0 for no limit. */
    public static int getDonutMaxDistanceKm(int donutIndex) {
        // An index outside 0 to 4 throws.
        return DONUT_RADII_KM[donutIndex];
    }

    /** Where each ring's offers end in the list (a count of offers); -1 for a ring not loaded to its end. */
    public int[] getDonutIndexBoundary() {
        // Returns the array itself, so writing to it changes this manager.
        return donutIndexBoundary;
    }

    public void reset() {
        currentDonutIndex = 0;
        // -1 marks every ring as not yet loaded to its end.
        Arrays.fill(donutIndexBoundary, -1);
    }

    public int getCurrentDonutIndex() {
        return currentDonutIndex;
    }

    public int getBoundaryPositionForDonut(int donutIndex) {
        return donutIndexBoundary[donutIndex];
    }

    public void setBoundaryPositionForDonut(int donutIndex, int position) {
        donutIndexBoundary[donutIndex] = position;
    }

    public boolean isLastDonut() {
        // True on the ring with no outer limit, index 4.
        return currentDonutIndex == DONUT_RADII_KM.length - 1;
    }

    /** Moves on to the next ring; false when the current one was the last. */
    public boolean nextDonut() {
        if (isLastDonut()) {
            return false;
        }
        currentDonutIndex++;
        return true;
    }

    /** The text of the ring that the list position falls in: the first whose end is after it, else the current one. */
    public String getDonutTextForPosition(int position) {
        for (int index = 0; index < donutIndexBoundary.length; index++) {
            // Boundaries are counts, so a position equal to one belongs to a later ring. With
            // boundaries 8, 15, -1, position 8 falls in ring 1. Unloaded rings (-1) never match.
            if (donutIndexBoundary[index] > position) {
                return getDonutsTexts().get(index);
            }
        }
        // Positions past every recorded end belong to the ring still loading.
        return getDonutsTexts().get(currentDonutIndex);
    }

    /** Each ring's distance text: "5 km" for a ring up to 5 km, "+50 km" for the last one. */
    public List<String> getDonutsTexts() {
        List<String> texts = new ArrayList<>();
        for (int index = 0; index < DONUT_RADII_KM.length; index++) {
            // A radius of 0 marks the last ring, shown as "+" plus the inner radius of the ring
            // before it.
            texts.add(DONUT_RADII_KM[index] > 0 ? DONUT_RADII_KM[index] + " km" : "+" + getDonutMinDistanceKm(index) + " km");
        }
        return texts;
    }

    public int getCountDonuts() {
        return DONUT_RADII_KM.length;
    }
}
