/*
 * Offers two buttons. One opens the store page for the running app's own package; the other just
 * closes the dialog. Either way the dialog dismisses itself afterwards, allowing state loss.
 */
package cool.f3.ui.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RateUsDialogBinding
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.ui.common.BaseDialogFragment

/**
 * Follows a thumbs up: offers to rate the app on its store page.
 */
class RateUsDialogFragment : BaseDialogFragment() {

    private val binding by viewBinding(RateUsDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureDialog()
        return inflater.inflate(R.layout.fragment_dialog_rate_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.openPlayStoreButton.setOnClickListener { onOpenGooglePlayClick() }
        binding.notNowButton.setOnClickListener { onNotNowClick() }
    }

    fun onOpenGooglePlayClick() {
        // Read from the running context, so the link follows whichever package id the app is built
        // with.
        val packageName = requireContext().packageName
        try {
            // The market scheme needs an app that can handle it. If none is installed the
            // exception is swallowed and nothing opens, but the dialog still closes below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
        }
        dismissAllowingStateLoss()
    }

    fun onNotNowClick() {
        dismissAllowingStateLoss()
    }
}
