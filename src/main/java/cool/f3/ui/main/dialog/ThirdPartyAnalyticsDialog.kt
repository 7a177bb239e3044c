/*
 * Full-screen dialog that asks for consent to third-party analytics. Agree calls the view model's
 * update and observes the result: the buttons are disabled while it loads, success dismisses the
 * dialog, and an error with a throwable is shown through the error helper. Cancel dismisses
 * without any update. Window setup is spread over the dialog lifecycle: no title and a slide
 * animation at creation, dim-behind during view creation, and full-screen size on start.
 */
package cool.f3.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.ConfirmDialogBinding as FragmentThirdPartyAnalyticsBinding
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.AlertDialogFragment
import javax.inject.Inject

class ThirdPartyAnalyticsDialog : AlertDialogFragment() {

    /**
     * Binds the view returned by onCreateView, so it can only be read once that view exists.
     */
    private val binding by viewBinding(FragmentThirdPartyAnalyticsBinding::bind)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreate, before any button listener can call observeViewModel.
     */
    private lateinit var viewModel: ThirdPartyAnalyticsFragmentViewModel

    private fun observeViewModel() {
        // Each agree tap starts another update and adds an observer bound to the view lifecycle.
        viewModel.updateThirdPartyAnalytics().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                binding.btnAgree.isEnabled = result.status != ResourceStatus.LOADING
                binding.btnCancel.isEnabled = result.status != ResourceStatus.LOADING

                when (result.status) {
                    // dismissAllowingStateLoss lets the dialog close even if the result arrives
                    // after the host has saved its state.
                    ResourceStatus.SUCCESS -> dismissAllowingStateLoss()
                    ResourceStatus.ERROR -> {
                        result.throwable?.let { throwable ->
                            f3ErrorFunctions.showError(view, throwable)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[ThirdPartyAnalyticsFragmentViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calling with default arguments still dispatches to the override below, so the dim flag
        // is added before inflation.
        configureDialog()
        return inflater.inflate(R.layout.fragment_third_party_analytics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAgree.setOnClickListener { observeViewModel() }
        binding.btnCancel.setOnClickListener { closeDialog() }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen in both directions once the dialog is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            attributes.windowAnimations = R.style.SlideDownAnimation
            // requestFeature must be called before the dialog's content is set, so it runs here
            // rather than after inflation.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun configureDialog(marginHorizontal: Int, marginVertical: Int, dialogId: Int?) {
        // The base configuration runs first and the dim flag is added on top of it.
        super.configureDialog(marginHorizontal, marginVertical, dialogId)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * This dialog supplies no theme of its own.
     */
    override fun getDialogTheme(): Int? = null
}
