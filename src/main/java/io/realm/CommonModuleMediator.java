/*
 * Routes Realm framework requests for nine model classes to static methods on each class's
 * matching RealmProxy class, so the framework can build schemas, validate tables, create
 * instances, copy, insert and read JSON without knowing the classes itself. Every dispatching
 * method compares a class against the nine model classes with equals, calls the one proxy whose
 * class matches, and throws the exception built by getMissingProxyClassException when none does.
 * Methods that receive a Class first run the inherited checkClass. Methods that receive an object
 * instead take the model class from it: the superclass when the object is a RealmObjectProxy, or
 * always the superclass in createDetachedCopy. Shared state is limited to the unmodifiable
 * MODEL_CLASSES set and, in newInstance, the object context that is filled before a proxy is
 * constructed and cleared afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.zenmetra.jobs.common.contracttype.model.CJContractTypeRealm;
import com.zenmetra.jobs.common.model.ats.currency.CJCurrencyRealm;
import com.zenmetra.jobs.common.model.ats.jobqualification.CJJobQualificationRealm;
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeViewRealm;
import com.zenmetra.jobs.common.model.language.CJLanguageRealm;
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevelRealm;
import com.zenmetra.jobs.common.model.position.CJPositionRealm;
import com.zenmetra.jobs.common.model.sector.CJSectorRealm;
import com.zenmetra.jobs.common.suggestions.model.CJSuggestionRealm;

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
 * Registers the mediator as a Realm module serving the nine classes in MODEL_CLASSES. Each
 * per-class method below keeps a branch for the same nine, and a class missing from one chain
 * falls through to getMissingProxyClassException in that method only, so adding a model means
 * adding it to the set and to every chain.
 */
