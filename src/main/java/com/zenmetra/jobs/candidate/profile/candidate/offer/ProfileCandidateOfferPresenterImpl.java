package com.zenmetra.jobs.candidate.profile.candidate.offer;

import android.app.Activity;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import android.util.Log;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.network.service.UserService;
import com.zenmetra.jobs.candidate.profile.candidate.AbstractProfileCandidatePresenter;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.model.user.User;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.company.confirmationautopreselection.ConfirmationAutopreselectionPreferences;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Presenter for one candidate's application (inscription) to an offer. The inscription is loaded
 * in the constructor and every UI setter runs only after that load succeeds; inscription,
 * candidate and offer are null until then.
 */
public class ProfileCandidateOfferPresenterImpl extends AbstractProfileCandidatePresenter implements ProfileCandidateOfferPresenter {

    private final String TAG = ProfileCandidateOfferPresenterImpl.class.getSimpleName();
    private ProfileCandidateOfferView view;
    private final ProfileCandidateOfferInteractor interactor;
    private final CompanyOffersTab1Adapter.ListType listType;
    private ParseObject candidate;
    private ParseObject offer;
    private ParseObject inscription;
    private CountDownTimer timer;
    private static final String FROZEN_TIME = "24:00:00";

    public ProfileCandidateOfferPresenterImpl(@NonNull ProfileCandidateOfferView view,
                                              @NonNull CompanyOffersTab1Adapter.ListType type,
                                              @NonNull Integer candidatePosition) {
        super(view);
        this.view = view;
        this.interactor = new ProfileCandidateOfferInteractorImpl();
        this.listType = type;
        getInscription(candidatePosition);
    }

    private void getInscription(int candidatePosition) {
        ServiceCallback callback = new ServiceCallback() {

            @Override
            public void onServiceResult(@NonNull Object response) {
                processInscriptionResult((ParseObject) response);
                setUpInterface();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.finishView();
            }
        };

        // -1 means no position was given. PENDING then loads the pending inscription and any other
        // list type loads the preselected one. With a position, PENDING_BY_OFFER has its own
        // lookup and every remaining type falls back to the pending lookup.
        if (candidatePosition == -1){
            if (listType.equals(CompanyOffersTab1Adapter.ListType.PENDING)) {
                interactor.getPendingInscription(callback);
            } else {
                interactor.getPreselectedInscription(callback);
            }
        } else {
            if (listType.equals(CompanyOffersTab1Adapter.ListType.PRESELECTED)) {
                interactor.getPreselectedInscription(candidatePosition, callback);
            } else if (listType.equals(CompanyOffersTab1Adapter.ListType.PENDING_BY_OFFER)) {
                interactor.getPendingInscriptionByOffer(candidatePosition, callback);
            } else {
                interactor.getPendingInscription(candidatePosition, callback);
            }
        }
    }

    private void processInscriptionResult(@NonNull ParseObject inscription) {
        this.inscription = inscription;
        candidate = inscription.getParseUser("user");
        offer = inscription.getParseObject("jobOffer");

        // A missing user or offer closes the screen, but the caller still runs setUpInterface
        // afterwards. The steps that dereference candidate or offer without a null check rely on
        // both being present.
        if (candidate == null || offer == null) {
            view.finishView();
        }
    }

    private void setUpInterface() {
        setHeaderData(candidate);
        setUpAdminUser();
        setOfferPicture();
        setOfferTitle();
        setOfferDescription();
        setSelectionButton();
        setInscriptionLink();
        setUpHistoric();

        setCandidateExperiences(candidate);
        setEducation(candidate);
        setLanguages(candidate);

    }


    private void setHeaderData(ParseObject candidate) {
        CandidateHeaderProfileData candidateHeaderProfileData = interactor.mapCandidateHeaderData(candidate);
        if (view != null) {
            view.setCandidateProfileCustomHeader(candidateHeaderProfileData);
        }
    }

