// Stands in for Realm's Case (Realm's native core cannot load on the JVM).
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
