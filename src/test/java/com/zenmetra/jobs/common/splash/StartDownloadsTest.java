/*
 * Repeats the catalogue and user downloads that the splash starts, calling the services and
 * interactors directly, and checks what lands in local storage. Backend rows are built with row(),
 * saved together by the test, and deleted in tearDown, where the locale is also restored. Each
 * test gives CJLocalStorageLayer a storage id unique to the run, and tags in the row values pick
 * out this run's rows from others on the backend.
 */
package com.zenmetra.jobs.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.filter.ParseSectorService;
import com.zenmetra.jobs.common.contracttype.interactor.GetContractTypesInteractor;
import com.zenmetra.jobs.common.contracttype.model.CJContractType;
import com.zenmetra.jobs.common.interactor.positions.FetchPositionsInteractor;
import com.zenmetra.jobs.common.interactor.salary.FetchSalaryRangesInteractor;
import com.zenmetra.jobs.common.language.LanguageService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder;
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency;
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView;
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser;
import com.zenmetra.jobs.common.model.language.CJLanguage;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel;
import com.zenmetra.jobs.common.model.position.CJPosition;
import com.zenmetra.jobs.common.model.sector.CJSector;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.company.offer.publishoffer.detail.OfferDetailServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** The catalogue downloads that SplashFragment starts, through the same services and interactors. */
@RunWith(RobolectricTestRunner.class)
public class StartDownloadsTest {
    /**
     * Every row built by row(); each one is deleted after the test.
     */
    private final List<ParseObject> backendRows = new ArrayList<>();
    /**
     * The default locale captured when the test is constructed; tearDown restores it because the
     * first test switches to es_ES.
     */
    private final Locale deviceLocale = Locale.getDefault();

    /**
     * Fields come as name and value pairs: fields[0] is a key, fields[1] its value, and so on. The
     * row is only built here; the test saves it later.
     */
    private ParseObject row(String className, Object... fields) {
        ParseObject row = new ParseObject(className);
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        backendRows.add(row);
        return row;
    }

    @After
    public void tearDown() throws Exception {
        for (ParseObject row : backendRows) {
            row.delete();
        }
        Locale.setDefault(deviceLocale);
    }

    /**
     * Reads every stored object of the given class from local storage and maps each one to a
     * single string for easy membership checks.
     */
    private static <T> List<String> stored(Class<T> objectClass, Function<T, String> field) {
        return CJLocalStorageLayer.getInstance().findAllObjects(objectClass, new LocalStorageError())
                .stream().map(field).collect(Collectors.toList());
    }

