/*
 * Motivator variant of the share-profile screen. It uses the base share flow with a blue-violet
 * background and restyles the share-with-friends label to yellow with black text. Whenever its
 * view is torn down, it resets the injected in-memory alert flag to false.
 */
package cool.f3.ui.profile.share

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cool.app.InMemory
import cool.app.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ShareProfileMotivatorFragment : AbstractShareProfileFragment<ShareProfileFragmentViewModel>() {

    override val viewModelClass: Class<ShareProfileFragmentViewModel> = ShareProfileFragmentViewModel::class.java

    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    override fun getDefaultScreenName(): String = "ShareProfileMotivator"

    override val shareBackgroundColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.blue_violet_three)

    override fun onDestroyView() {
        // Cleared before the base class tears down the view. The reset runs on every view
        // destruction, whichever path closed the screen.
        alertIsShownState.get().set(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied after the base setup in super.onViewCreated, so these colours override whatever
        // the base class set on the label.
        shareWithFriendsText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bright_yellow_three))
        shareWithFriendsText.setTextColor(Color.BLACK)
    }
}
