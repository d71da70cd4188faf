/*
 * A RelativeLayout cell that shows one job offer held as a Parse object. It fills in the image,
 * title, description, company, posting age and location from the offer's fields, and builds the
 * status area from the locally stored inscription for that offer. Tapping apply sends an
 * application through InscriptionService and reports start, finish or failure to an optional
 * listener. On success it asks CornerBotService for flash questions and shows either a dialog that
 * opens CornerBotActivity or a plain feedback dialog. Each setter redraws through updateView,
 * which reads offer without a null check, so setOffer must come before setButtonText.
 */
package com.zenmetra.jobs.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.cornerbot.CornerBotActivity;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService;
import com.zenmetra.jobs.candidate.inscription.IInscriptionStatusChanged;
import com.zenmetra.jobs.candidate.network.service.InscriptionService;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.candidate.offer.UserOffersFragment;
import com.zenmetra.jobs.candidate.search.UserSearchAdapter;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.dao.InscriptionDAO;
import com.zenmetra.jobs.common.events.ApplyOfferEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.offer.UserInscription;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.ImageUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.utils.Utils;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

public class CustomCellOffer extends RelativeLayout {

    @BindView(R.id.cell_offer_image)
    ImageView ivImage;

    @BindView(R.id.cell_offer_title)
    TextView tvTitle;

    @BindView(R.id.cell_offer_description)
    TextView tvDescription;

    @BindView(R.id.cell_offer_company)
    TextView tvCompanyName;

    @BindView(R.id.cell_offer_posted)
    TextView tvCompanyLastRenewal;

    @BindView(R.id.cell_offer_distance)
    TextView tvDistanceAndCity;

    @BindView(R.id.cell_offer_inscription_status)
    ImageView ivInscriptionStatus;

    @BindView(R.id.cell_offer_apply)
    Button btnApplyButton;

    @BindView(R.id.cell_offer_inscription_progress)
    ProgressBar pbInscriptionProgress;

    @BindView(R.id.cell_offer_company_container)
    LinearLayout llCompanyContainer;

    @BindView(R.id.cell_offer_shield)
    ImageView ivShield;

    @BindView(R.id.cell_offer_message_verified)
    FrameLayout flMessageVerified;


    @BindDimen(R.dimen.offer_cell_inscription_status_wo_button)
    int statusWidthWithoutButton;

    @BindDimen(R.dimen.offer_cell_inscription_status_w_button)
    int statusWidthWithApplyButton;

    @BindDimen(R.dimen.offer_cell_inscription_status_w_icon)
    int statusWidthWithIcon;

    /**
     * The offer currently shown; updateView, apply and the flash-question dialog all read it.
     */
    private ParseObject offer;

    private String buttonText;

    /**
     * Kept as a field rather than a local, so it survives between updateView calls; the status
     * switch only writes it for the four known states.
     */
    private boolean isInProgress;

    private InscriptionDAO inscriptionDAO;

    /**
     * Optional; every notification checks it for null first.
     */
    private IInscriptionStatusChanged inscriptionStatusChangeListener;

    public CustomCellOffer(Context context) {
        super(context);
        init();
    }

    public CustomCellOffer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCellOffer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound ids exist only in the
     * custom_cell_offer layout that is attached to this view here.
     */
    private void init() {
        inflate(getContext(), R.layout.custom_cell_offer, this);
        ButterKnife.bind(this);
        inscriptionDAO = new InscriptionDAO();
    }

    /**
     * Stores the offer and redraws at once, so the cell never shows fields from a previous offer
     * after this call.
     */
    public void setOffer(ParseObject offer) {
        this.offer = offer;
        updateView();
    }

    public void setButtonText(String applyButtonText) {
        buttonText = applyButtonText;
        updateView();
    }

