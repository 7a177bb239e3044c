/*
 * Shows a two-button dialog. Either tap closes the dialog and asks the navigator to open the next
 * one. commonDependency must be injected before any button is tapped. The binding is read only
 * from onViewCreated onward, after onCreateView has inflated the layout.
 */
package cool.f3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RateAppDialogBinding
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.ui.common.AlertDialogFragment
import cool.f3.ui.common.MainNavigator
import javax.inject.Inject

/**
 * Asks whether the user likes the app: thumbs up leads to the store rating dialog, thumbs down
 * to the feedback dialog.
 */
class RateAppDialogFragment : AlertDialogFragment() {

    @Inject
    lateinit var commonDependency: MainNavigator

    private val binding by viewBinding(RateAppDialogBinding::bind)

    override fun getDialogTheme(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureDialog()
        return inflater.inflate(R.layout.fragment_dialog_rate_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rateUpButton.setOnClickListener { onRateUpClick() }
        binding.rateDownButton.setOnClickListener { onRateDownClick() }
    }

    fun onRateUpClick() {
        // Dismissing while allowing state loss keeps a tap from throwing if the state has already
        // been saved. The next dialog is shown after this one is dismissed.
        dismissAllowingStateLoss()
        commonDependency.showRateUsDialog()
    }

    fun onRateDownClick() {
        dismissAllowingStateLoss()
        commonDependency.showRateFeedbackDialog()
    }
}
