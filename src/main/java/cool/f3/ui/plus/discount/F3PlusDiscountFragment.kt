/*
 * Displays a discounted one-month offer by overriding the slide arrays and SKU source of
 * AF3PlusFragment. The SKU details come from an injected preference, and onViewCreated formats
 * them into three bound text views: the full price struck through, then the discounted price, then
 * a summary that states both prices. ButterKnife must bind the views in onCreateView before
 * onViewCreated writes to them. Closing opens a decline dialog that targets this fragment, and
 * onConfirm and onDecline handle the two outcomes.
 */
package cool.f3.ui.plus.discount

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cool.f3.R
import cool.f3.data.billing.BillingPriceFormatter
import cool.app.data.billing.Billing.SkuDetails
import cool.f3.ui.plus.AConfirmationDialogFragment
import cool.f3.ui.plus.AF3PlusFragment
import cool.f3.ui.plus.adapter.PlusSlideAdapter
import cool.f3.utils.FragmentUtils

import com.f2prateek.rx.preferences3.Preference

import javax.inject.Inject

class F3PlusDiscountFragment : AF3PlusFragment(), AConfirmationDialogFragment.ConfirmationListener {

    override val femaleSlides: Array<PlusSlideAdapter.PlusSlide>
        get() = F3PLUS_FEMALE_SLIDES

    override val maleSlides: Array<PlusSlideAdapter.PlusSlide>
        get() = F3PLUS_MALE_SLIDES

    @BindView(R.id.text_offer_top_description)
    lateinit var offerTopDescriptionText: TextView
    @BindView(R.id.text_offer)
    lateinit var offerText: TextView
    @BindView(R.id.text_offer_description)
    lateinit var offerDescriptionText: TextView

    @Inject
    lateinit var f3Plus1MonthWithDiscountSkuDetails: Preference<SkuDetails>

    /**
     * Reads the preference on every access, so the value is not cached between calls.
     */
    override val plusSkuDetails: SkuDetails
        get() {
            return this.f3Plus1MonthWithDiscountSkuDetails.get()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_f3_plus_offer, container, false)
        ButterKnife.bind(this, rootView)
        rootView.setBackgroundResource(R.drawable.bg_f3_plus_discount)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sku = this.plusSkuDetails
        val priceFormatter = BillingPriceFormatter

        // Joins the symbol, a space and two decimals; for example, symbol "€" and a price of 4.5
        // give "€ 4.50". String.format uses the default locale, so the decimal separator may be a
        // comma.
        val fullPriceMessage = priceFormatter.currencySymbol(sku.priceCurrencyCode) + " " +
                String.format("%.2f", priceFormatter.priceAsFloat(sku))
        val fullPriceText = getString(R.string.was_x_per_month, fullPriceMessage)
        with(SpannableStringBuilder(fullPriceText)) {
            // If the localized template changes how the price text appears, the search returns -1
            // and the text is shown without the strikethrough.
            val fullPriceMessageStart = fullPriceText.indexOf(fullPriceMessage, ignoreCase = true)
            if (fullPriceMessageStart != -1) {
                setSpan(
                    StrikethroughSpan(),
                    fullPriceMessageStart,
                    fullPriceMessageStart +
                            fullPriceMessage.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            offerTopDescriptionText.setText(this, TextView.BufferType.SPANNABLE)

            // Enlarges the top line and removes the offer text's top margin when its layout params
            // support margins.
            offerTopDescriptionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            with(offerText.layoutParams) {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = 0
                }
                // Assigning the params again makes the view apply the changed margin.
                offerText.layoutParams = this
            }

            val price = priceFormatter.currencySymbol(sku.priceCurrencyCode) + " " +
                    String.format("%.2f", priceFormatter.discountedPrice(sku))
            offerText.text = getString(R.string.now_x_per_month, price)

            val offerPrice = priceFormatter.currencySymbol(sku.priceCurrencyCode) + " " +
                    String.format("%.2f", priceFormatter.discountedPrice(sku))
            val fullPrice = priceFormatter.currencySymbol(sku.priceCurrencyCode) + " " +
                    String.format("%.2f", priceFormatter.priceAsFloat(sku))
            offerDescriptionText.text = getString(R.string.first_month_x_after_that_y_per_month, offerPrice, fullPrice)
        }
    }

    override fun onCloseClick() {
        // A detached fragment has no manager, so nothing is shown.
        fragmentManager?.let {
            DiscountDeclineDialogFragment().apply {
                // Request code 24 marks this fragment as the dialog's target.
                setTargetFragment(this@F3PlusDiscountFragment, 24)
            }.show(it, null)
        }
    }

    /**
     * Confirming resumes the purchase through the base class's continue handler.
     */
    override fun onConfirm() = onContinueClick()

    fun onDecline() {
        // Passes the manager to FragmentUtils.popAllFragments, or does nothing while the fragment
        // is detached.
        fragmentManager?.let {
            FragmentUtils.popAllFragments(it)
        }
    }
}
