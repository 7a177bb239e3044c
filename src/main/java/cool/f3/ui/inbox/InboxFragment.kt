/*
 * Hosts a two-page pager of questions and notifications, keeps each tab's beacon image in step
 * with stored unseen counts, and decides which page opens. onCreate builds the adapter.
 * onViewCreated picks a starting tab from the unseen counts and wires the tab layout. onStart
 * reads a delayed command bundle that can override that choice, then applies the pending tab and
 * replays the page-selected callback. onResume subscribes to the counts and to the abuse-tutorial
 * state; the tutorial is shown, then reported as seen to the server.
 */
package cool.f3.ui.inbox

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.f2prateek.rx.preferences3.Preference
import cool.f3.R
import cool.app.InMemory as ValueStore
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.Refreshable
import cool.f3.ui.common.ViewModelFragment
import cool.f3.ui.widget.SlidingTabLayout
import cool.f3.utils.rx.ErrorConsumer
import cool.f3.utils.rx.NoOpAction as NextConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

class InboxFragment : ViewModelFragment<InboxFragmentViewModel>(), Refreshable {

    /**
     * Built once per fragment instance in onCreate with childFragmentManager; the null-safe reads
     * below do nothing while it is unset.
     */
    private var pagerAdapter: InboxPagerAdapter? = null

    // Tab positions: 0 = questions, 1 = notifications
    private var pendingTabIndex: Int? = null

    /**
     * Bound by ButterKnife in onCreateView, so reading these earlier throws for an uninitialized
     * lateinit.
     */
    @BindView(R.id.sliding_tab_layout) lateinit var slidingTabLayout: SlidingTabLayout
    @BindView(R.id.view_pager) lateinit var viewPager: ViewPager

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var navigationController: NavigationController

    /**
     * Only the value "unseen" lets the tutorial pipeline in onResume continue.
     */
    @Inject @Named("alertStateAbuseTutorial")
    lateinit var alertStateAbuseTutorial: Preference<String>

    /**
     * Shared flag: compareAndSet(false, true) lets only the first emission that finds it false
     * show the tutorial, however often the preference re-emits.
     */
    @Inject
    @JvmSuppressWildcards
    lateinit var alertIsShownState: ValueStore<AtomicBoolean>

    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>

    @Inject @Named("unseenNotificationsCount")
    lateinit var unseenNotificationsCount: Preference<Int>

    @Inject @Named("unseenQuestionsCount")
    lateinit var unseenQuestionsCount: Preference<Int>

    /**
     * Bundle.EMPTY means nothing is pending; handleCommand resets it to that after consuming a
     * known command.
     */
    @Inject
    @JvmSuppressWildcards
    lateinit var delayedIntentBundle: ValueStore<Bundle>

    override val viewModelClass: Class<InboxFragmentViewModel> = InboxFragmentViewModel::class.java

