package ru.evtatia.sdk.auth.api.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal object FragmentViewModelStores {

    /**
     * Returns the view model store of the lazily resolved owner; a missing store is reported
     * with [expression] as the null-checked expression.
     */
    @JvmStatic
    fun provideViewModelStore(storeOwner: Lazy<ViewModelStoreOwner>, expression: String): ViewModelStore {
        // A null store fails with, for example, "owner.viewModelStore must not be null" when
        // expression is "owner.viewModelStore".
        return storeOwner.value.viewModelStore ?: throw NullPointerException("$expression must not be null")
    }
}
