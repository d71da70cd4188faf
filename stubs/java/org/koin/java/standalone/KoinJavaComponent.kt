// Stand-in for Koin 1.0's Java entry (not served here).
package org.koin.java.standalone

import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

object KoinJavaComponent {
    @JvmStatic
    fun <T> inject(clazz: Class<T>): Lazy<T> = lazy { StandAloneContext.get(clazz, emptyParameterDefinition()) }
}
