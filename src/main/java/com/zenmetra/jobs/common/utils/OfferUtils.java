package com.zenmetra.jobs.common.utils;

import android.content.Context;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryTimeUnit;

import java.util.Date;

/**
 * Texts of an offer's fields.
 */
public class OfferUtils {
    private static final OfferUtils INSTANCE = new OfferUtils();

    public static OfferUtils getInstance() {
        return INSTANCE;
    }

    /** The offer's thumbnail (file thumbnailPic), else the user's profile picture (file profilePic), else null. */
    public static String getOfferThumbPictureUrl(ParseObject offer, ParseUser user, Context context) {
        ParseFile thumbnail = offer == null ? null : offer.getParseFile("thumbnailPic");
        // The offer's own thumbnail wins. The user's picture is only a fallback when the offer has
        // none.
        ParseFile picture = thumbnail != null ? thumbnail : user == null ? null : user.getParseFile("profilePic");
        return picture == null ? null : picture.getUrl();
    }

    /** Whether the company closed the offer (Offer "closed", or its status "closed"). */
    /** The name of the company that published the offer ("" when unknown). */
    public String getCompanyNameFromOffer(ParseObject offer) {
        ParseObject company = offer != null ? offer.getParseObject("fromCompany") : null;
        // A company pointer whose data is not loaded gives "" instead of reading fields it does
        // not hold.
        String name = company != null && company.isDataAvailable() ? company.getString("companyName") : null;
        return name != null ? name : "";
    }

    public boolean isOfferClosed(ParseObject offer) {
        return offer.getBoolean("closed") || "closed".equals(offer.getString("status"));
    }

    /** Whether the offer is past its time (status "expired", or its expiresAt gone by). */
    public boolean isOfferExpired(ParseObject offer) {
        Date expiresAt = offer.getDate("expiresAt");
        // Status "expired" counts even with a later expiresAt. Otherwise the device clock decides.
        return "expired".equals(offer.getString("status")) || (expiresAt != null && expiresAt.before(new Date()));
    }

    /** The text of a salary's time unit ("/month"), or null for an unknown unit. */
    public static Integer getSalaryTypeString(String salaryType) {
        CJSalaryTimeUnit timeUnit = salaryType != null ? CJSalaryTimeUnit.Companion.getTimeUnit(salaryType) : null;
        // This is a string resource id, not the text itself.
        return timeUnit != null ? timeUnit.getValue() : null;
    }

    /** The experience an offer asks for: none, less than a year, or whole years; null when it says nothing. */
    public static String getExperienceLevelStringLiteral(Context context, Integer experienceMonths) {
        if (experienceMonths == null) {
            return null;
        }
        if (experienceMonths == 0) {
            return context.getString(R.string.withoutExperience);
        }
        if (experienceMonths < 12) {
            return context.getString(R.string.experience_less_than_a_year);
        }
        // Whole years, rounded down: 30 months gives 2 years.
        return context.getString(R.string.experience_years, experienceMonths / 12);
    }
}
