/*
 * Shows the sign-up version of the shared provider dialog and sends the tapped choice to the
 * target WelcomeFragment. It uses the same layout and rules as the login dialog. It differs in two
 * ways: email starts sign-up instead of the login screen, and a newInstance argument can hide the
 * email row.
 */
package cool.f3.ui.welcome.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.SocialLoginOptionsBinding
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.data.share.isVkPreferred
import cool.f3.ui.welcome.WelcomeFragment

class SignUpOptionsDialogFragment : DialogFragment(R.layout.fragment_dialog_login_options) {
    private val binding by viewBinding(SocialLoginOptionsBinding::bind)

    /**
     * Read from arguments in onCreate, which runs before onViewCreated uses it to hide the email
     * row.
     */
    private var hideEmailOption = false

    /**
     * Tapping cancel, or any row without a branch, only dismisses; a target that is not a
     * WelcomeFragment makes the cast throw.
     */
    private fun onOptionSelected(view: View) {
        val from = targetFragment as WelcomeFragment

        when (view.id) {
            R.id.option_huawei -> from.startHuaweiSignIn()
            R.id.option_google -> from.startGoogleSignIn()
            R.id.option_vk -> from.launchVkLogin()
            R.id.option_email -> from.startEmailSignUp()
        }

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored flag this stays false, so the email row is shown.
        hideEmailOption = arguments?.getBoolean(ARG_HIDE_EMAIL, false) ?: false
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.FadeInAnimation

        binding.apply {
            // For example, newInstance(true) stores true under ARG_HIDE_EMAIL, so the email row is
            // GONE and only Google, plus VK if preferred, remain.
            optionEmail.visibility = if (hideEmailOption) View.GONE else View.VISIBLE
            optionGoogle.visibility = View.VISIBLE
            optionHuawei.visibility = View.GONE
            optionVk.visibility = if (isVkPreferred(requireContext())) View.VISIBLE else View.GONE
            optionFacebook.visibility = View.GONE
            optionTwitter.visibility = View.GONE
            optionSnapchat.visibility = View.GONE

            title.setText(R.string.sign_up_with_caps)

            val listener = View.OnClickListener { onOptionSelected(it) }
            listOf(optionEmail, optionFacebook, optionGoogle, optionHuawei, optionTwitter, optionVk, btnCancel)
                .forEach { v -> v.setOnClickListener(listener) }

        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate; both must use this same constant.
         */
        private const val ARG_HIDE_EMAIL = "arg.sign_up_with_email.hide"

        /**
         * Builds the dialog with its flag in the arguments Bundle so the choice survives fragment
         * recreation. Any existing arguments are kept and extended.
         */
        fun newInstance(hideEmail: Boolean): SignUpOptionsDialogFragment {
            val f = SignUpOptionsDialogFragment()
            val args = f.arguments ?: Bundle()
            args.putBoolean(ARG_HIDE_EMAIL, hideEmail)
            f.arguments = args
            return f
        }
    }
}
