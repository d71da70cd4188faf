package com.zenmetra.jobs.common.localstorage;

import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.Collections;
import java.util.List;

import io.realm.RealmObject;

/**
 * Hands a backend answer ({"result": rows, or one row}) on once local storage keeps it: the answered rows of the
 * class replace all the stored ones, or are saved over those with the same primary key. A storage failure comes as
 * a service error with the storage's code.
 */
public class StoringResultCallback implements ServiceResultCallback {
    private final Class<?> objectClass;
    private final boolean replaceAll;
    private final ServiceResultCallback callback;

    public StoringResultCallback(Class<?> objectClass, boolean replaceAll, ServiceResultCallback callback) {
        this.objectClass = objectClass;
        this.replaceAll = replaceAll;
        this.callback = callback;
    }

    @Override
    public void onServiceResult(ServiceResult result) {
        // The data is taken as a ParseResult. A List answer gives the rows, and any other answer
        // is treated as a single row.
        Object answer = ((ParseResult<?>) result.getData()).getResult();
        List<? extends RealmObject> rows = answer instanceof List ? (List<? extends RealmObject>) answer
                : Collections.singletonList((RealmObject) answer);
        CJLocalStorageLayer storage = CJLocalStorageLayer.getInstance();
        // The delete runs synchronously before the save. If it fails, nothing is saved and the
        // caller gets the storage error instead.
        if (replaceAll) {
            LocalStorageError deleteError = new LocalStorageError();
            storage.deleteAllObjects(objectClass, deleteError);
            if (deleteError.getCode() != LocalStorageError.OK) {
                onStorageError(result, deleteError);
                return;
            }
        }
        // The caller hears of the answer only once the rows are stored, never before.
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

    /**
     * The service error keeps the answer's result type, and the storage code becomes its text,
     * e.g. "1".
     */
    private void onStorageError(ServiceResult result, LocalStorageError error) {
        callback.onServiceError(new ServiceError(result.getResultType(), String.valueOf(error.getCode()), error.getMessage()));
    }

    @Override
    public void onServiceError(ServiceError error) {
        // Backend failures pass through untouched, and nothing is stored.
        callback.onServiceError(error);
    }
}
