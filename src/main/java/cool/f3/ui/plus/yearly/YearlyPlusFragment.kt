/*
 * Shows a subscription offer with a yearly plan and a monthly plan above a slide carousel, and
 * hands the chosen plan to the PlusSlidesFragment base class for purchase. onViewCreated selects
 * the yearly Google Play SKU and yearly YooKassa product by default, fills the price labels from
 * the injected preferences, and wires both option views to onPlanClicked. onPlanClicked keeps the
 * two checked states and the two selection fields in step. The base class reads the choice back
 * through getPlusSkuDetails and getYooKassaProduct, so these work only after onViewCreated has set
 * the lateinit fields.
 */
package cool.f3.ui.plus.yearly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.data.billing.Billing
import app.ui.binding.PlusSubscriptionBinding as FragmentF3PlusYearlyBinding
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.ui.plus.PlusFragment
import cool.f3.ui.plus.PlusSlidesFragment
import cool.f3.ui.plus.YooKassaProductDescription
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.f3.ui.plus.adapter.PlusSlideAdapter as CarouselItems
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Named

class YearlyPlusFragment : PlusSlidesFragment() {
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("f3Plus1MonthSubscriptionSkuDetails")
    lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("f3Plus1YearSubscriptionSkuDetails")
    lateinit var f3Plus1YearSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1MonthSubscription")
    lateinit var yooKassa1MonthSubscription: Preference<Billing.YooKassaProduct>

    @Inject @Named("yooKassa1YearSubscription")
    lateinit var yooKassa1YearSubscription: Preference<Billing.YooKassaProduct>

    /**
     * These two fields always change together, once in onViewCreated and again on each plan click;
     * reading either before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedSku: Billing.SkuDetails
    private lateinit var selectedYooKassaProduct: Billing.YooKassaProduct

    /**
     * Example: weekly 2.5 with currency "USD" gives "USD 2.50" inside the x_per_week string, then
     * " • " and the billing mode; %.2f uses the default locale, so the decimal separator may be a
     * comma.
     */
    private fun formatWeeklyPrice(weekly: Float, currency: String, billingMode: String) = buildString {
        append(getString(R.string.x_per_week, currency + " %.2f".format(weekly)))
        append(" • ")
        append(billingMode)
    }

    private fun periodLabel(product: Billing.YooKassaProduct): String {
        // Only a product whose id matches the currently stored yearly product gets the year label;
        // any other product gets the month label.
        return if (product.id == yooKassa1YearSubscription.get().id) {
            "1 " + resources.getString(R.string.year)
        } else {
            "1 " + getString(R.string.month)
        }
    }

    override val skipButton: View get() {
        return binding.btnCancel
    }

    override val purchaseButton: View get() {
        return binding.btnContinue
    }

    override val circleIndicator: CircleIndicator get() {
        return binding.viewPagerIndicator
    }

    override val viewPager: ViewPager get() {
        return binding.viewPager
    }

    override val loadingView: View get() {
        return binding.layoutLoading.root
    }

    override fun getMaleSlides(): Array<CarouselItems.PlusSlide> {
        return PlusFragment.slidesForMales
    }

    override fun getFemaleSlides(): Array<CarouselItems.PlusSlide> {
        return PlusFragment.slidesForFemales
    }

    override fun getPlusSkuDetails(): Billing.SkuDetails {
        return selectedSku
    }

    /**
     * The product name and description are the same string, "F3 Plus (" plus "1 " plus the period
     * resource text plus ")".
     */
    override fun getYooKassaProduct(): YooKassaProductDescription {
        val product = selectedYooKassaProduct
        val desc = "F3 Plus (${periodLabel(product)})"
        return YooKassaProductDescription(product, desc, desc)
    }

    /**
     * The preferences are read again on every click, so the latest stored SKU and product are
     * used. A view with any other id matches neither branch and leaves the selection unchanged.
     */
    private fun onPlanClicked(clicked: View) {
        binding.apply {
            when (clicked.id) {
                R.id.plus_option_top -> {
                    plusOptionTop.isChecked = true
                    plusOptionBottom.isChecked = false

                    selectedSku = f3Plus1YearSubscriptionSkuDetails.get()
                    selectedYooKassaProduct = yooKassa1YearSubscription.get()
                }

                R.id.plus_option_bottom -> {
                    plusOptionTop.isChecked = false
                    plusOptionBottom.isChecked = true

                    selectedSku = f3Plus1MonthSubscriptionSkuDetails.get()
                    selectedYooKassaProduct = yooKassa1MonthSubscription.get()
                }
            }
        }
    }