@RealmModule
class CommonModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the model classes this mediator handles, built once when the class is loaded
     * and shared by every caller of getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet is used for membership, so iterating the result does not follow the order of
        // the add calls below; the nine classes are distinct, so the set holds nine entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(CJCurrencyRealm.class);
        modelClasses.add(CJSalaryRangeViewRealm.class);
        modelClasses.add(CJLanguageRealm.class);
        modelClasses.add(CJContractTypeRealm.class);
        modelClasses.add(CJSectorRealm.class);
        modelClasses.add(CJSuggestionRealm.class);
        modelClasses.add(CJLanguageLevelRealm.class);
        modelClasses.add(CJPositionRealm.class);
        modelClasses.add(CJJobQualificationRealm.class);
        // The unmodifiable view makes any add or remove through getModelClasses throw
        // UnsupportedOperationException, and the local modelClasses reference goes out of scope
        // here, so no other reference to the backing set remains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Asks the matching proxy to describe its class in the given RealmSchema and returns that
     * description; realmSchema is passed through unchanged and not inspected here.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // Runs the inherited check on clazz before the comparisons; the if-chain below chooses a
        // proxy only if that check returns normally.
        checkClass(clazz);

        // Class.equals is identity for Class objects, so exactly one branch can match, and the
        // order of the branches affects only how many comparisons run, at most nine before the
        // fallback.
        if (clazz.equals(CJCurrencyRealm.class)) {
            return io.realm.CJCurrencyRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return io.realm.CJSalaryRangeViewRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return io.realm.CJLanguageRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return io.realm.CJContractTypeRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJSectorRealm.class)) {
            return io.realm.CJSectorRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return io.realm.CJSuggestionRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return io.realm.CJLanguageLevelRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJPositionRealm.class)) {
            return io.realm.CJPositionRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return io.realm.CJJobQualificationRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Reached for any class that is not one of the nine, including subclasses of them,
            // because the comparisons are exact equality rather than assignability; the helper
            // returns the exception and it is thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Has the matching proxy check its table in sharedRealm and returns the ColumnInfo it
     * produces; allowExtraColumns is forwarded untouched, so the proxy alone decides how extra
     * columns are treated.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        if (clazz.equals(CJCurrencyRealm.class)) {
            return io.realm.CJCurrencyRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return io.realm.CJSalaryRangeViewRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return io.realm.CJLanguageRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return io.realm.CJContractTypeRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJSectorRealm.class)) {
            return io.realm.CJSectorRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return io.realm.CJSuggestionRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return io.realm.CJLanguageLevelRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJPositionRealm.class)) {
            return io.realm.CJPositionRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return io.realm.CJJobQualificationRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Same fallback as in createRealmObjectSchema: an unknown class yields the
            // missing-proxy exception instead of a ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list reported by the matching proxy as is, so whether the list can be
     * modified depends on that proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CJCurrencyRealm.class)) {
            return io.realm.CJCurrencyRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return io.realm.CJSalaryRangeViewRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return io.realm.CJLanguageRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return io.realm.CJContractTypeRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJSectorRealm.class)) {
            return io.realm.CJSectorRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return io.realm.CJSuggestionRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return io.realm.CJLanguageLevelRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJPositionRealm.class)) {
            return io.realm.CJPositionRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return io.realm.CJJobQualificationRealmRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name the matching proxy reports for the model class; the mapping from
     * class to name is kept in the proxy, not here.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CJCurrencyRealm.class)) {
            return io.realm.CJCurrencyRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return io.realm.CJSalaryRangeViewRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return io.realm.CJLanguageRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return io.realm.CJContractTypeRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJSectorRealm.class)) {
            return io.realm.CJSectorRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return io.realm.CJSuggestionRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return io.realm.CJLanguageLevelRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJPositionRealm.class)) {
            return io.realm.CJPositionRealmRealmProxy.getTableName();
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return io.realm.CJJobQualificationRealmRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object for clazz bound to the given row. The binding data reaches the proxy
     * through the shared object context rather than through constructor arguments, because each
     * proxy is created with its no-argument constructor.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so the finally block below always has this context to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any constructor runs, so the proxy constructor
            // can read the realm, row, column info, default-value flag and excluded fields from
            // the context. baseRealm arrives as Object and is cast to BaseRealm here, so a value
            // of another type fails with ClassCastException inside the try, and the context is
            // still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is set; if it throws, the finally block still
            // clears the context.
            checkClass(clazz);

            if (clazz.equals(CJCurrencyRealm.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class and returns it typed as E without an unchecked cast.
                return clazz.cast(new io.realm.CJCurrencyRealmRealmProxy());
            } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
                return clazz.cast(new io.realm.CJSalaryRangeViewRealmRealmProxy());
            } else if (clazz.equals(CJLanguageRealm.class)) {
                return clazz.cast(new io.realm.CJLanguageRealmRealmProxy());
            } else if (clazz.equals(CJContractTypeRealm.class)) {
                return clazz.cast(new io.realm.CJContractTypeRealmRealmProxy());
            } else if (clazz.equals(CJSectorRealm.class)) {
                return clazz.cast(new io.realm.CJSectorRealmRealmProxy());
            } else if (clazz.equals(CJSuggestionRealm.class)) {
                return clazz.cast(new io.realm.CJSuggestionRealmRealmProxy());
            } else if (clazz.equals(CJLanguageLevelRealm.class)) {
                return clazz.cast(new io.realm.CJLanguageLevelRealmRealmProxy());
            } else if (clazz.equals(CJPositionRealm.class)) {
                return clazz.cast(new io.realm.CJPositionRealmRealmProxy());
            } else if (clazz.equals(CJJobQualificationRealm.class)) {
                return clazz.cast(new io.realm.CJJobQualificationRealmRealmProxy());
            } else {
                // An unknown class also passes through the finally block, so the context is
                // cleared on this path too.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a proxy was returned or an exception was thrown, so the
            // values set for this call do not stay in the context when the next instance is built.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call; callers get no copy and cannot change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj, the update flag and the cache to the matching proxy's copyOrUpdate and returns
     * the object the proxy gives back, typed as E through clazz.cast.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class taken from obj, not a Class argument, picks the branch. For a proxy instance
        // of CJSectorRealm, getSuperclass yields CJSectorRealm.class and the CJSectorRealm branch
        // runs, while a plain CJSectorRealm instance matches directly. No checkClass call comes
        // before this chain.
        if (clazz.equals(CJCurrencyRealm.class)) {
            // The downcast to the model type cannot fail, because the equals test above showed
            // that obj's class, or its superclass, is exactly CJCurrencyRealm.
            return clazz.cast(io.realm.CJCurrencyRealmRealmProxy.copyOrUpdate(realm, (CJCurrencyRealm) obj, update, cache));
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return clazz.cast(io.realm.CJSalaryRangeViewRealmRealmProxy.copyOrUpdate(realm, (CJSalaryRangeViewRealm) obj, update, cache));
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return clazz.cast(io.realm.CJLanguageRealmRealmProxy.copyOrUpdate(realm, (CJLanguageRealm) obj, update, cache));
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return clazz.cast(io.realm.CJContractTypeRealmRealmProxy.copyOrUpdate(realm, (CJContractTypeRealm) obj, update, cache));
        } else if (clazz.equals(CJSectorRealm.class)) {
            return clazz.cast(io.realm.CJSectorRealmRealmProxy.copyOrUpdate(realm, (CJSectorRealm) obj, update, cache));
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return clazz.cast(io.realm.CJSuggestionRealmRealmProxy.copyOrUpdate(realm, (CJSuggestionRealm) obj, update, cache));
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return clazz.cast(io.realm.CJLanguageLevelRealmRealmProxy.copyOrUpdate(realm, (CJLanguageLevelRealm) obj, update, cache));
        } else if (clazz.equals(CJPositionRealm.class)) {
            return clazz.cast(io.realm.CJPositionRealmRealmProxy.copyOrUpdate(realm, (CJPositionRealm) obj, update, cache));
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return clazz.cast(io.realm.CJJobQualificationRealmRealmProxy.copyOrUpdate(realm, (CJJobQualificationRealm) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy, passing the caller's cache along so that
     * several calls in one operation can share it; nothing is returned.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CJCurrencyRealm.class)) {
            io.realm.CJCurrencyRealmRealmProxy.insert(realm, (CJCurrencyRealm) object, cache);
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            io.realm.CJSalaryRangeViewRealmRealmProxy.insert(realm, (CJSalaryRangeViewRealm) object, cache);
        } else if (clazz.equals(CJLanguageRealm.class)) {
            io.realm.CJLanguageRealmRealmProxy.insert(realm, (CJLanguageRealm) object, cache);
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            io.realm.CJContractTypeRealmRealmProxy.insert(realm, (CJContractTypeRealm) object, cache);
        } else if (clazz.equals(CJSectorRealm.class)) {
            io.realm.CJSectorRealmRealmProxy.insert(realm, (CJSectorRealm) object, cache);
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            io.realm.CJSuggestionRealmRealmProxy.insert(realm, (CJSuggestionRealm) object, cache);
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            io.realm.CJLanguageLevelRealmRealmProxy.insert(realm, (CJLanguageLevelRealm) object, cache);
        } else if (clazz.equals(CJPositionRealm.class)) {
            io.realm.CJPositionRealmRealmProxy.insert(realm, (CJPositionRealm) object, cache);
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            io.realm.CJJobQualificationRealmRealmProxy.insert(realm, (CJJobQualificationRealm) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in one pass: the first element is handled on its own to learn the
     * class, and the rest go to the same proxy as an iterator, all sharing one cache created here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache for each call, given objects.size() as its initial capacity; entries
        // recorded while inserting the first element are visible when the remaining elements are
        // inserted, but nothing carries over between calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called and the method returns without
        // touching realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: for a list of three CJSectorRealm objects, this branch inserts the first
            // one, and the matching branch of the second chain then passes the iterator, now
            // positioned at the second element, so the remaining two are inserted there.
            if (clazz.equals(CJCurrencyRealm.class)) {
                io.realm.CJCurrencyRealmRealmProxy.insert(realm, (CJCurrencyRealm) object, cache);
            } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
                io.realm.CJSalaryRangeViewRealmRealmProxy.insert(realm, (CJSalaryRangeViewRealm) object, cache);
            } else if (clazz.equals(CJLanguageRealm.class)) {
                io.realm.CJLanguageRealmRealmProxy.insert(realm, (CJLanguageRealm) object, cache);
            } else if (clazz.equals(CJContractTypeRealm.class)) {
                io.realm.CJContractTypeRealmRealmProxy.insert(realm, (CJContractTypeRealm) object, cache);
            } else if (clazz.equals(CJSectorRealm.class)) {
                io.realm.CJSectorRealmRealmProxy.insert(realm, (CJSectorRealm) object, cache);
            } else if (clazz.equals(CJSuggestionRealm.class)) {
                io.realm.CJSuggestionRealmRealmProxy.insert(realm, (CJSuggestionRealm) object, cache);
            } else if (clazz.equals(CJLanguageLevelRealm.class)) {
                io.realm.CJLanguageLevelRealmRealmProxy.insert(realm, (CJLanguageLevelRealm) object, cache);
            } else if (clazz.equals(CJPositionRealm.class)) {
                io.realm.CJPositionRealmRealmProxy.insert(realm, (CJPositionRealm) object, cache);
            } else if (clazz.equals(CJJobQualificationRealm.class)) {
                io.realm.CJJobQualificationRealmRealmProxy.insert(realm, (CJJobQualificationRealm) object, cache);
            } else {
                // An unknown first element stops the whole call before any later element is looked
                // at.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again because the first element may have been the only one, in which case
            // the call ends here. The iterator has already moved past the first element, so it is
            // not inserted twice.
            if (iterator.hasNext()) {
                // Same comparisons on the same clazz, so the routing is decided once, from the
                // first element, and the iterator goes to the proxy that inserted it.
                if (clazz.equals(CJCurrencyRealm.class)) {
                    io.realm.CJCurrencyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
                    io.realm.CJSalaryRangeViewRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJLanguageRealm.class)) {
                    io.realm.CJLanguageRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJContractTypeRealm.class)) {
                    io.realm.CJContractTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJSectorRealm.class)) {
                    io.realm.CJSectorRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJSuggestionRealm.class)) {
                    io.realm.CJSuggestionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJLanguageLevelRealm.class)) {
                    io.realm.CJLanguageLevelRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJPositionRealm.class)) {
                    io.realm.CJPositionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CJJobQualificationRealm.class)) {
                    io.realm.CJJobQualificationRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, routed like the single-object insert but to each proxy's
     * insertOrUpdate, with the caller's cache shared with the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());


        // As in copyOrUpdate, there is no checkClass call; the class comes from obj, using the
        // superclass for RealmObjectProxy instances.
        if (clazz.equals(CJCurrencyRealm.class)) {
            io.realm.CJCurrencyRealmRealmProxy.insertOrUpdate(realm, (CJCurrencyRealm) obj, cache);
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            io.realm.CJSalaryRangeViewRealmRealmProxy.insertOrUpdate(realm, (CJSalaryRangeViewRealm) obj, cache);
        } else if (clazz.equals(CJLanguageRealm.class)) {
            io.realm.CJLanguageRealmRealmProxy.insertOrUpdate(realm, (CJLanguageRealm) obj, cache);
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            io.realm.CJContractTypeRealmRealmProxy.insertOrUpdate(realm, (CJContractTypeRealm) obj, cache);
        } else if (clazz.equals(CJSectorRealm.class)) {
            io.realm.CJSectorRealmRealmProxy.insertOrUpdate(realm, (CJSectorRealm) obj, cache);
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            io.realm.CJSuggestionRealmRealmProxy.insertOrUpdate(realm, (CJSuggestionRealm) obj, cache);
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            io.realm.CJLanguageLevelRealmRealmProxy.insertOrUpdate(realm, (CJLanguageLevelRealm) obj, cache);
        } else if (clazz.equals(CJPositionRealm.class)) {
            io.realm.CJPositionRealmRealmProxy.insertOrUpdate(realm, (CJPositionRealm) obj, cache);
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            io.realm.CJJobQualificationRealmRealmProxy.insertOrUpdate(realm, (CJJobQualificationRealm) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same steps as the collection insert: the first
     * element alone, the rest as an iterator, and one cache per call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache for the whole collection, given objects.size() as its initial capacity and
        // shared by the single-object call and the iterator call below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input returns without any proxy call, as in the collection insert.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(CJCurrencyRealm.class)) {
                io.realm.CJCurrencyRealmRealmProxy.insertOrUpdate(realm, (CJCurrencyRealm) object, cache);
            } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
                io.realm.CJSalaryRangeViewRealmRealmProxy.insertOrUpdate(realm, (CJSalaryRangeViewRealm) object, cache);
            } else if (clazz.equals(CJLanguageRealm.class)) {
                io.realm.CJLanguageRealmRealmProxy.insertOrUpdate(realm, (CJLanguageRealm) object, cache);
            } else if (clazz.equals(CJContractTypeRealm.class)) {
                io.realm.CJContractTypeRealmRealmProxy.insertOrUpdate(realm, (CJContractTypeRealm) object, cache);
            } else if (clazz.equals(CJSectorRealm.class)) {
                io.realm.CJSectorRealmRealmProxy.insertOrUpdate(realm, (CJSectorRealm) object, cache);
            } else if (clazz.equals(CJSuggestionRealm.class)) {
                io.realm.CJSuggestionRealmRealmProxy.insertOrUpdate(realm, (CJSuggestionRealm) object, cache);
            } else if (clazz.equals(CJLanguageLevelRealm.class)) {
                io.realm.CJLanguageLevelRealmRealmProxy.insertOrUpdate(realm, (CJLanguageLevelRealm) object, cache);
            } else if (clazz.equals(CJPositionRealm.class)) {
                io.realm.CJPositionRealmRealmProxy.insertOrUpdate(realm, (CJPositionRealm) object, cache);
            } else if (clazz.equals(CJJobQualificationRealm.class)) {
                io.realm.CJJobQualificationRealmRealmProxy.insertOrUpdate(realm, (CJJobQualificationRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Elements after the first go to the proxy chosen from the first element; for two
            // CJPositionRealm objects, the single-object call above handles the first and the
            // iterator call below handles the second.
            if (iterator.hasNext()) {
                if (clazz.equals(CJCurrencyRealm.class)) {
                    io.realm.CJCurrencyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
                    io.realm.CJSalaryRangeViewRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJLanguageRealm.class)) {
                    io.realm.CJLanguageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJContractTypeRealm.class)) {
                    io.realm.CJContractTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJSectorRealm.class)) {
                    io.realm.CJSectorRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJSuggestionRealm.class)) {
                    io.realm.CJSuggestionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJLanguageLevelRealm.class)) {
                    io.realm.CJLanguageLevelRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJPositionRealm.class)) {
                    io.realm.CJPositionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CJJobQualificationRealm.class)) {
                    io.realm.CJJobQualificationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject through the matching proxy; a
     * JSONException from the proxy is not caught and reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The proxy's result goes through clazz.cast, so the caller receives it typed as E.
        if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(io.realm.CJCurrencyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return clazz.cast(io.realm.CJSalaryRangeViewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return clazz.cast(io.realm.CJLanguageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return clazz.cast(io.realm.CJContractTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJSectorRealm.class)) {
            return clazz.cast(io.realm.CJSectorRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return clazz.cast(io.realm.CJSuggestionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return clazz.cast(io.realm.CJLanguageLevelRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJPositionRealm.class)) {
            return clazz.cast(io.realm.CJPositionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return clazz.cast(io.realm.CJJobQualificationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a streaming JsonReader through the matching proxy; an
     * IOException raised while reading is not caught here and reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(io.realm.CJCurrencyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return clazz.cast(io.realm.CJSalaryRangeViewRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return clazz.cast(io.realm.CJLanguageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return clazz.cast(io.realm.CJContractTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJSectorRealm.class)) {
            return clazz.cast(io.realm.CJSectorRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return clazz.cast(io.realm.CJSuggestionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return clazz.cast(io.realm.CJLanguageLevelRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJPositionRealm.class)) {
            return clazz.cast(io.realm.CJPositionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return clazz.cast(io.realm.CJJobQualificationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a realm object through its proxy, forwarding maxDepth and the cache
     * of objects already copied.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike the other methods that take an object, this one always uses getSuperclass, with
        // no RealmObjectProxy test. The root object is passed with 0 as its starting depth
        // alongside maxDepth.
        if (clazz.equals(CJCurrencyRealm.class)) {
            return clazz.cast(io.realm.CJCurrencyRealmRealmProxy.createDetachedCopy((CJCurrencyRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJSalaryRangeViewRealm.class)) {
            return clazz.cast(io.realm.CJSalaryRangeViewRealmRealmProxy.createDetachedCopy((CJSalaryRangeViewRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJLanguageRealm.class)) {
            return clazz.cast(io.realm.CJLanguageRealmRealmProxy.createDetachedCopy((CJLanguageRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJContractTypeRealm.class)) {
            return clazz.cast(io.realm.CJContractTypeRealmRealmProxy.createDetachedCopy((CJContractTypeRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJSectorRealm.class)) {
            return clazz.cast(io.realm.CJSectorRealmRealmProxy.createDetachedCopy((CJSectorRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJSuggestionRealm.class)) {
            return clazz.cast(io.realm.CJSuggestionRealmRealmProxy.createDetachedCopy((CJSuggestionRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJLanguageLevelRealm.class)) {
            return clazz.cast(io.realm.CJLanguageLevelRealmRealmProxy.createDetachedCopy((CJLanguageLevelRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJPositionRealm.class)) {
            return clazz.cast(io.realm.CJPositionRealmRealmProxy.createDetachedCopy((CJPositionRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CJJobQualificationRealm.class)) {
            return clazz.cast(io.realm.CJJobQualificationRealmRealmProxy.createDetachedCopy((CJJobQualificationRealm)realmObject, 0, maxDepth, cache));
        } else {
            // A class outside the nine, such as the superclass of an object that is not a proxy,
            // ends here with the missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true; the value does not depend on any state of this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
