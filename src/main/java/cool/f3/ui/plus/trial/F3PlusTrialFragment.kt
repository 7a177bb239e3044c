/*
 * Shows a subscription offer with a free trial, filling two labels with the trial length and the
 * monthly price after it from a stored SkuDetails preference. The same preference backs
 * plusSkuDetails. Closing does not leave at once: it opens a confirmation dialog that targets this
 * fragment. Confirming goes on to onContinueClick, and declining closes the fragment.
 */
package cool.f3.ui.plus.trial

import android.os.Bundle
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
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide
import cool.f3.utils.FragmentUtils

import com.f2prateek.rx.preferences3.Preference

import javax.inject.Inject

class F3PlusTrialFragment : AF3PlusFragment(), AConfirmationDialogFragment.ConfirmationListener {

    @Inject
    lateinit var f3Plus1MonthWithTrialSkuDetails: Preference<SkuDetails>

    @BindView(R.id.text_offer)
    lateinit var offerText: TextView

    @BindView(R.id.text_offer_description)
    lateinit var offerDescriptionText: TextView

    override val maleSlides: Array<PlusSlide>
        get() = AF3PlusFragment.maleSlides

    override val femaleSlides: Array<PlusSlide>
        get() = AF3PlusFragment.femaleSlides

    override val plusSkuDetails: SkuDetails
        get() = this.f3Plus1MonthWithTrialSkuDetails.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_f3_plus_offer, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val skuDetails = this.f3Plus1MonthWithTrialSkuDetails.get()
        val trialPeriodDays = skuDetails.freeTrialPeriodMillis
        val currencyPrice = BillingPriceFormatter.currencySymbol(skuDetails.priceCurrencyCode)
        // String.format without a locale uses the device default, so 4.99 can appear as 4,99 where
        // the decimal separator is a comma.
        val priceString = String.format("%.2f", BillingPriceFormatter.priceAsFloat(skuDetails))

        // The number picks the plural form of the resource and is also formatted into the text, so
        // the wording and the digits agree.
        this.offerText.text = resources.getQuantityString(R.plurals.x_days_free_trial, trialPeriodDays.toInt(), String.format("%d", trialPeriodDays))
        this.offerDescriptionText.text = getString(R.string.x_per_month_after_trial_period, "$currencyPrice $priceString")
    }

    override fun onCloseClick() {
        val manager = this.fragmentManager
        // Without a fragment manager the fragment is not attached, and no dialog is shown.
        manager?.let {
            val dialog = CloseConfirmationDialogFragment()
            dialog.setTargetFragment(this, 22)
            dialog.show(it, null)
        }
    }

    override fun onConfirm() = onContinueClick()

    override fun onDecline() {
        this.fragmentManager?.let { FragmentUtils.closeFragment(it) }
    }
}
