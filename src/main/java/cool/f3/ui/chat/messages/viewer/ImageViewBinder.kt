/*
 * Turns a View into its generated binding by calling the binding's static bind, so it can be
 * handed to viewBinding.
 */
package cool.f3.ui.chat.messages.viewer

import android.view.View
import app.ui.binding.PictureProgressBinding as FragmentImageViewerBinding

internal object ImageViewBinder : (View) -> FragmentImageViewerBinding {
    override fun invoke(p1: View): FragmentImageViewerBinding {
        return FragmentImageViewerBinding.bind(p1)
    }
}
