/*
 * Collects conditions and sort orders through chained calls that each return the same builder,
 * then hands them to a Query. The builder keeps its own lists, so anything added later also
 * reaches the next buildQuery call.
 */
package com.zenmetra.jobs.common.localstorage.query;

import java.util.ArrayList;
import java.util.List;

/**
 * Query builder for the models kept in the Realm local storage; field names are the model's.
 */
public class CJRealmQueryBuilder<T> extends CJAbstractQueryBuilder<T> {
    private final List<Query.Condition> conditions = new ArrayList<>();
    private final List<Query.SortBy> sorts = new ArrayList<>();

    public CJRealmQueryBuilder(Class<T> objectClass) {
        super(objectClass);
    }

    public CJRealmQueryBuilder<T> equalTo(String field, String value) {
        // Plain equality is the SENSITIVE case of equalToIgnoreCase; only the casing argument sets
        // the two apart.
        return equalToIgnoreCase(field, value, Query.Case.SENSITIVE);
    }

    public CJRealmQueryBuilder<T> equalToIgnoreCase(String field, String value, Query.Case casing) {
        conditions.add(new Query.Condition(Query.Operator.EQUAL_TO, field, value, casing));
        return this;
    }

    public CJRealmQueryBuilder<T> isEmpty(String field) {
        // An emptiness test compares against nothing, so value and casing stay null.
        conditions.add(new Query.Condition(Query.Operator.IS_EMPTY, field, null, null));
        return this;
    }

    public CJRealmQueryBuilder<T> greaterThan(String field, int value) {
        // The int is boxed, so the condition's value is an Integer here and a String for equality.
        conditions.add(new Query.Condition(Query.Operator.GREATER_THAN, field, value, null));
        return this;
    }

    public CJRealmQueryBuilder<T> sortBy(Query.SortBy sortBy) {
        sorts.add(sortBy);
        return this;
    }

    @Override
    public Query buildQuery() {
        // Query copies both lists, so later builder calls do not change a query already built.
        return new Query(conditions, sorts);
    }
}
