/*
 * Shows a dialog that receives two integer counts as fragment arguments and offers a close button
 * and a get-plus button. newInstance packs the counts into the argument Bundle, and onCreate reads
 * them back into fields. onViewCreated wires the two buttons, and onStart applies configureDialog.
 * Both buttons dismiss the dialog with dismissAllowingStateLoss. The get-plus path then also asks
 * MainNavigator to open the paywall.
 */
package cool.f3.ui.bff.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import app.ui.binding.ReactionsBinding as FragmentDialogBffUnlockDisclaimerBinding
import app.ui.binding.GetPlusButtonBinding as LayoutBffDisclaimerBinding
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.MainNavigator
import javax.inject.Inject
import javax.inject.Named

class UnlockDisclaimerDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_TOTAL_COUNT = "arg.total_count"
        private const val ARG_AVAILABLE_COUNT = "arg.available_count"

        fun newInstance(
            availabelCount: Int,
            totalCount: Int
        ): UnlockDisclaimerDialog {
            return UnlockDisclaimerDialog().apply {
                // A fresh fragment has no arguments, so a new Bundle is created here; if arguments
                // were already set, that Bundle is reused and the counts are added to it.
                arguments = (arguments ?: Bundle()).apply {
                    putInt(UnlockDisclaimerDialog.ARG_TOTAL_COUNT, totalCount)
                    // The keys are distinct, so writing the total before the available count does
                    // not matter.
                    putInt(UnlockDisclaimerDialog.ARG_AVAILABLE_COUNT, availabelCount)
                }
            }
        }
    }

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions

    @Inject @Named("mqttClientId")
    lateinit var preference: Preference<String>
    private var availableCount = 0
    private var totalCount = 0
    /**
     * Both bindings are built from the fragment's view, so they can only be used once onCreateView
     * has returned the inflated layout.
     */
    private val binding by viewBinding(FragmentDialogBffUnlockDisclaimerBinding::bind)
    private val bffDisclaimerBinding by viewBinding(LayoutBffDisclaimerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 for a missing key, and the elvis operator covers a null arguments Bundle,
        // so both fields default to 0 either way.
        availableCount = arguments?.getInt(ARG_AVAILABLE_COUNT) ?: 0
        totalCount = arguments?.getInt(ARG_TOTAL_COUNT) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_bff_unlock_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        bffDisclaimerBinding.getPlusButton.setOnClickListener { onUnlockClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), on every start of the fragment, not only the first one.
        configureDialog()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        close()
    }

    private fun onUnlockClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissAndOpenPaywall()
    }

    private fun close(){
        // Unlike plain dismiss, this still dismisses when the fragment's state has already been
        // saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun dismissAndOpenPaywall() {
        // The dialog is dismissed before navigation, so it does not stay on top of the paywall.
        close()
        navigationController.openPaywall()
    }
}
