// Stands in for Realm's RealmObject (Realm's native core cannot load on the JVM): the base of the
// classes that the in-memory Realm of this folder stores.
package io.realm;

public abstract class RealmObject {
}
