/*
 * Builds ViewModels by finding the Initializer whose class equals the requested one and running
 * its function with the supplied extras.
 */
package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(private vararg val initializers: Initializer<*>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var instance: ViewModel? = null

        // There is no early exit, so if several initializers share a class, the last matching one
        // wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                instance = it.initializer(extras) as? ViewModel
            }
        }

        return instance as? T
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
