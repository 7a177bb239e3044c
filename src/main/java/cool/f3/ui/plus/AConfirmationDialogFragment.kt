/*
 * Shows a full-width, untitled dialog describing an offer and reports the user's choice to its
 * target fragment. The target fragment is kept as the listener when the fragment attaches, and
 * only if it implements ConfirmationListener. The listener is dropped on detach. Each button calls
 * the listener if there is one, then dismisses the dialog.
 */
package cool.f3.ui.plus

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.f3.R
import cool.f3.ui.common.BaseDialogFragment

abstract class AConfirmationDialogFragment : BaseDialogFragment() {

    @BindView(R.id.text_offer_description)
    lateinit var offerDescriptionText: TextView
    @BindView(R.id.text_offer_main)
    lateinit var offerMainText: TextView

    private var listener: ConfirmationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no target fragment, or one that does not implement the interface, listener stays
        // null and both buttons only dismiss.
        targetFragment?.let {
            if (it is ConfirmationListener) {
                this.listener = it
            }
        }
    }

    @OnClick(R.id.button_continue)
    fun onContinueClick() {
        listener?.onConfirm()
        // Dismissing allowing state loss means a click that arrives after state is saved does not
        // throw.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog's content is set, so it is done
        // here on the freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_confirm_offer, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.button_decline)
    fun onDeclineClick() {
        listener?.onDecline()
        dismissAllowingStateLoss()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference means a detached target fragment is not called back.
        this.listener = null
    }

    override fun onStart() {
        super.onStart()
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
    }

    interface ConfirmationListener {
        fun onConfirm()

        fun onDecline()
    }
}