    override fun onFailure() {
        super.onFailure()
        // The view is null once the fragment's view is destroyed; the snackbar is then skipped,
        // but super.onFailure has already run.
        view?.let {
            f3ErrorFunctions.showSnackbar(
                it,
                getString(R.string.transaction_cancelled)
            )
        }
    }

    override fun onSecondaryAction() {
        // The secondary action here only flushes pending fragment transactions through
        // executePendingIfSafe.
        findFragmentManager()?.executePendingIfSafe()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_f3_plus_yearly, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            plusOptionTop.setOnClickListener { onPlanClicked(it) }
            plusOptionBottom.setOnClickListener { onPlanClicked(it) }

            // The yearly plan is the default selection, so a purchase with no click buys the
            // yearly plan.
            selectedSku = f3Plus1YearSubscriptionSkuDetails.get()
            selectedYooKassaProduct = yooKassa1YearSubscription.get()

            val month = f3Plus1MonthSubscriptionSkuDetails.get()
            val year = f3Plus1YearSubscriptionSkuDetails.get()
            val monthYooKassa = yooKassa1MonthSubscription.get()
            val yearYooKassa = yooKassa1YearSubscription.get()
            // Weekly prices count a year as 48 weeks and a month as 4 weeks
            val yearWeekly = BigDecimal(getProductPrice(year, yearYooKassa).toString())
                .divide(BigDecimal(48), RoundingMode.HALF_UP)
                .toFloat()
            // divide with a RoundingMode keeps the dividend's scale. For example, 39.99 / 4 =
            // 9.9975 rounds half-up to 10.00, and the yearly price 95.99 / 48 ≈ 1.9998 rounds to
            // 2.00. A price whose string is "40.0" keeps one decimal and gives 10.0.
            val monthWeekly = BigDecimal(getProductPrice(month, monthYooKassa).toString())
                .divide(BigDecimal(4), RoundingMode.HALF_UP)
                .toFloat()
            // The currency comes from the monthly products only and is used for both plans'
            // labels.
            val currency = getPriceCurrency(month, monthYooKassa)

            textTopFullPrice.text =
                getString(R.string.yearly_for_x, currency + " %.2f".format(getProductPrice(year, yearYooKassa)))
            textTopPerWeek.text = formatWeeklyPrice(yearWeekly, currency, getString(R.string.billed_annualy))
            textBottomFullPrice.text =
                getString(R.string.one_month_for_x, currency + " %.2f".format(getProductPrice(month, monthYooKassa)))
            textBottomPerWeek.text = formatWeeklyPrice(monthWeekly, currency, getString(R.string.billed_monthly))
            textSubscriptionDisclaimer.setText(R.string.you_can_cancel_your_subscription_any_time_in_google_play_subscription_settings)
            // The disclaimer text refers to Google Play subscription settings, so it is hidden
            // whenever the YooKassa flag is on.
            textSubscriptionDisclaimer.visibility = if (yooKassaIsEnabled.get()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The binding is bound to the fragment's view, so the view getters above and onPlanClicked may
     * be used only while that view exists.
     */
    private val binding by viewBinding(FragmentF3PlusYearlyBinding::bind)

    companion object Factory {

        fun newSuperRequestsInstance(): YearlyPlusFragment {
            return YearlyPlusFragment().apply {
                // A new fragment has null arguments, so a fresh Bundle is created; any existing
                // arguments are kept and only the flag is added.
                val args = arguments ?: Bundle()
                args.putBoolean("is_bff_super_requests", true)
                arguments = args
            }
        }

        // Same as newSuperRequestsInstance, but it sets the "is_bff_swipes" flag instead.
        fun newSwipesInstance(): YearlyPlusFragment {
            return YearlyPlusFragment().apply {
                val args = arguments ?: Bundle()
                args.putBoolean("is_bff_swipes", true)
                arguments = args
            }
        }
    }
}
