package com.zenmetra.jobs.common.language;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.language.CJLanguage;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.rest.ServiceResultCallbackAdapter;

import java.util.List;

import io.realm.RealmObject;

/**
 * Downloads the languages and language levels catalogues and keeps them in local storage in
 * place of the earlier ones. The callback (which may be null) gets the backend's ParseResult once
 * it is stored.
 */
public class LanguageService extends BaseService {
    private static final LanguageService INSTANCE = new LanguageService();

    public static LanguageService getInstance() {
        return INSTANCE;
    }

    private LanguageService() {
    }

    public void getAllLanguages(ServiceResultCallback callback) {
        restClient.getApiService().getLanguages()
                .enqueue(new RestCallback<>(ResultType.GET_LANGUAGES, storing(CJLanguage.class, new ServiceResultCallbackAdapter(callback))));
    }

    public void getAllLanguageLevels(ServiceResultCallback callback) {
        restClient.getApiService().getLanguageLevels()
                .enqueue(new RestCallback<>(ResultType.GET_LANGUAGE_LEVELS, storing(CJLanguageLevel.class, new ServiceResultCallbackAdapter(callback))));
    }

    private ServiceResultCallback storing(Class<?> objectClass, ServiceResultCallback callback) {
        return new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                List<? extends RealmObject> rows = ((ParseResult<List<? extends RealmObject>>) result.getData()).getResult();
                CJLocalStorageLayer storage = CJLocalStorageLayer.getInstance();
                LocalStorageError deleteError = new LocalStorageError();
                storage.deleteAllObjects(objectClass, deleteError);
                if (deleteError.getCode() != LocalStorageError.OK) {
                    onStorageError(result, deleteError);
                    return;
                }
                storage.saveRealmObjectsAsync(rows, objectClass, new LocalStorageCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        callback.onServiceResult(result);
                    }

                    @Override
                    public void onError(LocalStorageError error) {
                        onStorageError(result, error);
                    }
                });
            }

            private void onStorageError(ServiceResult result, LocalStorageError error) {
                callback.onServiceError(new ServiceError(result.getResultType(), String.valueOf(error.getCode()), error.getMessage()));
            }

            @Override
            public void onServiceError(ServiceError error) {
                callback.onServiceError(error);
            }
        };
    }
}
