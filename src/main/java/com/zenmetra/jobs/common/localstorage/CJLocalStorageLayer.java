/*
 * Each request resolves its class once into a cached Model, opens that model's Realm file under
 * the current local-storage id, and turns rows into wrappers on read and wrappers into rows on
 * write. Every public read goes through find, which turns a Query into RealmQuery calls; writes go
 * through save or deleteAllObjects. The async variants queue those same calls on one daemon
 * thread, so they run one at a time in the order submitted.
 */
package com.zenmetra.jobs.common.localstorage;

import android.os.Handler;
import android.os.Looper;

import com.zenmetra.jobs.common.localstorage.query.CJAbstractQueryBuilder;
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder;
import com.zenmetra.jobs.common.localstorage.query.Query;
import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.model.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;

/**
 * The app's local storage, on Realm. A model class (e.g. CJPosition) is stored as rows of the
 * Realm class that its wrapper (the model class itself, or CJPositionRealmWrapper beside it) names,
 * in the wrapper's Realm file; a RealmObject class is stored as it is. The files are kept per
 * local-storage id (the logged-in user). Synchronous calls report failures in the given
 * LocalStorageError; asynchronous ones run on a worker thread and answer on the calling thread's
 * Looper (the main one if it has none).
 */
public class CJLocalStorageLayer {

    private static final CJLocalStorageLayer INSTANCE = new CJLocalStorageLayer();

    /**
     * One thread keeps async operations from overlapping; as a daemon it does not keep the JVM
     * from exiting.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "local-storage");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Concurrent because callers and the worker thread both resolve models; each class's
     * reflection is done once and reused.
     */
    private final Map<Class<?>, Model> models = new ConcurrentHashMap<>();
    /**
     * Volatile so that the worker thread reads an id set on another thread; it stays empty until
     * initializeWithLocalStorageId is called.
     */
    private volatile String localStorageId = "";

    public static CJLocalStorageLayer getInstance() {
        return INSTANCE;
    }

    private CJLocalStorageLayer() {
    }

    public void initializeWithLocalStorageId(String localStorageId) {
        // A null id is stored as empty, so file names never contain the text null.
        this.localStorageId = localStorageId == null ? "" : localStorageId;
    }

    /** How a class is kept: its Realm row class and file, and the wrapper that shows a row as it. */
    private static final class Model {
        final Class<? extends RealmObject> rowClass;
        final CJRealmFile file;
        final Class<?> wrapperClass;

        Model(Class<? extends RealmObject> rowClass, CJRealmFile file, Class<?> wrapperClass) {
            this.rowClass = rowClass;
            this.file = file;
            this.wrapperClass = wrapperClass;
        }
    }

    private Model model(Class<?> objectClass) {
        // If resolving throws, computeIfAbsent records nothing, so the same class is tried again
        // on the next call.
        return models.computeIfAbsent(objectClass, clazz -> {
            if (RealmObject.class.isAssignableFrom(clazz)) {
                return new Model((Class<? extends RealmObject>) clazz, CJRealmFile.ENTITIES, null);
            }
            try {
                // A class that implements ICJRealmWrapper is its own wrapper; otherwise the
                // wrapper is looked up by name, e.g. CJPosition gives CJPositionRealmWrapper in
                // the same package.
                Class<?> wrapperClass = ICJRealmWrapper.class.isAssignableFrom(clazz)
                        ? clazz : Class.forName(clazz.getName() + "RealmWrapper");
                // This instance is made only to read the row class and file, so every wrapper
                // needs a no-argument constructor.
                ICJRealmWrapper<?> wrapper = (ICJRealmWrapper<?>) wrapperClass.getDeclaredConstructor().newInstance();
                return new Model((Class<? extends RealmObject>) wrapper.getObjectClassName(), wrapper.getRealmFile(), wrapperClass);
            } catch (ReflectiveOperationException e) {
                // Every caller of model calls it inside its own try, so this reaches them as a
                // LocalStorageError rather than a crash.
                throw new IllegalArgumentException("Not a local-storage model: " + clazz.getName(), e);
            }
        });
    }

