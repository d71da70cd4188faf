package com.zenmetra.jobs.candidate.network.service;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.zenmetra.jobs.common.dao.InscriptionDAO;
import com.zenmetra.jobs.common.model.offer.UserInscription;
import com.zenmetra.jobs.common.pagination.DonutManager;
import com.zenmetra.jobs.common.utils.InstallationUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;

import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferRealmWrapper;
import com.zenmetra.jobs.common.model.offer.CreateOfferWrapper;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The offers of the logged-in user: their applications, an offer's detail, the offers like it, and applying to one.
 */
public class OfferService {
    private static final int PAGE_SIZE = 10;
    private static OfferService instance;

    /**
     * The same list object is handed out by getCandidateOffers(). It is cleared and refilled in
     * place, so every holder sees each reload.
     */
    private final List<ParseObject> candidateOffers = new ArrayList<>();
    /**
     * This is the user whose applications fill the list. A different user, or a null id, starts
     * again from the first page.
     */
    private String candidateOffersUserId;

    public static synchronized OfferService getInstance() {
        if (instance == null) {
            instance = new OfferService();
        }
        return instance;
    }

    /**
     * The candidate's applications loaded so far, newest first: Inscription objects (state, expiresAt, createdAt) with
     * their jobOffer and its fromCompany. The list stays the same object as it is loaded again.
     */
    public List<ParseObject> getCandidateOffers() {
        return candidateOffers;
    }

    /**
     * Loads the applications of the user (cloud function getCandidateOffers): refreshing, the first page again; else
     * the applications loaded so far and the next page, so that one made meanwhile shows too. The callback gets the
     * list, or the error's code and message.
     */
    public void getCandidateOffers(String userId, boolean refresh, Context context, ServiceCallback callback) {
        // A null userId never matches, so that call always asks for a single page.
        boolean sameUser = userId != null && userId.equals(candidateOffersUserId);
        // The whole list is asked for again, not only the next page. Example: 25 loaded for the
        // same user without refresh gives a limit of 35; a refresh or another user gives 10.
        int count = (refresh || !sameUser ? 0 : candidateOffers.size()) + PAGE_SIZE;
        new CloudQuery("getCandidateOffers").addParam("limit", count).withContext(context)
                .execute((FunctionCallback<List<ParseObject>>) (inscriptions, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    // The user and the list change only on success. After an error the previous
                    // list stays.
                    candidateOffersUserId = userId;
                    candidateOffers.clear();
                    candidateOffers.addAll(inscriptions);
                    callback.onServiceResult(candidateOffers);
                });
    }

    /** Forgets the offers kept for the user, who logs out. */
    public void resetOffersData() {
        // The next getInstance builds a new service with empty lists and filters. Anyone still
        // holding the old lists keeps their contents.
        instance = null;
    }

    /** The offer with the user's inscription to it. */
    public void getOfferById(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery("getOfferById").addParam("offerId", offerId).execute(offerCallback(callback));
    }

    /** Applies to the offer; the callback gets the offer with the user's inscription. */
    public void applyToOffer(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery("applyToOffer").addParam("offerId", offerId).execute(offerCallback(callback));
    }

