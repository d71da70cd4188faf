// Stand-in for Koin 1.0 (not served here): a small container with the calls the app makes.
package org.koin.core.parameter

/**
 * Only two components here; Koin 1.0 destructures up to five.
 */
class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> component1(): T = values[0] as T
    @Suppress("UNCHECKED_CAST")
    operator fun <T> component2(): T = values[1] as T
}

typealias ParameterDefinition = () -> ParameterList

fun parametersOf(vararg values: Any?) = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
