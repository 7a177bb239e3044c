/*
 * Shows the signed-in user's followers as a paginated, searchable list and lets the user remove a
 * follower after a confirmation dialog. The adapter's listener is set to this fragment only while
 * it is resumed, so row callbacks (follow, unfollow, cancel request, open profile, open the
 * requests header) arrive only while the screen is active. Search text goes into the view model,
 * and each data load enables the follow-requests header only when the search bar is empty. Three
 * follow-request preferences are merged into one stream that redraws the list from onViewCreated
 * until onDestroyView.
 */
package cool.f3.ui.profile.followers.me

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.follow.showCancelRequestDialog
import cool.f3.data.follow.showRequestSentMessage
import cool.f3.data.follow.showUnfollowDialog
import cool.app.db.entities.FollowState
import cool.app.db.pojo.BasicProfile2 as BasicProfile
import cool.app.db.pojo.BasicProfileWithFeedItem
import cool.app.db.pojo.Follower
import cool.f3.service.FollowService
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.PaginatedListFragment
import cool.f3.ui.profile.followers.me.adapter.MyFollowersAdapter
import cool.f3.ui.widget.SearchBar
import cool.app.utils.createDialog
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import app.ui.binding.FollowersBinding
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class MyFollowersFragment : PaginatedListFragment<MyFollowersFragmentViewModel, Follower>(R.layout.fragment_my_followers),
    MyFollowersAdapter.MyFollowersListener {

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    override lateinit var adapter: MyFollowersAdapter

    @Inject @Named("userCredentials")
    lateinit var userCredentials: Preference<String>

    /**
     * This and the next two preferences are only watched through subscribeCounts; their values are
     * dropped, and only the fact that one changed is used.
     */
    @Inject @Named("followRequestCount")
    lateinit var followRequestCount: Preference<Int>

    @Inject @Named("newFollowRequestCount")
    lateinit var newFollowRequestCount: Preference<Int>

    @Inject @Named("followRequestUserCredentials")
    lateinit var followRequestUserCredentials: Preference<String>


    private val binding by viewBinding(FollowersBinding::bind)

    /**
     * Holds the counts subscription for the current view; cleared in onDestroyView so a recreated
     * view starts its own subscription instead of stacking a second one.
     */
    private var countsDisposable: Disposable? = null

    override fun getDefaultScreenName(): String = "SelfFollowers"

    override val viewModelClass: Class<MyFollowersFragmentViewModel> = MyFollowersFragmentViewModel::class.java

    override fun getToolbar(): Toolbar = binding.toolbar

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val searchBar: SearchBar
        get() = binding.searchBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so this fragment receives the toolbar's home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Returns true even when no fragment manager is found, so the home event is consumed
            // either way.
            findFragmentManager()?.popBackStack()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so taps that reach the adapter while the fragment is not resumed open
        // no dialogs and start no navigation.
        adapter.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        adapter.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeCounts()
    }

    override fun onDestroyView() {
        // Disposed before super so no redraw is posted to an adapter whose view is being torn
        // down.
        countsDisposable?.dispose()
        countsDisposable = null
        super.onDestroyView()
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            hideEmptyState()
        }
    }

    override fun onDataLoaded(data: List<Follower>) {
        super.onDataLoaded(data)
        // Hides the follow-requests header while a query is active, e.g. after typing "an" the
        // results show without it, and clearing the search brings it back on the next load.
        adapter.setFollowRequestsEnabled(searchBar.isEmpty())
    }

    override fun onHeaderClicked() {
        navigationController.openFollowerRequests()
    }

    override fun onFollowerClick(profile: BasicProfileWithFeedItem) = showRemoveDialog(profile)

    private fun hideEmptyState() {
        binding.textEmptyFollowers.visibility = View.GONE
    }

    private fun observeRemoval(profile: BasicProfileWithFeedItem) {
        // Each confirmation creates a new LiveData tied to the view lifecycle; the loading overlay
        // is shown only while LOADING and hidden on any other status, and an error is shown only
        // if it carries a throwable.
        viewModel.removeFollower(profile.id).observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.layoutLoading.root.isVisible = it.status == ResourceStatus.LOADING

                when (it.status) {
                    ResourceStatus.ERROR -> it.throwable?.let { e ->
                        f3ErrorFunctions.showError(view, e)
                    }
                    else -> Unit
                }
            }
        })
    }

    // Redraws the list whenever any of the follow request counters changes
    @SuppressLint("CheckResult")
    private fun subscribeCounts() {
        // Each emission is mapped to Unit so the differently typed streams can merge. The 100 ms
        // debounce collapses bursts: three counter changes within 100 ms cause one
        // notifyDataSetChanged. rx-preferences also emits the current value on subscribe, so one
        // redraw follows shortly after the view is created.
        countsDisposable = Observable
            .merge(
                followRequestCount.asObservable().map { },
                followRequestUserCredentials.asObservable().map { },
                newFollowRequestCount.asObservable().map { }
            )
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.notifyDataSetChanged() }, ErrorLogger)
    }

    private fun showEmptyState() {
        binding.textEmptyFollowers.apply {
            // A non-empty query means the search matched nobody; an empty query means the user has
            // no followers at all.
            if (!searchBar.isEmpty()) {
                setText(R.string.we_didnt_find_anyone)
            } else {
                setText(R.string.you_don_t_have_any_followers)
            }
            visibility = View.VISIBLE
        }
    }

    override fun onSearchTextChanged(query: String?) {
        query?.let {
            // Null queries are ignored entirely; any other text, including an empty string, is
            // passed to the view model.
            viewModel.setUserId(it)

            // Scrolls to the top only when the text differs from the base class's stored query, so
            // a repeated emission of the same text keeps the scroll position.
            if (query != this.query) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onNoteChanged(userId: String, note: String?) {
    }

    override fun onItemSelected(profile: BasicProfile) {
        context?.let {
            showCancelRequestDialog(it, profile.id, profile.isPrivate)
        }
    }

    override fun onItemNoted(profile: BasicProfile, source: String) {
        context?.let {
            // Private profiles move to REQUESTED and public ones to FOLLOWING. The confirmation
            // message is shown before the service starts, with NONE given as the previous state.
            val newFollowState = if (profile.isPrivate) FollowState.REQUESTED else FollowState.FOLLOWING
            showRequestSentMessage(view, newFollowState)
            FollowService.startFollow(it, profile.id, profile.isPrivate, FollowState.NONE, newFollowState, source)
        }
    }

    override fun onItemLiked(profile: BasicProfile) {
        context?.let {
            showUnfollowDialog(it, profile.id, profile.username, profile.isPrivate)
        }
    }

    override fun onItemViewed(user: BasicProfile) {
        navigationController.openProfile(user.id)
    }

    private fun showRemoveDialog(profile: BasicProfileWithFeedItem) {
        context?.let {
            val text = it.getString(R.string.remove_x_from_your_followers, profile.username)
            val str = SpannableStringBuilder(text)
            // Only the first occurrence of the username is bolded; if the formatted string does
            // not contain it, the text stays plain.
            val index = str.indexOf(profile.username)
            if (index != -1) {
                str.setSpan(
                    CalligraphyTypefaceSpan(TypefaceUtils.load(it.assets, "fonts/Proxima-Nova-Bold.otf")),
                    index,
                    index + profile.username.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Only the Remove button has a handler; Cancel is given a null listener.
            val dialog = it.createDialog(
                null,
                str,
                null,
                null,
                it.getString(R.string.remove),
                DialogInterface.OnClickListener { dialogInterface, which ->
                    onRemoveConfirmed(profile, dialogInterface, which)
                },
                it.getString(R.string.cancel),
                null,
                null,
                null,
                null,
                false
            )

            dialog.show()
        }
    }

    private fun onRemoveConfirmed(profile: BasicProfileWithFeedItem, it: DialogInterface, it2: Int) {
        // The removal starts before the dialog is dismissed.
        observeRemoval(profile)
        it.dismiss()
    }
}