    /**
     * Order matters: the toast and the listener's start notice happen before the network call, so
     * the list can show progress while the request runs. getContext() must be an Activity, or the
     * cast throws ClassCastException.
     */
    @OnClick(R.id.cell_offer_apply)
    void apply() {

        Toast.makeText(getContext(), R.string.apply_from_wall_message,
                Toast.LENGTH_LONG).show();

        inscriptionApplicationStarted();

        InscriptionService.getInstance().applyToOfferFromWall((Activity) getContext(), offer,
                new ServiceCallback() {

                    @Override
                    public void onServiceResult(Object response) {
                        // A non-null response is treated as the new inscription id String; an
                        // empty id leads to neither the finished nor the failed path.
                        if (response != null) {
                            String inscriptionId = (String) response;

                            if (!TextUtils.isEmpty(inscriptionId)) {
                                // The ApplyOfferEvent with source WALL is posted only while
                                // UserOffersFragment.adapter is non-null.
                                if ((UserOffersFragment.adapter != null)) {
                                    ParseObject o = new ParseObject("Inscription");
                                    o.setObjectId(inscriptionId);
                                    o.put("user", ParseUser.getCurrentUser());
                                    o.put("jobOffer", offer);
                                    o.put("state", "pending");
                                    RxBus.getInstance().post(new ApplyOfferEvent(ApplyOfferEvent.ApplySource.WALL));
                                }

                                inscriptionApplicationFinished(inscriptionId);
                            }
                        } else {
                            // A null response counts as failure, just like a service error.
                            inscriptionApplicationFailed();
                        }
                    }

                    @Override
                    public void onServiceError(int errorCode, String errorMessage) {
                        inscriptionApplicationFailed();
                    }
                }
        );

    }

    /**
     * Shows a dialog explaining the verified company with an OK button; it needs an Activity
     * context for the cast.
     */
    @OnClick(R.id.cell_offer_shield)
    void showAlertDialogInfoShield() {
        CustomAlertDialog alertDialog =
                new CustomAlertDialog(getResources().getString(R.string.verified_company_title),
                        getResources().getString(R.string.verified_company_message),
                        (Activity) getContext());
        alertDialog.showAlertDialogOk();
    }

    @OnClick(R.id.cell_offer_message_verified)
    void hideMessageVerified() {
    }

    private void inscriptionApplicationStarted() {
        if (inscriptionStatusChangeListener != null) {
            // Passes the offer's object id so the listener can tell which offer started applying.
            inscriptionStatusChangeListener.onApplicationStarted(offer.getObjectId());
        }
    }

    /**
     * The listener hears about success before the follow-up dialogs start. The context check keeps
     * a detached cell from trying to build dialogs.
     */
    private void inscriptionApplicationFinished(String inscriptionId) {
        if (inscriptionStatusChangeListener != null) {
            inscriptionStatusChangeListener.onApplicationFinished();
        }
        if (getContext() != null) {
            setAlertMessage(inscriptionId);
        }
    }

