/*
 * Dialog fragment base that, in onCreate, fetches a view model of viewModelClass from the
 * activity-scoped ViewModelProvider using the injected factory. Fragments of one activity asking
 * for the same class therefore get the same instance.
 */
package cool.f3.ui.common

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class ViewModelFragment<T : ViewModel> : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T

    protected abstract val viewModelClass: Class<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()

        viewModel = ViewModelProvider(activity, viewModelFactory).get(viewModelClass)
    }
}
