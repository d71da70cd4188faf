/*
 * Answers the candidate-offer profile screen by looking up inscription objects through
 * CompanyOffersService, checking whether the current user is an admin, accepting or refusing
 * inscriptions, and updating subscription consumption. Every inscription lookup is synchronous:
 * the object is read and handed to the callback before the method returns, and a miss is reported
 * through onServiceError with code 1. The admin check may first sync the user's role and then
 * re-read the flags. The payment methods bump a local preselection counter and either increase the
 * stored consumption or refetch subscription info.
 */
package com.zenmetra.jobs.candidate.profile.candidate.offer;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

import com.zenmetra.jobs.candidate.network.service.UserService;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.aso.AsoService;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences;
import com.zenmetra.jobs.company.network.service.CandidateService;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.crashlytics.android.Crashlytics;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;

public class ProfileCandidateOfferInteractorImpl implements ProfileCandidateOfferInteractor {

    private CompanyOffersService companyOffersService;
    private UserService userService;
    private CandidateService candidateService;
    private AsoService asoService;

    /**
     * Each collaborator is obtained once through getInstance when the interactor is built and is
     * then kept for the interactor's lifetime.
     */
    public ProfileCandidateOfferInteractorImpl() {
        this.companyOffersService = CompanyOffersService.getInstance();
        this.userService = UserService.getInstance();
        this.candidateService = CandidateService.getInstance();
        this.asoService = AsoService.getInstance();
    }

    @Override
    public CandidateHeaderProfileData mapCandidateHeaderData(ParseObject inscriptionObject) {
        return new CandidateHeaderProfileData(inscriptionObject);
    }

    @Override
    public void getPendingInscription(@NonNull Integer candidatePosition, @NonNull final ServiceCallback callback) {
        // The position indexes the pending inscriptions known to the offers service. A null result
        // becomes error code 1 with a fixed message.
        ParseObject inscriptionObject = companyOffersService.getPendingInscriptionByPosition(candidatePosition);
        if(inscriptionObject != null) {
            callback.onServiceResult(inscriptionObject);
        } else {
            callback.onServiceError(1,"No inscription found");
        }
    }

    @Override
    public void getPendingInscription(@NonNull ServiceCallback callback) {
        // This position-less overload ignores the pending filter entirely and returns the last
        // loaded inscription, the same result as the position-less getPreselectedInscription.
        this.getLastInscription(callback);
    }

    @Override
    public void getPendingInscriptionByOffer(@NonNull Integer candidatePosition, @NonNull ServiceCallback callback) {
        // This method has the same contract as the position-based getPendingInscription, but it
        // uses the offer-scoped lookup of the offers service.
        ParseObject inscriptionObject = companyOffersService.getPendingInscriptionByOfferByPosition(candidatePosition);
        if(inscriptionObject != null) {
            callback.onServiceResult(inscriptionObject);
        } else {
            callback.onServiceError(1,"No inscription found");
        }
    }

    @Override
    public void getPreselectedInscription(@NonNull Integer candidatePosition, @NonNull ServiceCallback callback) {
        ParseObject inscriptionObject = companyOffersService.getPreselectedInscriptionByPosition(candidatePosition);
        if(inscriptionObject != null) {
            callback.onServiceResult(inscriptionObject);
        } else {
            callback.onServiceError(1,"No inscription found");
        }
    }

    @Override
    public void getPreselectedInscription(@NonNull ServiceCallback callback) {
        this.getLastInscription(callback);
    }

    /**
     * Both position-less overloads share this lookup. It reuses error code 1 so that callers can
     * treat every miss the same way.
     */
    private void getLastInscription(@NonNull ServiceCallback callback) {
        ParseObject inscriptionObject = companyOffersService.getLastLoadedInscription();
        if(inscriptionObject != null) {
            callback.onServiceResult(inscriptionObject);
        } else {
            callback.onServiceError(1,"No inscription found");
        }
    }

