/*
 * Ties the activity lifecycle to injected helpers. Analytics, crash reporting and distribution
 * start on each resume. The animator scale is set to normal on resume and on power-save changes,
 * and restored on pause. A connectivity receiver and a power-save receiver are registered in
 * onStart and unregistered in onStop. Back presses go first to the fragment in the container, and
 * the base context is wrapped by ViewPump before any views inflate.
 */
package cool.f3.ui.common

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.animation.AnimatorScaleController as AnimatorScaleDurationHelper
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import cool.f3.R
import cool.f3.connectivity.ConnectivityBroadcastReceiver
import cool.f3.receiver.PowerSaveModeReceiver
import cool.app.ContentViewProvider as AppContainer
import cool.app.InMemory as PictureHeightSubject
import javax.inject.Inject
import javax.inject.Named
import com.f2prateek.rx.preferences3.Preference
import com.microsoft.appcenter.AppCenter
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseActivity : RxAppCompatActivity(), PowerSaveModeReceiver.Listener {

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var animatorScaleDurationHelper: AnimatorScaleDurationHelper

    @Inject
    @Named("pictureHeight") lateinit var pictureHeight: PictureHeightSubject<Int>

    @Inject
    @Named("dataPrivacyIsAgreedToThirdPartyAnalytics") lateinit var isAgreedToThirdPartyAnalytics: Preference<Boolean>

    @Inject
    @Named("userId") lateinit var userId: Preference<String>

    /**
     * Both receivers are created in onStart and set back to null in onStop, so each start/stop
     * cycle registers a new instance and never unregisters one twice.
     */
    private var connectivityReceiver: ConnectivityBroadcastReceiver? = null
    private var powerSaveModeReceiver: PowerSaveModeReceiver? = null

    @Inject
    lateinit var appContainer: AppContainer

    private fun initAnalytics() {
        AppCenter.start(
            application, getString(R.string.appcenter_app_id),
            Analytics::class.java, Crashes::class.java, Distribute::class.java
        )

        // The user id is attached only when the third-party analytics consent preference is true;
        // otherwise App Center runs without it.
        if (isAgreedToThirdPartyAnalytics.get()) {
            AppCenter.setUserId(userId.get())
        }

        Distribute.setEnabledForDebuggableBuild(true)
    }

    private fun startPowerSaveModeReceiver() {
        powerSaveModeReceiver = PowerSaveModeReceiver(this)
        // The activity serves both as the listener given to the constructor and as the context
        // passed to register.
        powerSaveModeReceiver!!.register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs only on API 28 exactly, and only when the window, insets and cutout are all
        // non-null. For example, heightPixels 2280 plus safeInsetTop 80 sets pictureHeight to
        // 2360.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            this.window?.decorView?.rootWindowInsets?.displayCutout?.run {
                pictureHeight.value = resources.displayMetrics.heightPixels + this.safeInsetTop
            }
        }
    }

    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(R.id.fragment_container)

        // The back press is consumed only when the container fragment is a BaseFragment and its
        // handler returns true; any other case falls through to the default behaviour.
        if (f is BaseFragment && f.handleBackPress()) {
            return
        }

        super.onBackPressed()
    }

    override fun onPause() {
        // The scale is restored before super.onPause, the reverse of onResume, which applies the
        // normal scale after super.onResume.
        animatorScaleDurationHelper.restoreScale()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        animatorScaleDurationHelper.applyNormalScale()
        // initAnalytics, including AppCenter.start, runs again on every resume, not once per
        // activity.
        initAnalytics()
    }

    override fun onStart() {
        super.onStart()
        startPowerSaveModeReceiver()

        connectivityReceiver = ConnectivityBroadcastReceiver()
        connectivityReceiver?.register(this)
    }

    override fun onStop() {
        // Receivers are unregistered before super.onStop, mirroring their registration after
        // super.onStart.
        connectivityReceiver?.unregister(this)
        connectivityReceiver = null

        powerSaveModeReceiver?.unregister(this)
        powerSaveModeReceiver = null

        super.onStop()
    }

    override fun onPowerSaveModeChanged() {
        animatorScaleDurationHelper.applyNormalScale()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrap happens before super, so every later inflation in this activity goes through
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        /**
         * This runs once, when the class is first loaded, before any subclass instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
