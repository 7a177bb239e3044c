/*
 * Discount variant of the plus slides screen, which plugs this layout's views and the discounted
 * one-month SKU details and YooKassaProduct into PlusSlidesFragment. It shows the regular price
 * struck through next to the discounted one. The secondary action opens
 * DiscountConfirmationDialog, and the result listener registered in onCreate starts the purchase
 * only when that dialog reports result 1.
 */
package cool.f3.ui.plus.discount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cool.f3.ui.plus.adapter.PlusSlideAdapter as CarouselItems
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.data.billing.Billing
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.ui.plus.PlusSlidesFragment
import cool.f3.ui.plus.YooKassaProductDescription
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import app.ui.binding.PremiumOfferBinding as FragmentF3PlusOfferBinding
import javax.inject.Inject
import javax.inject.Named

class DiscountOfferFragment : PlusSlidesFragment() {
    private val binding: FragmentF3PlusOfferBinding by viewBinding(FragmentF3PlusOfferBinding::bind)

    @Inject @Named("f3Plus1MonthWithDiscountSkuDetails")
    lateinit var f3Plus1MonthWithDiscountSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1MonthDiscountSubscription")
    lateinit var yooKassa1MonthDiscountSubscription: Preference<Billing.YooKassaProduct>

    override fun getMaleSlides(): Array<CarouselItems.PlusSlide> {
        return PlusSlidesFragment.getMaleSlides()
    }

    override fun getFemaleSlides(): Array<CarouselItems.PlusSlide> {
        return PlusSlidesFragment.getFemaleSlides()
    }

    override fun getPlusSkuDetails(): Billing.SkuDetails {
        return f3Plus1MonthWithDiscountSkuDetails.get()
    }

    /**
     * Title and subtitle are both the same fixed string, and only the product comes from the
     * preference.
     */
    override fun getYooKassaProduct(): YooKassaProductDescription {
        val product = yooKassa1MonthDiscountSubscription.get()
        return YooKassaProductDescription(
                product,
                "Example Premium",
                "Example Premium"
        )
    }

    override val circleIndicator: CircleIndicator get() {
        return binding.viewPagerIndicator
    }

    override val viewPager: ViewPager get() {
        return binding.viewPager
    }

    override val skipButton: View get() {
        return binding.cancelButton
    }

    override val purchaseButton: View get() {
        return binding.continueButton
    }

    override val loadingView: View get() {
        return binding.loadingLayout.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered with this fragment as lifecycle owner, so results arrive only
        // while it is at least started, and the listener is dropped when the fragment is
        // destroyed. A missing result key reads as 0, which takes the else branch just like a
        // decline.
        parentFragmentManager.setFragmentResultListener("discount_confirmation", this) { _, args: Bundle ->
            val result = args.getInt("result", 0)
            if (result == 1) {
                startPurchase()
            } else {
                findFragmentManager()?.executePendingIfSafe()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_f3_plus_offer, container, false)
        // The discount background is applied to the root in code rather than coming from the
        // layout.
        root.setBackgroundResource(R.drawable.bg_f3_plus_discount)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val details = f3Plus1MonthWithDiscountSkuDetails.get()

        val product = yooKassa1MonthDiscountSubscription.get()
        val currency = getPriceCurrency(details, product)
        val formattedPrice = String.format("%.2f", getProductPrice(details, product))
        // strikeText holds the regular price from getProductPrice and is reused below as the price
        // after the first month.
        val strikeText = currency + " " + formattedPrice
        val trimmed = getString(R.string.was_x_per_month, strikeText)

        val length = strikeText.length
        // A case-insensitive search finds the price inside the localized sentence. For example, a
        // strikeText of length 8 found at index 4 gives a span from 4 to 12. If the translated
        // sentence does not contain the price, no strikethrough is applied.
        val startIndex = trimmed.indexOf(strikeText, 0, true)
        val strikedString = SpannableStringBuilder(trimmed)

        if (startIndex != -1) {
            strikedString.setSpan(StrikethroughSpan(), startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.offerTopDescription.setText(strikedString, TextView.BufferType.SPANNABLE)

        // The fixed 24dp text size and the zero top margin on offerText are set in code. The
        // margin changes only when the params support margins, and reassigning layoutParams makes
        // the view lay out again.
        binding.offerTopDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        val lp = binding.offerText.layoutParams as ViewGroup.LayoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = 0
        }
        binding.offerText.layoutParams = lp
        binding.offerText.text =
                getString(R.string.now_x_per_month, currency + " " + String.format("%.2f", getSkuPrice(details, product)))

        // getSkuPrice gives the discounted price, which is used both for the "now" text and for
        // the first-month slot.
        val price = String.format("%.2f", getSkuPrice(details, product))

        binding.offerDescription.text =
                getString(R.string.first_month_x_after_that_y_per_month, "$currency $price", strikeText)
    }

    override fun onSecondaryAction() {
        // Nothing is shown when no fragment manager is found.
        findFragmentManager()?.let {
            DiscountConfirmationDialog.newInstance()
                    .show(it, "DiscountConfirmationDialog")
        }
    }
}
