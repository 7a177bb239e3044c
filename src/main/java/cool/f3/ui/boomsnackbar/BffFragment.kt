/*
 * Hosts the BFF screen by inflating its layout and passing each lifecycle event it overrides to an
 * injected BffController, which drives the views through the binding. The controller holds this
 * class as its BffCallbacks listener from onViewCreated until onDestroyView, and calls back for
 * data. Each callback asks the view model for a LiveData and observes it with the view lifecycle
 * owner, so the observer is dropped when the view is destroyed. It then returns that same LiveData
 * to the controller. On every start, stored BFF data may be cleared through BffFunctions before
 * the controller's own onStart runs.
 */
package cool.f3.ui.boomsnackbar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.FilterRelay
import cool.app.R
import cool.f3.data.api.ApiFunctions
import cool.data.bff.BffFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import app.ui.binding.FragmentBffBinding
import cool.app.db.pojo.BffProfile
import cool.app.db.pojo.Gender
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.app.vo.Resource
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

class BffFragment : ViewModelActivity<BffFragmentViewModel>(),
        BffController.BffCallbacks {

    override val viewModelClass = BffFragmentViewModel::class.java

    /**
     * The binding is built from the view returned by onCreateView, so it can only be read once
     * that view exists, as in onViewCreated.
     */
    private val binding by viewBinding(FragmentBffBinding::bind)

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var bffController: BffController

    @Inject
    lateinit var bffFunctions: BffFunctions

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var filterRelay: FilterRelay<AtomicBoolean>

    @Inject
    @Named("userId") lateinit var preferenceString: Preference<String>

    @Inject
    @Named("settingsBffGenderFilter") lateinit var preferenceString2: Preference<String>

    @Inject
    @Named("showSuperRequestExplanatoryPopup") lateinit var preferenceBoolean: Preference<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bffController.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bff, container, false)
    }

    override fun onDestroyView() {
        // The controller tears down its view work while it still holds the listener. The listener
        // is then cleared before super, so no callback reaches this class after its view is gone.
        bffController.onDestroyView()
        bffController.setListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        bffController.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bffController.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the controller writes its own entries into the same bundle, which
        // onViewStateRestored later hands back to it.
        bffController.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Clearing runs before the controller's onStart, so anything the controller does on start
        // sees the state after the clear.
        bffFunctions.maybeClearBffs()
        bffController.onStart(this)
    }

    override fun onStop() {
        bffController.onStop()
        super.onStop()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableSwipeRefreshFieldTouch()
        // The listener is set before onViewCreated so the controller can already use the data
        // callbacks while it binds its views.
        bffController.setListener(this)
        bffController.onViewCreated(binding)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        bffController.onViewStateRestored(savedInstanceState)
    }

    private fun disableSwipeRefreshFieldTouch() {
        try {
            val mTouchListener = SwipeRefreshLayout::class.java.getDeclaredField("d")
            mTouchListener.isAccessible = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    /**
     *
     *
     * BFF callbacks
     */
    override fun switchOnBffGame(observer: Observer<Resource<Unit>>): LiveData<Resource<Unit>> {
        // Each callback below follows this pattern: the observer is tied to the view lifecycle,
        // and the LiveData is returned so the caller keeps a reference to it.
        val result = viewModel.unhideMeFromBff()
        result.observe(viewLifecycleOwner, observer)
        return result
    }

    override fun applyFilter(gender: BffGenderFilter.FilterGender, observer: Observer<Resource<Unit>>): LiveData<Resource<Unit>> {
        // The chosen gender filter goes straight to the view model, and the returned Resource
        // reports the outcome to the controller's observer.
        val result = viewModel.setBffGenderVisibility(gender)
        result.observe(viewLifecycleOwner, observer)
        return result
    }

    override fun observeTiredPopup(observer: Observer<Pair<Int, String>>): LiveData<Pair<Int, String>> {
        // The Int and String pair comes from the view model's matched profile cover load and is
        // delivered to the controller's observer.
        val result = viewModel.loadMatchedProfileCover()
        result.observe(viewLifecycleOwner, observer)
        return result
    }

    override fun observeSetGender(gender: Gender, observer: Observer<Resource<Unit>>): LiveData<Resource<Unit>> {
        val result = viewModel.setAlertGender(gender)
        result.observe(viewLifecycleOwner, observer)
        return result
    }

    override fun fetchUsers(load: Boolean, observer: Observer<Resource<Boolean>>): LiveData<Resource<Boolean>> {
        // The load flag is passed unchanged to loadBffVisibility, and the Boolean inside the
        // result comes from the view model.
        val result = viewModel.loadBffVisibility(load)
        result.observe(viewLifecycleOwner, observer)
        return result
    }

    override fun observeUsers(observer: Observer<List<BffProfile>>): LiveData<List<BffProfile>> {
        // The observer receives each new BffProfile list from the view model while the view
        // exists.
        val result = viewModel.observeCachedMatches()
        result.observe(viewLifecycleOwner, observer)
        return result
    }
}
