/*
 * Turns a View into its generated binding by calling the binding's static bind, so it can be
 * handed to viewBinding.
 */
package cool.f3.ui.chat.messages.viewer

import android.view.View
import app.ui.binding.GifLoadingBinding as FragmentGiphyViewerBinding

internal object GiphyViewBinder : (View) -> FragmentGiphyViewerBinding {
    override fun invoke(p1: View): FragmentGiphyViewerBinding {
        return FragmentGiphyViewerBinding.bind(p1)
    }
}
