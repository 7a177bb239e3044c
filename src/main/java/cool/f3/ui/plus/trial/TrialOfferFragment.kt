/*
 * Trial variant of the Plus slides screen. It gives the base fragment the trial SKU details, the
 * YooKassa trial product, the slide sets and the views of its layout. It also writes the trial
 * length and the post-trial price into the offer text. The secondary action opens
 * TrialConfirmationDialog, and the listener registered in onCreate receives the dialog's answer
 * under "trial_confirmation". That answer either starts the purchase or flushes pending fragment
 * transactions.
 */
package cool.f3.ui.plus.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cool.f3.ui.plus.adapter.PlusSlideAdapter as CarouselItems
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.data.billing.Billing
import app.ui.binding.PremiumOfferBinding as FragmentF3PlusOfferBinding
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.ui.plus.PlusSlidesFragment
import cool.f3.ui.plus.YooKassaProductDescription
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import javax.inject.Inject
import javax.inject.Named

class TrialOfferFragment : PlusSlidesFragment() {

    private val binding by viewBinding(FragmentF3PlusOfferBinding::bind)

    @Inject @Named("f3Plus1MonthWithTrialSkuDetails")
    lateinit var f3Plus1MonthWithTrialSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1MonthTrialSubscription")
    lateinit var yooKassa1MonthTrialSubscription: Preference<Billing.YooKassaProduct>

    /**
     * Reads the preference on each call, so the base fragment sees whatever value is stored at
     * that moment.
     */
    override fun getPlusSkuDetails(): Billing.SkuDetails =
        f3Plus1MonthWithTrialSkuDetails.get()

    /**
     * Wraps the trial product with the same fixed title and description strings.
     */
    override fun getYooKassaProduct(): YooKassaProductDescription =
        YooKassaProductDescription(yooKassa1MonthTrialSubscription.get(), "F3 Plus", "F3 Plus")

    override fun getMaleSlides(): Array<CarouselItems.PlusSlide> =
        PlusSlidesFragment.getMaleSlides()

    override fun getFemaleSlides(): Array<CarouselItems.PlusSlide> =
        PlusSlidesFragment.getFemaleSlides()

    /**
     * These getters hand the base fragment the layout's views through binding, so they are only
     * usable while the fragment's view exists.
     */
    override val circleIndicator: CircleIndicator
        get() = binding.viewPagerIndicator

    override val viewPager: ViewPager
        get() = binding.viewPager

    override val skipButton: View
        get() = binding.cancelButton

    override val purchaseButton: View
        get() = binding.continueButton

    override val loadingView: View
        get() = binding.loadingLayout.root

    /**
     * When no fragment manager is found, nothing happens and the dialog is simply not shown.
     */
    override fun onSecondaryAction() {
        val fragmentManager = findFragmentManager()
        if (fragmentManager != null) {
            val dialog = TrialConfirmationDialog.newInstance()
            dialog.show(fragmentManager, "TrialConfirmationDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the dialog can be shown, with this fragment as lifecycle
        // owner, so a result that arrives while it is stopped is held until it starts. A missing
        // "result" reads as 0 and counts as declined.
        parentFragmentManager.setFragmentResultListener("trial_confirmation", this) { _, bundle ->
            val result = bundle.getInt("result", 0)

            // 1 means the user confirmed the trial in the dialog
            if (result == 1) {
                startPurchase()
            } else {
                // On the declined path, only the pending transactions of the found fragment
                // manager are run, when that helper allows it, and no purchase starts.
                findFragmentManager()?.executePendingIfSafe()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_f3_plus_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skuDetails = f3Plus1MonthWithTrialSkuDetails.get()
        val yooKassaProduct = yooKassa1MonthTrialSubscription.get()

        // Same text as in TrialConfirmationDialog: the day count picks the plural form and is
        // printed as a whole number.
        binding.offerText.text = resources.getQuantityString(
            R.plurals.x_days_free_trial,
            skuDetails.trialPeriodInDays.toInt(),
            String.format("%d", skuDetails.trialPeriodInDays)
        )

        // The currency comes first, then one space, then the price with two decimals in the
        // default locale's format.
        binding.offerDescription.text = getString(
            R.string.x_per_month_after_trial_period,
            getPriceCurrency(skuDetails, yooKassaProduct) + " " + String.format("%.2f", getProductPrice(skuDetails, yooKassaProduct))
        )

    }

}
