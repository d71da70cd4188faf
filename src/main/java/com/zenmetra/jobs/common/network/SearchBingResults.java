/*
 * Wraps a search response whose results and next-page URL sit inside a nested `d` object, and
 * gives null-tolerant access to them.
 */
package com.zenmetra.jobs.common.network;

public class SearchBingResults {

    public static class Metadata {
        public String type;
        public String uri;
    }

    public static class Result {
        public Metadata __metadata;
        public String ID;
        public String Title;
        public String Description;
        public String DisplayUrl;
        public String Url;
    }

    public static class ResultsContent {
        public String __next;
        public Result[] results;
    }

    public ResultsContent d;

    /**
     * Both accessors return null when `d` is missing, so callers must check before using the array
     * or URL.
     */
    public Result[] getResults() {
        return d == null ? null : d.results;
    }

    public String getNextUrl() {
        return d == null ? null : d.__next;
    }

    /**
     * `isEmpty()` is true in exactly the cases where `size()` returns 0: `d` is null, `results` is
     * null, or the array is empty.
     */
    public boolean isEmpty() {
        return d == null || d.results == null || d.results.length == 0;
    }

    public int size() {
        return d != null && d.results != null ? d.results.length : 0;
    }
}