    private Realm realm(CJRealmFile file) {
        // The id abc with ENTITIES gives abc_entities.realm, so each id has its own files, and a
        // changed id switches files on the next call.
        return Realm.getInstance(new RealmConfiguration.Builder()
                .name(localStorageId + "_" + file.name().toLowerCase(Locale.ROOT) + ".realm").build());
    }

    private <T> T wrap(Model model, RealmObject row) throws ReflectiveOperationException {
        if (model.wrapperClass == null) {
            return (T) row;
        }
        // Each row gets a fresh wrapper tagged with Provider.REALM; the cast requires every
        // wrapper class to extend CJBaseObject.
        ICJRealmWrapper<RealmObject> wrapper = (ICJRealmWrapper<RealmObject>) model.wrapperClass.getDeclaredConstructor().newInstance();
        wrapper.setObject(row);
        ((CJBaseObject) wrapper).setProvider(Provider.REALM);
        return (T) wrapper;
    }

    private <T> List<T> find(Query query, Class<T> objectClass, LocalStorageError error) {
        return find(query, null, objectClass, error);
    }

    /**
     * lastSort is added after the query's own sorts but only inside the null check, so with a null
     * query no condition or sort applies and every row of the class comes back.
     */
    private <T> List<T> find(Query query, Query.SortBy lastSort, Class<T> objectClass, LocalStorageError error) {
        try {
            Model model = model(objectClass);
            RealmQuery<? extends RealmObject> realmQuery = realm(model.file).where(model.rowClass);
            if (query != null) {
                for (Query.Condition condition : query.getConditions()) {
                    switch (condition.operator) {
                        case EQUAL_TO:
                            // EQUAL_TO expects a String value and GREATER_THAN an Integer; a value
                            // of any other type fails the cast, and the whole find reports an
                            // error.
                            realmQuery.equalTo(condition.field, (String) condition.value,
                                    condition.casing == Query.Case.INSENSITIVE ? Case.INSENSITIVE : Case.SENSITIVE);
                            break;
                        case IS_EMPTY:
                            realmQuery.isEmpty(condition.field);
                            break;
                        case GREATER_THAN:
                            realmQuery.greaterThan(condition.field, (Integer) condition.value);
                            break;
                    }
                }
                List<Query.SortBy> sorts = new ArrayList<>(query.getSorts());
                if (lastSort != null) {
                    sorts.add(lastSort);
                }
                for (Query.SortBy sortBy : sorts) {
                    realmQuery.sort(sortBy.getField(), sortBy.getSort() == Query.Sort.DESC ? Sort.DESCENDING : Sort.ASCENDING);
                }
            }
            List<T> found = new ArrayList<>();
            for (RealmObject row : realmQuery.findAll()) {
                found.add(wrap(model, row));
            }
            return found;
        } catch (Exception e) {
            // The caller's error takes the exception's details and null is returned, which first
            // also maps to null.
            error.setFrom(new LocalStorageError(e));
            return null;
        }
    }

    /**
     * Null (a failure) and an empty list (no match) both give null, so only the error tells them
     * apart.
     */
    private static CJBaseObject first(List<?> found) {
        return found == null || found.isEmpty() ? null : (CJBaseObject) found.get(0);
    }

    public <T> List<T> findAllObjects(Class<T> objectClass, LocalStorageError error) {
        return find(null, objectClass, error);
    }

    /** The object whose field primaryKey holds value, or null. */
    public CJBaseObject recoverWithPrimaryKey(String primaryKey, String value, Class<?> objectClass, LocalStorageError error) {
        return first(find(new CJRealmQueryBuilder<>(objectClass)
                .equalTo(primaryKey, value).buildQuery(), objectClass, error));
    }

