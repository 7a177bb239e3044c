/*
 * Offers a choice between a yearly and a monthly subscription, showing each plan's full price and
 * a per-week price, and tracks which plan the user picked. onCreate reads the slogan flag from the
 * arguments. onViewCreated then uses that flag to swap logo and slogan, selects the yearly plan
 * and fills four price labels. Option clicks switch the checked option and selectedSku together,
 * and plusSkuDetails returns whatever selectedSku holds at that moment.
 */
package cool.f3.ui.plus.yearly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.f3.R
import cool.f3.data.billing.BillingPriceFormatter
import cool.app.data.billing.Billing.SkuDetails
import cool.f3.ui.plus.AF3PlusFragment
import cool.f3.ui.plus.F3PlusFragment
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide
import cool.f3.ui.widget.CheckedLinearLayout
import cool.f3.utils.FragmentUtils

import com.f2prateek.rx.preferences3.Preference

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class F3PlusYearlyFragment : AF3PlusFragment() {
    @Inject
    lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<SkuDetails>

    @Inject
    lateinit var f3Plus1YearSubscriptionSkuDetails: Preference<SkuDetails>

    @BindView(R.id.img_f3_plus_logo)
    lateinit var f3PlusLogoImg: View

    @BindView(R.id.text_f3_plus_slogan)
    lateinit var f3PlusSloganText: View

    @BindView(R.id.text_top_full_price)
    lateinit var topFullPriceText: TextView

    @BindView(R.id.text_top_per_week)
    lateinit var topPerWeekText: TextView

    @BindView(R.id.text_bottom_full_price)
    lateinit var bottomFullPriceText: TextView

    @BindView(R.id.text_bottom_per_week)
    lateinit var bottomPerWeekText: TextView

    @BindView(R.id.plus_option_top)
    lateinit var topPlusOption: CheckedLinearLayout

    @BindView(R.id.plus_option_bottom)
    lateinit var bottomPlusOption: CheckedLinearLayout

    private var showSlogan = false
    /**
     * Set first in onViewCreated and replaced on each option click; reading it before
     * onViewCreated throws because it is lateinit.
     */
    private lateinit var selectedSku: SkuDetails

    override val maleSlides: Array<PlusSlide>
        get() = F3PlusFragment.maleSlides

    override val femaleSlides: Array<PlusSlide>
        get() = F3PlusFragment.femaleSlides

    override val plusSkuDetails: SkuDetails
        get() = selectedSku

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing Bundle and a missing key both give false, so the logo shows by default.
        this.showSlogan = arguments?.getBoolean(ARG_SHOW_SLOGAN) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_f3_plus_yearly, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.f3PlusLogoImg.visibility = if (this.showSlogan) View.GONE else View.VISIBLE
        this.f3PlusSloganText.visibility = if (this.showSlogan) View.VISIBLE else View.GONE

        // The yearly plan stays selected until the user taps the monthly option.
        this.selectedSku = this.f3Plus1YearSubscriptionSkuDetails.get()

        val monthSkuDetails = this.f3Plus1MonthSubscriptionSkuDetails.get()
        val yearSkuDetails = this.f3Plus1YearSubscriptionSkuDetails.get()

        // Per-week prices, counting 48 weeks a year and 4 weeks a month
        val yearPriceInWeeks = BillingPriceFormatter.priceAsBigDecimal(yearSkuDetails).divide(BigDecimal(48), RoundingMode.HALF_UP).toFloat()
        // divide with a RoundingMode keeps the scale of the price value. A yearly 47.99 gives
        // 47.99 / 48 = 0.9998, which rounds half up to 1.00, and a monthly 9.99 gives 9.99 / 4 =
        // 2.4975, which rounds to 2.50. A price with scale 0 would round to whole units.
        val monthPriceInWeeks = BillingPriceFormatter.priceAsBigDecimal(monthSkuDetails).divide(BigDecimal(4), RoundingMode.HALF_UP).toFloat()

        // Each plan's labels use that plan's own currency symbol, so two plans priced in different
        // currencies each keep theirs.
        val localCurrency = BillingPriceFormatter.currencySymbol(yearSkuDetails.priceCurrencyCode)
        val currencyPrice = BillingPriceFormatter.currencySymbol(monthSkuDetails.priceCurrencyCode)

        // The leading space in the format puts a gap between the symbol and the amount, and the
        // default locale picks the decimal separator.
        this.topFullPriceText.text = getString(R.string.yearly_for_x, "$localCurrency${String.format(" %.2f", BillingPriceFormatter.priceAsFloat(yearSkuDetails))}")
        this.topPerWeekText.text = getString(R.string.x_per_week, "$localCurrency${String.format(" %.2f", yearPriceInWeeks)}")

        this.bottomFullPriceText.text = getString(R.string.one_month_for_x, "$currencyPrice${String.format(" %.2f", BillingPriceFormatter.priceAsFloat(monthSkuDetails))}")
        this.bottomPerWeekText.text = getString(R.string.x_per_week, "$currencyPrice${String.format(" %.2f", monthPriceInWeeks)}")
    }

    @OnClick(R.id.plus_option_bottom, R.id.plus_option_top)
    fun onOptionClick(v: View) {
        // Checking one option and unchecking the other keeps exactly one checked, and selectedSku
        // is set to the matching plan so plusSkuDetails follows the visible choice.
        when (v.id) {
            R.id.plus_option_bottom -> {
                this.topPlusOption.isChecked = false
                this.bottomPlusOption.isChecked = true
                this.selectedSku = this.f3Plus1MonthSubscriptionSkuDetails.get()
            }
            R.id.plus_option_top -> {
                this.topPlusOption.isChecked = true
                this.bottomPlusOption.isChecked = false
                this.selectedSku = this.f3Plus1YearSubscriptionSkuDetails.get()
            }
        }
    }

    override fun onCloseClick() {
        // Closes straight away, with no confirmation dialog.
        this.fragmentManager?.let { FragmentUtils.closeFragment(it) }
    }

    companion object {
        /**
         * Keys under which newInstance stores its flags in the argument Bundle.
         */
        private const val ARG_SHOW_SLOGAN = "show_slogan"
        private const val ARG_IS_BFF_FRIENDS = "is_bff_friends"
        private const val ARG_IS_BFF_GAME = "is_bff_game"
        private const val ARG_IS_ANSWER_VIEWS = "is_answer_views"
        private const val ARG_IS_BFF_SUPER_REQUESTS = "is_bff_super_requests"

        fun newInstance(showSlogan: Boolean,
                        isBffFriends: Boolean,
                        isBffGame: Boolean,
                        isAnswerViews: Boolean,
                        isBffSuperRequests: Boolean): F3PlusYearlyFragment {
            val fragment = F3PlusYearlyFragment()
            // A new fragment has no arguments yet, so a fresh Bundle is normally used; any
            // existing arguments would be kept and extended.
            val args = fragment.arguments ?: Bundle()
            args.putBoolean(ARG_SHOW_SLOGAN, showSlogan)
            args.putBoolean(ARG_IS_BFF_FRIENDS, isBffFriends)
            args.putBoolean(ARG_IS_BFF_GAME, isBffGame)
            args.putBoolean(ARG_IS_ANSWER_VIEWS, isAnswerViews)
            args.putBoolean(ARG_IS_BFF_SUPER_REQUESTS, isBffSuperRequests)
            // Setting arguments before the fragment is added lets onCreate read the slogan flag,
            // and the Bundle is kept when the fragment is recreated.
            fragment.arguments = args
            return fragment
        }
    }
}
