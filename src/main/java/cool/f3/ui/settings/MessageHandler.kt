package cool.f3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Makes the screens that show a web page (terms of use, privacy policy) inside the app.
 */
object MessageHandler {

    fun createFragment(url: String): Fragment = WebPageFragment().apply { arguments = bundleOf(ARG_URL to url) }

    private const val ARG_URL = "url"

    class WebPageFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).apply { loadUrl(requireArguments().getString(ARG_URL).orEmpty()) }
    }
}
