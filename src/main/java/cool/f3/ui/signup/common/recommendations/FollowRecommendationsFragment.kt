/*
 * Shows a two-column grid of follow recommendations during signup, lets the user pick some,
 * follows them through the view model, then moves on. Views are bound in onCreateView and the
 * recycler view gets its adapter and listener in onViewCreated. Only then does onActivityCreated
 * start observing recommendations, so items land in a configured list. Skip, back, an empty list,
 * an empty selection and a successful follow all end in showNextScreen, which picks the
 * destination from two injected preferences.
 */
package cool.f3.ui.signup.common.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.db.pojo.UserProfile2
import entity.FollowRecommendation
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.MainNavigator as NavigationController
import cool.f3.ui.signup.common.recommendations.adapter.FollowRecommendationsAdapter

import com.f2prateek.rx.preferences3.Preference

import javax.inject.Inject
import javax.inject.Named

class FollowRecommendationsFragment : BaseFragment<FollowRecommendationsFragmentViewModel>(), FollowRecommendationsAdapter.FollowRecommendationsAdapterListener {
    override val viewModelClass: Class<FollowRecommendationsFragmentViewModel> = FollowRecommendationsFragmentViewModel::class.java

    @Inject lateinit var navigationController: NavigationController

    @Inject lateinit var adapter: FollowRecommendationsAdapter
    @Inject lateinit var f3ErrorFunctions: F3ErrorFunctions

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.blocking_loading_layout) lateinit var loadingView: View
    @BindView(R.id.btn_skip) lateinit var skipBtn: View
    @BindView(R.id.btn_select_all) lateinit var selectAllBtn: AppCompatTextView
    @BindView(R.id.btn_clear_all) lateinit var clearAllBtn: AppCompatTextView

    @Inject @Named("alertStateF3PlusTrial")
    lateinit var alertStateF3Plus1YearTrial: Preference<String>

    @Inject @Named("altPermissionScreenEnabled")
    lateinit var altPermissionScreenEnabled: Preference<Boolean>

    /**
     * Order matters: a true alternate permission screen preference wins even if the trial alert is
     * still "unseen"; only when it is false does "unseen" open the trial screen, and any other
     * value falls through to the main screen.
     */
    private fun showNextScreen() {
        val altPermissionScreen = altPermissionScreenEnabled.get()
        when {
            altPermissionScreen -> navigationController.openSignupStep()
            alertStateF3Plus1YearTrial.get() == "unseen" -> navigationController.openPlusTrial()
            else -> navigationController.openMainScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * A null value is ignored, and an empty list skips the screen rather than showing it empty.
     * Items go to the adapter before updateButtons because the button logic reads the adapter's
     * item count.
     */
    private fun onRecommendationsChanged(recommendations: List<FollowRecommendation>?) {
        recommendations?.also {
            if (it.isEmpty()) {
                showNextScreen()
            } else {
                adapter.setItems(it)
                updateButtons()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.recommendedProfiles.observe(viewLifecycleOwner) {
            onRecommendationsChanged(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_follow_recommendations, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Returning true consumes the back press, so back moves forward in the flow instead of leaving
     * this screen.
     */
    override fun handleBackPress(): Boolean {
        showNextScreen()
        return true
    }

    private fun isSelectionEmpty(): Boolean = adapter.selectedRecommendations.isEmpty()

    @OnClick(R.id.btn_select_all)
    fun onSelectAllClick() {
        adapter.selectAll()
        updateButtons()
    }

    @OnClick(R.id.btn_clear_all)
    fun onClearAllClick() {
        adapter.clearSelection()
        updateButtons()
    }

    @OnClick(R.id.btn_skip)
    fun onSkipClick() {
        showNextScreen()
    }

    @OnClick(R.id.btn_next)
    fun onNextClick() {
        val selectedRecommendations = adapter.selectedRecommendations

        // With nothing selected, no follow request is made and the flow just continues.
        if (selectedRecommendations.isEmpty()) {
            showNextScreen()
            return
        }

        // Each tap observes a new result stream from followProfiles, whose statuses drive the
        // loading overlay and navigation.
        viewModel.followProfiles(selectedRecommendations).observe(viewLifecycleOwner) {
            onNextResult(it)
        }
    }

    override fun onProfileClick(profile: UserProfile2) {
        this.navigationController.openProfile(profile.id)
    }

    /**
     * The id and checked state go unused; only button visibility is recomputed from the adapter's
     * current selection.
     */
    override fun onRecommendationChecked(id: String, checked: Boolean) {
        updateButtons()
    }

    private fun setupRecyclerView() {
        adapter.setListener(this)

        with(recyclerView) {
            // The qualified this is needed inside with(recyclerView), where plain context and
            // adapter would resolve to the RecyclerView's own properties instead of the fragment's
            // context and injected adapter.
            layoutManager = GridLayoutManager(this@FollowRecommendationsFragment.context, 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = FollowRecommendationsSpanSizeLookup()
            }

            adapter = this@FollowRecommendationsFragment.adapter

            // Without change animations, rebinding an item, such as when its checked state flips,
            // doesn't cross-fade.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
        }
    }

    private fun onNextResult(resource: Resource<*>?) {
        resource?.also {
            with(it.status) {
                // The overlay shows for LOADING only, so it is hidden again before the SUCCESS or
                // ERROR branch runs.
                setLoadingVisible(this == ResourceStatus.LOADING)
                when (this) {
                    ResourceStatus.SUCCESS -> {
                        showNextScreen()
                    }

                    ResourceStatus.ERROR -> {
                        // On error the user stays on this screen, with the error shown against its
                        // root view.
                        f3ErrorFunctions.showError(this@FollowRecommendationsFragment.requireView(), it.throwable!!)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun setLoadingVisible(loading: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun updateButtons() {
        // The selection buttons are offered only when the item count less one exceeds six, i.e.
        // from eight items: 8 items gives 7 > 6 and hides skip, while 7 gives 6, fails the test
        // and shows skip alone. In the larger case exactly one of select-all and clear-all is
        // visible, depending on whether anything is selected.
        if (adapter.itemCount - 1 > 6) {
            val isSelectionEmpty = isSelectionEmpty()
            val selectAllVisibility = if (isSelectionEmpty) View.VISIBLE else View.GONE
            val clearAllVisibility = if (isSelectionEmpty) View.GONE else View.VISIBLE

            selectAllBtn.visibility = selectAllVisibility
            clearAllBtn.visibility = clearAllVisibility
            skipBtn.visibility = View.GONE
        } else {
            val skipVisibility = View.VISIBLE

            skipBtn.visibility = skipVisibility
            selectAllBtn.visibility = View.GONE
            clearAllBtn.visibility = View.GONE
        }
    }

    // The first item spans the full row of the two-column grid
    class FollowRecommendationsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2
            } else 1
        }
    }
}
