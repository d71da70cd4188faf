// Stand-in for Koin 1.0's view-model injection (not served here): the owner's ViewModelStore keeps the view model
// that the module makes.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(noinline parameters: ParameterDefinition = emptyParameterDefinition()): Lazy<T> =
    lazy {
        ViewModelProvider(this as ViewModelStoreOwner, object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = StandAloneContext.get(modelClass, parameters)
        }).get(T::class.java)
    }
