package com.zenmetra.jobs.candidate.profile.candidate.offer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.dialog.DialogOneButtonBuilder;
import com.zenmetra.jobs.common.entities.CandidateEntity;
import com.zenmetra.jobs.common.entities.ExperienceEntity;
import com.zenmetra.jobs.common.entities.LanguageEntity;
import com.zenmetra.jobs.common.entities.StudyEntity;
import com.zenmetra.jobs.common.events.InscriptionStateChangeEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.view.CustomStatusTimerAbstractView.InscriptionState;
import com.zenmetra.jobs.company.candidates.profile.manager.CandidateService;
import com.zenmetra.jobs.company.candidates.swipecandidates.InscriptionActionsChild;
import com.zenmetra.jobs.company.candidates.swipecandidates.InscriptionActionsParent;
import com.zenmetra.jobs.company.offer.CompanyInscriptionsForCandidateActivity;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;
import com.zenmetra.jobs.company.signup.SignupActivityCompany;
import com.zenmetra.jobs.common.welcome.WelcomeActivity;
import com.zenmetra.jobs.databinding.FragmentPublicProfileCandidateBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One candidate's page as a company sees it: an applicant (an inscription of one of the loaded lists, by its position,
 * or by its id), whom the company preselects or refuses; or a recommended candidate (by position) or a candidate (by
 * id), whom it may discard or chat with. The header, with the time left to answer, and the profile's sections.
 */
public class ProfileCandidateOfferFragment extends BaseFragment implements ProfileCandidateOfferView, InscriptionActionsChild {
    private static final String LIST_TYPE = "listType";
    private static final String POSITION = "candidatePositionExtra";
    private static final String OFFER_ID = "offerId";
    private static final String INSCRIPTION_ID = "inscriptionId";
    private static final String CANDIDATE_ID = "candidateId";

    private FragmentPublicProfileCandidateBinding binding;
    private ProfileCandidateOfferPresenter presenter;
    private String inscriptionId;
    private ParseObject inscription;
    private String candidateId;
    private String candidateFirstName;

    public static ProfileCandidateOfferFragment newInstance(InscriptionUtils.ListType listType, int position, String offerId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(LIST_TYPE, listType);
        arguments.putInt(POSITION, position);
        arguments.putString(OFFER_ID, offerId);
        return withArguments(arguments);
    }

    public static ProfileCandidateOfferFragment newInstance(CompanyOffersTab1Adapter.ListType listType, int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(LIST_TYPE, listType);
        arguments.putInt(POSITION, position);
        return withArguments(arguments);
    }

    public static ProfileCandidateOfferFragment newInstanceByInscription(String inscriptionId) {
        Bundle arguments = new Bundle();
        arguments.putString(INSCRIPTION_ID, inscriptionId);
        return withArguments(arguments);
    }

    public static ProfileCandidateOfferFragment newInstanceByCandidate(String candidateId) {
        Bundle arguments = new Bundle();
        arguments.putString(CANDIDATE_ID, candidateId);
        return withArguments(arguments);
    }

    private static ProfileCandidateOfferFragment withArguments(Bundle arguments) {
        ProfileCandidateOfferFragment fragment = new ProfileCandidateOfferFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_public_profile_candidate;
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
    }

    @Override
    protected void prepareView(View rootView) {
        binding = FragmentPublicProfileCandidateBinding.bind(rootView);
        binding.ibCandidateProfileBannerClose.setVisibility(View.GONE);
        binding.incCandidateProfileInfo.cpscIncludeProfileExperienceEmpty.setVisibility(View.GONE);
    }

