package com.zenmetra.jobs.candidate.experience;

/**
 * A request body of the old experience calls that carries the device's locale beside its data.
 */
public class ParseDataBodyLocale<T> {

    private String locale;

    /**
     * The locale is the only state this body keeps, and the caller sets it.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }
}