    private void inscriptionApplicationFailed() {
        if (inscriptionStatusChangeListener != null) {
            inscriptionStatusChangeListener.onApplicationFailed();
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears any earlier bot conversation, then requests the "flashQuestion" messages for this
     * inscription. A message leads to the flash-question dialog; a null result or an error falls
     * back to the feedback dialog.
     */
    public void setAlertMessage(String inscriptionId) {
        CornerBotService.getInstance().reset();
        CornerBotService.getInstance().getNextBotMessages(inscriptionId, "flashQuestion",
                new ServiceCallbackTyped<CJCornerBotMessage>() {

                    @Override
                    public void onServiceResult(CJCornerBotMessage response) {
                        if (response != null) {
                            showFlashQuestionsDialog(response, inscriptionId);
                        } else {
                            showFeedbackDialog();
                        }
                    }

                    @Override
                    public void onServiceError(int errorCode, String errorMessage) {
                        showFeedbackDialog();
                    }
                });
    }

    /**
     * Builds the popup from dialog_cornerbot_popup and shows it before wiring the buttons. The
     * continue button is made visible only when a bot message exists.
     */
    private void showFlashQuestionsDialog(@Nullable final CJCornerBotMessage response,
                                          @Nullable final String inscriptionId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_cornerbot_popup, null);
        builder.setView(dialogView);
        Button flashQuestionsButton = dialogView.findViewById(R.id.b_cornerbot_popup_continue_button);
        ImageButton closeButton = dialogView.findViewById(R.id.ib_cornerbot_popup_close);
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (response != null && flashQuestionsButton != null) {
            flashQuestionsButton.setVisibility(VISIBLE);
        }
        flashQuestionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the bot message and the inscription id, and the offer title
                // only when the offer has one; the dialog is dismissed after launching.
                Intent i = new Intent(getContext(), CornerBotActivity.class);
                i.putExtra("cjMessage", response);
                i.putExtra("relatedId", inscriptionId);
                if (offer != null && offer.has("title")) {
                    i.putExtra("title", (String) offer.get("title"));
                }
                getContext().startActivity(i);
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also resets CornerBotService, so the next application starts a fresh bot
                // conversation.
                dialog.dismiss();
                CornerBotService.getInstance().reset();
            }
        });
    }

    /**
     * A simple confirmation dialog from dialog_newapplication, closed by its OK button; it is
     * skipped when there is no context.
     */
    private void showFeedbackDialog() {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_newapplication, null);
            builder.setView(dialogView);
            Button ok = dialogView.findViewById(R.id.ok);
            final AlertDialog dialog = builder.create();
            dialog.show();
            ok.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * Starts by hiding the apply button, status icon and spinner, so a reused cell begins blank.
     * The status area is rebuilt further down only when the country allows applying from the list;
     * otherwise all three stay hidden.
     */
    public void updateView() {

        btnApplyButton.setText(buttonText);
        btnApplyButton.setVisibility(GONE);

        ivInscriptionStatus.setVisibility(GONE);

        pbInscriptionProgress.setVisibility(GONE);

        // Only checks that the key exists; company fields are read through
        // offer.getParseUser("fromCompany") below.
        boolean hasCompany = offer.containsKey("fromCompany");

        LocationUtils.getInstance().getLastLocation();

        // Image priority: the offer's own picture first, then the company profile picture,
        // otherwise the placeholder drawable.
        if (offer.containsKey("picture")) {
            ParseFile f = offer.getParseFile("picture");
            if (f != null) {
                ivImage.setColorFilter(null);
                ivImage.setVisibility(VISIBLE);
                String picUrl = f.getUrl();
                // The file URL is adjusted by ImageUtils for the running Android version before
                // Picasso loads it, with the placeholder shown while loading and on error.
                picUrl = ImageUtils.getPictureUrlForAndroidVersion(picUrl);
                Picasso.with(getContext()).load(picUrl).error(R.drawable.offer_placeholder).placeholder(R.drawable.offer_placeholder).into(ivImage);
            } else {
                ivImage.setImageResource(R.drawable.offer_placeholder);
            }

        } else if (hasCompany && offer.getParseUser("fromCompany").containsKey("companyProfilePic")) {
            ivImage.setColorFilter(null);
            ivImage.setVisibility(VISIBLE);

            // Any exception while following the company, file and URL chain is only logged with
            // the offer and company ids; the image is left as it was.
            try {
                Picasso
                        .with(getContext())
                        .load(offer
                                .getParseUser("fromCompany")
                                .getParseFile("companyProfilePic")
                                .getUrl())
                        .error(R.drawable.offer_placeholder)
                        .placeholder(R.drawable.offer_placeholder)
                        .into(ivImage);
            } catch (Exception e) {
                Log.v("SEARCHADAPTER", "offer id: "+offer.getObjectId()+" companyid: "+offer.getParseUser("fromCompany").getObjectId());
            }

        } else {
            ivImage.setImageResource(R.drawable.offer_placeholder);
        }

        // title offer
        if (CJABTest.shouldApplyABTest(CJABTest.TestType.OFFER_TITLE, getContext())) {
            boolean containsTitle = offer.containsKey("title");
            String title = offer.getString("title");
            if (containsTitle && !TextUtils.isEmpty(title)) {
                tvTitle.setText(offer.getString("title"));
                tvTitle.setVisibility(VISIBLE);
            } else {
                tvTitle.setVisibility(GONE);
            }
        }

        // With no description the text is cleared, so a recycled cell keeps no earlier text.
        if (offer.containsKey("description")) {
            tvDescription.setText(offer.getString("description"));
        } else {
            tvDescription.setText("");
        }
        tvCompanyName.setText(getCompanyName(offer, hasCompany));

        // The posted line is set only for offers with a company and an expiresAt date; otherwise
        // tvCompanyLastRenewal keeps its earlier text.
        if (hasCompany) {

            Date expiresAtDate = offer.getDate("expiresAt");

            if (expiresAtDate != null) {

                // posting date is taken as 30 days before expiration
                Calendar expiresAtCalendar = DateUtils.subtractDaysToDate(expiresAtDate, 30);

                Date now = new Date(System.currentTimeMillis());

                // The long difference is divided by 60000L before widening to float, so it holds
                // whole minutes. Example: expiresAt 10 days ahead gives a posting date 20 days
                // ago, so 20 × 1440 = 28800 minutes. It goes negative if expiresAt is more than 30
                // days away.
                float timediff = (now.getTime() - expiresAtCalendar.getTimeInMillis()) / 60000L; //in min

                String status = getContext().getString(R.string.wall_offer_posted) + " " + Utils.howLongAgo(timediff, getContext());

                tvCompanyLastRenewal.setText(status);
            }
        }

        String distancestring = "";

        tvDistanceAndCity.setText(distancestring +
                offer.getString("locationString"));

        // Only in allowed countries does the cell show an apply button, spinner or status icon.
        if (OfferService.getInstance().isCountryAllowedToApplyFromList()) {
            getInscriptionStatusAndSetupIcon();
        }
    }

    /**
     * Prefers companyName, then firstName, and returns "" when neither exists or the offer has no
     * company.
     */
    private String getCompanyName(ParseObject offer, boolean hasCompany) {
        String companyName = "";
        if (hasCompany) {
            ParseUser company = offer.getParseUser("fromCompany");
            if (company.containsKey("companyName")) {
                companyName = company.getString("companyName");
            } else if (company.containsKey("firstName")) {
                companyName = company.getString("firstName");
            }
        }
        return companyName;
    }

    private void getInscriptionStatusAndSetupIcon() {

        // Looks up the inscription stored locally under this offer's object id; null means the
        // user has no stored inscription for it.
        UserInscription userInscription = inscriptionDAO.getUserInscription(offer.getObjectId());

        if (userInscription != null) {
            String status = userInscription.getState();

            // Zero means "no icon chosen". Both "progress" and any unknown state leave these at
            // zero.
            int iconResId = 0;
            int iconColorId = 0;

            // The state must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (status) {
                case "pending":
                    iconResId = R.drawable.ic_activity_sent_new;
                    iconColorId = R.color.offer_detail_button_blue;
                    isInProgress = false;
                    break;
                case "refused":
                    iconResId = R.drawable.ic_activity_rejected;
                    iconColorId = R.color.icon_grey_tint;
                    isInProgress = false;
                    break;
                case "accepted":
                    iconResId = R.drawable.ic_activity_selected_new;
                    iconColorId = R.color.icon_green_tint;
                    isInProgress = false;
                    break;
                case "progress":
                    isInProgress = true;
                    break;
                default:
                    break;
            }

            // Exactly one of three results is shown: a tinted state icon for pending, refused or
            // accepted; the spinner for progress; or the apply button.
            if (iconResId != 0 && iconColorId != 0) {
                btnApplyButton.setVisibility(GONE);
                pbInscriptionProgress.setVisibility(GONE);
                ivInscriptionStatus.setVisibility(VISIBLE);
                ivInscriptionStatus.setImageResource(iconResId);
                UIUtils.applyColor(getContext(), ivInscriptionStatus, iconColorId);
                // The icon fades from transparent to opaque over 1200 ms, slowing toward the end.
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(1200);

                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeIn);
                ivInscriptionStatus.setAnimation(animation);
            } else if (isInProgress) {
                btnApplyButton.setVisibility(GONE);
                ivInscriptionStatus.setVisibility(GONE);
                pbInscriptionProgress.setVisibility(VISIBLE);
            } else {
                ivInscriptionStatus.setVisibility(GONE);
                pbInscriptionProgress.setVisibility(GONE);
                btnApplyButton.setVisibility(VISIBLE);
            }

        } else if (ParseUser.getCurrentUser() != null) {
            ivInscriptionStatus.setVisibility(GONE);
            pbInscriptionProgress.setVisibility(GONE);
            btnApplyButton.setVisibility(VISIBLE);
        } else {
            ivInscriptionStatus.setVisibility(GONE);
            pbInscriptionProgress.setVisibility(GONE);
            btnApplyButton.setVisibility(GONE);
        }
    }

    /**
     * Passes canApply straight to setEnabled, so true enables the button.
     */
    public void disableApplyButton(boolean canApply) {
        btnApplyButton.setEnabled(canApply);
    }

    /**
     * The adapter is stored as an IInscriptionStatusChanged listener; passing null turns off the
     * notifications.
     */
    public void setInscriptionStatusChangeListener(UserSearchAdapter inscriptionStatusChangeListener) {
        this.inscriptionStatusChangeListener = inscriptionStatusChangeListener;
    }

    /**
     * updateView never changes the shield, so callers must call showShield or hideShield for each
     * offer when a cell is reused.
     */
    public void showShield() {
        ivShield.setVisibility(VISIBLE);
    }

    public void hideShield() {
        ivShield.setVisibility(GONE);
    }


}
