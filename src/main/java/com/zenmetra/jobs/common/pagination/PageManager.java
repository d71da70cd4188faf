package com.zenmetra.jobs.common.pagination;

/**
 * Page counting for paged requests: pages count from zero, and nextPage() moves on while pages
 * remain.
 */
public class PageManager {
    /**
     * Page size sent with each request.
     */
    private static final int NUM_ELEMENTS_PER_PAGE = 20;
    private int currentPage;
    private int totalPages;

    public void reset() {
        currentPage = 0;
        totalPages = 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNumElementsPerPage() {
        return NUM_ELEMENTS_PER_PAGE;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /** Moves to the next page; false when the current page was the last. */
    public boolean nextPage() {
        // With totalPages 3, the pages are 0, 1 and 2, so page 2 cannot advance. A total of 0 or 1
        // never advances.
        if (currentPage + 1 < totalPages) {
            currentPage++;
            return true;
        }
        return false;
    }
}
