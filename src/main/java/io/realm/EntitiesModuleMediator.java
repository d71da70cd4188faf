/*
 * Routes Realm's per-model operations for fifteen model classes to the static methods of each
 * class's proxy, for example CJOfferRealmRealmProxy for CJOfferRealm. Each dispatching method runs
 * the same else-if chain over the same fifteen classes, in the same order, and ends by throwing
 * getMissingProxyClassException for anything unmatched. Methods handed a Class call checkClass
 * first. Methods handed an object work out the class from the object, stepping up to the
 * superclass when it is a proxy. The only state held here is the fixed MODEL_CLASSES set;
 * newInstance also fills and then clears the object context taken from BaseRealm around proxy
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import com.zenmetra.jobs.common.model.ats.currency.CJCurrencyRealm;
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOfferRealm;
import com.zenmetra.jobs.common.model.ats.salary.CJSalaryRealm;
import com.zenmetra.jobs.common.model.companyalert.CJCompanyAlertRealm;
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUserRealm;
import com.zenmetra.jobs.common.model.inscription.CJInscriptionRealm;
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguageRealm;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealm;
import com.zenmetra.jobs.common.model.offer.CJOfferRealm;
import com.zenmetra.jobs.common.model.searchalert.CJSearchAlertRealm;
import com.zenmetra.jobs.common.model.topcompanies.CJTopCompanyRealm;
import com.zenmetra.jobs.common.model.user.candidate.CJCandidateRealm;
import com.zenmetra.jobs.common.model.user.candidate.experiences.CJCandidateExperienceListRealm;
import com.zenmetra.jobs.common.model.user.candidate.experiences.CJCandidateExperienceRealm;
import com.zenmetra.jobs.common.model.user.company.CJCompanyRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator class to hold all the Realm model classes associated with this module.
 */
