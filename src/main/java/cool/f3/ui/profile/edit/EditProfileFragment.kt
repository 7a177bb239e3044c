/*
 * Supplies the shared profile edit screen in ProfileEditFragment with the views and section
 * bindings it works on. Every property reads from one binding built by EditProfileBinder, which
 * binds the fragment's whole view as BlockedUsersBinding. The photo button, loading overlay and
 * toolbar come from that binding. Each settings section is built fresh from its root view.
 */
package cool.f3.ui.profile.edit

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.BlockedUsersBinding
import app.ui.binding.ProfileBioBinding
import app.ui.binding.SettingsProfileBinding
import app.ui.binding.SpotifySettingsBinding
import cool.f3.ui.common.edit.ProfileEditFragment

class EditProfileFragment :
    ProfileEditFragment<EditProfileViewModel>(R.layout.fragment_edit_profile) {

    override val viewModelClass = EditProfileViewModel::class.java

    /**
     * The properties below read this binding, so they are only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding(EditProfileBinder)

    override val photoButton: View
        get() = binding.blockedUsersButton

    // The section bindings are bound to the fragment root on every access
    override val spotifyBinding: SpotifySettingsBinding
        get() = SpotifySettingsBinding.bind(binding.root)
    override val settingsBinding: SettingsProfileBinding
        get() = SettingsProfileBinding.bind(binding.root)
    override val profileBinding: ProfileBioBinding
        get() = ProfileBioBinding.bind(binding.root)
    override val progressView: View
        get() = binding.loadingLayout.root
    override val appToolbar: Toolbar
        get() = binding.toolbar

    /**
     * It is a typed function object because viewBinding takes a View-to-binding function.
     */
    private object EditProfileBinder : (View) -> BlockedUsersBinding {
        override fun invoke(view: View): BlockedUsersBinding = BlockedUsersBinding.bind(view)
    }
}
