/*
 * Lets the user change the username for one social network and save it. onCreate reads the current
 * username and a numeric network code from the arguments, and it sets the view model's socialType.
 * onViewCreated then prefills the field with that username and opens the keyboard. Because
 * onViewCreated depends on values set in onCreate, those values must be set first. On the done
 * button, an unchanged name just goes back. Otherwise the view model's LiveData drives the
 * progress indicator, goes back on success and shows the error on failure.
 */
package cool.f3.ui.profile.edit.social

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.UsernameEditBinding as FragmentEditSocialUsernameBinding
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.findFragmentManager
import cool.app.utils.KeyboardUtils.hideKeyboard
import cool.app.utils.KeyboardUtils.showKeyboard
import cool.app.vo.ResourceStatus
import javax.inject.Inject

class EditSocialUsernameFragment : ViewModelActivity<EditSocialUsernameFragmentViewModel>(R.layout.fragment_edit_social_username) {

    override fun getToolbar(): Toolbar = binding.toolbar

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Set only in onCreate, from "currentUsername" with "" as the fallback. It is used both to
     * prefill the field and to detect that nothing changed.
     */
    private lateinit var oldUsername: String

    override val viewModelClass: Class<EditSocialUsernameFragmentViewModel>
        get() = EditSocialUsernameFragmentViewModel::class.java
    private val binding by viewBinding(FragmentEditSocialUsernameBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both fields are assigned only when arguments are present.
        arguments?.let {
            oldUsername = it.getString("currentUsername", "")

            // Codes 0 to 2 map to their own network and any other code maps to TIKTOK, so 3 and 7
            // both give TIKTOK. A missing "socialType" key reads as 0 and gives INSTAGRAM.
            viewModel.socialType = when (it.getInt("socialType")) {
                0 -> SocialType.INSTAGRAM
                1 -> SocialType.TWITTER
                2 -> SocialType.SNAPCHAT
                else -> SocialType.TIKTOK
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button in the toolbar goes through the activity's back handling, so it
            // behaves like system back.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard that onViewCreated opened, so it does not stay up after the screen
        // stops.
        hideKeyboard(activity, binding.editUsername)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener {
            submitUpdate()
        }

        // Prefills the current username, then focuses the field and shows the keyboard on it.
        binding.editUsername.append(oldUsername)
        binding.editUsername.requestFocus()
        showKeyboard(activity, binding.editUsername)
    }

    private fun submitUpdate() {
        // Input is trimmed before the comparison, so "  bob " against an old "bob" just leaves the
        // screen with no save.
        val username = binding.editUsername.text.toString().trim()
        if (username == oldUsername) {
            findFragmentManager()?.popBackStack()
        } else {
            // Each tap starts a new save and adds an observer bound to the view lifecycle, which
            // removes it when the view is destroyed.
            viewModel.updateUsername(username)
                    .observe(viewLifecycleOwner) { res ->
                        if (res != null) {
                            // The progress indicator shows only while the status is LOADING. That
                            // is the first value the view model emits.
                            setProgressVisible(res.status == ResourceStatus.LOADING)

                            when (res.status) {
                                ResourceStatus.SUCCESS -> {
                                    findFragmentManager()?.popBackStack()
                                }
                                ResourceStatus.ERROR -> {
                                    f3ErrorFunctions.showError(view, res.throwable!!)
                                }
                                else -> {
                                }
                            }
                        }
                    }
        }
    }

    companion object
}
