/*
 * Base screen for filing a report. A subclass supplies the request LiveData, the ReportAction for
 * the reported item and a loading view. submitReport observes the request and drives the loading
 * view from it. On success it shows a snackbar, publishes the action on reportSubject and calls
 * executePendingIfSafe. On error it shows the failure through f3ErrorFunctions.
 */
package cool.f3.ui.report

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Optional
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import javax.inject.Inject

abstract class AbstractReportFragment<T : ReportBaseViewModel> : ViewModelActivity<T>() {

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * As a BehaviorSubject it replays its latest value to each new subscriber, so a subscriber
     * that arrives after a report still receives the last ReportAction.
     */
    @Inject
    lateinit var reportSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Optional<ReportAction>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onOptionsItemSelected is invoked for the home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val manager = findFragmentManager()
                manager?.executePendingIfSafe()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun submitReport(reason: String) {
        getReportView().isVisible = true
        // The action is built once, before observing starts, so the value published on success is
        // the one that matched the request when it began.
        val f = getReportReason()
        createReportLiveData(reason).observe(viewLifecycleOwner, Observer { v ->
            if (v != null) {
                // The loading view stays visible only while the status is LOADING; SUCCESS or
                // ERROR hides it.
                getReportView().isVisible = v.status == ResourceStatus.LOADING
                when (v.status) {
                    ResourceStatus.SUCCESS -> {
                        activity?.findViewById<View>(R.id.fragment_container)?.let {
                            makeInfoSnackbar(it, R.string.sent, Snackbar.LENGTH_SHORT).show()
                        }
                        reportSubject.onNext(Optional.of(f))

                        val manager = findFragmentManager()
                        manager?.executePendingIfSafe()
                    }
                    ResourceStatus.ERROR -> {
                        view?.let {
                            // The !! depends on executeCall in ReportBaseViewModel, which always
                            // passes the Rx error into the ERROR resource.
                            f3ErrorFunctions.showError(it, v.throwable!!)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    protected abstract fun createReportLiveData(reason: String): LiveData<Resource<Unit>>

    protected abstract fun getReportReason(): ReportAction

    protected abstract fun getReportView(): View
}