    /** The inscription (or candidate) of the page is loaded first; the presenter then reads it from the lists. */
    @Override
    protected void loadData() {
        Bundle arguments = requireArguments();
        Serializable type = arguments.getSerializable(LIST_TYPE);
        int position = arguments.getInt(POSITION, -1);
        CompanyOffersService service = CompanyOffersService.getInstance();
        inscriptionId = arguments.getString(INSCRIPTION_ID);
        candidateId = arguments.getString(CANDIDATE_ID);
        if (type instanceof InscriptionUtils.ListType && ((InscriptionUtils.ListType) type).isRecommended()) {
            List<CJCandidate> recommended = service.getRecommendedCandidatesByOfferData();
            candidateId = position >= 0 && position < recommended.size() ? recommended.get(position).getObjectId() : null;
        }
        if (candidateId != null) {
            showCandidate(candidateId);
            return;
        }
        CompanyOffersTab1Adapter.ListType listType = type instanceof CompanyOffersTab1Adapter.ListType
                ? (CompanyOffersTab1Adapter.ListType) type : olderListType((InscriptionUtils.ListType) type);
        if (inscriptionId == null) {
            List<CJInscription> list = listType == CompanyOffersTab1Adapter.ListType.PRESELECTED ? service.getPreselectedInscriptionsByOffer()
                    : listType == CompanyOffersTab1Adapter.ListType.PENDING_BY_OFFER ? service.getPendingInscriptionsByOffer()
                    : service.getPendingInscriptionsData();
            inscriptionId = position >= 0 && position < list.size() ? list.get(position).getObjectId() : null;
        } else {
            position = -1;
        }
        int candidatePosition = position;
        service.fetchInscription(String.valueOf(inscriptionId), new ServiceCallbackTyped<ParseObject>() {
            @Override
            public void onServiceResult(ParseObject loaded) {
                inscription = loaded;
                if (isSafeManipulateView()) {
                    presenter = new ProfileCandidateOfferPresenterImpl(ProfileCandidateOfferFragment.this, listType, candidatePosition);
                }
            }

            @Override
            public void onServiceError(int code, String message) {
                if (isSafeManipulateView()) {
                    finishView();
                }
            }
        });
    }

    private static CompanyOffersTab1Adapter.ListType olderListType(InscriptionUtils.ListType listType) {
        if (listType == InscriptionUtils.ListType.PENDING || listType == InscriptionUtils.ListType.PENDING_BY_OFFER) {
            return CompanyOffersTab1Adapter.ListType.valueOf(listType.name());
        }
        return listType == InscriptionUtils.ListType.PRESELECTED || listType == InscriptionUtils.ListType.PRESELECTED_BY_OFFER
                ? CompanyOffersTab1Adapter.ListType.PRESELECTED : CompanyOffersTab1Adapter.ListType.NONE;
    }

    /** A candidate without an inscription: the header and the profile's sections. */
    private void showCandidate(String candidateId) {
        binding.chcpCandidateProfileHeader.setTimerInfoVisibility(View.GONE);
        binding.rlCandidateProfileBanner.setVisibility(View.GONE);
        binding.btnCandidateProfileBannerInfo.setVisibility(View.GONE);
        CandidateService.INSTANCE.getCandidate(candidateId, new ServiceCallbackTyped<CandidateEntity>() {
            @Override
            public void onServiceResult(CandidateEntity candidate) {
                if (isSafeManipulateView()) {
                    setCandidateProfileCustomHeader(new CandidateHeaderProfileData(candidate));
                    setExperiences(candidate.getExperiences());
                    setStudies(candidate.getStudies());
                    setLanguages(candidate.getLanguages());
                    setUpInscriptionsLink(candidate.getFirstName());
                }
            }

            @Override
            public void onServiceError(int code, String message) {
            }
        });
    }