    @Override
    public void isUserAdmin(@NonNull Context context, @NonNull final ServiceCallback callback) {
        // There are three cases. A synced admin gets true at once. A logged-in user who is not yet
        // synced triggers a role sync first. Anyone else, such as a user with no session or a
        // synced non-admin, gets false.
        if(userService.isUserSync() && userService.isAdmin()) {
            callback.onServiceResult(true);
        } else if(ParseUser.getCurrentUser() != null && !userService.isUserSync()) {
            // The sync result object is ignored. The flags are re-read instead, so a sync that
            // still leaves the user unsynced answers false rather than an error.
            userService.syncUserForRole(context, new ServiceCallback() {
                @Override
                public void onServiceResult(Object object) {
                    if(userService.isUserSync() && userService.isAdmin()) {
                        callback.onServiceResult(true);
                    } else {
                        callback.onServiceResult(false);
                    }
                }

                @Override
                public void onServiceError(int code, String message) {
                    // The caller is told about the error first. The failure is then wrapped as a
                    // ParseException only so that it can be logged to Crashlytics.
                    callback.onServiceError(code,message);
                    ParseException exception = new ParseException(code,message);
                    Crashlytics.logException(exception);
                }
            });
        } else {
            callback.onServiceResult(false);
        }
    }

    @Override
    public void acceptCandidateInscriptions(@NonNull Activity activity,
                                            @NonNull ParseObject offerObject,
                                            @NonNull ArrayList<String> candidateInscriptions,
                                            @NonNull final ServiceCallback callback) {
        // The activity and the offer object are not used here. The inscription id list goes to the
        // candidate service as is, and its result or error is forwarded unchanged.
        candidateService.acceptInscriptions(candidateInscriptions, new ServiceCallback() {
            @Override
            public void onServiceResult(Object object) {
                callback.onServiceResult(object);
            }

            @Override
            public void onServiceError(int code, String message) {
                callback.onServiceError(code, message);
            }
        });
    }

    @Override
    public void refuseCandidateInscriptions(@NonNull Activity activity,
                                            @NonNull ParseObject offerObject,
                                            @NonNull ArrayList<String> candidateInscriptions,
                                            @NonNull final ServiceCallback callback) {
        // This mirrors acceptCandidateInscriptions: only the id list is used, and the outcome is
        // relayed as received.
        candidateService.refuseInscriptions(candidateInscriptions, new ServiceCallback() {
            @Override
            public void onServiceResult(Object object) {
                callback.onServiceResult(object);
            }

            @Override
            public void onServiceError(int code, String message) {
                callback.onServiceError(code,message);
            }
        });
    }

    /**
     * Payment
     */

    @Override
    public void incrementPreselectedCandidates(@NonNull Context context) {
        // The ASO counter is incremented before, and independently of, whichever subscription
        // branch follows.
        asoService.incrementPreselectedCandidates(context);

        ParseSubscriptionInfoPreferences parseSubscriptionInfoPrefs =
                new ParseSubscriptionInfoPreferences();
        // When the consumed count for "Preselected" has reached its limit, for example 10 of 10,
        // subscription info is refetched instead of consuming more. With 9 of 10, the local
        // consumption is increased.
        if (parseSubscriptionInfoPrefs.areEqualsConsumedAndLimit(context, "Preselected")){
            parseSubscriptionInfoPrefs.callGetSubscriptionInfoAndParsedInPreferences(context, "Preselected");
        }
        else{
            parseSubscriptionInfoPrefs.increaseConsumeServiceType(context, "Preselected");
        }
    }

    @Override
    public void callGetSubscriptionInfoAndParsedInPreferences(@NonNull Context context) {
        ParseSubscriptionInfoPreferences parseSubscriptionInfoPreferences =
                new ParseSubscriptionInfoPreferences();
        // Unlike the call in incrementPreselectedCandidates, this one passes no service type.
        parseSubscriptionInfoPreferences.callGetSubscriptionInfoAndParsedInPreferences(context);
    }
}
