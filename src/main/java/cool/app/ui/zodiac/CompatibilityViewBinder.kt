/*
 * Adapter that binds an inflated view to the generated layout binding, passed to viewBinding by
 * the dialog.
 */
package cool.app.ui.zodiac

import android.view.View
import app.ui.binding.ZodiacMatchBinding as FragmentDialogAstrologicalCompatibilityBinding

internal object CompatibilityViewBinder : (View) -> FragmentDialogAstrologicalCompatibilityBinding {
    override fun invoke(view: View) = FragmentDialogAstrologicalCompatibilityBinding.bind(view)
}
