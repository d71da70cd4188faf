package com.zenmetra.jobs.common.language;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.localstorage.StoringResultCallback;
import com.zenmetra.jobs.common.model.language.CJLanguage;
import com.zenmetra.jobs.common.model.language.LanguageParams;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel;
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.rest.ServiceResultCallbackAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the languages and language levels catalogues and keeps them in local storage in
 * place of the earlier ones; creates, updates and deletes the logged-in user's languages on the
 * backend, keeping their local copies (CJUserLanguage) in step. The callback (which may be null)
 * gets the backend's ParseResult once it is stored.
 */
public class LanguageService extends BaseService {
    private static final LanguageService INSTANCE = new LanguageService();

    public static LanguageService getInstance() {
        return INSTANCE;
    }

    private LanguageService() {
    }

    /**
     * Catalogue downloads replace the stored languages as a whole set.
     */
    public void getAllLanguages(ServiceResultCallback callback) {
        restClient.getApiService().getLanguages()
                .enqueue(new RestCallback<>(ResultType.GET_LANGUAGES, storing(CJLanguage.class, true, callback)));
    }

    public void getAllLanguageLevels(ServiceResultCallback callback) {
        restClient.getApiService().getLanguageLevels()
                .enqueue(new RestCallback<>(ResultType.GET_LANGUAGE_LEVELS, storing(CJLanguageLevel.class, true, callback)));
    }

    /** The user's languages, in place of the stored ones. */
    public void getUserLanguages(ServiceResultCallback callback) {
        restClient.getApiService().getUserLanguages()
                .enqueue(new RestCallback<>(ResultType.GET_USER_LANGUAGES, storing(CJUserLanguage.class, true, callback)));
    }

    /** Answers the new language of the user. */
    public void createUserLanguage(ServiceResultCallback callback, LanguageParams params) {
        restClient.getApiService().createUserLanguage(params)
                .enqueue(new RestCallback<>(ResultType.CREATE_USER_LANGUAGE, storing(CJUserLanguage.class, false, callback)));
    }

    /** Answers the user's language as changed. */
    public void updateUserLanguage(ServiceResultCallback callback, String userLanguageId, LanguageParams params) {
        // The backend finds the language to update by objectId; the level and certificate are sent
        // as params holds them.
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", userLanguageId);
        body.put("languageId", params.getLanguageId());
        body.put("userLanguageLevelId", params.getUserLanguageLevelId());
        body.put("certificate", params.getCertificate());
        restClient.getApiService().updateUserLanguage(body)
                .enqueue(new RestCallback<>(ResultType.UPDATE_USER_LANGUAGE, storing(CJUserLanguage.class, false, callback)));
    }

    /** Answers the languages that the user has left. */
    public void deleteUserLanguage(ServiceResultCallback callback, String userLanguageId) {
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", userLanguageId);
        // The answer is the set of languages left, so it is stored with replaceAll, like a full
        // download.
        restClient.getApiService().deleteUserLanguage(body)
                .enqueue(new RestCallback<>(ResultType.DELETE_USER_LANGUAGE, storing(CJUserLanguage.class, true, callback)));
    }

    /**
     * replaceAll is true where the answer is a whole set (the catalogues, the user's languages,
     * what is left after a delete) and false where it is a single language.
     */
    private static ServiceResultCallback storing(Class<?> objectClass, boolean replaceAll, ServiceResultCallback callback) {
        return new StoringResultCallback(objectClass, replaceAll, new ServiceResultCallbackAdapter(callback));
    }
}