    /** The host's buttons go to the page shown. */
    private InscriptionActionsParent parent() {
        return isMenuVisible() && getActivity() instanceof InscriptionActionsParent ? (InscriptionActionsParent) getActivity() : null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.public_profile_menu, menu);
        menu.findItem(R.id.phone).setVisible(false);
        menu.findItem(R.id.noPhone).setVisible(false);
        menu.findItem(R.id.chat).setVisible(false);
        updateOtherApplicationsItem(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void updateOtherApplicationsItem(Menu menu) {
        MenuItem otherApplications = menu.findItem(R.id.menu_otherapps);
        if (otherApplications != null && candidateFirstName != null) {
            otherApplications.setTitle(getString(R.string.jobrequests) + " " + candidateFirstName);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_report) {
            if (presenter != null) {
                presenter.onReportProblemClicked();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_otherapps) {
            if (presenter != null) {
                presenter.onOffersAppliedClicked();
            } else if (candidateId != null) {
                navigateToOtherUserInscriptionsActivity(candidateId, getString(R.string.jobrequests) + " "
                        + (candidateFirstName != null ? candidateFirstName : ""));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /* InscriptionActionsChild */

    @Override
    public void clickPass() {
        if (presenter != null) {
            presenter.onDiscardCandidateClicked();
        }
    }

    @Override
    public void clickSelect() {
        if (presenter != null) {
            presenter.onPreselectCandidateClicked();
        }
    }

    /** The offer no longer recommends the candidate: the candidate leaves the lists. */
    @Override
    public void clickDiscardRecommended() {
        String offerId = requireArguments().getString(OFFER_ID);
        if (candidateId == null || offerId == null) {
            return;
        }
        showLoading();
        String discarded = candidateId;
        CompanyOffersService.getInstance().discardRecommendedCandidate(offerId, discarded, new ServiceCallbackTyped<Boolean>() {
            @Override
            public void onServiceResult(Boolean result) {
                RxBus.getInstance().post(new InscriptionStateChangeEvent(discarded));
                InscriptionActionsParent parent = parent();
                hideLoading();
                if (parent != null) {
                    parent.setRecommendedCandidateRefused();
                }
            }

            @Override
            public void onServiceError(int code, String message) {
                hideLoading();
                showToastView(1, getString(R.string.somethingwentwrong));
            }
        });
    }

    @Override
    public void clickChatButton() {
        if (presenter != null) {
            presenter.onChatClicked(false);
        } else if (candidateId != null) {
            startActivity(ChatActivity.Companion.createIntentWithUser(context(), candidateId));
        }
    }

    /* ProfileCandidateOfferView */

    @Override
    public void setCandidateProfileCustomHeader(CandidateHeaderProfileData headerData) {
        binding.chcpCandidateProfileHeader.fillHeaderInfo(headerData);
    }

    /** An admin's report entry enables or disables the candidate (the presenter asks first). */
    @Override
    public void adaptViewToAdminUser(boolean candidateEnabled) {
    }

    /** The page has no picture of the offer. */
    @Override
    public void setOfferPic(String url) {
    }

    @Override
    public void setOfferTitle(String title) {
        binding.tvCandidateProfileBannerText.setText(title);
    }

    /** The page has no description of the offer. */
    @Override
    public void setOfferDescription(String description) {
    }

    @Override
    public void setSelectionButton(boolean enabled) {
        binding.btnCandidateProfileBannerInfo.setVisibility(View.GONE);
    }

    /** The header's timer counts down the inscription's time to answer. */
    @Override
    public void setActivities(ArrayList<ParseObject> activities, ParseObject inscriptionActivity, ParseObject offer) {
        String state = inscription.getString("state");
        InscriptionState inscriptionState = "accepted".equals(state) ? InscriptionState.Accepted
                : "refused".equals(state) ? InscriptionState.Refused : InscriptionState.Pending;
        binding.chcpCandidateProfileHeader.setTimerInfo(true, inscriptionState, InscriptionUtils.isExpired(inscription),
                inscription.getCreatedAt(), inscription.getDate("expiresAt"));
    }

    @Override
    public void onSelectionExpired(String message) {
        binding.btnCandidateProfileBannerInfo.setText(message);
    }

    @Override
    public void updateSelectionButtonTimer(String text) {
        binding.btnCandidateProfileBannerInfo.setText(text);
    }

    @Override
    public void setUpInscriptionsLink(String candidateFirstName) {
        this.candidateFirstName = candidateFirstName;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void navigateToChatActivity() {
        finishView();
    }

    @Override
    public void navigateToChatActivity(ParseObject candidate, ParseObject offer, String inscriptionId, boolean isAdminChat) {
        startActivity(offer != null && !isAdminChat
                ? ChatActivity.Companion.createIntentWithOfferAndUser(context(), offer.getObjectId(), candidate.getObjectId(), inscriptionId)
                : ChatActivity.Companion.createIntentWithUser(context(), candidate.getObjectId()));
    }

    /** The confirmation has no screen: the chat opens as it would after it. */
    @Override
    public void launchConfirmationAutopreselectionActivity(ParseUser candidate, ParseObject offer, String inscriptionId) {
        navigateToChatActivity(candidate, offer, inscriptionId, false);
    }

    @Override
    public void navigateToSignUpActivity() {
        startActivity(new android.content.Intent(context(), WelcomeActivity.class));
    }

    @Override
    public void navigateToSignUpCompanyActivity() {
        startActivity(new android.content.Intent(context(), SignupActivityCompany.class));
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void hideLoadingView() {
        hideLoading();
    }

    @Override
    public void showToggleUserStatusFeedback(String title, String message) {
        new AlertDialog.Builder(context()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void updateSelectButton(String state) {
        InscriptionActionsParent parent = parent();
        if (parent != null && "accepted".equals(state)) {
            parent.setCandidatePreselected();
        } else if (parent != null && "refused".equals(state)) {
            parent.setCandidateRefused();
        }
    }

    @Override
    public void hidePass() {
        InscriptionActionsParent parent = parent();
        if (parent != null) {
            parent.hideInscriptionButtons();
        }
    }

    /** The lists and counters behind hear of the answer. */
    @Override
    public void notifyInscriptionHasChanged() {
        CompanyOffersService.getInstance().onInscriptionAnswered(inscription.getParseObject("jobOffer").getObjectId(),
                inscriptionId, inscription.getString("state"));
        RxBus.getInstance().post(new InscriptionStateChangeEvent(inscriptionId));
    }

    @Override
    public void launchSubscriptionsDialogPreselectedLimits() {
        DialogOneButtonBuilder builder = new DialogOneButtonBuilder();
        builder.addIconDialog(R.drawable.ic_limit_monetization2);
        builder.addTitleDialog(getString(R.string.monetization_title_limit_preselections));
        int serviceLimit = storageManager.getInt("getSubscriptionInfoServiceLimitPreselected" + ParseUser.getCurrentUser().getObjectId(), 0, "jobsPreferences");
        builder.addMessageDialog(String.format(Locale.getDefault(), getString(R.string.monetization_message_limit_preselections), String.valueOf(serviceLimit)));
        builder.addTextButtonOk(getString(android.R.string.ok));
        builder.addOnClickListenerButtonOk(view -> builder.dismissDialog());
        builder.buildDialogFragment(getActivity());
    }

    @Override
    public void showConfirmRefuseCandidate(String message) {
        new AlertDialog.Builder(context()).setMessage(message)
                .setPositiveButton(R.string.inscription_action_turndown, (dialog, which) -> presenter.onConfirmDiscardCandidateClicked())
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void showConfirmationToToggleUserStatus(String title, String message) {
        new AlertDialog.Builder(context()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.onConfirmToggleUserStatus())
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void navigateToOtherUserInscriptionsActivity(String candidateId, String title) {
        startActivity(CompanyInscriptionsForCandidateActivity.createIntent(context(), candidateId, title));
    }

    /* ProfileView */

    @Override
    public void setExperiences(List<ExperienceEntity> experiences) {
        boolean none = experiences == null || experiences.isEmpty();
        binding.incCandidateProfileInfo.cplcIncludeProfileExperience.setVisibility(none ? View.GONE : View.VISIBLE);
        binding.incCandidateProfileInfo.cpscIncludeProfileExperienceEmpty.setVisibility(none ? View.VISIBLE : View.GONE);
        if (!none) {
            binding.incCandidateProfileInfo.cplcIncludeProfileExperience.setExperiences(experiences);
        }
    }

    @Override
    public void setStudies(List<StudyEntity> studies) {
        List<String> names = new ArrayList<>();
        for (StudyEntity study : studies != null ? studies : new ArrayList<StudyEntity>()) {
            names.add(study.getName());
        }
        binding.incCandidateProfileInfo.cpscIncludeProfileEducation.setMessage(String.join(", ", names));
    }

    @Override
    public void setLanguages(List<LanguageEntity> languages) {
        List<String> names = new ArrayList<>();
        for (LanguageEntity language : languages != null ? languages : new ArrayList<LanguageEntity>()) {
            names.add(language.getLevel() != null && language.getLevel().getName() != null
                    ? language.getName() + " (" + language.getLevel().getName() + ")" : language.getName());
        }
        binding.incCandidateProfileInfo.cpscIncludeProfileLanguages.setMessage(String.join(", ", names));
    }
}
