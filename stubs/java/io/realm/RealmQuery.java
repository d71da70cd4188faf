// Stands in for Realm's RealmQuery (Realm's native core cannot load on the JVM): filters and sorts
// the rows that Realm.where took from its table, by field name.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /**
     * An unknown field name throws IllegalArgumentException only when findAll tests a row, so
     * never on an empty table, whereas Realm throws when the condition is added.
     */
    private Object value(E row, String fieldName) {
        return Realm.read(Realm.field(row.getClass(), fieldName), row);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        conditions.add(row -> {
            Object found = value(row, fieldName);
            return casing == Case.INSENSITIVE && found != null && value != null
                    ? found.toString().equalsIgnoreCase(value) : Objects.equals(found, value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(row -> Objects.equals(value(row, fieldName), value));
        return this;
    }

    /** A null or empty string (or list). */
    public RealmQuery<E> isEmpty(String fieldName) {
        conditions.add(row -> {
            Object found = value(row, fieldName);
            return found == null || found.toString().isEmpty() || (found instanceof List && ((List<?>) found).isEmpty());
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        conditions.add(row -> {
            Object found = value(row, fieldName);
            // A field that is not a number just fails the test here, where Realm throws
            // IllegalArgumentException.
            return found instanceof Number && ((Number) found).doubleValue() > value;
        });
        return this;
    }

    /** Sorts by the field, nulls first; a later call sorts by that field among equal values. */
    public RealmQuery<E> sort(String fieldName, Sort sort) {
        Comparator<E> byField = Comparator.comparing(row -> (Comparable<Object>) value(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if (sort == Sort.DESCENDING) {
            byField = byField.reversed();
        }
        order = order == null ? byField : order.thenComparing(byField);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : rows) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
