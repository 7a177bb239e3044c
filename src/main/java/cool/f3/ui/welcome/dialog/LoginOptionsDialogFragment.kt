/*
 * Shows a translucent dialog listing the sign-in providers and forwards the tapped choice to the
 * WelcomeFragment set as its target. Google and email are always shown, VK only when isVkPreferred
 * allows it, and the other providers are hidden. Every tap, including cancel, ends by dismissing
 * the dialog.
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

class LoginOptionsDialogFragment : DialogFragment(R.layout.fragment_dialog_login_options) {
    private val binding by viewBinding(SocialLoginOptionsBinding::bind)

    /**
     * The target fragment must be a WelcomeFragment or this cast throws on the first tap. Cancel
     * and any option without a branch fall through the when and only dismiss.
     */
    private fun onOptionSelected(view: View) {
        val from = targetFragment as WelcomeFragment

        when (view.id) {
            R.id.option_huawei -> from.startHuaweiSignIn()
            R.id.option_google -> from.startGoogleSignIn()
            R.id.option_email -> from.openLoginScreen()
            R.id.option_vk -> from.launchVkLogin()
        }

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A translucent, title-less theme lets the option list float over the welcome screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window exists only after the dialog is created, hence the safe calls; if any part is
        // null, no fade animation is set.
        dialog?.window?.attributes?.windowAnimations = R.style.FadeInAnimation

        binding.apply {
            optionGoogle.visibility = View.VISIBLE
            optionHuawei.visibility = View.GONE
            optionVk.visibility = if (isVkPreferred(requireContext())) View.VISIBLE else View.GONE
            optionFacebook.visibility = View.GONE
            optionTwitter.visibility = View.GONE
            optionSnapchat.visibility = View.GONE

            title.setText(R.string.log_in_with_caps)

            val listener = View.OnClickListener { onOptionSelected(it) }
            // Hidden rows also get the listener, so making one visible later needs only a matching
            // when branch.
            listOf(optionEmail, optionFacebook, optionGoogle, optionHuawei, optionTwitter, optionVk, btnCancel)
                .forEach { option -> option.setOnClickListener(listener) }

        }
    }
}
