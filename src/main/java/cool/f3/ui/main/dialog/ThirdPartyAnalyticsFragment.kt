/*
 * Shows a full-screen consent dialog with agree and cancel buttons. A tap on agree observes the
 * view model's agreeResult, and each Resource it emits goes to onViewState: while it is loading
 * both buttons are disabled, success dismisses the dialog, and an error is shown over the view.
 * Cancel dismisses at once. The window is styled in stages: onCreateDialog sets the slide
 * animation and removes the title, onCreateView applies the dialog params (this override adds the
 * dim flag), and onStart stretches the window to fill the screen.
 */
package cool.f3.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.BaseDialogFragment
import javax.inject.Inject

class ThirdPartyAnalyticsFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @BindView(R.id.btn_agree)
    lateinit var agreeBtn: View

    @BindView(R.id.btn_cancel)
    lateinit var cancelBtn: View

    private lateinit var viewModel: ThirdPartyAnalyticsFragmentViewModel


    /**
     * Both buttons are disabled only while the status is LOADING and are enabled again on SUCCESS
     * or ERROR; a null result leaves the UI unchanged.
     */
    private fun onViewState(fragment: ThirdPartyAnalyticsFragment, result: Resource<*>?) {
        if (result != null) {
            agreeBtn.isEnabled = result.status !== ResourceStatus.LOADING
            cancelBtn.isEnabled = result.status !== ResourceStatus.LOADING
            when (result.status) {
                // dismissAllowingStateLoss still dismisses when the result arrives after the
                // fragment's state has been saved.
                ResourceStatus.SUCCESS -> fragment.dismissAllowingStateLoss()
                ResourceStatus.ERROR -> {
                    // An ERROR that carries no error object shows nothing and only re-enables the
                    // buttons.
                    result.error?.let { e ->
                        f3ErrorFunctions.showError(view, e)
                    }
                }
                ResourceStatus.LOADING -> {
                }
            }
        }
    }

    @OnClick(R.id.btn_agree)
    internal fun onAgreeClick() {
        // The observer is bound to the view lifecycle, so it is removed when the dialog's view is
        // destroyed.
        viewModel.agreeResult.observe(viewLifecycleOwner, Observer<Resource<*>> {
            this.onViewState(this, it)
        })
    }

    @OnClick(R.id.btn_cancel)
    internal fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and must be created here, before any click can
        // reach viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[ThirdPartyAnalyticsFragmentViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->
            val attrs = window.attributes
            attrs.windowAnimations = R.style.SlideDownAnimation

            // requestFeature has to run before the dialog's content is set, which is why it
            // happens here and not in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        applyDialogParams()

        val v = inflater.inflate(R.layout.fragment_third_party_analytics, container, false)

        ButterKnife.bind(this, v)

        return v
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Done in onStart because by then the window is attached, so this size overrides any
            // earlier layout settings.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun applyDialogParams(width: Int, height: Int, gravity: Int?) {
        super.applyDialogParams(width, height, gravity)

        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun getDialogGravity(): Int? {
        return null
    }
}
