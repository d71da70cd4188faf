// Stand-in for Koin 1.0 (not served here): the container that startKoin fills and inject reads.
package org.koin.standalone

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module

interface KoinComponent

object StandAloneContext {
    private val definitions = HashMap<Class<*>, Pair<Boolean, (ParameterList) -> Any?>>()
    private val singles = HashMap<Class<*>, Any?>()

    @JvmStatic
    fun startKoin(modules: List<Module>) {
        stopKoin()
        modules.forEach { definitions.putAll(it().definitions) }
    }

    @JvmStatic
    fun stopKoin() = synchronized(this) {
        definitions.clear()
        singles.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>, parameters: ParameterDefinition): T = synchronized(this) {
        // A type with no definition throws IllegalStateException here, whereas Koin 1.0 throws
        // NoBeanDefFoundException.
        val (single, definition) = definitions[clazz] ?: throw IllegalStateException("No definition for ${clazz.name}")
        if (single) singles.getOrPut(clazz) { definition(parameters()) } as T else definition(parameters()) as T
    }
}

inline fun <reified T> KoinComponent.inject(noinline parameters: ParameterDefinition = emptyParameterDefinition()): Lazy<T> =
    lazy { StandAloneContext.get(T::class.java, parameters) }
