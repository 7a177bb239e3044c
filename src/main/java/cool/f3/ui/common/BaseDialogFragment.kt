/*
 * Base for the app's dialogs. Dagger fills the three injected fields when the fragment attaches.
 * Each resume records the subclass's screen name in shared in-memory state, and each destroy hands
 * the instance to LeakCanary's watcher. Subclasses call configureDialog to give the window a
 * transparent background, half dimming, and a size and gravity.
 */
package cool.f3.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.trello.rxlifecycle4.components.support.RxAppCompatDialogFragment
import cool.app.InMemory
import cool.f3.data.analytics.AnalyticsFunctions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import leakcanary.ObjectWatcher

open class BaseDialogFragment : RxAppCompatDialogFragment() {

    @Inject
    lateinit var objectWatcher: ObjectWatcher

    @Inject
    lateinit var analyticsFunctions: AnalyticsFunctions

    @Inject @Named("currentlyOpenScreenName")
    lateinit var currentlyOpenScreenName: InMemory<String>

    /**
     * This has an effect only once the dialog and its window exist. A null gravity falls back to
     * centring, so calling it with no arguments gives a full-width, content-high, centred dialog.
     */
    protected open fun configureDialog(width: Int = WindowManager.LayoutParams.MATCH_PARENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT, gravity: Int? = null) {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.5F)

            attributes = attributes.apply {
                this.width = width
                this.height = height
                this.gravity = gravity ?: Gravity.CENTER
            }
        }
    }

    protected open fun getScreenName(): String {
        return ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        objectWatcher.expectWeaklyReachable(this, "Explain why this object should be garbage collected soon")
    }

    override fun onResume() {
        super.onResume()
        currentlyOpenScreenName.value = getScreenName()
    }
}
