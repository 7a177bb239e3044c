/*
 * Plain share-profile screen that reuses the base share flow with its own view model, screen name
 * and black_four share background.
 */
package cool.f3.ui.profile.share

import androidx.core.content.ContextCompat
import cool.app.R

class ShareProfileFragment : AbstractShareProfileFragment<ShareProfileFragmentViewModel>() {
    override val viewModelClass: Class<ShareProfileFragmentViewModel> = ShareProfileFragmentViewModel::class.java

    override fun getDefaultScreenName(): String = "ShareProfile"

    /**
     * Resolved from the current context on each read, so it needs the fragment to be attached.
     */
    override val shareBackgroundColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.black_four)
}
