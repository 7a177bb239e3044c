package cool.f3.ui.profile.following

import android.view.View
import databinding.FragmentFollowingsBinding

/**
 * Binds an already inflated view for the viewBinding delegate and never inflates one.
 */
internal object BindingFactory : (View) -> FragmentFollowingsBinding {
    override fun invoke(view: View): FragmentFollowingsBinding {
        return FragmentFollowingsBinding.bind(view)
    }
}
