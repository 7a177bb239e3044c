/*
 * Shows a single GIF full screen. newInstance stores the URL in the arguments bundle, and onCreate
 * reads it back and pops the back stack when it is blank. onViewCreated loads the drawable through
 * GiphyFunctions on the io scheduler, delivers it on the main thread, and ties the subscription to
 * the lifecycle with bindToLifecycle. Success fills gifView and failure goes to errorFunctions
 * inherited from ViewerFragment, which also handles tap-to-close and immersive mode.
 */
package cool.f3.ui.chat.messages.viewer

import android.os.Bundle
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.data.giphy.GiphyFunctions
import cool.app.utils.findFragmentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class GiphyViewerFragment : ViewerFragment(R.layout.fragment_giphy_viewer) {

    @Inject
    lateinit var giphyFunctions: GiphyFunctions

    private val binding by viewBinding(GiphyViewBinder)

    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty string, so the blank check catches both null and
        // empty URLs.
        url = arguments?.getString(ARG_GIPHY_URL) ?: ""
        if (url.isBlank()) {
            findFragmentManager()?.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visibility = View.VISIBLE
        // The progress bar stays visible until the drawable arrives or the load fails.
        giphyFunctions.loadGifDrawable(url)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drawable ->
                binding.progressBar.visibility = View.GONE
                binding.gifView.setImageDrawable(drawable)
            }, { error ->
                binding.progressBar.visibility = View.GONE
                errorFunctions.showError(view, error)
            })
    }

    companion object {
        private const val ARG_GIPHY_URL = "giphy_url"

        fun newInstance(url: String): GiphyViewerFragment {
            return GiphyViewerFragment()
                    .apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putString(ARG_GIPHY_URL, url)
                        }
                    }
        }
    }
}
