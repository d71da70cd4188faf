// Stand-in for Koin 1.0's view-model module definition (not served here): a view model is made anew for each request.
package org.koin.androidx.viewmodel.ext.koin

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.module.ModuleDefinition

inline fun <reified T : ViewModel> ModuleDefinition.viewModel(noinline definition: (ParameterList) -> T) = factory(definition)
