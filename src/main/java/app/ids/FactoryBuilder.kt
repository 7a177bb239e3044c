package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class FactoryBuilder {
    private val initializers = arrayListOf<Initializer<*>>()

    /**
     * @param clazz - The ViewModel class
     * @param initializer - The code used to create the ViewModel
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Stored as a Java Class so the factory can compare it with modelClass by equality.
        initializers.add(Initializer<T>(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // Copies the current list, so initializers added after build() never reach this factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
