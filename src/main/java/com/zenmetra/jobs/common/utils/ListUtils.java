package com.zenmetra.jobs.common.utils;

import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java.util.Collection;

/**
 * Checks on collections that may be null.
 */
public class ListUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Entities with the given ids and no names yet. */
    public static List<BaseObjectIdNameEntity> generateBaseObjectNameEntityFromArrayList(ArrayList<String> ids) {
        List<BaseObjectIdNameEntity> entities = new ArrayList<>();
        // An empty list gives an empty list, and a null list throws here.
        for (String id : ids) {
            entities.add(new BaseObjectIdNameEntity(id, ""));
        }
        return entities;
    }

    /** Whether both hold the same ids, in any order; null and empty are the same. */
    public static boolean compareListOfBaseObject(List<BaseObjectIdNameEntity> first, List<BaseObjectIdNameEntity> second) {
        // Duplicates count once: [a, a, b] equals [b, a].
        return idsOf(first).equals(idsOf(second));
    }

    private static Set<String> idsOf(List<BaseObjectIdNameEntity> entities) {
        Set<String> ids = new HashSet<>();
        if (entities != null) {
            for (BaseObjectIdNameEntity entity : entities) {
                // A null id is kept as one entry, so two lists holding only null ids compare
                // equal.
                ids.add(entity.getObjectId());
            }
        }
        return ids;
    }
}
