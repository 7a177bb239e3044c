/*
 * Base fragment that, in onCreate after super, fetches a view model of the subclass's
 * viewModelClass from the injected factory; viewModelFactory must be injected before onCreate, and
 * viewModel is unset until then.
 */
package cool.f3.ui.common

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class ViewModelActivity<T : ViewModel> : BaseFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T

    protected abstract val viewModelClass: Class<T>

    constructor() : super()
    constructor(res: Int) : super(res)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(viewModelClass)
    }
}
