package com.zenmetra.jobs.common.rest;

import com.zenmetra.jobs.common.model.ats.currency.CJCurrency;
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRangesResult;
import com.zenmetra.jobs.common.model.language.CJLanguageRealm;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevelRealm;
import com.zenmetra.jobs.company.tea.model.TEAInformationDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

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

    @POST("functions/sendTEAContactData")
    Call<ParseResult<Object>> sendTEAContactData(@Body TEAInformationDTO teaInformation);

    /** The catalogue service's positions, {"result": [position]}. */
    @GET("positions")
    Call<Object> getPositions();
}
