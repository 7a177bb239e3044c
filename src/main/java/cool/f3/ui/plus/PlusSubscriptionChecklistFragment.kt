/*
 * Shows a dialog with the user's remaining super request count and the daily free allowance, both
 * read from injected integer preferences when the view is created. The close button only dismisses
 * it, while the other button dismisses it and then asks the navigator to open the subscription
 * purchase. While the dialog is started, the injected snackbar is marked suppressed, and onStop
 * clears that flag again.
 */
package cool.f3.ui.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.ui.boomsnackbar.BoomSnackbar
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.MainNavigator
import app.ui.binding.SuperRequestsDialogBinding as FragmentF3plusSubscriptionChecklistBinding
import javax.inject.Inject
import javax.inject.Named

class PlusSubscriptionChecklistFragment : BaseDialogFragment() {


    private val viewBinding: FragmentF3plusSubscriptionChecklistBinding by viewBinding(FragmentF3plusSubscriptionChecklistBinding::bind)

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var bffMatchFlyoutNotification: BoomSnackbar

    @Inject @Named("superRequestFreeRemainingCount")
    lateinit var superRequestsFreeRemaining: Preference<Int>

    @Inject @Named("superRequestConsumableRemainingCount")
    lateinit var superRequestConsumableRemainingCount: Preference<Int>

    @Inject @Named("bffSuperRequestFreeCount")
    lateinit var bffSuperRequestFreeCount: Preference<Int>


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_f3plus_subscription_checklist, container, false)

    /**
     * configureDialog runs on every start, not only the first, because onStart repeats each time
     * the dialog comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        configureDialog()
        bffMatchFlyoutNotification.suppressed = true
    }

    override fun onStop() {
        super.onStop()
        bffMatchFlyoutNotification.suppressed = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shown count is the sum of the free and consumable remaining counts, so 3 free and 2
        // consumable display as 5. The values are read once here, so later preference changes do
        // not update the text.
        viewBinding.textSuperRequestsCount.text = String.format("%d", superRequestsFreeRemaining.get() + superRequestConsumableRemainingCount.get())
        viewBinding.textFreeSuperRequestsDisclaimer.text = getString(R.string.x_super_likes_every_day_for_free, bffSuperRequestFreeCount.get())

        viewBinding.btnClose.setOnClickListener {
            onCancelClicked(it)
        }

        viewBinding.btnMoreSuperRequests.setOnClickListener {
            onContinueClicked(it)
        }
    }

    /**
     * Uses dismissAllowingStateLoss, so the close button still dismisses after state has been
     * saved, unlike the plain dismiss in onContinueClicked.
     */
    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onContinueClicked(view: View) {
        dismiss()
        navigationController.navigateToBuyPlusPlusSubscription()
    }
}
