/*
 * Shows the detail step of publishing a job offer and acts as the passive view for
 * PublishOfferDetailPresenter, which makes every decision while this class only shows fields,
 * pickers and dialogs and forwards user input back. The form is built at runtime: layout ids are
 * collected in order, inflated into the container through ViewStubs, and only after that are the
 * views bound and the presenter created. Field state is held by the presenter; picker and dialog
 * listeners pass choices to it, and it writes display strings back through the set*Field methods.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.report.MailUtils;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.contracttype.model.CJContractType;
import com.zenmetra.jobs.common.dialog.CustomMultiplePickerDialog;
import com.zenmetra.jobs.common.dialog.DialogFragmentEditField;
import com.zenmetra.jobs.common.dialog.DialogOneButtonBuilder;
import com.zenmetra.jobs.common.dialog.IDialogConfirmCancelListener;
import com.zenmetra.jobs.common.dialog.MultiplePickerChoice;
import com.zenmetra.jobs.common.model.CloudTagCustom;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule;
import com.zenmetra.jobs.common.phoneverification.PhoneVerificationActivity;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.SpannableUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomCloudTags;
import com.zenmetra.jobs.common.view.CustomScheduleView;
import com.zenmetra.jobs.company.offer.postOfferSectorPremium.PostOfferSectorPremiumActivity;
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode;
import com.lorvovik.lorvovik_android_tools.extensions.StringExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PublishOfferDetailFragment extends BaseFragment implements PublishOfferDetailView, CustomScheduleView.IScheduleSelection {

	/**
	 * Argument key for the CJOffer parcelable read in prepareView and handed to the presenter.
	 */
	public static final String BUNDLE_KEY_OFFER = "bundleKeyPublishOfferDetailFragmentOffer";

	/**
	 * Fragment manager tag for the tax id dialog.
	 */
	private static final String TAX_ID_TAG = "showTaxIdPopup";

	@BindView(R.id.til_post_offer_end_date)
	TextInputLayout tilEndDate;

	@BindView(R.id.til_post_offer_start_date)
	TextInputLayout tilStartDate;

	@BindView(R.id.til_post_offer_salary_currency)
	TextInputLayout tilSalaryCurrencyTime;

	@BindView(R.id.til_post_offer_salary_quantity)
	TextInputLayout tilSalaryValue;

	@BindView(R.id.til_post_offer_days_per_week)
	TextInputLayout tilDaysPerWeek;

	@BindView(R.id.til_post_hours_per_day)
	TextInputLayout tilHoursPerDay;

	@BindView(R.id.btn_post_offer_ok)
	Button btnPostOffer;

	@BindView(R.id.tv_post_offer_salary_label)
	TextView tvSalary;

	@BindView(R.id.csv_schedule)
	CustomScheduleView csvSchedule;

	@BindView(R.id.cct_contract_type)
	CustomCloudTags cctContractType;

	@BindView(R.id.ll_days_container)
	LinearLayout llHoursDaysContainer;

	@BindView(R.id.til_post_offer_duration)
	TextInputLayout tilDuration;

	@BindView(R.id.tv_contract_type_label)
	TextView tvContractTypeLabel;

	/**
	 * Stays null until the layout-ready callback in setUpView runs, so anything that can fire
	 * earlier must check it first.
	 */
	private PublishOfferDetailPresenter presenter;
	/**
	 * Latest tax id dialog shown; it is kept so a new popup or hideTaxIdPopUp can dismiss it.
	 */
	private DialogFragment taxIdDialog;

	/**
	 * Looked up by hand in prepareView because binding is turned off in the base class and only
	 * happens after the includes are inflated.
	 */
	@BindView(R.id.ll_offer_details)
	LinearLayout llOfferDetailsContainer;

	@Override
	public String getFragmentTag() {
		return PublishOfferDetailFragment.class.getSimpleName();
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_publish_offer_detail;
	}

	@Override
	protected void prepareView(View view) {
		super.prepareView(view);

		// The country code is optional: it defaults to null when the caller did not put it in the
		// arguments.
		final CJOffer offer = getArguments().getParcelable(BUNDLE_KEY_OFFER);
		final String countryCode = getArguments().getString("bundleKeyPublishOfferDetailFragmentCountryCode", null);
		llOfferDetailsContainer = view.findViewById(R.id.ll_offer_details);

		// The presenter is built only once the views exist and are bound, so its initialize call
		// can write to them straight away.
		setUpView(view, () -> {
			final PublishOfferMode publishOfferMode = (PublishOfferMode) getArgumentSerializable("bundleKeyPublishOfferDetailFragmentCopyOffer");

			presenter = new PublishOfferDetailPresenter(this, offer, publishOfferMode, countryCode);
			presenter.initialize();
		});
	}

	@Override
	protected void initialize() {
	}

	@Override
	protected boolean useBaseButterKnife() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 700: phone verification request. On a screen made again the result comes before the presenter
		// (and without the hiring details picked): the verified phone then lets the next tap on post go through.
		if (requestCode == 700 && resultCode == Activity.RESULT_OK && presenter != null) {
			// Lets the presenter go on from its own check after a successful return from
			// PhoneVerificationActivity.
			presenter.fillTaxIdOrCreateOffer();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showTaxIdPopUP(String taxId) {
		// Builds a one-line edit dialog whose positive button hands the typed text to the
		// presenter, while the negative button only dismisses it.
		DialogFragmentEditField.Builder builder = new DialogFragmentEditField.Builder(getContext())
				.setTitle(getString(R.string.vat_number_verification_2offer_title))
				.setDescription(getString(R.string.vat_number_verification_2offer_subtitle))
				.setHint(getString(R.string.post_offer_vat_number_placeholder))
				.setCancelable(true).setLines(1)
				.setConfirmCancelListener(new IDialogConfirmCancelListener() {
					@Override
					public void onPositiveButtonClicked(DialogFragment dialog, String value) {
						presenter.onTaxIdVerificationClick(value);
					}

					@Override
					public void onNegativeButtonClicked(DialogFragment dialog, String value) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(getString(R.string.general_save))
				.setNegativeButton(getString(R.string.general_cancel));
		// The field is prefilled only with a non-empty tax id, so a null or "" value leaves the
		// hint showing.
		if (TextUtils.isNotEmpty(taxId)) {
			builder.setValue(taxId);
		}
		// Dismisses any dialog still open before a new one is stored, so no earlier dialog is left
		// on screen without a reference.
		hideTaxIdPopUp();
		taxIdDialog = builder.build();
		taxIdDialog.show(getFragmentManager(), TAX_ID_TAG);
	}

	@Override
	public void hideTaxIdPopUp() {
		if (taxIdDialog != null) {
			taxIdDialog.dismiss();
		}
	}

	@Override
	public void launchPhoneVerificationActivity(Context context) {
		// The result returns to onActivityResult with request code 700, where a RESULT_OK
		// continues the flow.
		startActivityForResult(PhoneVerificationActivity.createIntent(getActivity(), null, UserUtils.UserType.COMPANY),
				700);
	}

	@Override
	public void launchSubscriptionsDialog() {
		final DialogOneButtonBuilder dialogOneButtonBuilder = new DialogOneButtonBuilder();
		dialogOneButtonBuilder.addIconDialog(R.drawable.ic_limit_monetization);
		dialogOneButtonBuilder.addTitleDialog(getString(R.string.monetization_title_limit_offers));
		// The offer limit is stored per user, keyed by the current ParseUser's object id in the
		// "jobsPreferences" store, and shows 0 when nothing was saved; a logged-in user is needed
		// here.
		int value = storageManager.getInt("getSubscriptionInfoServiceLimitOffers" + ParseUser.getCurrentUser().getObjectId(), 0, "jobsPreferences");
		dialogOneButtonBuilder.addMessageDialog(String.format(Locale.getDefault(), getResources().getString(R.string.monetization_message_limit_offers), String.valueOf(value)));
		dialogOneButtonBuilder.addTextButtonOk(getString(R.string.monetization_contact_support_button));
		// The button closes the dialog first, then returns to the main screen and opens an upgrade
		// mail with the offers body text.
		dialogOneButtonBuilder.addOnClickListenerButtonOk(v -> {
			dialogOneButtonBuilder.dismissDialog();
			launchMainActivity();
			MailUtils.Companion.sendUpgradePlanMail(context(), R.string.monetization_request_body_offers);
		});

		dialogOneButtonBuilder.buildDialogFragment(getActivity());
	}

	@Override
	public void changeSubmitButtonText(int buttonText) {
		btnPostOffer.setText(buttonText);
	}

	@Override
	public void postOfferSectorPremium(String offerId, HashMap<String, Object> newPostOffer) {
		startActivity(PostOfferSectorPremiumActivity.createIntent(activity, offerId, newPostOffer, true));
		// Called right after startActivity so the new screen slides in from the bottom.
		activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
	}

	@Override
	public void setSelectedSchedule(CJOfferSchedule.Schedule schedule) {
		// The schedule view may be absent, so a null view skips the update silently.
		if (csvSchedule != null) {
			csvSchedule.showOptions(schedule);
		}
	}

	@Override
	public void setDurationEnabled(boolean enabled) {
		if (tilDuration != null) {
			// Only the edit text is disabled; whether the field is visible is handled separately
			// by showDuration and hideDuration.
			tilDuration.getEditText().setEnabled(enabled);
		}
	}

	@Override
	public void hideDaysPerWeekAndHoursPerDayComponents() {
		llHoursDaysContainer.setVisibility(View.GONE);
	}

	@Override
	public void showDaysPerWeekAndHoursPerDayComponents() {
		llHoursDaysContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void showDuration() {
		if (tilDuration != null) {
			tilDuration.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideDuration() {
		if (tilDuration != null) {
			tilDuration.setVisibility(View.GONE);
		}
	}

	@Override
	public void showEndDate() {
		if (tilEndDate != null) {
			tilEndDate.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideEndDate() {
		if (tilEndDate != null) {
			tilEndDate.setVisibility(View.GONE);
		}
	}

	@Override
	public void showMissingFieldsError(Integer... missingFields) {
		StringBuilder message = new StringBuilder();
		// Each string resource id becomes one line, for example two ids give "A\nB"; trim drops
		// the last newline, and with no ids an empty message is shown.
		for (Integer missingField : missingFields) {
			message.append(getString(missingField));
			message.append("\n");
		}
		showOnScreenMessage(Toast.LENGTH_LONG, message.toString().trim());
	}

	@Override
	public void showStartDatePicker(final Long currentStartDateTimestamp) {
		resetTextInputLayout(tilStartDate);

		// The picker's year, month and day are turned into a timestamp by DateUtils before the
		// presenter gets them.
		DatePickerDialog.OnDateSetListener dateListener = (view, year, month, dayOfMonth) -> presenter.onStartDatePicked(DateUtils.getTimestampFromFields(year, month, dayOfMonth));

		// Opens on the current start date when there is one, otherwise on today.
		int dayOfMonth = currentStartDateTimestamp != null ? DateUtils.getCurrentDay(currentStartDateTimestamp) : DateUtils.getCurrentDay();
		int currentMonthOfYear = currentStartDateTimestamp != null ? DateUtils.getCurrentMonth(currentStartDateTimestamp) : DateUtils.getCurrentMonth();
		int currentYear = currentStartDateTimestamp != null ? DateUtils.getCurrentYear(currentStartDateTimestamp) : DateUtils.getCurrentYear();

		final DatePickerDialog startDatePicker = new DatePickerDialog(getContext(), dateListener, currentYear, currentMonthOfYear, dayOfMonth);
		// Setting the minimum one second in the past keeps today selectable while blocking earlier
		// days.
		long datePickerMin = System.currentTimeMillis() - 1000;
		startDatePicker.getDatePicker().setMinDate(datePickerMin);
		startDatePicker.setTitle("");
		// The neutral Clear button lets the presenter drop the start date without choosing another
		// one.
		startDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.general_clear), (dialog, which) -> presenter.onStartDateCleaned());
		startDatePicker.show();
	}

	@Override
	public void showStartDateError() {
		showTextInputLayoutError(tilStartDate);
	}

	@Override
	public void setStartDateField(final String dateString) {
		// A null date clears the field instead of putting "null" into it.
		String text = "";
		if (dateString != null) {
			text = dateString;
		}

		tilStartDate.getEditText().setText(text);
	}

	@Override
	public void showEndDatePicker(final Long minimumEndDateTimestamp, final Long currentEndDateTimestamp) {
		resetTextInputLayout(tilEndDate);
		DatePickerDialog.OnDateSetListener dateListener = (view, year, month, dayOfMonth) -> presenter.onEndDatePicked(DateUtils.getTimestampFromFields(year, month, dayOfMonth));

		int dayOfMonth = currentEndDateTimestamp != null ? DateUtils.getCurrentDay(currentEndDateTimestamp) : DateUtils.getCurrentDay();
		int currentMonthOfYear = currentEndDateTimestamp != null ? DateUtils.getCurrentMonth(currentEndDateTimestamp) : DateUtils.getCurrentMonth();
		int currentYear = currentEndDateTimestamp != null ? DateUtils.getCurrentYear(currentEndDateTimestamp) : DateUtils.getCurrentYear();
		final DatePickerDialog dateDialog = new DatePickerDialog(getContext(), dateListener, currentYear, currentMonthOfYear, dayOfMonth);
		// Below Lollipop, when the minimum end date falls today but is still in the future, the
		// minimum is moved to one second ago so today stays selectable; in every other case the
		// presenter's minimum is used as given. The minimum is unboxed from a Long, so it must not
		// be null.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && DateUtils.isToday(minimumEndDateTimestamp) && minimumEndDateTimestamp > System.currentTimeMillis()) {
			dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
		} else {
			dateDialog.getDatePicker().setMinDate(minimumEndDateTimestamp);
		}
		dateDialog.setTitle("");
		dateDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.general_clear), (dialog, which) -> presenter.onEndDateCleaned());
		dateDialog.show();
	}

	@Override
	public void setEndDateFieldError() {
		showTextInputLayoutError(tilEndDate);
	}

	@Override
	public void setEndDateField(final String dateString) {
		String text = "";
		if (dateString != null) {
			text = dateString;
		}

		tilEndDate.getEditText().setText(text);
	}

	@Override
	public void showDurationPicker(final List<KeyValuePair> dataFirstColumn, final List<KeyValuePair> dataSecondColumn) {
		// OK forwards the chosen pair of column values to the presenter, and Clear asks it to drop
		// the duration.
		CustomMultiplePickerDialog.OnValuesSelectedListener casuistryErrorListener = new CustomMultiplePickerDialog.OnValuesSelectedListener() {
			@Override
			public void onValuesSelected(MultiplePickerChoice choice) {
				presenter.onDurationPicked(choice);
			}

			@Override
			public void onClearValues() {
				presenter.onDurationCleaned();
			}
		};

		CustomMultiplePickerDialog dialog = new CustomMultiplePickerDialog.Builder()
				.setFirstColumnValues(dataFirstColumn)
				.setSecondColumnValues(dataSecondColumn)
				.setUpPositiveButton(getString(android.R.string.ok))
				.setUpNegativeButton(getString(android.R.string.cancel))
				.setUpClearButton(getString(R.string.general_clear))
				.setListener(casuistryErrorListener)
				.create();
		dialog.show(getActivity().getSupportFragmentManager(), "hoursPerDayPicker");
	}

	@Override
	public void setDurationField(String duration) {
		// Turns null into "" so the field is emptied, and skips the update when the duration view
		// is absent.
		if (duration == null) {
			duration = "";
		}

		if (tilDuration != null) {
			tilDuration.getEditText().setText(duration);
		}
	}

	@Override
	public void showDaysPerWeekPicker(final List<KeyValuePair> dataFirstColumn, final List<KeyValuePair> dataSecondColumn) {
		// Puts the field back to its normal colour and clears any error before the picker opens,
		// so a new choice starts from a clean state.
		resetTextInputLayout(tilDaysPerWeek);
		CustomMultiplePickerDialog.OnValuesSelectedListener casuistryErrorListener = new CustomMultiplePickerDialog.OnValuesSelectedListener() {
			@Override
			public void onValuesSelected(MultiplePickerChoice choice) {
				presenter.onDaysPerWeekPicked(choice);
			}

			@Override
			public void onClearValues() {
				presenter.onDaysPerWeekCleaned();
			}
		};

		CustomMultiplePickerDialog dialog = new CustomMultiplePickerDialog.Builder()
				.setFirstColumnValues(dataFirstColumn)
				.setSecondColumnValues(dataSecondColumn)
				.setUpPositiveButton(getString(android.R.string.ok))
				.setUpNegativeButton(getString(android.R.string.cancel))
				.setUpClearButton(getString(R.string.general_clear))
				.setListener(casuistryErrorListener)
				.create();
		dialog.show(getActivity().getSupportFragmentManager(), "daysPerWeekPicker");
	}

	@Override
	public void showDaysPerWeekFieldError() {
		showTextInputLayoutError(tilDaysPerWeek);
	}

	@Override
	public void setDaysPerWeekField(final String daysPerWeek) {
		String text = "";
		if (daysPerWeek != null) {
			text = daysPerWeek;
		}

		tilDaysPerWeek.getEditText().setText(text);
	}

	@Override
	public void showHoursPerDayPicker(final List<KeyValuePair> dataFirstColumn, final List<KeyValuePair> dataSecondColumn) {
		resetTextInputLayout(tilHoursPerDay);
		// The hint is also recoloured through a span, and setError(null) repeats the reset for
		// this field.
		SpannableString hintText = new SpannableString(tilHoursPerDay.getHint());
		tilHoursPerDay.setHint(SpannableUtils.setSpannableForeground(hintText, R.color.aluminium));
		tilHoursPerDay.setError(null);

		CustomMultiplePickerDialog.OnValuesSelectedListener casuistryErrorListener = new CustomMultiplePickerDialog.OnValuesSelectedListener() {
			@Override
			public void onValuesSelected(MultiplePickerChoice choice) {
				presenter.onHoursPerDayPicked(choice);
			}

			@Override
			public void onClearValues() {
				presenter.onHoursPerDayCleaned();
			}
		};

		CustomMultiplePickerDialog dialog = new CustomMultiplePickerDialog.Builder()
				.setFirstColumnValues(dataFirstColumn)
				.setSecondColumnValues(dataSecondColumn)
				.setUpPositiveButton(getString(android.R.string.ok))
				.setUpNegativeButton(getString(android.R.string.cancel))
				.setUpClearButton(getString(R.string.general_clear))
				.setListener(casuistryErrorListener)
				.create();
		dialog.show(getActivity().getSupportFragmentManager(), "hoursPerDayPicker");
	}

	@Override
	public void showHoursPerDayFieldError() {
		showTextInputLayoutError(tilHoursPerDay);
	}

	@Override
	public void setHoursPerDayField(final String hoursPerDay) {
		String text = "";
		if (hoursPerDay != null) {
			text = hoursPerDay;
		}

		tilHoursPerDay.getEditText().setText(text);
	}

	@Override
	public void markAsMandatoryHiringOfferFields() {
		// Each call appends another " *", so calling it twice would show " * *"; the duration hint
		// is changed only when that view exists.
		tilEndDate.setHint(tilEndDate.getHint() + " *");
		tilStartDate.setHint(tilStartDate.getHint() + " *");
		tilHoursPerDay.setHint(tilHoursPerDay.getHint() + " *");
		tilDaysPerWeek.setHint(tilDaysPerWeek.getHint() + " *");
		if (tilDuration != null) {
			tilDuration.setHint(tilDuration.getHint() + " *");
		}
	}

	@Override
	public void showSalaryCurrencyTimePicker(final List<KeyValuePair> dataFirstColumn, final List<KeyValuePair> dataSecondColumn) {
		// Clears the currency error state first; the presenter checks the choice again after OK or
		// Clear.
		resetTextInputLayout(tilSalaryCurrencyTime);

		CustomMultiplePickerDialog.OnValuesSelectedListener casuistryErrorListener = new CustomMultiplePickerDialog.OnValuesSelectedListener() {
			@Override
			public void onValuesSelected(MultiplePickerChoice choice) {
				presenter.onCurrencyTimePicked(choice);
			}

			@Override
			public void onClearValues() {
				presenter.onCurrencyTimeCleaned();
			}
		};

		CustomMultiplePickerDialog dialog = new CustomMultiplePickerDialog.Builder()
				.setFirstColumnValues(dataFirstColumn)
				.setSecondColumnValues(dataSecondColumn)
				.setUpPositiveButton(getString(android.R.string.ok))
				.setUpNegativeButton(getString(android.R.string.cancel))
				.setUpClearButton(getString(R.string.general_clear))
				.setListener(casuistryErrorListener)
				.create();
		dialog.show(getActivity().getSupportFragmentManager(), "C");
	}

	@Override
	public void showSalaryCurrencyFieldError() {
		showTextInputLayoutError(tilSalaryCurrencyTime);
	}

	@Override
	public void setSalaryCurrencyTimePicker(final String salaryCurrencyTime) {
		// The text is set as given, with no null handling, unlike the date and day fields above.
		tilSalaryCurrencyTime.getEditText().setText(salaryCurrencyTime);
	}

	@Override
	public void setSalaryValue(final String salary) {
		tilSalaryValue.getEditText().setText(salary);
	}

	@Override
	public void showSalaryValueFieldError() {
		showTextInputLayoutError(tilSalaryValue);
	}

	@Override
	public void fillContractTypes(List<CJContractType> contractTypes) {
		// Builds one tag per contract type, keyed by its object id and all starting unselected;
		// setContractType selects one later.
		List<KeyValuePair> customCloudTags = new ArrayList<>();
		for (CJContractType contractType : contractTypes) {
			CloudTagCustom tag = new CloudTagCustom();
			tag.setId(contractType.getObjectId());
			tag.setText(contractType.getLocalizedContractTypeName());
			tag.setActivated(false);
			customCloudTags.add(new KeyValuePair(tag.getId(), tag));
		}
		cctContractType.addCustomCloudTags(customCloudTags);

		// A click that leaves a tag selected passes the selected id to the presenter; a click that
		// leaves none selected reports the type as unselected.
		cctContractType.setOnClickedCustomTagCallBack(clickedWithValue -> {
			if (clickedWithValue) {
				presenter.onContractTypeSelected(cctContractType.getTagIdSelected());
			} else {
				presenter.onContractTypeUnselected();
			}
		});
	}

	@Override
	public void setContractType(String contractTypeId) {
		// changeTagState returning false means no tag has this id, and the presenter is told so it
		// can react.
		boolean contractTypeSelected = cctContractType.changeTagState(contractTypeId, true);
		if (!contractTypeSelected) {
			presenter.onNoContractTypeWithGivenIdFound();
		}
	}

	@Override
	public void finishView() {
		// getActivity is null once the fragment is detached, in which case there is nothing to
		// finish.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@OnClick(R.id.til_post_offer_start_date)
	public void onStartDateClick() {
		presenter.onStartDateClicked();
	}

	@OnClick(R.id.til_post_offer_end_date)
	public void onEndDateClick() {
		presenter.onEndDateClicked();
	}

	@OnClick(R.id.til_post_offer_duration)
	@Optional
	public void onDurationClick() {
		presenter.onDurationClicked();
	}

	@OnClick(R.id.til_post_offer_days_per_week)
	public void onDaysPerWeekClick() {
		presenter.onDaysPerWeekClicked();
	}

	@OnClick(R.id.til_post_hours_per_day)
	public void onHoursPerDayClick() {
		presenter.onHoursPerDayClicked();
	}

	@OnClick(R.id.btn_post_offer_ok)
	public void onClickOkButton() {
		presenter.onPostOfferClicked();
	}

	@OnClick(R.id.til_post_offer_salary_currency)
	public void onCurrencyTimeClick() {
		// Removes focus from the salary amount before the currency picker opens.
		tilSalaryValue.clearFocus();
		presenter.onCurrencyTimeClicked();
	}

	@OnTextChanged(value = R.id.et_post_offer_salary_quantity, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onUpdateSalary(Editable editable) {
		String editableString = editable.toString();
		// Only a one-character value is checked: a first character that is not an integer, such as
		// "-" or ".", is wiped. Wiping it fires this callback again with "", which then reaches
		// the presenter, while longer text such as "12" is passed on unchanged.
		if (TextUtils.isNotEmpty(editableString) && editableString.length() == 1) {
			if (!StringExtensionsKt.isValidIntegerNumber(editableString)) {
				tilSalaryValue.getEditText().setText("");
				return;
			}
		}
		presenter.updateSalaryValue(editable.toString());
	}

	@Override
	public void onScheduleClick(CJOfferSchedule.Schedule schedule) {
		presenter.onScheduleClick(schedule);
	}

	/**
	 * Runs once, after the included layouts have been inflated and bound.
	 */
	interface OnLayoutReadyListener {
		void onLayoutReady();
	}

	private void setUpView(View view, OnLayoutReadyListener onLayoutReadyListener) {
		List<Integer> includeLayouts = new ArrayList<>();

		// Order here sets the order on screen: with the salary-first test on, the list is [salary,
		// contract type, schedule, dates, button], and with it off it is [contract type, schedule,
		// dates, salary, button].
		insertContractTypeView(includeLayouts);
		insertScheduleView(includeLayouts);
		insertDatesAndHours(includeLayouts);
		setUpSalaryComponent(includeLayouts);
		insertButtonNext(includeLayouts);
		insertViews(includeLayouts);

		// Posting defers binding until the container has processed the views just added, and the
		// steps run in order: bind, fill in missing views, mark mandatory labels, set up the
		// schedule, then create the presenter.
		llOfferDetailsContainer.post(() -> {
			setUnbinder(ButterKnife.bind(this, view));

			checkIfNecessaryViewsAreInflated();

			setScheduleAndContractTypeAsMandatory();

			setUpSchedule();

			onLayoutReadyListener.onLayoutReady();
		});
	}

	private void checkIfNecessaryViewsAreInflated() {
		// Falls back to a lookup inside the container for the two views that binding may have left
		// null.
		if (csvSchedule == null) {
			csvSchedule = llOfferDetailsContainer.findViewById(R.id.csv_schedule);
		}

		if (tvSalary == null) {
			tvSalary = llOfferDetailsContainer.findViewById(R.id.tv_post_offer_salary_label);
		}
	}

	private void insertDatesAndHours(List<Integer> includeLayouts) {
		includeLayouts.add(R.layout.include_offer_details_dates);
	}

	private void insertButtonNext(List<Integer> includeLayouts) {
		includeLayouts.add(R.layout.include_offer_details_button_next);
	}

	private void insertViews(List<Integer> includeLayouts) {
		for (Integer layout : includeLayouts) {
			// Each stub is attached to the container before it inflates, because a ViewStub needs
			// a parent; the inflated layout then takes the stub's place, so list order becomes
			// screen order.
			ViewStub viewStub = new ViewStub(getContext());
			llOfferDetailsContainer.addView(viewStub);
			viewStub.setLayoutResource(layout);
			viewStub.inflate();
		}
	}

	private void insertContractTypeView(List<Integer> includeLayouts) {
		includeLayouts.add(R.layout.include_offer_details_contract_type);
	}

	private void setUpSalaryComponent(List<Integer> includeLayouts) {
		if (hasAbTestOfferSalaryFirst()) {
			// Index 0 puts the salary block above everything collected so far; otherwise it goes
			// after the dates.
			includeLayouts.add(0, R.layout.include_offer_details_salary);
		} else {
			includeLayouts.add(R.layout.include_offer_details_salary);
		}

	}

	private void insertScheduleView(List<Integer> includeLayouts) {
		includeLayouts.add(R.layout.include_offer_details_schedule);
	}

	private void setUpSchedule() {
		if (csvSchedule != null) {
			// Starts with no schedule option selected and sends later picks to onScheduleClick.
			csvSchedule.showOptions(null);
			csvSchedule.setListener(this);
		}
	}

	private void setScheduleAndContractTypeAsMandatory() {
		if (csvSchedule != null) {
			csvSchedule.setMandatoryHint();
		}

		// Adds " *" to the label on every call, so it must run only once per view.
		String text = tvContractTypeLabel.getText() + " *";
		tvContractTypeLabel.setText(text);
	}

	private void showTextInputLayoutError(TextInputLayout textInputLayout) {
		UIUtils.changeTextInputLayoutLabelColor(textInputLayout, ContextCompat.getColor(getActivity(), R.color.red_danger));
		// A single space switches on the error state and the red label without showing any message
		// text.
		textInputLayout.setError(" ");
	}

	private void resetTextInputLayout(TextInputLayout textInputLayout) {
		// Undoes showTextInputLayoutError by restoring the neutral label colour and removing the
		// error.
		UIUtils.changeTextInputLayoutLabelColor(textInputLayout, ContextCompat.getColor(getActivity(), R.color.aluminium));
		textInputLayout.setError(null);
	}

	private boolean hasAbTestOfferSalaryMandatory() {
		return CJABTest.shouldApplyABTest(CJABTest.TestType.COMPANY_POST_OFFER_SALARY, context());
	}

	private boolean hasAbTestOfferSalaryFirst() {
		return CJABTest.shouldApplyABTest(CJABTest.TestType.COMPANY_POST_OFFER_SALARY_FIELD_POSITION, context());
	}
}