    /** The open offers of the same sector, nearest to it first. */
    public void getSimilarOffers(String offerId, ServiceCallbackTyped<List<CJOffer>> callback) {
        new CloudQuery("getSimilarOffers").addParam("offerId", offerId).execute((FunctionCallback<List<Map<String, Object>>>) (result, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
                return;
            }
            List<CJOffer> offers = new ArrayList<>();
            for (Map<String, Object> offer : result) {
                offers.add(CJOfferCustom.createFromDictionary(new HashMap<>(offer)));
            }
            callback.onServiceResult(offers);
        });
    }

    /**
     * Shared by getOfferById and applyToOffer. The result map becomes a CJOffer, and a failure
     * passes on the exception's code and message.
     */
    private static FunctionCallback<Map<String, Object>> offerCallback(ServiceCallbackTyped<CJOffer> callback) {
        return (result, e) -> {
            if (e == null) {
                callback.onServiceResult(CJOfferCustom.createFromDictionary(new HashMap<>(result)));
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        };
    }

    // ---- The older wall, ring by ring around a point (OfferWallPaginationBehaviour), and its apply state ----
    /** The id of the list row that stands for "the offers farther away" in the older wall. */
    private static final String DISTANCE_MESSAGE_ROW_ID = "000";

    /**
     * This holds the distance row once it is added; cleanedOffers never does.
     */
    private final List<ParseObject> offersDonut = new ArrayList<>();
    private final ArrayList<ParseObject> cleanedOffers = new ArrayList<>();
    private String currentSearchTextFilter;
    private String currentSectorFilter;
    private String currentCountryFilter;
    /**
     * Only the setter changes this; the wall's pagination decides it.
     */
    private boolean moreDataAvailableInOffersWall = true;
    /**
     * The distance row is added at most once while this is true. Reset clears the lists but not
     * this flag or maxDistanceReachedPosition, so the caller sets them again.
     */
    private boolean isInserted;
    /**
     * This is -1 until the distance row is added, then the row's index in offersDonut.
     */
    private int maxDistanceReachedPosition = -1;

    /**
     * A page of the open offers of a ring around the location (cloud function getOffersAroundMe, the wall's own query,
     * with the ring's distances), keyword and sector as the wall filters them. Reset starts the lists again. The
     * offers go to the cleaned list, and to the shown list after the distance row once the last ring is reached; the
     * callback gets {hits: {total, totalPages, pageElements, currentPage (from 0)}, results: the page's offers}.
     */
    public void getOffersAroundMeDonut(ParseGeoPoint location, String searchString, String country, String filterId,
                                       boolean reset, int donutIndex, int page, int perPage, Context context,
                                       ServiceCallback callback) {
        // The filters are remembered before the call, so a failed load still changes them.
        currentSearchTextFilter = searchString;
        currentSectorFilter = filterId;
        currentCountryFilter = country;
        if (reset) {
            offersDonut.clear();
            cleanedOffers.clear();
        }
        CloudQuery query = new CloudQuery("getOffersAroundMe").withContext(context)
                .addParam("searchString", searchString).addParam("country", country)
                .addParam("page", page + 1).addParam("perPage", perPage).addParam("asRows", true)
                .addParam("donutMinKm", DonutManager.getDonutMinDistanceKm(donutIndex))
                .addParam("donutMaxKm", DonutManager.getDonutMaxDistanceKm(donutIndex));
        // Without a location, no coordinates are sent.
        if (location != null) {
            query.addParam("latitude", location.getLatitude()).addParam("longitude", location.getLongitude());
        }
        // An empty sector id counts as none. A sector is sent as a list of one.
        if (filterId != null && !filterId.isEmpty()) {
            query.addParam("sectorsIds", Collections.singletonList(filterId));
        }
        query.execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
                return;
            }
            Map<String, Object> hits = (Map<String, Object>) result.get("hits");
            HashMap<String, Integer> pageHits = new HashMap<>();
            // Each count is read as a Number, so any numeric type the backend returns becomes an
            // int.
            pageHits.put("total", ((Number) hits.get("total")).intValue());
            pageHits.put("totalPages", ((Number) hits.get("totalPages")).intValue());
            pageHits.put("pageElements", ((Number) hits.get("pageElements")).intValue());
            pageHits.put("currentPage", page);
            ArrayList<ParseObject> offers = new ArrayList<>((List<ParseObject>) result.get("results"));
            // A ring whose maximum distance is 0 has no outer bound, so it is the last ring.
            boolean lastDonut = DonutManager.getDonutMaxDistanceKm(donutIndex) == 0;
            // The row is added once, never when the first ring is already the last, and only if
            // this page brings offers. Its index is the list size before it, so with 30 offers
            // shown the row sits at 30.
            if (lastDonut && donutIndex > 0 && !isInserted && !offers.isEmpty()) {
                ParseObject distanceRow = ParseObject.create("Offer");
                distanceRow.setObjectId(DISTANCE_MESSAGE_ROW_ID);
                maxDistanceReachedPosition = offersDonut.size();
                offersDonut.add(distanceRow);
                isInserted = true;
            }
            // The page's offers go into both lists, but the response carries them without the
            // distance row.
            offersDonut.addAll(offers);
            cleanedOffers.addAll(offers);
            HashMap<String, Object> response = new HashMap<>();
            response.put("hits", pageHits);
            response.put("results", offers);
            callback.onServiceResult(response);
        });
    }

    /** The wall's offers as the list shows them, with the distance row. */
    public List<ParseObject> getOffersDonut() {
        return offersDonut;
    }

    /** The wall's offers without the distance row (an ArrayList), as the swipe screen pages them. */
    public List<ParseObject> getCleanedOffers() {
        return cleanedOffers;
    }

    public String getCurrentSearchTextFilter() {
        return currentSearchTextFilter;
    }

    public String getCurrentSectorFilter() {
        return currentSectorFilter;
    }

    public String getCurrentCountryFilter() {
        return currentCountryFilter;
    }

    public boolean isMoreDataAvailableInOffersWall() {
        return moreDataAvailableInOffersWall;
    }

    public void setMoreDataAvailableInOffersWall(boolean moreDataAvailableInOffersWall) {
        this.moreDataAvailableInOffersWall = moreDataAvailableInOffersWall;
    }

    public void setIsInserted(boolean isInserted) {
        this.isInserted = isInserted;
    }

    public int getMaxDistanceReachedPosition() {
        return maxDistanceReachedPosition;
    }

    public void setMaxDistanceReachedPosition(int maxDistanceReachedPosition) {
        this.maxDistanceReachedPosition = maxDistanceReachedPosition;
    }

    /** Applying from the list is for the served countries: the wall's country, else the installation's. */
    public boolean isCountryAllowedToApplyFromList() {
        // An empty wall country counts as none.
        String country = currentCountryFilter != null && !currentCountryFilter.isEmpty()
                ? currentCountryFilter : InstallationUtils.getInstallationCountryForCurrentUser();
        return LocationUtils.getInstance().isSupportedCountry(country);
    }

    /**
     * Keeps the state of each of the candidate's inscriptions (getCandidateOffers) in the device's inscription table,
     * which the wall's cells read; the callback gets the inscriptions.
     */
    public void getOfferInscriptionsStatus(ServiceCallback callback) {
        // This reads up to 1000 inscriptions in one call; any beyond that are not stored.
        new CloudQuery("getCandidateOffers").addParam("limit", 1000)
                .execute((FunctionCallback<List<ParseObject>>) (inscriptions, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    InscriptionDAO inscriptionDAO = new InscriptionDAO();
                    // The list comes newest first, so walking it from the end saves the newest
                    // inscriptions last.
                    for (int index = inscriptions.size() - 1; index >= 0; index--) {
                        ParseObject inscription = inscriptions.get(index);
                        ParseObject offer = inscription.getParseObject("jobOffer");
                        // An inscription without its offer is not stored, but it still reaches the
                        // callback.
                        if (offer != null) {
                            inscriptionDAO.saveUserInscription(new UserInscription(offer.getObjectId(), inscription.getString("state")));
                        }
                    }
                    callback.onServiceResult(inscriptions);
                });
    }

    // ---- The company's offers (form map, create, update, the form's offer) ----
    /** The fields of the company's offer form, as the backend's createOffer / updateOffer take them. */
    public static HashMap<String, Object> createOfferMap(CJOffer offer) {
        // put leaves null fields out of the map, so the backend is not told to clear them. The
        // salary fields below use map.put so that null is sent.
        HashMap<String, Object> map = new HashMap<>();
        put(map, "offerId", offer.getOfferId());
        put(map, "title", offer.getTitle());
        put(map, "description", offer.getDescription());
        put(map, "locationString", offer.getLocationString());
        put(map, "latitude", offer.getLatitude());
        put(map, "longitude", offer.getLongitude());
        put(map, "picture", offer.getBase64Picture());
        put(map, "thumbnailPic", offer.getBase64Thumbnail());
        put(map, "sectorId", offer.getSector() != null ? offer.getSector().getSectorId() : null);
        put(map, "positionId", offer.getPositionId());
        put(map, "experienceMonths", offer.getExperienceMonths());
        put(map, "typeOffer", offer.getTypeOffer());
        CJHiringOffer hiring = offer.getHiringOffer();
        if (hiring != null) {
            put(map, "contractTypeId", hiring.getContractTypeId());
            put(map, "schedule", hiring.getSchedule());
            put(map, "startDate", hiring.getStartDate());
            put(map, "endDate", hiring.getEndDate());
            put(map, "durationMonths", hiring.getDurationMonths());
            put(map, "daysPerWeek", hiring.getDaysPerWeek());
            put(map, "hoursPerDay", hiring.getHoursPerDay());
            if (hiring.getSalary() != null) {
                // The amount as a number; a cleared field is sent as null, so that an edit clears it.
                String value = hiring.getSalary().getValue();
                // Text that is not a number also becomes null: "12,5" gives null, while "12.5"
                // gives 12.5.
                map.put("salaryValue", value == null ? null : kotlin.text.StringsKt.toDoubleOrNull(value));
                map.put("salaryCurrency", hiring.getSalary().getCurrencyId());
                map.put("salaryTimeUnit", hiring.getSalary().getTimeUnit());
            }
        }
        return map;
    }

    private static void put(HashMap<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /** Publishes the offer of the map; the callback gets its id (or the backend's refusal, e.g. "Limit reached"). */
    public void createOffer(HashMap<String, Object> offer, ServiceCallbackTyped<String> callback) {
        new CloudQuery("createOffer").addParam("offer", offer).execute(idCallback(callback));
    }

    /** Stores the map's fields on the company's offer of its offerId. */
    public void updateOffer(HashMap<String, Object> offer, ServiceCallbackTyped<String> callback) {
        new CloudQuery("updateOffer").addParam("offer", offer).execute(idCallback(callback));
    }

    /** The older forms' call: the callback gets the new offer's id (a String), or the backend's refusal. */
    public void createOffer(CreateOfferWrapper wrapper, ServiceCallback callback) {
        // This adapts the typed id callback to the untyped one.
        createOffer(createOfferMap(wrapper.getOffer()), new ServiceCallbackTyped<String>() {
            @Override
            public void onServiceResult(String offerId) {
                callback.onServiceResult(offerId);
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                callback.onServiceError(errorCode, errorMessage);
            }
        });
    }

    /** The older forms' call (their offer's id is set by setId): the callback gets a ServiceResult holding the id. */
    public void updateOffer(CreateOfferWrapper wrapper, ServiceResultCallback callback) {
        HashMap<String, Object> offer = createOfferMap(wrapper.getOffer());
        // A non-null Id() overrides the map's offerId. If Id() is null, put skips it and the
        // offer's getOfferId stays.
        put(offer, "offerId", wrapper.getOffer().Id());
        updateOffer(offer, new ServiceCallbackTyped<String>() {
            @Override
            public void onServiceResult(String offerId) {
                callback.onServiceResult(new ServiceResult(ResultType.UPDATE_OFFER, offerId));
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // The error code is passed as a String.
                callback.onServiceError(new ServiceError(ResultType.UPDATE_OFFER, String.valueOf(errorCode), errorMessage));
            }
        });
    }

    /** One of the company's offers, with its form's fields. */
    public void getCompanyOfferById(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery("getCompanyOfferById").addParam("offerId", offerId).execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
            if (e == null) {
                callback.onServiceResult(CJOfferRealmWrapper.fromMap(result));
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        });
    }

    private static FunctionCallback<String> idCallback(ServiceCallbackTyped<String> callback) {
        return (offerId, e) -> {
            if (e == null) {
                callback.onServiceResult(offerId);
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        };
    }
}
