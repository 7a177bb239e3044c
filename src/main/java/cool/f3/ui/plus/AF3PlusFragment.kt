/*
 * Base upgrade screen that shows a looping pager of benefit slides and starts a purchase when the
 * user continues. Subclasses supply the SKU, both slide sets and the close action. onCreate reads
 * which feature led here, and setupViewPager uses that to pick the first slide. It also starts a
 * six-second auto-advance timer that is stopped by the first touch or by onDestroyView. While
 * attached to a MainActivity, the fragment is registered in its resultListeners, so the purchase
 * callbacks can toggle the loading view and pop the screen on success.
 */
package cool.f3.ui.plus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.farukcankaya.rtlviewpagerindicator.CircleIndicator

import cool.f3.R
import cool.f3.StateHolder
import cool.app.data.billing.BillingManager
import cool.app.data.billing.SkuDetailsWrapper
import cool.app.data.billing.Billing.SkuDetails
import cool.main.ui.MainActivity2
import cool.main.ui.MainActivity
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.plus.adapter.PlusSlideAdapter
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide
import cool.f3.utils.FragmentUtils
import cool.f3.utils.rx.ErrorConsumer

import com.f2prateek.rx.preferences3.Preference

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * Shared upgrade screen. It picks a slide set by gender, starts a purchase on continue, and shows
 * or hides the loading view through the activity'Observable loading callbacks.
 */
