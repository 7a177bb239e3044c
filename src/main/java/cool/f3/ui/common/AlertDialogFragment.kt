package cool.f3.ui.common

import android.os.Bundle
import cool.app.InMemory
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Base of the dialogs shown as one of the main screen's alerts. The screen claims the shared
 * alert flag before it shows one; the dialog frees it when it goes, so the next alert can show.
 */
abstract class AlertDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    /**
     * The dialog's theme, or null for the default dialog theme.
     */
    abstract fun getDialogTheme(): Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDialogTheme()?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onDestroy() {
        alertIsShownState.get().set(false)
        super.onDestroy()
    }
}