@RealmModule
class EntitiesModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the fifteen model classes this mediator serves, returned as-is by
     * getModelClasses. It has to list exactly the classes that every else-if chain below handles.
     * A class added here but not to a chain reaches getMissingProxyClassException at runtime. A
     * class added to a chain but not here is left out of what getModelClasses reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The classes go into a plain HashSet first, so iterating the final set is not guaranteed
        // to follow the order of the add calls below.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>();
        // Each class is added once. Adding a class twice would leave the set unchanged, because a
        // HashSet keeps one copy of equal Class objects.
        set.add(CJInscriptionRealm.class);
        set.add(CJCompanyRealm.class);
        set.add(CJCompanyAlertRealm.class);
        set.add(CJCurrentUserRealm.class);
        set.add(CJHiringOfferRealm.class);
        set.add(CJCandidateExperienceRealm.class);
        set.add(CJUserLanguageRealm.class);
        set.add(CJNewExperienceRealm.class);
        set.add(CJCurrencyRealm.class);
        set.add(CJCandidateExperienceListRealm.class);
        set.add(CJOfferRealm.class);
        set.add(CJSearchAlertRealm.class);
        set.add(CJTopCompanyRealm.class);
        set.add(CJSalaryRealm.class);
        set.add(CJCandidateRealm.class);
        // Wrapping the set in an unmodifiable view makes any add or remove by a caller of
        // getModelClasses throw UnsupportedOperationException. The backing HashSet is local to
        // this static block, so nothing else holds a reference that could change it after the
        // class loads.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the schema entry for one model class by handing the RealmSchema to that class's
     * proxy, which returns the RealmObjectSchema. Matching uses equals on Class objects, so only
     * the exact model class matches. A subclass of a model, or a proxy class passed in directly,
     * finds no branch here.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // checkClass, inherited from RealmProxyMediator, runs before any branch is tried. Whatever
        // it checks therefore applies to every class passed in, including classes the chain would
        // not match.
        checkClass(clazz);

        // This branch order is the same order used in MODEL_CLASSES and in every later chain. When
        // adding a model, put a branch in each chain, not only in some of them.
        if (clazz.equals(CJInscriptionRealm.class)) {
            return CJInscriptionRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return CJCompanyRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return CJCompanyAlertRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return CJCurrentUserRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return CJHiringOfferRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return CJCandidateExperienceRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return CJUserLanguageRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return CJNewExperienceRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return CJCurrencyRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return CJCandidateExperienceListRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJOfferRealm.class)) {
            return CJOfferRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return CJSearchAlertRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return CJTopCompanyRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return CJSalaryRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return CJCandidateRealmRealmProxy.createRealmObjectSchema(realmSchema);
        }
        // Reached only when no branch returned. The exception object comes from
        // getMissingProxyClassException and is thrown here, so an unknown class ends in an
        // exception and never in a return value.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Asks the matching proxy to check the stored table in sharedRealm for one model class and
     * returns that proxy's ColumnInfo. The allowExtraColumns flag is passed through untouched.
     * Apart from checkClass and the exact-class match, this method adds no checks of its own.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Validation is guarded by checkClass in the same way as schema creation, so both see the
        // same class checks before the proxy is involved.
        checkClass(clazz);

        if (clazz.equals(CJInscriptionRealm.class)) {
            return CJInscriptionRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return CJCompanyRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return CJCompanyAlertRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return CJCurrentUserRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return CJHiringOfferRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return CJCandidateExperienceRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return CJUserLanguageRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return CJNewExperienceRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return CJCurrencyRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return CJCandidateExperienceListRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJOfferRealm.class)) {
            return CJOfferRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return CJSearchAlertRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return CJTopCompanyRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return CJSalaryRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return CJCandidateRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        }
        // Same end as every other chain. A class that passes checkClass but has no branch still
        // fails here instead of returning a null ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the field name list exactly as the matching proxy's static getFieldNames supplies
     * it. No copy or wrapper is made here, so whether the caller may change the list depends on
     * the proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Guarded by checkClass so that asking for field names of an unsupported class fails
        // before any proxy is called.
        checkClass(clazz);

        if (clazz.equals(CJInscriptionRealm.class)) {
            return CJInscriptionRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return CJCompanyRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return CJCompanyAlertRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return CJCurrentUserRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return CJHiringOfferRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return CJCandidateExperienceRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return CJUserLanguageRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return CJNewExperienceRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return CJCurrencyRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return CJCandidateExperienceListRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJOfferRealm.class)) {
            return CJOfferRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return CJSearchAlertRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return CJTopCompanyRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return CJSalaryRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return CJCandidateRealmRealmProxy.getFieldNames();
        }
        // An unmatched class throws here. This method never falls back to an empty list.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The table name comes entirely from the proxy's static getTableName. No prefix, suffix or
     * case change is applied in this method.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // The same checkClass guard as the other Class-based lookups.
        checkClass(clazz);

        if (clazz.equals(CJInscriptionRealm.class)) {
            return CJInscriptionRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return CJCompanyRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return CJCompanyAlertRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return CJCurrentUserRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return CJHiringOfferRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return CJCandidateExperienceRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return CJUserLanguageRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return CJNewExperienceRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return CJCurrencyRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return CJCandidateExperienceListRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJOfferRealm.class)) {
            return CJOfferRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return CJSearchAlertRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return CJTopCompanyRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return CJSalaryRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return CJCandidateRealmRealmProxy.getTableName();
        }
        // No branch matched, so the missing-proxy exception is thrown. No table name is made up
        // for unknown classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for a stored row. The proxy constructors take no arguments, so the
     * realm, row, column info, default-value flag and excluded fields reach the new object only
     * through the object context. That is why the context is set before the new call and cleared
     * after it.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local, so the clear in the finally block acts
        // on the same object that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm inside the try. A value of
            // another type throws ClassCastException, and the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. A rejected class still
            // leaves through the finally block, so no stale row or realm stays in the context.
            checkClass(clazz);

            if (clazz.equals(CJInscriptionRealm.class)) {
                // clazz.cast checks the new proxy against the requested model class at runtime, so
                // the result is typed as E through a checked cast rather than an unchecked one.
                return clazz.cast(new CJInscriptionRealmRealmProxy());
            } else if (clazz.equals(CJCompanyRealm.class)) {
                return clazz.cast(new CJCompanyRealmRealmProxy());
            } else if (clazz.equals(CJCompanyAlertRealm.class)) {
                return clazz.cast(new CJCompanyAlertRealmRealmProxy());
            } else if (clazz.equals(CJCurrentUserRealm.class)) {
                return clazz.cast(new CJCurrentUserRealmRealmProxy());
            } else if (clazz.equals(CJHiringOfferRealm.class)) {
                return clazz.cast(new CJHiringOfferRealmRealmProxy());
            } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
                return clazz.cast(new CJCandidateExperienceRealmRealmProxy());
            } else if (clazz.equals(CJUserLanguageRealm.class)) {
                return clazz.cast(new CJUserLanguageRealmRealmProxy());
            } else if (clazz.equals(CJNewExperienceRealm.class)) {
                return clazz.cast(new CJNewExperienceRealmRealmProxy());
            } else if (clazz.equals(CJCurrencyRealm.class)) {
                return clazz.cast(new CJCurrencyRealmRealmProxy());
            } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
                return clazz.cast(new CJCandidateExperienceListRealmRealmProxy());
            } else if (clazz.equals(CJOfferRealm.class)) {
                // For a CJOfferRealm row, the chain reaches this branch after ten failed equals
                // checks, and a new CJOfferRealmRealmProxy is built while the context still holds
                // that row.
                return clazz.cast(new CJOfferRealmRealmProxy());
            } else if (clazz.equals(CJSearchAlertRealm.class)) {
                return clazz.cast(new CJSearchAlertRealmRealmProxy());
            } else if (clazz.equals(CJTopCompanyRealm.class)) {
                return clazz.cast(new CJTopCompanyRealmRealmProxy());
            } else if (clazz.equals(CJSalaryRealm.class)) {
                return clazz.cast(new CJSalaryRealmRealmProxy());
            } else if (clazz.equals(CJCandidateRealm.class)) {
                return clazz.cast(new CJCandidateRealmRealmProxy());
            } else {
                // Unlike the other chains, this throw sits inside the try, so the context is
                // cleared on this path as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context holds this call's row and realm only while the
            // proxy is being built, whether construction returns normally or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call. It is built once during class
     * initialization and never rebuilt, so repeated calls cost nothing and always agree.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Callers get the unmodifiable view, not the HashSet behind it, so they cannot change
        // which models this mediator reports.
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the stored copy, through the matched proxy's copyOrUpdate,
     * passing the update flag and the cache through unchanged. No checkClass call is made here;
     * the class is read from obj itself. A null obj throws NullPointerException at obj.getClass(),
     * because instanceof is false for null.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
            RealmObjectProxy> cache) {
        // An object's own class may be a proxy type, which matches none of the branches. Stepping
        // to the superclass for RealmObjectProxy instances lets a proxy whose superclass is the
        // model class route the same way as that model. A plain model object that is not a proxy
        // is compared by its own class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() :
                obj.getClass();


        if (clazz.equals(CJInscriptionRealm.class)) {
            // The raw Class together with the (E) cast is unchecked at compile time. clazz.cast
            // still checks the returned object against the resolved model class at runtime.
            return (E) clazz.cast(CJInscriptionRealmRealmProxy.copyOrUpdate(realm, (CJInscriptionRealm) obj, update, cache));
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return (E) clazz.cast(CJCompanyRealmRealmProxy.copyOrUpdate(realm, (CJCompanyRealm) obj, update, cache));
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return (E) clazz.cast(CJCompanyAlertRealmRealmProxy.copyOrUpdate(realm, (CJCompanyAlertRealm) obj, update, cache));
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return (E) clazz.cast(CJCurrentUserRealmRealmProxy.copyOrUpdate(realm, (CJCurrentUserRealm) obj, update, cache));
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return (E) clazz.cast(CJHiringOfferRealmRealmProxy.copyOrUpdate(realm, (CJHiringOfferRealm) obj, update, cache));
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return (E) clazz.cast(CJCandidateExperienceRealmRealmProxy.copyOrUpdate(realm, (CJCandidateExperienceRealm) obj, update, cache));
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return (E) clazz.cast(CJUserLanguageRealmRealmProxy.copyOrUpdate(realm, (CJUserLanguageRealm) obj, update, cache));
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return (E) clazz.cast(CJNewExperienceRealmRealmProxy.copyOrUpdate(realm, (CJNewExperienceRealm) obj, update, cache));
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return (E) clazz.cast(CJCurrencyRealmRealmProxy.copyOrUpdate(realm, (CJCurrencyRealm) obj, update, cache));
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return (E) clazz.cast(CJCandidateExperienceListRealmRealmProxy.copyOrUpdate(realm, (CJCandidateExperienceListRealm) obj, update, cache));
        } else if (clazz.equals(CJOfferRealm.class)) {
            return (E) clazz.cast(CJOfferRealmRealmProxy.copyOrUpdate(realm, (CJOfferRealm) obj, update, cache));
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return (E) clazz.cast(CJSearchAlertRealmRealmProxy.copyOrUpdate(realm, (CJSearchAlertRealm) obj, update, cache));
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return (E) clazz.cast(CJTopCompanyRealmRealmProxy.copyOrUpdate(realm, (CJTopCompanyRealm) obj, update, cache));
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return (E) clazz.cast(CJSalaryRealmRealmProxy.copyOrUpdate(realm, (CJSalaryRealm) obj, update, cache));
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return (E) clazz.cast(CJCandidateRealmRealmProxy.copyOrUpdate(realm, (CJCandidateRealm) obj, update, cache));
        }
        // An object whose resolved class is none of the fifteen models, including a non-proxy
        // subclass of a model, throws here before the proxy is involved.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object into realm through its proxy's insert and returns nothing. The cache map
     * belongs to the caller and is handed on unchanged, so any entries the proxy adds are still
     * visible to the caller after the call.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Class resolution is the same as in copyOrUpdate: proxies are compared through their
        // superclass and other objects through their own class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();


        if (clazz.equals(CJInscriptionRealm.class)) {
            // The object is cast to the model type that just matched, so this cast cannot fail
            // once the equals test has passed.
            CJInscriptionRealmRealmProxy.insert(realm, (CJInscriptionRealm) object, cache);
        } else if (clazz.equals(CJCompanyRealm.class)) {
            CJCompanyRealmRealmProxy.insert(realm, (CJCompanyRealm) object, cache);
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            CJCompanyAlertRealmRealmProxy.insert(realm, (CJCompanyAlertRealm) object, cache);
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            CJCurrentUserRealmRealmProxy.insert(realm, (CJCurrentUserRealm) object, cache);
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            CJHiringOfferRealmRealmProxy.insert(realm, (CJHiringOfferRealm) object, cache);
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            CJCandidateExperienceRealmRealmProxy.insert(realm, (CJCandidateExperienceRealm) object, cache);
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            CJUserLanguageRealmRealmProxy.insert(realm, (CJUserLanguageRealm) object, cache);
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            CJNewExperienceRealmRealmProxy.insert(realm, (CJNewExperienceRealm) object, cache);
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            CJCurrencyRealmRealmProxy.insert(realm, (CJCurrencyRealm) object, cache);
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            CJCandidateExperienceListRealmRealmProxy.insert(realm, (CJCandidateExperienceListRealm) object, cache);
        } else if (clazz.equals(CJOfferRealm.class)) {
            CJOfferRealmRealmProxy.insert(realm, (CJOfferRealm) object, cache);
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            CJSearchAlertRealmRealmProxy.insert(realm, (CJSearchAlertRealm) object, cache);
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            CJTopCompanyRealmRealmProxy.insert(realm, (CJTopCompanyRealm) object, cache);
        } else if (clazz.equals(CJSalaryRealm.class)) {
            CJSalaryRealmRealmProxy.insert(realm, (CJSalaryRealm) object, cache);
        } else if (clazz.equals(CJCandidateRealm.class)) {
            CJCandidateRealmRealmProxy.insert(realm, (CJCandidateRealm) object, cache);
        } else {
            // A resolved class outside the fifteen models throws here, before any proxy insert
            // runs for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache map shared by every element, routing on the first
     * element's class. For three CJOfferRealm objects: next() yields the first,
     * CJOfferRealmRealmProxy.insert(realm, object, cache) writes it, and hasNext() is true. The
     * iterator, now positioned at the second object, then goes to
     * CJOfferRealmRealmProxy.insert(realm, iterator, cache), which receives the remaining two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // iterator() is called on the argument directly, so a null collection throws
        // NullPointerException here. The objects.size() call just after sizes the shared cache for
        // the whole collection.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        //noinspection unchecked
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips both dispatches, so nothing is inserted and no exception is
        // raised, even though the cache map has already been allocated.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is resolved here. Later elements are not examined by
            // this method, so the rest of the collection is routed as if every element shares this
            // class.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();


            if (clazz.equals(CJInscriptionRealm.class)) {
                CJInscriptionRealmRealmProxy.insert(realm, (CJInscriptionRealm) object, cache);
            } else if (clazz.equals(CJCompanyRealm.class)) {
                CJCompanyRealmRealmProxy.insert(realm, (CJCompanyRealm) object, cache);
            } else if (clazz.equals(CJCompanyAlertRealm.class)) {
                CJCompanyAlertRealmRealmProxy.insert(realm, (CJCompanyAlertRealm) object, cache);
            } else if (clazz.equals(CJCurrentUserRealm.class)) {
                CJCurrentUserRealmRealmProxy.insert(realm, (CJCurrentUserRealm) object, cache);
            } else if (clazz.equals(CJHiringOfferRealm.class)) {
                CJHiringOfferRealmRealmProxy.insert(realm, (CJHiringOfferRealm) object, cache);
            } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
                CJCandidateExperienceRealmRealmProxy.insert(realm, (CJCandidateExperienceRealm) object, cache);
            } else if (clazz.equals(CJUserLanguageRealm.class)) {
                CJUserLanguageRealmRealmProxy.insert(realm, (CJUserLanguageRealm) object, cache);
            } else if (clazz.equals(CJNewExperienceRealm.class)) {
                CJNewExperienceRealmRealmProxy.insert(realm, (CJNewExperienceRealm) object, cache);
            } else if (clazz.equals(CJCurrencyRealm.class)) {
                CJCurrencyRealmRealmProxy.insert(realm, (CJCurrencyRealm) object, cache);
            } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
                CJCandidateExperienceListRealmRealmProxy.insert(realm, (CJCandidateExperienceListRealm) object, cache);
            } else if (clazz.equals(CJOfferRealm.class)) {
                CJOfferRealmRealmProxy.insert(realm, (CJOfferRealm) object, cache);
            } else if (clazz.equals(CJSearchAlertRealm.class)) {
                CJSearchAlertRealmRealmProxy.insert(realm, (CJSearchAlertRealm) object, cache);
            } else if (clazz.equals(CJTopCompanyRealm.class)) {
                CJTopCompanyRealmRealmProxy.insert(realm, (CJTopCompanyRealm) object, cache);
            } else if (clazz.equals(CJSalaryRealm.class)) {
                CJSalaryRealmRealmProxy.insert(realm, (CJSalaryRealm) object, cache);
            } else if (clazz.equals(CJCandidateRealm.class)) {
                CJCandidateRealmRealmProxy.insert(realm, (CJCandidateRealm) object, cache);
            } else {
                // A first element of an unknown class throws before anything from the collection
                // is written.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the iterator is already exhausted and this second dispatch
            // is skipped. Otherwise the same clazz picks the proxy again, and the iterator,
            // already past the first element, carries the rest.
            if (iterator.hasNext()) {

                if (clazz.equals(CJInscriptionRealm.class)) {
                    // The cache passed here is the same map the first insert used, so entries
                    // recorded for the first element are available while the rest are inserted.
                    CJInscriptionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCompanyRealm.class)) {
                    CJCompanyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCompanyAlertRealm.class)) {
                    CJCompanyAlertRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCurrentUserRealm.class)) {
                    CJCurrentUserRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJHiringOfferRealm.class)) {
                    CJHiringOfferRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
                    CJCandidateExperienceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJUserLanguageRealm.class)) {
                    CJUserLanguageRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJNewExperienceRealm.class)) {
                    CJNewExperienceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCurrencyRealm.class)) {
                    CJCurrencyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
                    CJCandidateExperienceListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJOfferRealm.class)) {
                    CJOfferRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJSearchAlertRealm.class)) {
                    CJSearchAlertRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJTopCompanyRealm.class)) {
                    CJTopCompanyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJSalaryRealm.class)) {
                    CJSalaryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateRealm.class)) {
                    CJCandidateRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Left for symmetry with the first chain. Any clazz that reaches this point
                    // has already matched a branch there.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but calls each proxy's insertOrUpdate. Class resolution, the
     * hand-off of the caller's cache and the missing-class exception behave the same way. There is
     * no checkClass call, so a null obj fails at obj.getClass().
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Proxies are routed through their superclass and plain model objects through their own
        // class, exactly as in insert.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();


        if (clazz.equals(CJInscriptionRealm.class)) {
            CJInscriptionRealmRealmProxy.insertOrUpdate(realm, (CJInscriptionRealm) obj, cache);
        } else if (clazz.equals(CJCompanyRealm.class)) {
            CJCompanyRealmRealmProxy.insertOrUpdate(realm, (CJCompanyRealm) obj, cache);
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            CJCompanyAlertRealmRealmProxy.insertOrUpdate(realm, (CJCompanyAlertRealm) obj, cache);
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            CJCurrentUserRealmRealmProxy.insertOrUpdate(realm, (CJCurrentUserRealm) obj, cache);
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            CJHiringOfferRealmRealmProxy.insertOrUpdate(realm, (CJHiringOfferRealm) obj, cache);
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            CJCandidateExperienceRealmRealmProxy.insertOrUpdate(realm, (CJCandidateExperienceRealm) obj, cache);
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            CJUserLanguageRealmRealmProxy.insertOrUpdate(realm, (CJUserLanguageRealm) obj, cache);
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            CJNewExperienceRealmRealmProxy.insertOrUpdate(realm, (CJNewExperienceRealm) obj, cache);
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            CJCurrencyRealmRealmProxy.insertOrUpdate(realm, (CJCurrencyRealm) obj, cache);
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            CJCandidateExperienceListRealmRealmProxy.insertOrUpdate(realm, (CJCandidateExperienceListRealm) obj, cache);
        } else if (clazz.equals(CJOfferRealm.class)) {
            CJOfferRealmRealmProxy.insertOrUpdate(realm, (CJOfferRealm) obj, cache);
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            CJSearchAlertRealmRealmProxy.insertOrUpdate(realm, (CJSearchAlertRealm) obj, cache);
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            CJTopCompanyRealmRealmProxy.insertOrUpdate(realm, (CJTopCompanyRealm) obj, cache);
        } else if (clazz.equals(CJSalaryRealm.class)) {
            CJSalaryRealmRealmProxy.insertOrUpdate(realm, (CJSalaryRealm) obj, cache);
        } else if (clazz.equals(CJCandidateRealm.class)) {
            CJCandidateRealmRealmProxy.insertOrUpdate(realm, (CJCandidateRealm) obj, cache);
        } else {
            // An unmatched resolved class throws, and nothing is inserted or updated for this
            // object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate. It follows the same steps as the collection insert: one
     * cache sized to the collection, the route taken from the first element, the first element
     * handled alone, and the rest passed as the same iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared across both dispatches. Its position after the
        // first next() decides which elements the second call sees.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        //noinspection unchecked
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection the method returns without calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The first element fixes the proxy for the whole batch. With two CJCurrencyRealm
            // objects, the first goes to CJCurrencyRealmRealmProxy.insertOrUpdate(realm, object,
            // cache) and the second is reached through the iterator in the later call.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();


            if (clazz.equals(CJInscriptionRealm.class)) {
                CJInscriptionRealmRealmProxy.insertOrUpdate(realm, (CJInscriptionRealm) object, cache);
            } else if (clazz.equals(CJCompanyRealm.class)) {
                CJCompanyRealmRealmProxy.insertOrUpdate(realm, (CJCompanyRealm) object, cache);
            } else if (clazz.equals(CJCompanyAlertRealm.class)) {
                CJCompanyAlertRealmRealmProxy.insertOrUpdate(realm, (CJCompanyAlertRealm) object, cache);
            } else if (clazz.equals(CJCurrentUserRealm.class)) {
                CJCurrentUserRealmRealmProxy.insertOrUpdate(realm, (CJCurrentUserRealm) object, cache);
            } else if (clazz.equals(CJHiringOfferRealm.class)) {
                CJHiringOfferRealmRealmProxy.insertOrUpdate(realm, (CJHiringOfferRealm) object, cache);
            } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
                CJCandidateExperienceRealmRealmProxy.insertOrUpdate(realm, (CJCandidateExperienceRealm) object, cache);
            } else if (clazz.equals(CJUserLanguageRealm.class)) {
                CJUserLanguageRealmRealmProxy.insertOrUpdate(realm, (CJUserLanguageRealm) object, cache);
            } else if (clazz.equals(CJNewExperienceRealm.class)) {
                CJNewExperienceRealmRealmProxy.insertOrUpdate(realm, (CJNewExperienceRealm) object, cache);
            } else if (clazz.equals(CJCurrencyRealm.class)) {
                CJCurrencyRealmRealmProxy.insertOrUpdate(realm, (CJCurrencyRealm) object, cache);
            } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
                CJCandidateExperienceListRealmRealmProxy.insertOrUpdate(realm, (CJCandidateExperienceListRealm) object, cache);
            } else if (clazz.equals(CJOfferRealm.class)) {
                CJOfferRealmRealmProxy.insertOrUpdate(realm, (CJOfferRealm) object, cache);
            } else if (clazz.equals(CJSearchAlertRealm.class)) {
                CJSearchAlertRealmRealmProxy.insertOrUpdate(realm, (CJSearchAlertRealm) object, cache);
            } else if (clazz.equals(CJTopCompanyRealm.class)) {
                CJTopCompanyRealmRealmProxy.insertOrUpdate(realm, (CJTopCompanyRealm) object, cache);
            } else if (clazz.equals(CJSalaryRealm.class)) {
                CJSalaryRealmRealmProxy.insertOrUpdate(realm, (CJSalaryRealm) object, cache);
            } else if (clazz.equals(CJCandidateRealm.class)) {
                CJCandidateRealmRealmProxy.insertOrUpdate(realm, (CJCandidateRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a single-element collection hasNext() is false here and only the per-object
            // insertOrUpdate above has run.
            if (iterator.hasNext()) {

                if (clazz.equals(CJInscriptionRealm.class)) {
                    // The iterator-based overload receives the iterator in its current state, so
                    // it begins at the second element and does not revisit the first.
                    CJInscriptionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCompanyRealm.class)) {
                    CJCompanyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCompanyAlertRealm.class)) {
                    CJCompanyAlertRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCurrentUserRealm.class)) {
                    CJCurrentUserRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJHiringOfferRealm.class)) {
                    CJHiringOfferRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
                    CJCandidateExperienceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJUserLanguageRealm.class)) {
                    CJUserLanguageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJNewExperienceRealm.class)) {
                    CJNewExperienceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCurrencyRealm.class)) {
                    CJCurrencyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
                    CJCandidateExperienceListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJOfferRealm.class)) {
                    CJOfferRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJSearchAlertRealm.class)) {
                    CJSearchAlertRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJTopCompanyRealm.class)) {
                    CJTopCompanyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJSalaryRealm.class)) {
                    CJSalaryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJCandidateRealm.class)) {
                    CJCandidateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Left for symmetry with the first chain. Its branches match the first
                    // chain's, so a class that got past that chain also matches here.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from an org.json JSONObject by calling the matching
     * proxy with the update flag unchanged. A JSONException raised by the proxy propagates out of
     * this method uncaught.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Here the class is given directly, so checkClass guards it, unlike the object-based copy
        // and insert paths.
        checkClass(clazz);


        if (clazz.equals(CJInscriptionRealm.class)) {
            // The proxy's result is cast to clazz, so the caller receives E through a
            // runtime-checked cast.
            return clazz.cast(CJInscriptionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return clazz.cast(CJCompanyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return clazz.cast(CJCompanyAlertRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return clazz.cast(CJCurrentUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return clazz.cast(CJHiringOfferRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return clazz.cast(CJCandidateExperienceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return clazz.cast(CJUserLanguageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return clazz.cast(CJNewExperienceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(CJCurrencyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return clazz.cast(CJCandidateExperienceListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJOfferRealm.class)) {
            return clazz.cast(CJOfferRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return clazz.cast(CJSearchAlertRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return clazz.cast(CJTopCompanyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return clazz.cast(CJSalaryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return clazz.cast(CJCandidateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unmatched class throws instead of parsing the JSON.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an object of clazz from an android.util.JsonReader by calling the matching proxy's
     * createUsingJsonStream. Unlike the JSONObject path there is no update flag, and how much of
     * the stream is read is left to the proxy. An IOException from reading propagates uncaught.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // checkClass runs before the reader is passed to any proxy.
        checkClass(clazz);


        if (clazz.equals(CJInscriptionRealm.class)) {
            return clazz.cast(CJInscriptionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return clazz.cast(CJCompanyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return clazz.cast(CJCompanyAlertRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return clazz.cast(CJCurrentUserRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return clazz.cast(CJHiringOfferRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return clazz.cast(CJCandidateExperienceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return clazz.cast(CJUserLanguageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return clazz.cast(CJNewExperienceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(CJCurrencyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return clazz.cast(CJCandidateExperienceListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJOfferRealm.class)) {
            return clazz.cast(CJOfferRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return clazz.cast(CJSearchAlertRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return clazz.cast(CJTopCompanyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return clazz.cast(CJSalaryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return clazz.cast(CJCandidateRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        // A class with no branch fails here, before the reader has been handed to any proxy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds a detached copy through the matching proxy's createDetachedCopy, passing 0 as the
     * starting depth together with maxDepth and the caller's cache. Unlike copyOrUpdate and
     * insert, the class is always taken from the superclass with no instanceof check, and
     * checkClass is not called.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is expected to be a generated proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(CJInscriptionRealm.class)) {
            // Every branch starts at depth 0, so maxDepth counts levels from this object. The
            // cache map is the caller's and is passed on as it is.
            return clazz.cast(CJInscriptionRealmRealmProxy.createDetachedCopy((CJInscriptionRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCompanyRealm.class)) {
            return clazz.cast(CJCompanyRealmRealmProxy.createDetachedCopy((CJCompanyRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCompanyAlertRealm.class)) {
            return clazz.cast(CJCompanyAlertRealmRealmProxy.createDetachedCopy((CJCompanyAlertRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCurrentUserRealm.class)) {
            return clazz.cast(CJCurrentUserRealmRealmProxy.createDetachedCopy((CJCurrentUserRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJHiringOfferRealm.class)) {
            return clazz.cast(CJHiringOfferRealmRealmProxy.createDetachedCopy((CJHiringOfferRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCandidateExperienceRealm.class)) {
            return clazz.cast(CJCandidateExperienceRealmRealmProxy.createDetachedCopy((CJCandidateExperienceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJUserLanguageRealm.class)) {
            return clazz.cast(CJUserLanguageRealmRealmProxy.createDetachedCopy((CJUserLanguageRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJNewExperienceRealm.class)) {
            return clazz.cast(CJNewExperienceRealmRealmProxy.createDetachedCopy((CJNewExperienceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(CJCurrencyRealmRealmProxy.createDetachedCopy((CJCurrencyRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCandidateExperienceListRealm.class)) {
            return clazz.cast(CJCandidateExperienceListRealmRealmProxy.createDetachedCopy((CJCandidateExperienceListRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJOfferRealm.class)) {
            return clazz.cast(CJOfferRealmRealmProxy.createDetachedCopy((CJOfferRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJSearchAlertRealm.class)) {
            return clazz.cast(CJSearchAlertRealmRealmProxy.createDetachedCopy((CJSearchAlertRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJTopCompanyRealm.class)) {
            return clazz.cast(CJTopCompanyRealmRealmProxy.createDetachedCopy((CJTopCompanyRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJSalaryRealm.class)) {
            return clazz.cast(CJSalaryRealmRealmProxy.createDetachedCopy((CJSalaryRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJCandidateRealm.class)) {
            return clazz.cast(CJCandidateRealmRealmProxy.createDetachedCopy((CJCandidateRealm) realmObject, 0, maxDepth, cache));
        } else {
            // If the object's superclass matches none of the fifteen models, this throws instead
            // of returning the object unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. The value does not depend on the models or on any state held by
     * this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
