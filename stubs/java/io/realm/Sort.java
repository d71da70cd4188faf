// Stands in for Realm's Sort (Realm's native core cannot load on the JVM).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
