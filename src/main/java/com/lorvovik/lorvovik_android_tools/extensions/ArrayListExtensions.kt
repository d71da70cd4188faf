/*
 * ArrayList helpers for filtering and order-insensitive comparison, plus runners that pass a
 * collection's non-null elements to a block.
 */
package com.lorvovik.lorvovik_android_tools.extensions

fun <T> ArrayList<T>.removeWithPredicate(predicate: (T) -> Boolean): ArrayList<T> {
    // Mutates the receiver and returns it, so calls can be chained.
    this.removeAll(predicate)
    return this
}

fun <T> ArrayList<T>.findWithPredicate(predicate: (T) -> Boolean): ArrayList<T> {
    val resultList = ArrayList<T>()
    forEach {
        if (predicate.invoke(it))
            resultList.add(it)
    }
    return resultList
}

fun ArrayList<String>?.equaltsTo(other: ArrayList<String>?): Boolean {
    if (this == null && other == null)
        return true
    else if (this == null && other != null || this != null && other == null)
        return false
    else if (this?.size != other?.size)
        return false


    val firstList = ArrayList<String>()
    this?.let { firstList.addAll(it) }
    // Order is ignored: with equal sizes, the result is true when every element of this occurs in
    // other. For example, ["a","b"] and ["b","a"] compare equal.
    firstList.removeAll(other ?: ArrayList())
    return firstList.isEmpty()

}

fun <T, R> Collection<T?>.whenAllNotNull(block: (List<T>) -> R) {
    // An empty collection passes all, so the block still runs, with an empty list.
    if (all { it != null }) block(filterNotNull())
}

fun <T, R> Collection<T?>.whenAnyNotNull(block: (List<T>) -> R) {
    if (any { it != null }) block(filterNotNull())
}
