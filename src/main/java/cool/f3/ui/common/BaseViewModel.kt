/*
 * Keeps subclass Rx subscriptions in one CompositeDisposable and disposes all of them in
 * onCleared.
 */
package cool.f3.ui.common

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Once the composite is disposed, anything added later is disposed immediately.
     */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
