/*
 * Retrofit interface, built by RestClient, that describes every backend request. Each cloud
 * function is a POST to a relative path "functions/<name>", resolved against RestClient's base
 * URL. The function's parameters are the JSON body that Gson writes from the @Body object or map.
 * Most answers are typed as ParseResult<T>, so Gson reads the function's value from the "result"
 * key into T. A Call does nothing until it is executed or enqueued, e.g. with a RestCallback that
 * turns the answer into a ServiceResult or a ServiceError.
 */
package com.zenmetra.jobs.common.rest;

import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.ApplicationDrivenRequirements;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotGetParams;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotSendParams;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService;
import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity;
import com.zenmetra.jobs.common.entities.SearchAlertEntity;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency;
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRangesResult;
import com.zenmetra.jobs.common.model.language.CJLanguageRealm;
import com.zenmetra.jobs.common.model.language.LanguageParams;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevelRealm;
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguageRealm;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealm;
import com.zenmetra.jobs.common.model.sector.extended.CountWallOfferParams;
import com.zenmetra.jobs.common.model.sector.extended.CountWallOfferResult;
import com.zenmetra.jobs.common.model.sector.extended.ExtendedSectorList;
import com.zenmetra.jobs.company.tea.model.TEAInformationDTO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST calls, made through RestClient: the backend's cloud functions
 * (functions/name, answering {"result": ...}) and the catalogue service's lists.
 */
public interface ApiService {
    @POST("functions/getCurrencies")
    Call<ParseResult<CJCurrency.CJCurrencies>> getCurrencies();

    @POST("functions/getSalaryRanges")
    Call<ParseResult<CJSalaryRangesResult>> getSalaryRanges();

    @POST("functions/getLanguages")
    Call<ParseResult<List<CJLanguageRealm>>> getLanguages();

    @POST("functions/getLanguageLevels")
    Call<ParseResult<List<CJLanguageLevelRealm>>> getLanguageLevels();

    @POST("functions/getUserLanguages")
    Call<ParseResult<List<CJUserLanguageRealm>>> getUserLanguages();

    /**
     * Gson writes the fields of LanguageParams as the top-level parameters of the function.
     */
    @POST("functions/createUserLanguage")
    Call<ParseResult<CJUserLanguageRealm>> createUserLanguage(@Body LanguageParams params);

    /**
     * Each map key becomes a top-level parameter of the function, e.g. {"id": ...} is sent as the
     * body {"id": ...}.
     */
    @POST("functions/updateUserLanguage")
    Call<ParseResult<CJUserLanguageRealm>> updateUserLanguage(@Body Map<String, Object> params);

    /**
     * The delete is answered with a list of languages, not with the single deleted entry.
     */
    @POST("functions/deleteUserLanguage")
    Call<ParseResult<List<CJUserLanguageRealm>>> deleteUserLanguage(@Body Map<String, Object> params);

    @POST("functions/getNewExperiences")
    Call<ParseResult<List<CJNewExperienceRealm>>> getNewExperiences();

    /**
     * The same type serves as both the request body and the answer, so its Gson field names must
     * match what the function reads and what it returns.
     */
    @POST("functions/createNewExperience")
    Call<ParseResult<CJNewExperienceRealm>> createNewExperience(@Body CJNewExperienceRealm experience);

    @POST("functions/updateNewExperience")
    Call<ParseResult<CJNewExperienceRealm>> updateNewExperience(@Body CJNewExperienceRealm experience);

    @POST("functions/deleteNewExperience")
    Call<ParseResult<List<CJNewExperienceRealm>>> deleteNewExperience(@Body Map<String, Object> params);

    /**
     * With Object as T, Gson's default reads the result into maps, lists, strings, booleans and
     * doubles.
     */
    @POST("functions/sendTEAContactData")
    Call<ParseResult<Object>> sendTEAContactData(@Body TEAInformationDTO teaInformation);

    @POST("functions/getCandidateSectors")
    Call<ParseResult<ExtendedSectorList>> getCandidateSectors();

    @POST("functions/countWallOffers")
    Call<ParseResult<CountWallOfferResult>> countWallOffers(@Body CountWallOfferParams params);

    /**
     * Numbers inside this untyped map come back from Gson as Double, e.g. 3 arrives as 3.0.
     */
    @POST("functions/getOffersAroundMe")
    Call<ParseResult<Map<String, Object>>> getOffersAroundMe(@Body Map<String, Object> params);

    @POST("functions/saveSearchAlert")
    Call<ParseResult<SearchAlertEntity>> saveSearchAlert(@Body SearchAlertEntity searchAlert);

    @POST("functions/getSearchAlerts")
    Call<ParseResult<List<SearchAlertEntity>>> getSearchAlerts();

    @POST("functions/getCompanyAlerts")
    Call<ParseResult<List<BaseObjectIdNameEntity>>> getCompanyAlerts();

    /**
     * Sends the ids wrapped in a map, since the body must be a JSON object of parameters.
     */
    @POST("functions/deleteAlerts")
    Call<ParseResult<Object>> deleteAlerts(@Body Map<String, Object> alertIds);

    @POST("functions/geocodeAddress")
    Call<ParseResult<Address>> geocodeAddress(@Body Map<String, Object> params);

    @POST("functions/reverseGeocode")
    Call<ParseResult<Address>> reverseGeocode(@Body Map<String, Object> params);

    /**
     * Not wrapped in ParseResult, so ApplicationDrivenRequirements is mapped onto the whole
     * response body, including its top level.
     */
    @POST("functions/getApplicationDrivenRequirements")
    Call<ApplicationDrivenRequirements> getApplicationDrivenRequirements(@Body Map<String, Object> params);

    /**
     * The result is read into the wrapper class declared inside CornerBotService.
     */
    @POST("functions/getBotMessages")
    Call<ParseResult<CornerBotService.CornerBotMessagesWrapper>> getCornerBotMessages(@Body CornerBotGetParams params);

    /**
     * Not wrapped either: the whole body is read untyped, and callers get the outer object rather
     * than the "result" value.
     */
    @POST("functions/sendBotMessageAnswer")
    Call<Object> sendCornerBotAnswer(@Body CornerBotSendParams params);

    /** The catalogue service's positions, {"result": [position]}. */
    @GET("positions")
    Call<Object> getPositions();

    /** The identity service's candidate recommended for one of the company's offers, when the link's hash matches. */
    @GET("companies/me/offers/{offerId}/recommended/{candidateId}")
    Call<com.zenmetra.jobs.common.entities.CandidateEntity> getRecommendedCandidate(@Path("offerId") String offerId,
            @Path("candidateId") String candidateId, @Query("hash") String hash);

    /** The identity service's candidate who applied to, or is recommended for, one of the company's offers. */
    @GET("companies/me/candidates/{candidateId}")
    Call<com.zenmetra.jobs.common.entities.CandidateEntity> getCandidate(@Path("candidateId") String candidateId);
}
