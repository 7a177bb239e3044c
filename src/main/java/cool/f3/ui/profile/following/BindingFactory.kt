/*
 * Turns an inflated view into a FollowingsBinding for the fragment's viewBinding delegate.
 */
package cool.f3.ui.profile.following

import android.view.View
import app.ui.binding.FollowingsBinding

internal object BindingFactory : (View) -> FollowingsBinding {
    override fun invoke(view: View): FollowingsBinding {
        return FollowingsBinding.bind(view)
    }
}
