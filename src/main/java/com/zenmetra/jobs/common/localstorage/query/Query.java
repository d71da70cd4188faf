/*
 * Holds an immutable snapshot of the conditions and sort orders that CJRealmQueryBuilder
 * collected. Only code in this package can create a Query or a Condition.
 */
package com.zenmetra.jobs.common.localstorage.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A local-storage query: conditions on fields of a model, all of which a row must meet, and the
 * order of the rows.
 */
public class Query {

    public enum Case {
        SENSITIVE, INSENSITIVE
    }

    public enum Sort {
        ASC, DESC
    }

    /**
     * Sort orders are kept in the order they were added.
     */
    public static class SortBy {
        private final String field;
        private final Sort sort;

        public SortBy(String field, Sort sort) {
            this.field = field;
            this.sort = sort;
        }

        public String getField() {
            return field;
        }

        public Sort getSort() {
            return sort;
        }
    }

    public enum Operator {
        EQUAL_TO, IS_EMPTY, GREATER_THAN
    }

    /**
     * As the builder fills it, value is a String for EQUAL_TO, an Integer for GREATER_THAN and
     * null for IS_EMPTY. Casing is set only for EQUAL_TO.
     */
    public static class Condition {
        public final Operator operator;
        public final String field;
        public final Object value;
        public final Case casing;

        Condition(Operator operator, String field, Object value, Case casing) {
            this.operator = operator;
            this.field = field;
            this.value = value;
            this.casing = casing;
        }
    }

    private final List<Condition> conditions;
    private final List<SortBy> sorts;

    Query(List<Condition> conditions, List<SortBy> sorts) {
        // Copying before wrapping detaches the query from the builder's lists, and the getters
        // hand out read-only views.
        this.conditions = Collections.unmodifiableList(new ArrayList<>(conditions));
        this.sorts = Collections.unmodifiableList(new ArrayList<>(sorts));
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public List<SortBy> getSorts() {
        return sorts;
    }
}
