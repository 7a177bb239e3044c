/*
 * A base dialog that asks the user to confirm or decline an offer and reports the choice to the
 * parent fragment manager as a fragment result. The caller must put a request key in the arguments
 * under ARG_REQUEST_KEY. The continue button sends 1 and the decline button sends 0 under
 * ARG_QUERY_RESULT, and then the dialog dismisses itself. Subclasses use the protected price
 * helpers, which read the yooKassaIsEnabled preference on every call to choose between the
 * YooKassa product and the store SKU details.
 */
package cool.f3.ui.plus

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.data.billing.Billing
import cool.app.data.billing.BillingSkus
import cool.f3.ui.common.BaseDialogFragment
import app.ui.binding.OfferDialogBinding as FragmentDialogConfirmOfferBinding
import javax.inject.Inject
import javax.inject.Named

abstract class BaseConfirmOfferDialog : BaseDialogFragment() {

    @Inject @Named("yooKassaIsEnabled")
    lateinit var yooKassaIsEnabled: Preference<Boolean>

    /**
     * Read lazily, so a missing key throws only when a button is first pressed, not when the
     * dialog is created.
     */
    private val requestKey: String by lazy {
        arguments?.getString(ARG_REQUEST_KEY) ?: throw IllegalStateException("Request Key is not provided!")
    }

    protected val binding by viewBinding(ConfirmOfferBindingFactory)

    private fun onConfirm() {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(ARG_QUERY_RESULT to 1)
        )

        // Allowing state loss keeps a click that arrives after the state is saved from throwing
        // during dismissal.
        dismissAllowingStateLoss()
    }

    private fun onCancel() {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(ARG_QUERY_RESULT to 0)
        )

        dismissAllowingStateLoss()
    }

    /**
     * Returns only a currency symbol, not a formatted price: the product's priceCurrency when the
     * preference is on, otherwise the symbol mapped from the SKU's currency code.
     */
    protected fun formatPriceCurrency(skuDetails: Billing.SkuDetails, yooKassaProduct: Billing.YooKassaProduct): String {
        val currencySign = if (yooKassaIsEnabled.get()) {
            yooKassaProduct.priceCurrency
        } else {
            BillingSkus.toCurrencySymbol(skuDetails.priceCurrencyCode)
        }

        return currencySign
    }

    /**
     * With the preference on, returns the YooKassa product price converted to Float; otherwise it
     * returns the SKU's introductory price.
     */
    protected fun resolvePrice(skuDetails: Billing.SkuDetails, yooKassaProduct: Billing.YooKassaProduct): Float {
        val value = if (yooKassaIsEnabled.get()) {
            yooKassaProduct.price.toFloat()
        } else {
            BillingSkus.getIntroductoryPrice(skuDetails)
        }

        return value
    }

    /**
     * Works like resolvePrice, except that the store branch takes the regular SKU price; with the
     * preference on, both helpers return the same value.
     */
    protected fun resolveAltPrice(skuDetails: Billing.SkuDetails, yooKassaProduct: Billing.YooKassaProduct): Float {
        val value = if (yooKassaIsEnabled.get()) {
            yooKassaProduct.price.toFloat()
        } else {
            BillingSkus.getPrice(skuDetails)
        }

        return value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // disable title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_confirm_offer, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog's window exists, asking for a full-width layout.
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button sends its result and dismisses the dialog, so only the first press is
        // reported.
        binding.btnContinue.setOnClickListener { onConfirm() }
        binding.btnDecline.setOnClickListener { onCancel() }
    }

    companion object {
        const val ARG_REQUEST_KEY = "request_key"
        const val ARG_QUERY_RESULT = "result"
    }

    private object ConfirmOfferBindingFactory : (View) -> FragmentDialogConfirmOfferBinding {
        override fun invoke(view: View) = FragmentDialogConfirmOfferBinding.bind(view)
    }

}