    /**
     * Forwards only to the page currently shown, and only if that page implements Refreshable.
     */
    override fun onRetry() {
        (pagerAdapter?.currentFragment as? Refreshable)?.onRetry()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        this.unseenNotificationsCount.asObservable()
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    // Any positive count shows the dot; zero or a negative value hides it.
                    if (it > 0) {
                        showNotificationBeacon()
                    } else {
                        hideNotificationBeacon()
                    }
                }, ErrorConsumer())

        this.unseenQuestionsCount.asObservable()
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    // showQuestionsBeacon may mark questions seen instead of showing the dot when
                    // that page is already current.
                    if (it > 0) {
                        showQuestionsBeacon()
                    } else {
                        hideQuestionsBeacon()
                    }
                }, ErrorConsumer())

        // Tutorial on abuse pop up
        alertStateAbuseTutorial.asObservable()
                .compose(bindToLifecycle())
                // Only if user is logged in
                .filter { authToken.get().isNotBlank() }
                .filter { "unseen" == it }
                .filter { alertIsShownState.get().compareAndSet(false, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread because it navigates. The flag is already set at
                    // this point, so a failed server call below does not bring the tutorial back
                    // while the flag stays true.
                    navigationController.showAbuseTutorial()
                }
                // Mark tutorial as seen
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    // Back on io, the result of this call is passed to saveAlerts; a failure in
                    // either goes to ErrorConsumer.
                    apiFunctions.putAlertStateAbuseTutorial("seen")
                            .flatMapCompletable {
                                alertsFunctions.saveAlerts(it)
                            }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(NextConsumer(), ErrorConsumer())
    }

    override fun onStart() {
        super.onStart()

        // Runs before applyPendingTab so a command's tab replaces the one chosen from unseen
        // counts in onViewCreated.
        handleCommand(delayedIntentBundle.get())

        applyPendingTab()
    }

    private fun hideNotificationBeacon() {
        // Key 1 is the notifications tab's beacon. INVISIBLE keeps its layout space, and a missing
        // entry is ignored.
        val beaconView = slidingTabLayout.idToBeaconImageMap[1] as ImageView?
        beaconView?.visibility = View.INVISIBLE
    }

    private fun showNotificationBeacon() {
        val beaconView = slidingTabLayout.idToBeaconImageMap[1] as ImageView?
        beaconView?.visibility = View.VISIBLE
    }

    private fun hideQuestionsBeacon() {
        val beaconView = slidingTabLayout.idToBeaconImageMap[0] as ImageView?
        beaconView?.visibility = View.INVISIBLE
    }

    private fun showQuestionsBeacon() {
        // When the questions page is already visible no dot is shown; the view model is asked to
        // mark questions seen, which clears the count after its debounce.
        if (viewPager.currentItem != 0) {
            val beaconView = slidingTabLayout.idToBeaconImageMap[0] as ImageView?
            beaconView?.visibility = View.VISIBLE
        } else {
            viewModel.notifyQuestionSeen()
        }
    }

    // Picks the tab requested by a pending "command" and clears the stored bundle
    private fun handleCommand(bundle: Bundle) {
        // Bundle does not override equals, so only the shared EMPTY instance returns here; any
        // other bundle without "command" returns on the next line.
        if (bundle == Bundle.EMPTY) return

        // A missing or unrecognized command leaves the bundle stored, so it is read again on the
        // next onStart.
        val command = bundle.getString("command") ?: return

        when (command) {
            "openQuestions",
            "openNotifications" -> {
                val tabIndex =
                        if (command == "openNotifications") {
                            // Flags the notifications page only if the adapter already exposes it;
                            // otherwise the tab switch still happens without the flag.
                            pagerAdapter?.notificationsFragment?.setOpenedFromCommand(true)
                            1
                        } else {
                            0
                        }

                pendingTabIndex = tabIndex

                // Clearing prevents the same command from switching tabs again on a later onStart.
                delayedIntentBundle.set(Bundle.EMPTY)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the view itself.
        val view = inflater.inflate(R.layout.fragment_inbox, container, false)!!
        ButterKnife.bind(this, view)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pagerAdapter = InboxPagerAdapter(resources, childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unseenQuestionsCount = this.unseenQuestionsCount.get()
        val unseenNotificationsCount = this.unseenNotificationsCount.get()

        // A command's tab is never overridden here. Example: questions 3 and notifications 5 gives
        // tab 0; questions 0 and notifications 2 gives tab 1; both 0 leaves no pending tab.
        if (this.pendingTabIndex == null && (unseenQuestionsCount > 0 || unseenNotificationsCount > 0)) {
            this.pendingTabIndex = if (unseenQuestionsCount > 0) {
                0
            } else {
                1
            }
        }

        setupTabs()
    }

    private fun applyPendingTab() {
        val tabIndex = pendingTabIndex

        if (tabIndex != null) {
            // No smooth scroll; the listener is then called directly because setCurrentItem on the
            // page already shown does not report a selection, and seen-marking must still run.
            viewPager.setCurrentItem(tabIndex, false)
            this.pageChangeListener.onPageSelected(viewPager.currentItem)

            // Cleared so later onStart calls keep the page the user chose.
            pendingTabIndex = null
        } else {
            // Even without a pending tab, the current page's visibility, analytics and
            // seen-marking are replayed on every onStart.
            this.pageChangeListener.onPageSelected(viewPager.currentItem)
        }
    }

    private fun setupTabs() {
        viewPager.adapter = pagerAdapter

        // The listener is detached during configuration and attached only after setViewPager,
        // last.
        slidingTabLayout.setOnPageChangeListener(null)
        slidingTabLayout.setCustomTabView(R.layout.tab_item_inbox, R.id.tab_title)
        slidingTabLayout.setSelectedIndicatorColors(Color.BLACK)
        slidingTabLayout.setSelectedIndicatorThickness(
                slidingTabLayout.resources.getDimensionPixelSize(R.dimen.inbox_tab_indicator_height)
        )
        slidingTabLayout.setShowDividers(0)
        slidingTabLayout.setBottomBorderColor(ContextCompat.getColor(slidingTabLayout.context!!, R.color.bright_gray))
        slidingTabLayout.setBottomBorderHeight(
                slidingTabLayout.resources.getDimensionPixelSize(R.dimen.inbox_tab_bottom_border_height)
        )
        slidingTabLayout.setShowBottomBorder(true)
        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setViewPager(viewPager)
        slidingTabLayout.setOnPageChangeListener(pageChangeListener)
    }

    /**
     * Initialized when the fragment is constructed, before any lifecycle callback that calls it.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // STUB
        }

        // Both pages learn their visibility: position 0 makes questions visible and notifications
        // hidden, and position 1 does the reverse.
        override fun onPageSelected(position: Int) {
            (pagerAdapter?.notificationsFragment as? InboxItemListener)?.onVisibilityChanged(position == 1)
            (pagerAdapter?.questionsFragment as? InboxItemListener)?.onVisibilityChanged(position == 0)

            if (position == 0) {
                analyticsFunctions.trackScreen(activity!!, "Questions")
                hideQuestionsBeacon()

                // Read before notifyQuestionSeen clears it; e.g. a count of 4 logs NewCount "4".
                val questionsCount = unseenQuestionsCount.get()

                if (questionsCount > 0) {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event("New Questions Seen", "Inbox", mapOf("NewCount" to "$questionsCount")))

                    (pagerAdapter?.questionsFragment as? InboxItemListener)?.markSeen()
                }

                // Called even when the count is 0; the view model filters that case out.
                viewModel.notifyQuestionSeen()
            } else if (position == 1) {
                analyticsFunctions.trackScreen(activity!!, "Notifications")
                // Null, when the notifications page is not available, or false keeps the beacon
                // showing; it is hidden only on true.
                val visibility = pagerAdapter?.notificationsFragment?.isContentVisible()
                if (visibility == true) {
                    hideNotificationBeacon()
                }

                (pagerAdapter?.notificationsFragment as? InboxItemListener)?.markSeen()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // STUB
        }
    }
}