    private void setUpAdminUser() {
        interactor.isUserAdmin(view.context(), new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                boolean isAdminUser = (boolean) response;
                if (isAdminUser) {
                    view.adaptViewToAdminUser(candidate.getBoolean("enabled"));
                }
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.showToastView(1, errorMessage);
            }
        });
    }


    private void setOfferPicture() {

       if (offer != null) {
           if (offer.containsKey("thumbnailPic")) {
               view.setOfferPic(offer.getParseFile("thumbnailPic").getUrl());
           } else if (offer.getParseUser("fromCompany").containsKey("companyProfilePic")) {
               view.setOfferPic(offer.getParseUser("fromCompany").getParseFile("companyProfilePic").getUrl());
           } else {
               view.setOfferPic(null);
           }
       } else {
           view.setOfferPic(null);
       }
    }

    private void setOfferTitle() {
        if (offer != null && offer.containsKey("title")) {
            String offerTitle = offer.getString("title");
            view.setOfferTitle(offerTitle != null ? offerTitle : "");
        }
    }

    private void setOfferDescription() {
        if (offer != null && offer.containsKey("description")) {
            String offerDescription = offer.getString("description");
            view.setOfferDescription(offerDescription != null ? offerDescription : "");
        }
    }

    private void setSelectionButton() {
       // Only a pending inscription gets the countdown. Every other state, including accepted and
       // refused, shows the plain selection button. state must be non-null here.
       if (inscription.getString("state").equals("pending")) {
           Log.v(TAG,"inscription after today-24h");
           startTimer();
       } else {
            view.setSelectionButton(true);
       }
    }

    private void setUpHistoric() {
        view.setActivities(generateFakeObjects(),generateFakeObject(),offer);
    }

    private void startTimer() {
        Date expiresAt = (Date) inscription.get("expiresAt");

        if (expiresAt != null) {

            Calendar now = Calendar.getInstance();
            long timeLeft = expiresAt.getTime() - now.getTimeInMillis();


            // Counts down to expiresAt, ticking once per second. If expiresAt is already past,
            // timeLeft is zero or negative and onFinish fires almost at once, marking the
            // selection as expired.
            timer = new CountDownTimer(timeLeft, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // The view is nulled in onDestroy, so a tick that arrives after teardown stops
                    // the timer instead of touching a dead view.
                    if (view == null) {
                        cancel();
                    } else {

                        // Expiry is checked again on each tick because the inscription can expire
                        // while the screen stays open. The timer is not cancelled here, so the
                        // expired message repeats every second until onFinish.
                        if(InscriptionUtils.isExpired(inscription)) {
                            view.onSelectionExpired(view.context().getString(R.string.upexpired));
                        } else {

                            Date expiresAtDate = (Date) inscription.get("expiresAt");
                            Calendar calNow = Calendar.getInstance();
                            int hour = DateUtils.getHoursBetweenDates(expiresAtDate.getTime(), calNow.getTimeInMillis());
                            String formattedtime = DateUtils.getTimeBetweenDates(expiresAtDate.getTime(),calNow.getTimeInMillis());
                            if (view.context() != null) {
                                    // More than 24 hours left shows the fixed "24:00:00" instead
                                    // of the real remainder. For example, 30 hours left still
                                    // displays 24:00:00, and 23h 10m left shows the computed time.
                                    if (hour > 24) {
                                        view.updateSelectionButtonTimer(view.context().getString(R.string.accept_candidates) + "    " + FROZEN_TIME);
                                    } else {
                                        view.updateSelectionButtonTimer(view.context().getString(R.string.accept_candidates) + "    " + formattedtime);
                                    }
                            } else {
                                cancel();
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (view != null) {
                        view.onSelectionExpired(view.context().getString(R.string.upexpired));
                    }
                }
            };

            timer.start();
        }

    }

    private void setInscriptionLink() {
        view.setUpInscriptionsLink(candidate.getString("firstName"));
    }

    @Override
    public void onChatClicked(boolean isAdminChat) {
        if (isAdminChat) {
            if (ChatActivity.user != null && ChatActivity.user.equals(candidate)) {
                view.navigateToChatActivity();
            } else {
                view.navigateToChatActivity(candidate,null,null,true);
            }
        }

        // The auto-preselection confirmation comes first for a pending inscription, but only if
        // the company plan includes preselection and the popup has not already been shown and
        // accepted. In every other case the chat opens straight away. The admin branch above does
        // not return, so both paths can run.
        if (isInscriptionPending() && ConfirmationAutopreselectionPreferences.haveCompanyPlanPreselection(view.context()) && !ConfirmationAutopreselectionPreferences.wasShowAndAcceptedPopUpConfirmationAutopreselection(view.context())) {
            view.launchConfirmationAutopreselectionActivity((ParseUser) candidate,offer, inscription.getObjectId());
        } else {
            handleOpenChatOperation();
        }
    }

    private void handleOpenChatOperation() {
        ParseUser currentuser = ParseUser.getCurrentUser();
        if (currentuser == null) {
            view.navigateToSignUpActivity();
        } else {
            // A company account needs both companyName and locationString before it can chat.
            // Otherwise the user is sent to finish company sign-up.
            if(currentuser.containsKey("companyName") && currentuser.containsKey("locationString")) {
                // If the chat screen already holds this candidate, navigation goes back to it
                // instead of opening a new chat.
                if(ChatActivity.user != null && ChatActivity.user.equals(candidate)) {
                    view.navigateToChatActivity();
                } else {
                    view.navigateToChatActivity(candidate, offer, inscription.getObjectId(),false);
                }
            } else {
                view.navigateToSignUpCompanyActivity();
            }
        }
    }

    private boolean isInscriptionPending() {
        boolean isPending = false;
        // A missing inscription or state counts as not pending, so this check never throws on an
        // unloaded inscription.
        if (inscription != null && inscription.containsKey("state")) {
            isPending = inscription.getString("state").equals("pending");
        }
        return isPending;
    }

    @Override
    public void onUpdateView() {
        view.setActivities(generateFakeObjects(),generateFakeObject(),offer);
    }

    @Override
    public void onConfirmToggleUserStatus() {
        view.showLoadingView();
        UserService.getInstance().toggleUserStatus(candidate.getObjectId(), new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                view.hideLoadingView();
                boolean newStatus = (boolean) response;
                String message = "The user has been ".concat(newStatus ? "enabled" : "disabled");
                view.showToggleUserStatusFeedback("Admin - Enable/Disable user", message);
                view.adaptViewToAdminUser(newStatus);
                // The local copy is updated only after the server confirms the change, so the next
                // admin prompt offers the opposite toggle.
                candidate.put("enabled",newStatus);
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.hideLoadingView();
                view.showToggleUserStatusFeedback("Admin - Enable/Disable user", "An error occurred. Please, try again");
            }
        });

    }

    @Override
    public void updatePreselectionButton() {
        // Once a candidate is accepted the countdown is stopped so later ticks cannot overwrite
        // the accepted button.
        if(timer != null) {
            timer.cancel();
        }
        view.updateSelectButton("accepted");
    }

    @Override
    public void onPreselectCandidateClicked() {
        // Refused inscriptions cannot be preselected, and the request is skipped entirely when
        // state is absent. Exactly one inscription id is sent.
        if (inscription.containsKey("state") && !inscription.get("state").equals("refused")) {
            view.showLoadingView();
            ArrayList<String> listIdCandidatesSelected = new ArrayList<>(Collections.singletonList(inscription.getObjectId()));
            interactor.acceptCandidateInscriptions((Activity) view.context(), inscription, listIdCandidatesSelected, new ServiceCallback() {

                @Override
                public void onServiceResult(Object response) {
                    handlePreselectionResult((boolean) response);
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    handlePreselectionError("Limit reached".equals(errorMessage) ? errorMessage : view.context().getString(R.string.somethingwentwrong));
                }
            });
        }
    }

    private void handlePreselectionResult(boolean response) {
        view.hideLoadingView();
        // A false response only hides the loader: the state, the counter and the UI are left
        // unchanged.
        if (response) {
            // The state is set locally before the history is rebuilt, so the generated activities
            // include the accepted entry.
            inscription.put("state", "accepted");
            interactor.incrementPreselectedCandidates(view.context());
            sendAnalyticsReportApplicationAccepted();
            view.setActivities(generateFakeObjects(),generateFakeObject(),offer);
            if(timer != null) {
                timer.cancel();
            }
            view.updateSelectButton("accepted");
            view.showToastView(0, view.context().getString(R.string.youacceptedcandidate));
            view.notifyInscriptionHasChanged();
        }
    }

    private void handleRefusedResult(boolean response) {
        view.hideLoadingView();
        if (response) {
            inscription.put("state", "refused");
            view.updateSelectButton("refused");
            view.hidePass();
            view.showToastView(0, view.context().getString(R.string.yourefusedcandidate));
            if(timer != null) {
                timer.cancel();
            }
            view.notifyInscriptionHasChanged();
        }
    }

    private void handlePreselectionError(String errorMessage) {
        view.hideLoadingView();
        // Subscription info is refreshed on every preselection error, so the stored plan limits
        // stay current. The errorMessage passed in is the server's "Limit reached" or the generic localized text.
        interactor.callGetSubscriptionInfoAndParsedInPreferences(view.context());
        // The limit dialog appears only when the message equals "Limit reached".
        if (errorMessage.equals("Limit reached")) {
            view.launchSubscriptionsDialogPreselectedLimits();
        } else if (view != null) {
            view.showToastView(1, errorMessage);
        }
    }

    private void handleRefusedError(String errorMessage) {
        if (view != null) {
            view.hideLoadingView();
            view.showToastView(1, errorMessage);
        }
    }

    private void sendAnalyticsReportApplicationAccepted() {
        AnalyticsUtils.sendGoogleAnalyticsApplicationAcceptedWithOject((Activity) view.context(), inscription);
    }

    private void sendAnalyticsApplicationRefused() {
        AnalyticsUtils.sendGoogleAnalyticsApplicationRefusedWithOject((Activity) view.context(), inscription);
    }

    /**
     * Builds the history list newest first: an optional accepted or refused entry dated at the
     * last update, then the time-left entry, then the applied entry dated at creation. The list
     * holds two or three items.
     */
    private ArrayList<ParseObject> generateFakeObjects() {

        ArrayList<ParseObject> fakeObjects = new ArrayList<>(3);

        ParseObject appliedActivity = new ParseObject("Activity");
        appliedActivity.put("fakedate", inscription.getCreatedAt());
        appliedActivity.put("user", candidate);
        appliedActivity.put("jobOffer", offer);
        appliedActivity.put("type", "applied");
        // create another object with the timeleft
        ParseObject timeLeftActivity = new ParseObject("Activity");
        timeLeftActivity.put("fakedate", inscription.getCreatedAt());
        timeLeftActivity.put("user", candidate);
        timeLeftActivity.put("jobOffer", offer);
        timeLeftActivity.put("type", "timeleft");

        if (inscription.getString("state").equals("accepted")) {
            ParseObject answerActivity = new ParseObject("Activity");
            answerActivity.put("fakedate", inscription.getUpdatedAt());
            answerActivity.put("user", candidate);
            answerActivity.put("jobOffer", offer);
            answerActivity.put("type", "accepted");
            fakeObjects.add( answerActivity);
            // An accepted inscription also hides the pass control while the list is built.
            view.hidePass();
        } else if (inscription.getString("state").equals("refused")) {
            ParseObject answerActivity = new ParseObject("Activity");
            answerActivity.put("fakedate", inscription.getUpdatedAt());
            answerActivity.put("user", candidate);
            answerActivity.put("jobOffer", offer);
            answerActivity.put("type", "refused");
            fakeObjects.add(answerActivity);
        }

        fakeObjects.add(timeLeftActivity);
        fakeObjects.add(appliedActivity);
        return fakeObjects;
    }

    private ParseObject generateFakeObject() {
        ParseObject fakeobject = new ParseObject("Activity");
        fakeobject.put("fakedate", inscription.getUpdatedAt());
        ParseUser user;
        if (inscription.containsKey("user")) {
            user = inscription.getParseUser("user");
        } else {
            user = null;
        }
        if (user != null) {
            fakeobject.put("user", user);
        }
        fakeobject.put("jobOffer", offer);
        fakeobject.put("inscription",inscription);
        // The type depends on expiry: expired inscriptions produce "fakeold", the rest produce
        // "fakerecent".
        if (InscriptionUtils.isExpired(inscription)) {
            fakeobject.put("type", "fakeold");
        } else {
            fakeobject.put("type", "fakerecent");
        }
        return fakeobject;

    }

    @Override
    public void onDiscardCandidateClicked() {
        view.showConfirmRefuseCandidate(view.context().getString(R.string.refuse_candidate_confirmation));
    }

    @Override
    public void onConfirmDiscardCandidateClicked() {
        // An accepted inscription cannot be refused. This mirrors the refused check on
        // preselection.
        if (inscription.containsKey("state") && !inscription.get("state").equals("accepted")) {
            view.showLoadingView();

            ArrayList<String> listIdCandidatesRefused = new ArrayList<>(Collections.singletonList(inscription.getObjectId()));
            interactor.refuseCandidateInscriptions((Activity) view.context(), inscription, listIdCandidatesRefused, new ServiceCallback() {
                @Override
                public void onServiceResult(Object response) {
                    handleRefusedResult((boolean) response);
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    handleRefusedError(view.context().getString(R.string.somethingwentwrong));
                }
            });
        }
    }

    @Override
    public void onReportProblemClicked() {
        interactor.isUserAdmin(view.context(), new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                boolean isAdminUser = (boolean) response;
                if (isAdminUser) {
                    // Admins get a confirmation to flip the candidate's enabled flag. Everyone
                    // else reports the user.
                    boolean isCandidateEnabled = candidate.getBoolean("enabled");
                    String message = "Do you want to ".concat(isCandidateEnabled ? "DISABLE" : "ENABLE").concat(" this user?");
                    view.showConfirmationToToggleUserStatus("Admin - Enable/Disable user", message);
                } else {
                    Utils.reportUser(view.context(), new User((ParseObject) candidate));
                }
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // If the admin check fails, the user is reported as for a non-admin, and the error
                // is shown as well.
                Utils.reportUser(view.context(), new User((ParseObject) candidate));
                view.showToastView(1, errorMessage);
            }
        });
    }

    @Override
    public void onOffersAppliedClicked() {
        if (candidate != null) {
            String title = view.context().getString(R.string.jobrequests) + " " + ((candidate.containsKey("firstName")) ? candidate.getString("firstName") : "");
            view.navigateToOtherUserInscriptionsActivity(candidate.getObjectId(), title);
        }
    }

    @Override
    public void onDestroy() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        if (view != null) {
            view = null;
        }
    }
}
