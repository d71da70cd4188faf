/*
 * Exercises the local object store through CJLocalStorageLayer and the interactors built on it.
 * Each test starts with the singleton store opened under a test id and emptied of positions. await
 * runs any subscriber-based interactor, collects its onNext values and waits for the first one.
 * The tests cover upserts by primary key, a case-insensitive filtered and sorted query, the
 * default position lookup, the age check on downloaded data and the error path of the advertising
 * id lookup.
 */
package com.zenmetra.jobs.common.localstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.interactor.AreLocalDataOutdatedInteractor;
import com.zenmetra.jobs.common.interactor.GetAdvertisingIdInteractor;
import com.zenmetra.jobs.common.interactor.positions.GetDefaultPositionInteractor;
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder;
import com.zenmetra.jobs.common.localstorage.query.Query;
import com.zenmetra.jobs.common.model.position.CJPosition;
import com.zenmetra.jobs.common.sharedpref.StorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CJLocalStorageLayerTest {
    private final CJLocalStorageLayer storage = CJLocalStorageLayer.getInstance();
    /**
     * One error holder is passed to every synchronous call, so a code of 0 at the end means none
     * of them reported a failure.
     */
    private final LocalStorageError error = new LocalStorageError();

    @Before
    public void setUp() {
        // Opens the shared store under a test id and clears CJPosition rows, since the singleton
        // keeps its data from one test to the next.
        storage.initializeWithLocalStorageId("storage-test");
        storage.deleteAllObjects(CJPosition.class, error);
    }

    /**
     * Returns every value received by the time the first one arrives; callers read only get(0).
     */
    private <T> List<T> await(java.util.function.Consumer<BaseSubscriber<T>> execute) {
        List<T> results = new ArrayList<>();
        execute.accept(new BaseSubscriber<T>() {
            @Override
            public void onNext(T result) {
                results.add(result);
            }
        });
        Await.until(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void upsertsByPrimaryKeyAndQueriesFilteredAndSorted() {
        List<Looper> answeredOn = new ArrayList<>();
        // Four rows are saved asynchronously. The callback records the looper it ran on and fails
        // the test on any storage error.
        storage.saveObjectsAsync(Arrays.asList(CJPosition.Companion.create("p1", "ES", "Cook", 3), CJPosition.Companion.create("p2", "es", "Waiter", 1),
                CJPosition.Companion.create("p3", "fr", "Serveur", 2), CJPosition.Companion.create("d1", "", "Other", 9)), CJPosition.class, new LocalStorageCallback() {
            @Override
            public void onSuccess(Object response) {
                answeredOn.add(Looper.myLooper());
            }

            @Override
            public void onError(LocalStorageError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        Await.until(() -> !answeredOn.isEmpty());
        // p1 is saved again with the same key and replaces the earlier Cook row, so the store then
        // holds p1, p2, p3, d1 and d2, five rows.
        storage.saveObjects(Arrays.asList(CJPosition.Companion.create("p1", "ES", "Chef", 0), CJPosition.Companion.create("d2", "", "Default", 5)), CJPosition.class, error);

        // Case-insensitive "es" matches both ES and es: p1 Chef with order 0 and p2 Waiter with
        // order 1. Sorted ascending they give Chef then Waiter, and the fr row is left out.
        List<CJPosition> spanish = storage.executeQuery(new CJRealmQueryBuilder<>(CJPosition.class)
                .equalToIgnoreCase("country", "es", Query.Case.INSENSITIVE).sortBy(new Query.SortBy("order", Query.Sort.ASC)), error);
        assertEquals(Arrays.asList("Chef", "Waiter"), spanish.stream().map(CJPosition::getName).collect(Collectors.toList()));
        assertEquals(5, storage.findAllObjects(CJPosition.class, error).size());
        // Of the two rows with an empty country, the default lookup is expected to return d2,
        // named Default.
        assertEquals("Default", await((BaseSubscriber<CJPosition> s) -> new GetDefaultPositionInteractor().execute(s)).get(0).getName());
        assertEquals(0, error.getCode());
        // The async callback must be delivered on the main looper.
        assertSame(Looper.getMainLooper(), answeredOn.get(0));
    }

    @Test
    public void localDataIsOutdatedWithoutRowsOrAfterSevenDays() {
        StorageManager storageManager = new StorageManager(RuntimeEnvironment.getApplication());
        // 7 is the allowed age in days for data stamped under the given key.
        AreLocalDataOutdatedInteractor.Params params = new AreLocalDataOutdatedInteractor.Params("lastDownloadTest", CJPosition.class, 7);
        storageManager.putLong("lastDownloadTest", System.currentTimeMillis());
        // The stamp is fresh but there are no rows, since setUp emptied the table, so the data
        // still counts as outdated.
        assertTrue(await((BaseSubscriber<Boolean> s) -> new AreLocalDataOutdatedInteractor().execute(params, s)).get(0));

        storage.saveObjects(Arrays.asList(CJPosition.Companion.create("p1", "es", "Cook", 1)), CJPosition.class, error);
        // One row and a stamp 7 days minus one hour old, so 6 days 23 hours: within the limit and
        // not outdated.
        storageManager.putLong("lastDownloadTest", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) + TimeUnit.HOURS.toMillis(1));
        assertEquals(false, await((BaseSubscriber<Boolean> s) -> new AreLocalDataOutdatedInteractor().execute(params, s)).get(0));

        // Eight days is past the 7-day limit, so the data is outdated even with a row present.
        storageManager.putLong("lastDownloadTest", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        assertTrue(await((BaseSubscriber<Boolean> s) -> new AreLocalDataOutdatedInteractor().execute(params, s)).get(0));
    }

    @Test
    public void advertisingIdWithoutPlayServicesEndsInAnError() {
        List<Throwable> errors = new ArrayList<>();
        // Only onError is overridden, and the test passes once any error arrives.
        new GetAdvertisingIdInteractor(RuntimeEnvironment.getApplication()).execute(new BaseSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }
        });
        Await.until(() -> !errors.isEmpty());
    }
}