    @Test
    public void firstRunDownloadsTheCataloguesIntoLocalStorage() throws Exception {
        String tag = "run" + System.nanoTime();
        // The two languages differ only in popularIn: one lists es and mx, the other fr, so under
        // an es_ES locale only the first counts as popular.
        row("Language", "iso", "xa", "name", "Popular " + tag, "popularIn", Arrays.asList("es", "mx"));
        row("Language", "iso", "xb", "name", "Elsewhere " + tag, "popularIn", Collections.singletonList("fr"));
        row("LanguageLevel", "name", "Native " + tag, "order", 4);
        row("Sector", "name", "Sector " + tag);
        row("ContractType", "country", "es", "order", 1, "names", Collections.singletonMap("en", "Full time " + tag));
        // The Currency row gives GBP a symbol carrying the tag. The SalaryRange row refers to it
        // by code and uses the tag as its country, so the query below finds this one range only.
        row("Currency", "code", "GBP", "symbol", "GBP-" + tag);
        row("SalaryRange", "country", tag, "currencyId", "GBP", "unit", "month", "min", 1000, "max", 2000);
        row("Position", "country", tag, "name", "Waiter " + tag, "order", 1);
        for (ParseObject row : backendRows) {
            row.save();
        }
        // The locale is switched after the rows exist and before any download, so the
        // popular-language lookup and the salary text below run under es_ES.
        Locale.setDefault(new Locale("es", "ES"));
        Context context = RuntimeEnvironment.getApplication();
        // A storage id equal to the tag gives this run its own local store.
        CJLocalStorageLayer.getInstance().initializeWithLocalStorageId(tag);
        OfferDetailServiceImpl.Companion.setInstance(new OfferDetailServiceImpl());
        // done counts completions across both callback styles; the six expected are languages,
        // language levels, sectors, contract types, positions and salary ranges. An error throws
        // an AssertionError from inside the callback.
        AtomicInteger done = new AtomicInteger();
        ServiceResultCallback countDone = new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult serviceResult) {
                done.incrementAndGet();
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                throw new AssertionError(serviceError.getMessage());
            }
        };
        // A supplier, so that each interactor gets its own subscriber instance.
        Supplier<BaseSubscriber<Object>> countNext = () -> new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object result) {
                done.incrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        };

        LanguageService.getInstance().getAllLanguages(countDone);
        LanguageService.getInstance().getAllLanguageLevels(countDone);
        ParseSectorService.getInstance().requestSectors(context, countDone);
        new GetContractTypesInteractor(context).execute(new GetContractTypesInteractor.Params(GetContractTypesInteractor.DoRequestFor.COUNTRY, null), countNext.get());
        new FetchPositionsInteractor().execute(countNext.get());
        // Currencies are not counted themselves. Salary ranges are fetched only once currencies
        // arrive, so the sixth completion cannot come before them.
        OfferDetailServiceImpl.Companion.getInstance().getCurrencies(context, new ServiceCallbackTyped<CJCurrency.CJCurrencies>() {
            @Override
            public void onServiceResult(CJCurrency.CJCurrencies data) {
                new FetchSalaryRangesInteractor().execute(countNext.get());
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        });
        Await.until(() -> done.get() == 6);

        // Filtering by the tag drops languages from other backend rows; under es_ES only "Popular"
        // plus the tag must remain, since "Elsewhere" is popular only in fr.
        assertEquals(Collections.singletonList("Popular " + tag), CJLanguage.getPopularLanguages(Locale.getDefault()).stream()
                .map(CJLanguage::getName).filter(name -> name.endsWith(tag)).collect(Collectors.toList()));
        assertTrue(stored(CJLanguageLevel.class, CJLanguageLevel::getName).contains("Native " + tag));
        assertTrue(stored(CJSector.class, CJSector::getName).contains("Sector " + tag));
        assertTrue(stored(CJContractType.class, CJContractType::getLocalizedContractTypeName).contains("Full time " + tag));
        assertTrue(stored(CJPosition.class, CJPosition::getName).contains("Waiter " + tag));
        List<CJSalaryRangeView> ranges = CJLocalStorageLayer.getInstance()
                .executeQuery(new CJRealmQueryBuilder<>(CJSalaryRangeView.class).equalTo("country", tag), new LocalStorageError());
        assertEquals(1, ranges.size());
        // With min 1000 and max 2000, the expected text is 1.000 - 2.000 followed by the Currency
        // row's symbol, GBP- plus the tag.
        assertEquals("1.000 - 2.000 GBP-" + tag, ranges.get(0).getDisplayText());
    }

    @Test
    public void loggedInUserIsFetchedIntoLocalStorage() throws Exception {
        // The new user is signed up as current with country es, and local storage is keyed by its
        // objectId before the fetch.
        ParseUser user = new ParseUser();
        user.setUsername("start" + System.nanoTime());
        user.setPassword("secret");
        user.put("country", "es");
        user.signUp();
        try {
            CJLocalStorageLayer.getInstance().initializeWithLocalStorageId(user.getObjectId());
            List<ServiceResult> results = new ArrayList<>();
            CJCurrentUser.fetchCurrentUser(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult serviceResult) {
                    results.add(serviceResult);
                }

                @Override
                public void onServiceError(ServiceError serviceError) {
                    throw new AssertionError(serviceError.getMessage());
                }
            });
            Await.until(() -> !results.isEmpty());

            // Exactly one CJCurrentUser must be stored, pairing the user's objectId with country
            // es.
            assertEquals(Collections.singletonList(user.getObjectId() + " es"),
                    stored(CJCurrentUser.class, stored -> stored.getId() + " " + stored.getCountry()));
        } finally {
            // The finally deletes the backend user and logs out even when an assertion fails.
            user.delete();
            ParseUser.logOut();
        }
    }
}
