/*
 * The presenter drives the offer form's hiring-details step through this contract. It shows or
 * hides the duration, end-date and days/hours components and fills each field back as a display
 * string after a picker closes. Each picker receives two columns of key/value pairs, while dates
 * are passed as boxed timestamps. It also opens the tax-id pop-up, phone verification and the
 * subscriptions dialog, and posts the offer with an id and a map of its values.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail;

import android.content.Context;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.contracttype.model.CJContractType;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule;

import java.util.HashMap;
import java.util.List;

/** The second step of the offer form (hiring details and post), as its presenter drives it. */
public interface PublishOfferDetailView extends BaseView {
    void showTaxIdPopUP(String taxId);

    void hideTaxIdPopUp();

    void launchPhoneVerificationActivity(Context context);

    void launchSubscriptionsDialog();

    void changeSubmitButtonText(int buttonText);

    /**
     * Receives the offer id and a map of field names to values.
     */
    void postOfferSectorPremium(String offerId, HashMap<String, Object> newPostOffer);

    void setSelectedSchedule(CJOfferSchedule.Schedule schedule);

    void setDurationEnabled(boolean enabled);

    void hideDaysPerWeekAndHoursPerDayComponents();

    void showDaysPerWeekAndHoursPerDayComponents();

    void showDuration();

    void hideDuration();

    void showEndDate();

    void hideEndDate();

    /**
     * Varargs, so the presenter can flag any number of missing fields in one call.
     */
    void showMissingFieldsError(Integer... missingFields);

    /**
     * The timestamp is a boxed Long, so a caller can pass null when no start date is chosen yet.
     */
    void showStartDatePicker(Long currentStartDateTimestamp);

    void showStartDateError();

    void setStartDateField(String dateString);

    /**
     * Both bounds are boxed Longs: the picker gets a lower limit and the current value, and either
     * may be null.
     */
    void showEndDatePicker(Long minimumEndDateTimestamp, Long currentEndDateTimestamp);

    void setEndDateFieldError();

    void setEndDateField(String dateString);

    /**
     * This picker, like the days, hours and salary pickers, is given its choices as a left and a
     * right column.
     */
    void showDurationPicker(List<KeyValuePair> dataFirstColumn, List<KeyValuePair> dataSecondColumn);

    void setDurationField(String duration);

    void showDaysPerWeekPicker(List<KeyValuePair> dataFirstColumn, List<KeyValuePair> dataSecondColumn);

    void showDaysPerWeekFieldError();

    void setDaysPerWeekField(String daysPerWeek);

    void showHoursPerDayPicker(List<KeyValuePair> dataFirstColumn, List<KeyValuePair> dataSecondColumn);

    void showHoursPerDayFieldError();

    void setHoursPerDayField(String hoursPerDay);

    void markAsMandatoryHiringOfferFields();

    void showSalaryCurrencyTimePicker(List<KeyValuePair> dataFirstColumn, List<KeyValuePair> dataSecondColumn);

    void showSalaryCurrencyFieldError();

    /**
     * Takes the already formatted text of the chosen salary option and not an index.
     */
    void setSalaryCurrencyTimePicker(String salaryCurrencyTime);

    void setSalaryValue(String salary);

    void showSalaryValueFieldError();

    void fillContractTypes(List<CJContractType> contractTypes);

    void setContractType(String contractTypeId);
}