    public <T> List<T> executeQuery(CJAbstractQueryBuilder<T> queryBuilder, LocalStorageError error) {
        return find(queryBuilder.buildQuery(), queryBuilder.getObjectClass(), error);
    }

    /** The first object that the query finds, or null. */
    public CJBaseObject executeQuery(Query query, Class<?> objectClass, LocalStorageError error) {
        return first(find(query, objectClass, error));
    }

    /** What the query finds, sorted by the field (after the query's own order). */
    public <T> List<T> executeQuerySorted(Query query, Class<T> objectClass, String field, Query.Sort sort, LocalStorageError error) {
        return find(query, new Query.SortBy(field, sort), objectClass, error);
    }

    /** Saves the rows, replacing those with the same primary key. */
    private void save(List<? extends RealmObject> rows, Class<?> objectClass, LocalStorageError error) {
        try {
            // copyToRealmOrUpdate overwrites rows whose primary key already exists and inserts the
            // rest, all in one transaction, which Realm cancels if anything throws.
            realm(model(objectClass).file).executeTransaction(realm -> realm.copyToRealmOrUpdate(rows));
        } catch (Exception e) {
            error.setFrom(new LocalStorageError(e));
        }
    }

    private static List<RealmObject> rowsOf(List<?> objects) {
        List<RealmObject> rows = new ArrayList<>();
        // These casts run before save's try, so an element that is neither kind throws to the
        // caller of saveObjects; on the async path, runAsync's catch turns it into an error.
        for (Object object : objects) {
            rows.add(object instanceof RealmObject ? (RealmObject) object : ((ICJRealmWrapper<RealmObject>) object).getObject());
        }
        return rows;
    }

    public void saveObjects(List<?> objects, Class<?> objectClass, LocalStorageError error) {
        save(rowsOf(objects), objectClass, error);
    }

    public void saveObject(CJBaseObject object, LocalStorageError error) {
        List<CJBaseObject> objects = new ArrayList<>();
        objects.add(object);
        saveObjects(objects, object.getClass(), error);
    }

    public void deleteAllObjects(Class<?> objectClass, LocalStorageError error) {
        try {
            Model model = model(objectClass);
            // Removes every row of this Realm class in its file; other classes sharing the file
            // keep their rows.
            realm(model.file).executeTransaction(realm -> realm.delete(model.rowClass));
        } catch (Exception e) {
            error.setFrom(new LocalStorageError(e));
        }
    }

    private interface Work {
        void run(LocalStorageError error);
    }

    /** Runs the work on the worker thread, then answers on the calling thread's Looper. */
    private void runAsync(Work work, Object response, LocalStorageCallback callback) {
        // The answer goes back to the asking thread when it has a Looper; a call from a plain
        // thread is answered on the main thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        worker.execute(() -> {
            LocalStorageError error = new LocalStorageError();
            try {
                // The synchronous methods record their own failures in error; this catch covers
                // what they throw outside their try, such as a cast in rowsOf.
                work.run(error);
            } catch (Exception e) {
                error.setFrom(new LocalStorageError(e));
            }
            handler.post(() -> {
                // A null callback still lets the work run; only the answer is dropped.
                if (callback == null) {
                    return;
                }
                // Success means nothing set the error; the response is what was passed in, such as
                // the given objects, or the class for deleteAllObjectsAsync.
                if (error.getCode() == LocalStorageError.OK) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(error);
                }
            });
        });
    }

    public void saveObjectsAsync(List<? extends CJBaseObject> objects, Class<?> objectClass, LocalStorageCallback callback) {
        runAsync(error -> saveObjects(objects, objectClass, error), objects, callback);
    }

    public void saveRealmObjectsAsync(List<? extends RealmObject> rows, Class<?> objectClass, LocalStorageCallback callback) {
        runAsync(error -> save(rows, objectClass, error), rows, callback);
    }

    public void deleteAllObjectsAsync(Class<?> objectClass, LocalStorageCallback callback) {
        runAsync(error -> deleteAllObjects(objectClass, error), objectClass, callback);
    }
}
