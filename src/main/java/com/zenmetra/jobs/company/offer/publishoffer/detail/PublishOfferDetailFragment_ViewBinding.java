/*
 * Wires a fragment's views in the ButterKnife style. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches debounced click handlers and a text
 * watcher; unbind undoes all of it. The constructor needs the inflated layout as source, and
 * unbind may run only once, since a second call throws. The click views, the salary view and its
 * watcher are kept so that unbind detaches exactly what was attached.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;
import com.zenmetra.jobs.common.view.CustomScheduleView;

/**
 * Binds the step-two views of the offer form (from the included layouts) into PublishOfferDetailFragment, sends the
 * taps on the fields and the post button to its handlers and the salary amount's edits to onUpdateSalary.
 */
public class PublishOfferDetailFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private PublishOfferDetailFragment target;

    /**
     * Holds only views that were found and given a listener; unbind walks this list to clear them.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    private TextView salaryView;

    /**
     * Kept so unbind can remove the very watcher instance that was added.
     */
    private TextWatcher salaryWatcher;

    public PublishOfferDetailFragment_ViewBinding(final PublishOfferDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.tilEndDate = Utils.findRequiredViewAsType(source, R.id.til_post_offer_end_date, "field 'tilEndDate'", TextInputLayout.class);
        target.tilStartDate = Utils.findRequiredViewAsType(source, R.id.til_post_offer_start_date, "field 'tilStartDate'", TextInputLayout.class);
        target.tilSalaryCurrencyTime = Utils.findRequiredViewAsType(source, R.id.til_post_offer_salary_currency, "field 'tilSalaryCurrencyTime'", TextInputLayout.class);
        target.tilSalaryValue = Utils.findRequiredViewAsType(source, R.id.til_post_offer_salary_quantity, "field 'tilSalaryValue'", TextInputLayout.class);
        target.tilDaysPerWeek = Utils.findRequiredViewAsType(source, R.id.til_post_offer_days_per_week, "field 'tilDaysPerWeek'", TextInputLayout.class);
        target.tilHoursPerDay = Utils.findRequiredViewAsType(source, R.id.til_post_hours_per_day, "field 'tilHoursPerDay'", TextInputLayout.class);
        target.btnPostOffer = Utils.findRequiredViewAsType(source, R.id.btn_post_offer_ok, "field 'btnPostOffer'", Button.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_post_offer_salary_label, "field 'tvSalary'", TextView.class);
        target.csvSchedule = Utils.findRequiredViewAsType(source, R.id.csv_schedule, "field 'csvSchedule'", CustomScheduleView.class);
        target.cctContractType = Utils.findRequiredViewAsType(source, R.id.cct_contract_type, "field 'cctContractType'", CustomCloudTags.class);
        target.llHoursDaysContainer = Utils.findRequiredViewAsType(source, R.id.ll_days_container, "field 'llHoursDaysContainer'", LinearLayout.class);
        target.tilDuration = Utils.findRequiredViewAsType(source, R.id.til_post_offer_duration, "field 'tilDuration'", TextInputLayout.class);
        target.tvContractTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_contract_type_label, "field 'tvContractTypeLabel'", TextView.class);
        target.llOfferDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_offer_details, "field 'llOfferDetailsContainer'", LinearLayout.class);
        // Click targets use plain findViewById, so a missing view is skipped by click instead of
        // failing. DebouncingOnClickListener ignores taps that arrive before the main thread
        // re-enables it, so a double tap opens a picker once.
        click(source.findViewById(R.id.til_post_offer_start_date), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClick();
            }
        });
        click(source.findViewById(R.id.til_post_offer_end_date), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick();
            }
        });
        click(source.findViewById(R.id.til_post_offer_duration), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDurationClick();
            }
        });
        click(source.findViewById(R.id.til_post_offer_days_per_week), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDaysPerWeekClick();
            }
        });
        click(source.findViewById(R.id.til_post_hours_per_day), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHoursPerDayClick();
            }
        });
        // With debouncing, a quick double tap on the post button gives a single onClickOkButton
        // call.
        click(source.findViewById(R.id.btn_post_offer_ok), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOkButton();
            }
        });
        click(source.findViewById(R.id.til_post_offer_salary_currency), new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrencyTimeClick();
            }
        });
        // Unlike the click targets, the salary field is required; the quoted text names the method
        // it feeds, for the error message.
        salaryView = Utils.findRequiredViewAsType(source, R.id.et_post_offer_salary_quantity, "method 'onUpdateSalary'", TextView.class);
        // Only afterTextChanged forwards, so onUpdateSalary gets the whole edited text once per
        // change; the other two callbacks do nothing.
        salaryWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onUpdateSalary(s);
            }
        };
        salaryView.addTextChangedListener(salaryWatcher);
    }

    /** An optional handler's view may be missing; a present one takes the taps. */
    private void click(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
            // Recorded so unbind can clear the listener on this exact view.
            clickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        PublishOfferDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call fails at the check above.
        this.target = null;

        // Nulling the fragment's view fields lets the views be collected while the fragment object
        // itself lives on.
        target.tilEndDate = null;
        target.tilStartDate = null;
        target.tilSalaryCurrencyTime = null;
        target.tilSalaryValue = null;
        target.tilDaysPerWeek = null;
        target.tilHoursPerDay = null;
        target.btnPostOffer = null;
        target.tvSalary = null;
        target.csvSchedule = null;
        target.cctContractType = null;
        target.llHoursDaysContainer = null;
        target.tilDuration = null;
        target.tvContractTypeLabel = null;
        target.llOfferDetailsContainer = null;

        // Listeners are taken off the views themselves, because each anonymous listener holds the
        // fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
        // removeTextChangedListener matches by instance, which is why the same watcher object was
        // kept.
        salaryView.removeTextChangedListener(salaryWatcher);
        salaryView = null;
    }
}
