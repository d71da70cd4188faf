/*
 * Fetches job sectors from the getSectors cloud function, with the query cache on. The
 * ServiceCallback overload keeps the returned list in the singleton's sectorsList, which
 * getSectorsList reads later, and passes the same list to the caller. The ServiceResultCallback
 * overload wraps it. It maps each sector to a row, deletes the stored sectors, saves the rows
 * asynchronously and reports success only after the save. Every failure on the way becomes a
 * ServiceError tagged GET_SECTORS.
 */
package com.zenmetra.jobs.candidate.filter;

import android.content.Context;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.sector.CJSector;
import com.zenmetra.jobs.common.model.sector.CJSectorRealm;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class ParseSectorService extends BaseService {

    private static ParseSectorService ourInstance = new ParseSectorService();

    /**
     * Null until the first successful call, then replaced wholesale by each later one. Every user
     * of the singleton sees the same list.
     */
    private List<ParseObject> sectorsList;

    public static ParseSectorService getInstance() {
        return ourInstance;
    }

    private ParseSectorService() {
    }

    public void requestSectors(Context context, final ServiceCallback callback) {
        // Sectors are only requested once an installation exists.
        final ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        // Without a current installation no query is sent, and neither onServiceResult nor
        // onServiceError is ever called.
        if (currentInstallation != null) {
            new CloudQuery("getSectors")
                    .withLoadedObjects(false)
                    .withContext(context)
                    .useQueryCache(true)
                    .execute(new FunctionCallback<List<ParseObject>>() {
                        @Override
                        public void done(List<ParseObject> sectorList, ParseException e) {
                            if (e == null) {
                                // A successful call that returns a null list also calls neither
                                // method and leaves sectorsList as it was.
                                if (sectorList != null) {
                                    sectorsList = sectorList;
                                    callback.onServiceResult(sectorsList);
                                }
                            } else {
                                // The exception logged to Crashlytics puts the function name and
                                // code in its message. For example, code 100 with message
                                // "timeout" logs "[getSectors]: 100 - timeout", while the callback
                                // gets the bare code and message.
                                ParseException parseException = new ParseException(e.getCode(), "[getSectors]: " + e.getCode() + " - " + e.getMessage());
                                Crashlytics.logException(parseException);
                                callback.onServiceError(e.getCode(), e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Requests the sectors and keeps them in local storage (CJSector) in place of the earlier
     * ones; the callback gets the sectors once they are stored, or the error.
     */
    public void requestSectors(Context context, final ServiceResultCallback callback) {
        requestSectors(context, new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                // Each row keeps only the object id and the plain name field, one row per
                // ParseObject, in the same order.
                List<CJSectorRealm> rows = new ArrayList<>();
                for (ParseObject sector : (List<ParseObject>) response) {
                    CJSectorRealm row = new CJSectorRealm();
                    row.setSectorId(sector.getObjectId());
                    row.setName(sector.getString("name"));
                    rows.add(row);
                }
                CJLocalStorageLayer storage = CJLocalStorageLayer.getInstance();
                LocalStorageError deleteError = new LocalStorageError();
                // The old rows are removed before saving, so sectors gone from the server don't
                // stay stored. If the delete reports anything but OK, nothing is saved and the
                // error goes through onServiceError below.
                storage.deleteAllObjects(CJSector.class, deleteError);
                if (deleteError.getCode() != LocalStorageError.OK) {
                    onServiceError(deleteError.getCode(), deleteError.getMessage());
                    return;
                }
                storage.saveRealmObjectsAsync(rows, CJSector.class, new LocalStorageCallback() {
                    @Override
                    public void onSuccess(Object saved) {
                        // Success passes on the original ParseObject list, not the saved rows.
                        callback.onServiceResult(new ServiceResult(ResultType.GET_SECTORS, response));
                    }

                    @Override
                    public void onError(LocalStorageError error) {
                        onServiceError(error.getCode(), error.getMessage());
                    }
                });
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // Network and storage errors both end here, and the numeric code becomes a string,
                // e.g. 100 becomes "100".
                callback.onServiceError(new ServiceError(ResultType.GET_SECTORS, String.valueOf(errorCode), errorMessage));
            }
        });
    }

    public List<ParseObject> getSectorsList() {
        return sectorsList;
    }

    @Override
    public void cancelAllRequests() {

    }

    @Override
    public void reset() {

    }
}
