/*
 * Shows a subscription offer dialog: a feature carousel that turns its own pages, emoji particles
 * drifting over a container, and three plan options priced from SKU details stored in preferences.
 * onCreate reads the nearby flag from arguments, and onViewCreated then builds the pager, binds
 * prices (which also picks the default plan) and waits for the first layout pass before starting
 * the emitter. Tapping an option changes selectedSubscriptionSkuDetails, and Continue passes that
 * plan's skuId to BillingManager. onDestroyView stops the emitter and the page timer.
 */
package cool.f3.ui.plus

import androidx.emoji.text.EmojiCompat
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.android.billingclient.api.k_2
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.R
import cool.app.data.billing.BillingManager
import cool.f3.data.billing.sku.F3Sku
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.plus.adapter.F3PlusPagerAdapter
import cool.f3.ui.plus.widget.F3PlusOption
import cool.f3.ui.widget.interactive.drawable.EmojiDrawable
import cool.f3.utils.EmojiUtils
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class F3PlusDialogFragment : BaseDialogFragment() {

    /**
     * FEATURES order matters: index 1 is the page shown first when the dialog is opened from
     * nearby.
     */
    companion object FACTORY {
        private val FEATURES = arrayOf(
                F3PlusPagerAdapter.FeatureItem(
                        iconResId = R.drawable.ic_f3_plus_see_who_viewed,
                        iconTintResId = R.color.pumpkin_orange,
                        textResId = R.string.see_who_views_your_posts_and_answers
                ),
                F3PlusPagerAdapter.FeatureItem(
                        iconResId = R.drawable.ic_f3_plus_no_ads,
                        iconTintResId = R.color.red_orange,
                        textResId = R.string.use_app_without_ads
                )
        )

        /**
         * The flag is only stored when true; onCreate reads a missing key as false, so both cases
         * end up the same.
         */
        fun newInstance(isFromNearby: Boolean): F3PlusDialogFragment {
            val f = F3PlusDialogFragment()
            var args = f.arguments
            if (args == null) {
                args = Bundle()
            }

            if (isFromNearby) {
                args.putBoolean("is_from_nearby", true)
            }

            f.arguments = args
            return f
        }
    }

    @BindView(R.id.emitters_container)
    lateinit var emitterContainer: ViewGroup
    @BindView(R.id.plus_option_month)
    lateinit var monthPlusOption: F3PlusOption
    @BindView(R.id.plus_option_three_months)
    lateinit var threeMonthsPlusOption: F3PlusOption
    @BindView(R.id.view_pager_indicator)
    lateinit var viewPageIndicator: CircleIndicator
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.plus_option_week)
    lateinit var weekPlusOption: F3PlusOption

    @Inject
    lateinit var billingManager: BillingManager
    @Inject
    lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<F3Sku>
    @Inject
    lateinit var f3Plus1WeekSubscriptionSkuDetails: Preference<F3Sku>
    @Inject
    lateinit var f3Plus3MonthsSubscriptionSkuDetails: Preference<F3Sku>

    /**
     * Built only after the first layout pass, so it is still null if the view is destroyed before
     * then.
     */
    private var emitter: com.plattysoft.leonids.b_2? = null
    private var isFromNearby: Boolean = false
    private var pageTimer: Disposable? = null

    /**
     * Set first in bindPrices during onViewCreated, so it is assigned before any option or
     * Continue click can reach it.
     */
    private lateinit var selectedSubscriptionSkuDetails: F3Sku

    @OnClick(R.id.button_cancel)
    fun onCancelClick() {
        dismiss()
    }

    @OnClick(R.id.button_continue)
    fun onContinueClick() {
        purchaseSelectedSku()
    }

    @OnClick(
            R.id.plus_option_week,
            R.id.plus_option_month,
            R.id.plus_option_three_months
    )
    fun onOptionClick(view: View) {
        updateSelection(view)
    }

    private fun purchaseSelectedSku() {
        billingManager.launchPurchaseFlow(
                k_2(selectedSubscriptionSkuDetails.skuId)
        )
    }

    /**
     * Does nothing while the pager has no adapter; otherwise scrolls with animation, wrapping back
     * to the first page.
     */
    private fun advancePage() {
        viewPager.adapter?.let {
            val nextIndex = nextPageIndex()
            viewPager.setCurrentItem(nextIndex, true)
        }
    }

    /**
     * With two features, current item 1 gives 2, which is not below a count of 2, so it wraps to
     * 0. With no adapter the count is 0 and the result is always 0.
     */
    private fun nextPageIndex(): Int {
        val nextIndex = viewPager.currentItem + 1
        val itemCount = viewPager.adapter?.count ?: 0
        return if (nextIndex >= itemCount) {
            0
        } else {
            nextIndex
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        // With no context nothing is set up and pageTimer stays null.
        context?.let {
            val adapter = F3PlusPagerAdapter(it, FEATURES)
            viewPager.adapter = adapter
            viewPageIndicator.setViewPager(viewPager)

            if (isFromNearby) {
                viewPager.currentItem = 1
            }

            // The indicator swallows touches, so tapping its dots never changes the page.
            viewPageIndicator.setOnTouchListener(ConsumeTouchListener())
            // First tick comes 6000 ms after subscribing and then every 6000 ms. Ticks are
            // observed on the main thread because advancePage changes views.
            val d = Observable.interval(6000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .a(
                            { advancePage() },
                            ErrorConsumer()
                    )
            // The first touch on the pager stops automatic paging for the rest of the dialog's
            // life.
            viewPager.setOnTouchListener(DisposeOnTouchListener(d))
            pageTimer = d
        }
    }

    /**
     * The 30dp size is converted to pixels and kept as a float: at density 3.0 it becomes 90.5.
     */
    private fun setupEmitter() {
        val emojis = resources.getStringArray(R.array.share_topic_screen_emojis)
        // Emoji size - 30dp
        val size = resources.displayMetrics.density * 30 + 0.5f
        // Max amount of emoticons
        val maxAmount = emojis.size

        val emojiCompat = EmojiCompat.get()

        // Build items
        val items = ArrayList<Drawable>(emojis.size)
        for (i in emojis.indices) {
            var emoji: CharSequence = emojis[i]
            val drawable = EmojiDrawable(resources, 30)
            drawable.size = size

            // Text goes through EmojiCompat only once EmojiUtils reports it ready; otherwise the
            // raw string is drawn.
            if (EmojiUtils.isReady(emojiCompat)) {
                emoji = emojiCompat.a(emoji)
            }
            drawable.setText(SpannableString.valueOf(emoji))
            // Drawable alpha runs from 0 to 255, so 178 is about 70% opaque.
            drawable.alpha = 178
            items.add(drawable)
        }

        // Now setup the particle emitter
        val e = com.plattysoft.leonids.b_2(
                view as ViewGroup, items,
                30000L
        )
        e.a(
                0.025f, 0.05f, 90, 90
        )
        e.a(emitterContainer)
        e.b(SpacedParticleModifier(maxAmount), maxAmount)
        emitter = e
    }

    /**
     * Each plan's price is turned into a price per day, and each longer plan's header shows how
     * much it saves per day against the weekly plan. A divide with only a RoundingMode keeps the
     * dividend's scale. So 2.99 / 7 gives 0.43, and 7.99 / 30 gives 0.27, which savingsPercent
     * turns into 37.
     */
    private fun bindPrices() {
        val weekSku = f3Plus1WeekSubscriptionSkuDetails.get()
        val monthSku = f3Plus1MonthSubscriptionSkuDetails.get()
        val threeMonthsSku = f3Plus3MonthsSubscriptionSkuDetails.get()

        val weekDailyPrice = weekSku.priceValue.divide(BigDecimal(7), RoundingMode.HALF_UP)
        val monthDailyPrice = monthSku.priceValue.divide(BigDecimal(30), RoundingMode.HALF_UP)
        val threeMonthsDailyPrice = threeMonthsSku.priceValue.divide(BigDecimal(90), RoundingMode.HALF_UP)

        weekPlusOption.price = weekSku.price
        weekPlusOption.setDurationCountAndPeriod(1, getString(R.string.week))

        monthPlusOption.price = monthSku.price
        monthPlusOption.setDurationCountAndPeriod(1, getString(R.string.month))
        monthPlusOption.headerText = getString(
                R.string.save_x_percentage,
                savingsPercent(weekDailyPrice.toFloat(), monthDailyPrice.toFloat())
        )

        threeMonthsPlusOption.price = threeMonthsSku.price
        threeMonthsPlusOption.setDurationCountAndPeriod(3, getString(R.string.months))
        threeMonthsPlusOption.headerText = getString(
                R.string.save_x_percentage,
                savingsPercent(weekDailyPrice.toFloat(), threeMonthsDailyPrice.toFloat())
        )

        // The weekly plan is what Continue buys until another option is tapped.
        selectedSubscriptionSkuDetails = weekSku
    }

    /**
     * Micros to currency units: 2990000 / 1000000 = 2.99. Dividing by a power of ten always ends,
     * so the plain divide is exact.
     */
    private val F3Sku.priceValue: BigDecimal
        get() = priceMicros.toBigDecimal().divide(1000000.toBigDecimal())

    /**
     * The result is truncated toward zero and is negative when the plan costs more per day than
     * the weekly one.
     */
    private fun savingsPercent(weeklyPrice: Float, price: Float): Int {
        return (100f - (100f * price / weeklyPrice)).toInt()
    }

    /**
     * Only the tapped option stays checked. If the view matches none of them, all three are
     * unchecked and the selection keeps its old value.
     */
    private fun updateSelection(view: View) {
        weekPlusOption.isChecked = view == weekPlusOption
        monthPlusOption.isChecked = view == monthPlusOption
        threeMonthsPlusOption.isChecked = view == threeMonthsPlusOption

        when {
            weekPlusOption.isChecked -> selectedSubscriptionSkuDetails = f3Plus1WeekSubscriptionSkuDetails.get()
            monthPlusOption.isChecked -> selectedSubscriptionSkuDetails = f3Plus1MonthSubscriptionSkuDetails.get()
            threeMonthsPlusOption.isChecked -> selectedSubscriptionSkuDetails = f3Plus3MonthsSubscriptionSkuDetails.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give false.
        isFromNearby = arguments?.getBoolean("is_from_nearby") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(
                R.layout.fragment_dialog_f3_plus,
                container,
                false
        )
        ButterKnife.bind(this, v)
        return v
    }

    /**
     * setupViewPager goes before bindPrices, and bindPrices must run here so the selection is set
     * before any click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        bindPrices()

        // The listener removes itself after the first layout, so setupEmitter runs only once.
        emitterContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setupEmitter()
                emitterContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The window feature has to be requested before the dialog gets its content, which is why
        // it is done here.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    /**
     * Stopping the timer here keeps later ticks from calling advancePage on views that are being
     * torn down.
     */
    override fun onDestroyView() {
        emitter?.a()
        pageTimer?.dispose()
        pageTimer = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        applyWindow(-1)
    }

    /** Spreads new particles over evenly spaced columns across the emitter's width. */
    private class SpacedParticleModifier(private val count: Int) : com.plattysoft.leonids.c.b_2() {
        private var step: Int = 0
        private var halfStep: Float = 0F

        /**
         * Integer division splits the width into count columns: minX 0, maxX 1080 and count 12
         * give step 90 and halfStep 45. A count of 0 makes this division throw
         * ArithmeticException.
         */
        override fun a(minX: Int, minY: Int, maxX: Int, maxY: Int) {
            super.a(minX, minY, maxX, maxY)
            step = (maxX - minX) / count
            halfStep = step / 2F
        }

        /**
         * When p.c is nonzero, x is the centre of a random column, measured from 0 rather than
         * minX, and y is b. With step 90 the column values are 45, 135, up to 1035.
         */
        override fun a(p: com.plattysoft.leonids.a_2, r: Random) {
            if (p.c == 0F) {
                p.a(a(r, a, c), a(r, b, d))
            } else {
                p.a(r.nextInt(count) * step.toFloat() + halfStep, b.toFloat())
            }
        }
    }

    /**
     * Disposes the given subscription at most once, then removes itself.
     */
    private class DisposeOnTouchListener(
            private val disposable: Disposable?
    ) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (disposable != null && !disposable.b()) {
                disposable.dispose()
            }

            v.setOnTouchListener(null)
            // Returning false lets the pager still handle the gesture that stopped the timer.
            return false
        }
    }

    private class ConsumeTouchListener : View.OnTouchListener {

        /**
         * Returning true consumes every event, so the view never reacts to touch.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }
}
