/*
 * Drives the nearby section of a feed fragment. It shows the nearby list when location permission
 * is granted, location is on and a show is pending. Without permission it shows a dismissable box
 * asking for it, and with permission but location off it hides the whole section. locationEnabled
 * is fed by a lifecycle-bound subscription, while callers set pendingNearbyShow and
 * showLocationFilter. updateState combines these and reads the bound views, so setupView has to
 * bind them before it runs.
 */
package cool.f3.ui.feed

import android.text.format.DateUtils
import android.view.View
import android.view.ViewStub

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.f2prateek.rx.preferences2.Preference

import io.reactivex.android.schedulers.AndroidSchedulers

import cool.f3.R
import cool.f3.data.location.LocationFunctions
import cool.f3.ui.common.BaseFragment2
import cool.f3.ui.common.view.ViewStubHolder
import cool.f3.utils.rx.ErrorConsumer

/**
 * dismissedLocationRequestBoxRestoreTime holds the epoch-millis time until which the permission
 * box stays dismissed. Any stored time not after now lets the box show again.
 */
class NearbyController(private val fragment: BaseFragment2, private val locationFunctions: LocationFunctions, private val dismissedLocationRequestBoxRestoreTime: Preference<Long>) {

    @BindView(R.id.container_nearby)
    lateinit var topContainer: View

    @BindView(R.id.recycler_view_nearby)
    lateinit var nearbyRecycler: View

    @BindView(R.id.btn_fullscreen_nearby)
    lateinit var btnFullscreenNearby: View

    @BindView(R.id.btn_ask_around)
    lateinit var askAroundBtn: AppCompatTextView

    @BindView(R.id.btn_location_filter)
    lateinit var locationFilterBtn: View

    @BindView(R.id.img_nearby_bracket)
    lateinit var bracketImg: View

    /**
     * Stays null until setupView creates it. Safe calls in showNearby and hideNearby skip it until
     * then.
     */
    private var locationRequestView: LocationRequestView? = null

    private var showLocationFilter: Boolean = false

    private var nearbyHidden: Boolean = false

    /**
     * Once permission is granted and location is on, this flag alone decides whether the container
     * and list appear.
     */
    private var pendingNearbyShow: Boolean = false

    /**
     * Holds the last value emitted by the location observable, and stays false until the first
     * emission.
     */
    private var locationEnabled: Boolean = false

    val isNearbyHidden: Boolean
        get() = nearbyHidden

    val isTopContainerVisible: Boolean
        get() = topContainer.visibility == View.VISIBLE

    inner class LocationRequestView(viewStub: ViewStub) : ViewStubHolder(viewStub) {

        @OnClick(R.id.btn_close_location_request)
        fun onCloseLocationRequestBox() {
            // Closing at time T stores T + 86,400,000 ms. updateState then keeps the container
            // hidden until the clock passes that value.
            setVisible(false)
            // keep the request box dismissed for one day
            dismissedLocationRequestBoxRestoreTime.set(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS)
        }

        @OnClick(R.id.btn_request_location_permission)
        fun onRequestLocationPermissionClick() {
            // The outcome returns through onRequestPermissionsResult below, which re-runs
            // updateState.
            locationFunctions.requestLocationPermission(this@NearbyController.fragment)
        }
    }

    init {
        // bindToLifecycle ends the subscription along with the fragment. observeOn is needed
        // because the callback touches views, which must happen on the main thread.
        locationFunctions.locationEnabled.asObservable()
                .a()
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ locationEnabled ->
                    this@NearbyController.locationEnabled = locationEnabled

                    if (!locationEnabled) {
                        // The isRequestingLocation guard stops repeated false emissions from
                        // starting another settings check while a location request is already
                        // running.
                        if (locationFunctions.hasLocationPermission() && !locationFunctions.isRequestingLocation()) {
                            this@NearbyController.locationFunctions.checkLocationSettings()
                        }
                    }

                    updateState()
                }, ErrorConsumer())
    }

    private fun showNearby() {
        nearbyRecycler.visibility = View.VISIBLE
        // The filter flag is read only here, so a change to it shows up on the next showNearby.
        locationFilterBtn.visibility = if (showLocationFilter) View.VISIBLE else View.GONE
        askAroundBtn.isEnabled = true
        locationRequestView?.setVisible(false)

        btnFullscreenNearby.isEnabled = true
        bracketImg.visibility = View.VISIBLE
        nearbyHidden = false
    }

    private fun hideNearby() {
        askAroundBtn.isEnabled = false
        locationFilterBtn.visibility = View.GONE
        nearbyRecycler.visibility = View.GONE
        // The request box is shown exactly when the list is hidden, the reverse of showNearby.
        locationRequestView?.setVisible(true)

        btnFullscreenNearby.isEnabled = false
        bracketImg.visibility = View.GONE
        nearbyHidden = true
    }

    fun setShowLocationFilter(showLocationFilter: Boolean) {
        this.showLocationFilter = showLocationFilter
    }

    fun setTopContainerVisible(visible: Boolean) {
        val currentlyVisible = topContainer.visibility == View.VISIBLE
        // Visibility is written only when it actually changes.
        if (currentlyVisible != visible) {
            topContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Example: with no permission and a restore time one hour ahead, isDismissed is true. The
     * container goes GONE and hideNearby is skipped. With permission and pendingNearbyShow false,
     * the container hides and nearbyHidden keeps its old value.
     */
    fun updateState() {
        val hasPermission = locationFunctions.hasLocationPermission()
        if (hasPermission && !locationEnabled) {
            setTopContainerVisible(false)
            return
        }

        if (hasPermission) {
            setTopContainerVisible(pendingNearbyShow)
            if (pendingNearbyShow) {
                showNearby()
            }
        } else {
            val isDismissed = dismissedLocationRequestBoxRestoreTime.get() > System.currentTimeMillis()
            setTopContainerVisible(!isDismissed)

            if (!isDismissed) {
                hideNearby()
            }
        }
    }

    fun setupView(view: View?) {
        // A null view leaves the view fields unbound and locationRequestView null.
        if (view == null) {
            return
        }
        ButterKnife.bind(this, view)

        val viewStub = view.findViewById<ViewStub>(R.id.stub_location_request_box)
        // The stub is wrapped here so that hideNearby can later make the request box visible.
        locationRequestView = LocationRequestView(viewStub)

        updateState()
    }

    fun isPendingNearbyShow(): Boolean = pendingNearbyShow

    fun setPendingNearbyShow(pendingNearbyShow: Boolean) {
        this.pendingNearbyShow = pendingNearbyShow
    }

    /**
     * This returns whatever locationFunctions reports. The callback re-runs updateState so a
     * granted permission swaps the request box for the list.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean = locationFunctions.onRequestPermissionsResult(requestCode, permissions, grantResults) { updateState() }
}
