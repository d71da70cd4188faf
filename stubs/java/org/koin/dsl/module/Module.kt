// Stand-in for Koin 1.0 (not served here): module definitions (single, factory) keyed by class.
package org.koin.dsl.module

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

class ModuleDefinition {
    val definitions = HashMap<Class<*>, Pair<Boolean, (ParameterList) -> Any?>>()

    inline fun <reified T> single(noinline definition: (ParameterList) -> T) {
        // A repeated class silently replaces the earlier definition, whereas Koin 1.0 throws
        // BeanOverrideException unless override is set.
        definitions[T::class.java] = Pair(true, definition)
    }

    inline fun <reified T> factory(noinline definition: (ParameterList) -> T) {
        definitions[T::class.java] = Pair(false, definition)
    }

    inline fun <reified T> get(noinline parameters: ParameterDefinition = emptyParameterDefinition()): T =
        StandAloneContext.get(T::class.java, parameters)
}

typealias Module = () -> ModuleDefinition

fun module(definition: ModuleDefinition.() -> Unit): Module = { ModuleDefinition().apply(definition) }