abstract class AF3PlusFragment : BaseFragment(),
    MainActivity2.ResultListener {

    @Inject lateinit var billingManager: BillingManager
    /**
     * Shared flag that onDestroyView resets to false when this screen's view goes away.
     */
    @Inject lateinit var alertIsShownState: StateHolder<AtomicBoolean>
    @Inject lateinit var userGender: Preference<String>
    /**
     * Its current value is shown in the text of the inserted super-requests slide.
     */
    @Inject
    lateinit var bffSuperRequestFreeCount: Preference<Int>

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.view_pager_indicator)
    lateinit var viewPageIndicator: CircleIndicator
    @BindView(R.id.layout_loading) lateinit var loadingLayout: View

    /**
     * The four flags below come from fragment arguments and only decide which slide is shown
     * first.
     */
    private var isBffFriends: Boolean = false
    private var isBffGame: Boolean = false
    private var isAnswerViews: Boolean = false
    private var isBffSuperRequests: Boolean = false
    /**
     * Held so onDestroyView can stop the timer and it never touches the pager after the view is
     * gone.
     */
    private var autoAdvanceDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    abstract val plusSkuDetails: SkuDetails
    abstract val maleSlides: Array<PlusSlide>
    abstract val femaleSlides: Array<PlusSlide>

    abstract fun onCloseClick()

    private fun purchaseSku(skuDetails: SkuDetails) {
        this.billingManager.launchPurchaseFlow(SkuDetailsWrapper.create(skuDetails))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? MainActivity)?.resultListeners?.add(this)
    }

    @OnClick(R.id.button_cancel)
    fun onCancelClick() {
        onCloseClick()
    }

    @OnClick(R.id.button_continue)
    fun onContinueClick() {
        purchaseSku(this.plusSkuDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or missing keys leave every flag false, so the pager opens on slide 0.
        this.isBffGame = arguments?.getBoolean("is_bff_game") ?: false
        this.isBffFriends = arguments?.getBoolean("is_bff_friends") ?: false
        this.isAnswerViews = arguments?.getBoolean("is_answer_views") ?: false
        this.isBffSuperRequests = arguments?.getBoolean("is_bff_super_requests") ?: false
    }

    override fun onDestroyView() {
        alertIsShownState.get().set(false)
        // Disposing here stops further ticks from calling advanceToNextPage on a destroyed view.
        autoAdvanceDisposable?.dispose()
        autoAdvanceDisposable = null

        super.onDestroyView()
    }

    override fun onDetach() {
        (activity as? MainActivity)?.resultListeners?.remove(this)
        super.onDetach()
    }

    override fun onFailure() {
        loadingLayout.visibility = View.GONE
    }

    /**
     * The loading view is hidden first, and the back stack is popped only while still attached.
     */
    override fun onSuccess() {
        loadingLayout.visibility = View.GONE

        if (!isDetached) {
            fragmentManager?.let { FragmentUtils.popBackStack(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupViewPager()
    }

    override fun onPaymentStarted() {
        loadingLayout.visibility = View.VISIBLE
    }

    private fun advanceToNextPage() {
        // Ticks that arrive before an adapter is set are ignored.
        if (viewPager.adapter != null) {
            viewPager.setCurrentItem(nextPageIndex, true)
        }
    }

    /**
     * Wraps to the first slide after the last one. For example, with 6 slides and current item 5,
     * the index 6 is at least the count of 6, so it returns 0. With no adapter the count is taken
     * as 0, so the result is 0.
     */
    private val nextPageIndex: Int
        get() {
            val index = viewPager.currentItem + 1
            return if (index >= (viewPager.adapter?.count ?: 0)) 0 else index
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        context?.let {
            // Any gender value other than "female", ignoring case, gets the male slides.
            val isFemale = userGender.get().equals("female", ignoreCase = true)
            // This slide's text is formatted at setup time with the current free-request count, so
            // a later change to the preference is not reflected until the pager is rebuilt.
            val bffSuperRequestsInfo = PlusSlide(
                if (isFemale)
                    R.drawable.img_f_3_plus_slide_5_for_females
                else
                    R.drawable.img_f_3_plus_slide_5_for_males,
                -1,
                getString(R.string.x_super_requests_every_day_for_free, bffSuperRequestFreeCount.get())
            )

            val plusSlides = if (isFemale) femaleSlides.toMutableList() else maleSlides.toMutableList()
            // Inserting at index 3 requires the subclass list to have at least 3 entries. With the
            // 5-entry companion arrays, the old entries 3 and 4 move to 4 and 5, giving 6 slides.
            plusSlides.add(3, bffSuperRequestsInfo)

            viewPager.adapter = PlusSlideAdapter(it, plusSlides.toTypedArray())

            viewPageIndicator.setViewPager(viewPager)

            // Checked in order: BFF friends or game opens slide 1, super requests opens the
            // inserted slide 3, and answer views opens slide 4. With the companion arrays, slide 4
            // is the shifted posts-and-answers slide. If none of the flags is set, the pager stays
            // on its default item.
            val focusIndex = if (this.isBffFriends || this.isBffGame) 1 else if (this.isBffSuperRequests) 3 else if (isAnswerViews) 4 else null
            focusIndex?.let { viewPager.currentItem = it }
            // The indicator consumes every touch, so tapping its dots does not change pages.
            viewPageIndicator.setOnTouchListener { _, _ -> true }

            // Auto-advance the slides every 6 seconds until the user touches the pager
            val scheduler = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The interval ticks on the io scheduler but is observed on the main thread,
                    // so the pager is changed on the UI thread. The first move comes 6 seconds
                    // after setup.
                    this.advanceToNextPage()
                }, ErrorConsumer())
            autoAdvanceDisposable = scheduler

            // The listener runs once: it stops the timer, removes itself, and returns false so the
            // pager still handles the swipe that triggered it.
            viewPager.setOnTouchListener { _, _ ->
                if (scheduler != null && !scheduler.isDisposed) {
                    scheduler.dispose()
                }
                viewPager.setOnTouchListener(null)
                false
            }
        }
    }

    companion object {

        /**
         * Two five-slide sets with the same text in the same order. They differ only in the
         * drawables of the first two slides.
         */
        val malePlusSlides = arrayOf(
            PlusSlide(R.drawable.img_f_3_plus_slide_3_for_males, R.string.see_everyone_who_wants_to_friend_you_on_bff_game),
        PlusSlide(R.drawable.img_f_3_plus_slide_4_for_males_pink, R.string.play_bff_game_without_restrictions),
        PlusSlide(R.drawable.img_f_3_plus_anonymous_rooms, R.string.participate_in_voice_rooms_without_revealing_your_identity),
        PlusSlide(R.drawable.img_f_3_plus_slide_1, R.string.see_who_views_your_posts_and_answers),
        PlusSlide(R.drawable.img_f_3_plus_slide_2_pink, R.string.use_app_without_ads)
        )

        val femalePlusSlides = arrayOf(
            PlusSlide(R.drawable.img_f_3_plus_slide_3_for_females, R.string.see_everyone_who_wants_to_friend_you_on_bff_game),
        PlusSlide(R.drawable.img_f_3_plus_slide_4_for_females_pink, R.string.play_bff_game_without_restrictions),
        PlusSlide(R.drawable.img_f_3_plus_anonymous_rooms, R.string.participate_in_voice_rooms_without_revealing_your_identity),
        PlusSlide(R.drawable.img_f_3_plus_slide_1, R.string.see_who_views_your_posts_and_answers),
        PlusSlide(R.drawable.img_f_3_plus_slide_2_pink, R.string.use_app_without_ads)
        )
    }
}
