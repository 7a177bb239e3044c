/*
 * Base for the app's fragments, tying lifecycle callbacks to shared state and tooling. Dagger
 * injection runs in onAttach, before the superclass call. onViewCreated installs whatever toolbar
 * getToolbar returns as the activity's action bar. onResume publishes the class name and screen
 * name to the injected in-memory holders and reports the screen to analytics, and onPause blanks
 * the class name again. Snackbars shown through showSnackbar are tracked so that onDestroyView can
 * dismiss any still open, and onDestroy passes the instance to LeakCanary's watcher.
 */
package cool.f3.ui.common

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.trello.rxlifecycle4.components.support.RxFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import cool.app.InMemory
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.app.utils.ScreenUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import leakcanary.ObjectWatcher

abstract class BaseFragment : RxFragment, BackPressHandler {

    @Inject
    lateinit var objectWatcher: ObjectWatcher

    @Inject
    lateinit var analyticsFunctions: AnalyticsFunctions

    @Inject @Named("currentlyOpenFragmentClassName")
    lateinit var currentlyOpenFragmentClassName: InMemory<String>

    @Inject @Named("currentlyOpenScreenName")
    lateinit var currentlyOpenScreenName: InMemory<String>


    constructor() : super()

    constructor(@LayoutRes res: Int) : super(res)


    /**
     * Holds the snackbars shown through showSnackbar that have not yet reported dismissal;
     * onDestroyView dismisses and empties them.
     */
    private val snackbars = mutableListOf<Snackbar>()

    /**
     * Consumes the back press only when the child fragment manager has back-stack entries, popping
     * one of them. Otherwise it returns false so the caller handles the press.
     */
    override fun handleBackPress(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    protected fun setupToolbar(toolbar: Toolbar?) {
        if (toolbar != null) {
            // The host must be an AppCompatActivity; the cast throws otherwise.
            val activity = activity as AppCompatActivity

            activity.apply {
                setSupportActionBar(toolbar)

                supportActionBar?.apply {
                    setDisplayShowTitleEnabled(false)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_rtl)
                }
            }
        }
    }

    protected open fun getDefaultScreenName(): String {
        return ""
    }

    protected open fun getToolbar(): Toolbar? {
        return null
    }

    fun hasPermission(permissionName: String): Boolean {
        return ScreenUtils.isPermissionGranted(context, permissionName)
    }

    fun showSnackbar(snackbar: Snackbar) {
        // The callback removes the snackbar from the list whenever it is dismissed, so the list
        // keeps only those not yet closed.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                snackbars.remove(transientBottomBar)
            }
        })
        snackbars.add(snackbar)

        snackbar.show()
    }

    private fun getScreenName(): String {
        return getDefaultScreenName()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        objectWatcher.watch(this)
    }

    override fun onDestroyView() {
        snackbars.forEach {
            it.dismiss()
        }
        snackbars.clear()

        super.onDestroyView()
    }

    override fun onPause() {
        // The name is blanked before the superclass call, so the holder no longer names this
        // fragment once it is paused.
        currentlyOpenFragmentClassName.value = ""
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentlyOpenFragmentClassName.value = this::class.simpleName ?: ""

        currentlyOpenScreenName.value = getScreenName()
        analyticsFunctions.trackScreen(requireActivity(), getScreenName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getToolbar())
    }
}
