// Stand-in for Koin 1.0's Android extensions (not served here): inject for activities, fragments and services.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

inline fun <reified T> ComponentCallbacks.inject(noinline parameters: ParameterDefinition = emptyParameterDefinition()): Lazy<T> =
    lazy { StandAloneContext.get(T::class.java, parameters) }
