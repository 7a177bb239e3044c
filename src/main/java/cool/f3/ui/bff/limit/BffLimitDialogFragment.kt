/*
 * Shows how long the user must wait before new BFF friends are allowed, as an HH:MM:SS countdown
 * to the epoch-millisecond time stored in newBffFriendsBlockedUntil. Each onResume reads that
 * preference. If the time has already passed, the timer shows zeros. Otherwise a one-second Rx
 * interval recomputes the remaining time on the main thread and dismisses the dialog once the time
 * runs out. Both buttons close the dialog; the F3 Plus one also logs an analytics event and opens
 * that screen.
 */
package cool.f3.ui.bff.limit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.core.TimeProvider
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.NavigationController
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

class BffLimitDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var timeProvider: TimeProvider

    /**
     * Epoch milliseconds until which new friends are blocked, compared directly with
     * timeProvider.getTimeMillis().
     */
    @Inject
    lateinit var newBffFriendsBlockedUntil: Preference<Long>

    @BindView(R.id.text_timer)
    lateinit var timerText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_bff_friends_limit, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        updateTimer()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun updateTimer() {
        val blockedUntil = newBffFriendsBlockedUntil.get()
        val now = timeProvider.getTimeMillis()
        // Only a strictly later time starts the countdown; a value equal to now counts as expired.
        if (blockedUntil > now) {
            val until = ZoneId.systemDefault()

            val offsetBlockedUntil = Instant.ofEpochMilli(blockedUntil)
            // Converted once to a zoned time in the system zone, so each tick only has to measure
            // from timeProvider.now() to this instant.
            val zonedBlockedUntil = ZonedDateTime.ofInstant(offsetBlockedUntil, until)

            // Tick every second, starting immediately
            Observable.interval(1, TimeUnit.SECONDS)
                .startWithItem(0L)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ tickTimer(zonedBlockedUntil, it) }, ErrorConsumer())
        } else {
            timerText.text = "00:00:00"
        }
    }

    private fun tickTimer(zonedBlockedUntil: ZonedDateTime, event: Long?) {
        val now = timeProvider.now()
        // Hours, then minutes, then seconds are each measured from now, advanced by the larger
        // units already counted. For example, 1 h 2 min 5 s remaining gives hours 1, minutes 2 and
        // seconds 5.
        val hours = now.until(zonedBlockedUntil, ChronoUnit.HOURS)
        val minutes = now.plusHours(hours).until(zonedBlockedUntil, ChronoUnit.MINUTES)
        val seconds = now.plusHours(hours).plusMinutes(minutes).until(zonedBlockedUntil, ChronoUnit.SECONDS)

        // until truncates toward zero, so a value turns negative only after the deadline has
        // passed by at least a second; then the timer shows zeros and the dialog closes itself.
        if (hours < 0 || minutes < 0 || seconds < 0) {
            timerText.text = "00:00:00"
            dismissAllowingStateLoss()
        } else {
            // %02d pads to at least two digits but does not cap hours, so 100 hours left shows as
            // 100:00:00.
            timerText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    @OnClick(R.id.btn_get_f3_plus)
    fun onGetF3PlusClick() {
        dismiss()
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.getF3PlusClicked("BFFLimit"))
        navigationController.showF3Plus(false, false, true)
    }

    @OnClick(R.id.btn_wait)
    fun onWaitClick() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // This dialog passes -1 to configureDialog, while the unlocks disclaimer dialog calls it
        // with no argument.
        configureDialog(-1)
    }
}
