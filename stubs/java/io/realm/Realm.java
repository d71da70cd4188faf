// Stands in for Realm (io.realm.Realm), whose native core cannot load on the JVM: an in-memory
// database. Each file named by a RealmConfiguration keeps its rows per class, keyed by the field
// marked @PrimaryKey; rows are kept as given (no managed copies). Every call is thread-safe.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmObject>>> FILES = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables;

    private Realm(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables) {
        this.tables = tables;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (FILES) {
            return new Realm(FILES.computeIfAbsent(configuration.getRealmFileName(), name -> new HashMap<>()));
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the writes of the transaction while no other thread reads or writes this file. */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            // Unlike Realm, an exception thrown by the transaction rolls nothing back, so writes
            // made before it stay.
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (tables) {
            Field key = primaryKey(object.getClass());
            // Realm throws IllegalArgumentException for a class without @PrimaryKey, but this stub
            // files the row under a fresh key, so each call adds another row.
            Object id = key == null ? new Object() : read(key, object);
            if (id == null) {
                throw new IllegalArgumentException("Null primary key in " + object.getClass().getSimpleName());
            }
            table(object.getClass()).put(id, object);
            return object;
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> saved = new ArrayList<>();
        synchronized (tables) {
            for (E object : objects) {
                saved.add(copyToRealmOrUpdate(object));
            }
        }
        return saved;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (tables) {
            table(clazz).clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (tables) {
            // The rows are copied here rather than at findAll, as Realm does, so writes made
            // between where and findAll are not seen.
            return new RealmQuery<>(new ArrayList<>(((Map<Object, E>) table(clazz)).values()));
        }
    }

    public void close() {
        // Nothing is held open.
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object row) {
        try {
            field.setAccessible(true);
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
