/*
 * Shows a dialog that counts down to the epoch-millisecond time stored in the
 * newBffFriendsBlockedUntil preference, measured against server time. On each resume,
 * startCountdown checks whether that time is still ahead. If it is, a once-per-second stream bound
 * to the fragment lifecycle rewrites the timer text as hours:minutes:seconds and dismisses the
 * dialog once the time has passed. If the time is not ahead, the text is set to zero and the
 * dialog stays open. The wait button just dismisses. The upgrade button dismisses, logs an
 * analytics event and opens the paywall with the fromBffLimit flag.
 */
package cool.f3.ui.bff.limit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.core.ServerTimeProvider
import app.ui.binding.WaitTimerDialog as FragmentDialogBffFriendsLimitBinding
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.MainNavigator
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

class BffFriendsLimitDialog : BaseDialogFragment() {
    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var timeProvider: ServerTimeProvider

    @Inject @Named("newBffFriendsBlockedUntil")
    lateinit var newBffFriendsBlockedUntil: Preference<Long>

    private val binding by viewBinding(FragmentDialogBffFriendsLimitBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_bff_friends_limit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGetF3Plus.setOnClickListener { onUpgradeClicked(it) }
        binding.btnWait.setOnClickListener { onDismissClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        configureDialog(-1)
    }

    override fun onResume() {
        super.onResume()
        // The countdown is restarted on every resume. bindToLifecycle ties each subscription's
        // lifetime to the fragment.
        startCountdown()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun startCountdown() {
        val blockedUntil = newBffFriendsBlockedUntil.get()
        // If blockedUntil equals or is before the server time, no timer starts.
        if (blockedUntil > timeProvider.getServerTimeMillis()) {
            // The stored milliseconds are turned into a local date-time in the device's default
            // zone, and each tick measures the remaining time against that value.
            val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(blockedUntil), ZoneId.systemDefault())

            // interval emits its first item only after one second. startWithItem(0L) adds an
            // immediate tick, so the timer text is filled in as soon as the dialog resumes.
            Observable.interval(1, TimeUnit.SECONDS)
                .startWithItem(0L)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(value: Long) {
                        // Calculate the time difference
                        val currentTime = timeProvider.getCurrentServerTime()
                        // The remaining time is split into whole units step by step. For example,
                        // with 1 h 2 min 5 s left: hours = 1, currentDate moves 1 h ahead, min =
                        // 2, latestDate moves 2 min further, sec = 5, and the text reads 01:02:05.
                        val hours: Long = currentTime.until(dateTime, ChronoUnit.HOURS)
                        val currentDate = currentTime.plusHours(hours)
                        val min: Long = currentDate.until(dateTime, ChronoUnit.MINUTES)
                        val latestDate = currentDate.plusMinutes(min)
                        val sec: Long = latestDate.until(dateTime, ChronoUnit.SECONDS)

                        // Once the target time is in the past, the differences turn negative,
                        // which stops the countdown and closes the dialog.
                        if (hours >= 0 && min >= 0 && sec >= 0) {
                            // Hours are not wrapped at 24, so 30 hours remaining shows as
                            // 30:mm:ss.
                            binding.textTimer.text = String.format("%02d:%02d:%02d", hours, min, sec)
                        } else {
                            binding.textTimer.text = "00:00:00"
                            dismissAllowingStateLoss()
                        }
                    }
                }, ErrorLogger)
        } else {
            // the time is up!
            binding.textTimer.text = "00:00:00"
        }
    }

    private fun onUpgradeClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissAndOpenPaywall()
    }

    private fun dismissSelf() {
        // This uses plain dismiss, not the state-loss-tolerant variant.
        dismiss()
    }

    private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissSelf()
    }

    private fun dismissAndOpenPaywall() {
        // The dialog is dismissed first, then the getF3PlusClicked event is tracked with the
        // "BFFLimit" source, and only then is the paywall opened.
        dismiss()

        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.getF3PlusClicked("BFFLimit"))

        navigationController.openPaywall(fromBffLimit = true)
    }
}
