/*
 * Lets a user choose a username during social sign-up, checking it as they type and then
 * registering with the chosen provider. Each text change in the edit field goes to
 * viewModel.checkUsername. The view model's loading, availability and error LiveData then set the
 * progress bar, the hint text and colour, and whether the next button is enabled. Pressing next
 * calls registerWithProvider with the typed name and the in-memory sign-up info, and observes the
 * resource it returns. On success it records an event, starts the next screen with a result and
 * opens the age dialog.
 */
package cool.f3.ui.signup.common.username

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import availability.AvailabilityState
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import app.ui.binding.CreateUsernameBinding as FragmentUsernameBinding
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

class UsernameFragment : ViewModelActivity<UsernameFragmentViewModel>(R.layout.fragment_username) {
    override val viewModelClass = UsernameFragmentViewModel::class.java

    /**
     * Holds the provider details gathered earlier in sign-up; submitUsername reads its value and
     * passes it to the view model.
     */
    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private val binding by viewBinding(FragmentUsernameBinding::bind)

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    /**
     * Set to false once registration succeeds, just before the age dialog opens.
     */
    @Inject @Named("userAllowedToProceed")
    lateinit var userFinishedRegistration: Preference<Boolean>

    /**
     * Sets the button from the current text on resume, so a non-empty field enables next before
     * any new availability result arrives.
     */
    override fun onResume() {
        super.onResume()
        val username = binding.editUsername.text.toString()
        binding.btnFabNext.isEnabled = username.isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While loading, the spinner takes the hint's place and next is disabled. When loading
        // ends, the button is left as it is for the availability observer to set.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.usernameProgressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            binding.usernameHint.visibility = if (loading) View.GONE else View.VISIBLE
            if (loading) {
                binding.btnFabNext.isEnabled = false
            }
        }

        // Only AVAILABLE enables next; every other state disables it. NOT_AVAILABLE, WRONG_FORMAT
        // and TOO_SHORT show red error text through showError, while EMPTY shows a gray prompt.
        viewModel.availability.observe(viewLifecycleOwner) {
            when (it) {
                AvailabilityState.AVAILABLE -> {
                    binding.btnFabNext.isEnabled = true
                    binding.usernameHint.setText(R.string.username_available)
                    binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                }
                AvailabilityState.NOT_AVAILABLE -> {
                    binding.btnFabNext.isEnabled = false
                    showError(StringUtils.getNotAvailableError(resources))
                }
                AvailabilityState.WRONG_FORMAT -> {
                    binding.btnFabNext.isEnabled = false
                    showError(getString(R.string.username_wrong_format))
                }
                AvailabilityState.TOO_SHORT -> {
                    binding.btnFabNext.isEnabled = false
                    showError(getString(R.string.username_is_too_short))
                }
                AvailabilityState.EMPTY -> {
                    binding.btnFabNext.isEnabled = false
                    binding.usernameHint.setText(R.string.please_enter_username)
                    binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                }
            }
        }

        // Null errors are ignored, and so is any error for which getErrorText returns no text.
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                f3ErrorFunctions.getErrorText(it)?.let(::showError)
            }
        }

        with(binding.editUsername) {
            binding.btnFabNext.setOnClickListener { submitUsername() }

            requestFocus()
            KeyboardUtils.showKeyboard(this@UsernameFragment.context, this)

            // RxBinding's textChanges also emits the current text on subscribe, so the check runs
            // once for the field's initial content.
            textChanges()
                .subscribe({
                    viewModel.checkUsername(it.toString())
                }, ErrorLogger)
        }
    }

    private fun submitUsername() {
        KeyboardUtils.hideKeyboard(activity, binding.editUsername)
        // Each press observes a fresh LiveData from registerWithProvider, tied to the view
        // lifecycle.
        registerInfo.value.let { signUpInfo ->
            val usernameObservable = viewModel.registerWithProvider(binding.editUsername.text.toString(), signUpInfo)
            usernameObservable.observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    // The full-screen loading layout is visible only during LOADING and is hidden
                    // on both success and error.
                    binding.layoutLoading.root.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                        }
                        ResourceStatus.SUCCESS -> {
                            // Maps the provider to its analytics label; for example, GOOGLE gives
                            // "Google". The when covers all six providers.
                            val type = when (signUpInfo.provider) {
                                SocialSignUpInfo.AuthProvider.FACEBOOK -> "Facebook"
                                SocialSignUpInfo.AuthProvider.GOOGLE -> "Google"
                                SocialSignUpInfo.AuthProvider.VKONTAKTE -> "VKontakte"
                                SocialSignUpInfo.AuthProvider.HUAWEI -> "Huawei"
                                SocialSignUpInfo.AuthProvider.TWITTER -> "Twitter"
                                SocialSignUpInfo.AuthProvider.SNAPCHAT -> "Snapchat"
                            }
                            analyticsFunctions.trackEvent(AnalyticsFunctions.Event("User Created", "SignUp", mapOf("Type" to type)))
                            // Navigation happens only when the success carries data. newAccount is
                            // passed as the "hasRecommendations" extra, and the hint is cleared.
                            resource.data?.let { profileState ->
                                signUpNavigationController.startActivityForResult(Activity.RESULT_OK) {
                                    it.putExtra("hasRecommendations", profileState.newAccount)
                                }
                                userFinishedRegistration.set(false)
                                binding.usernameHint.text = null
                                signUpNavigationController.showAgeDialog()
                            }
                        }
                        ResourceStatus.ERROR -> f3ErrorFunctions.getErrorText(resource.throwable!!)?.let(::showError)
                    }
                }
            }
        }
    }

    /**
     * Errors share the hint view, so an error replaces any availability message until the next
     * state sets the text and colour again.
     */
    private fun showError(message: String) {
        binding.usernameHint.text = message
        binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.ultra_red))
    }
}
