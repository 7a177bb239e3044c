package cool.f3.ui.inbox

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.inbox.common.adapter.InboxAdapter
import javax.inject.Inject

/**
 * A page of the inbox: its view model (shared in the activity), its list adapter, paging and the
 * banner ad of its placement. m1 and n1 run on pause and resume.
 */
abstract class BaseInboxFragment<T : ViewModel> : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T

    abstract fun getViewModelClass(): Class<T>

    abstract val adPlacement: NativeAdManager.NativeAdType

    abstract fun getInboxAdapter(): InboxAdapter

    abstract fun isEmpty(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadContent()

    abstract fun showBottomAd(isShown: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(getViewModelClass())
    }

    /** Loads the list again from its start. */
    protected fun reload() {
        loadContent()
    }

    /** Ads answer "no fill" here (stand-in), so a banner has nothing to show. */
    protected fun showAdBanner(isShown: Boolean) {
    }

    open fun m1() {
    }

    open fun n1() {
    }

    override fun onPause() {
        m1()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        n1()
    }
}
