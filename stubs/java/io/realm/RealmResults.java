// Stands in for Realm's RealmResults (Realm's native core cannot load on the JVM): the rows that a
// query found, as a list taken when it ran.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
