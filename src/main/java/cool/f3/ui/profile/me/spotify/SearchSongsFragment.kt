/*
 * A search screen for picking one track, or none, from a paginated list. Each new query goes to
 * the view model's search, and the adapter shows the results with the current selection checked,
 * seeded from the fragment arguments. Taps reach onSongSelected only between onResume and onPause,
 * since the listener is attached and detached there. A valid selection marks the track in the
 * adapter and saves it through the view model. While the save runs a loading overlay is shown;
 * success pops the back stack and an error is shown to the user.
 */
package cool.f3.ui.profile.me.spotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.SearchScreenBinding as FragmentSearchSongsBinding
import cool.app.db.entities.SpotifyTrack2
import cool.f3.ui.common.PaginatedListFragment
import cool.f3.ui.profile.me.spotify.adapter.SearchSongsAdapter
import cool.f3.ui.profile.me.spotify.adapter.SearchSongsAdapter.SongSelectionListener
import cool.f3.ui.widget.SearchBar
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

class SearchSongsFragment :
        PaginatedListFragment<SearchSongsFragmentViewModel, SpotifyTrack2>(),
        SongSelectionListener {
    private val binding by viewBinding(FragmentSearchSongsBinding::bind)
    override fun getToolbar(): Toolbar = binding.toolbar

    @Inject @Named("picasso")
    lateinit var picasso: Picasso

    override val recyclerView: RecyclerView get() = binding.searchList
    override val searchBar: SearchBar get() = binding.searchBar

    override val viewModelClass: Class<SearchSongsFragmentViewModel>
        get() = SearchSongsFragmentViewModel::class.java

    override val adapter by lazy {
        SearchSongsAdapter(layoutInflater, picasso, resources)
    }

    /**
     * The search is re-run only when the text differs from the current query, so repeated
     * callbacks with the same text send no new request.
     */
    override fun onSearchTextChanged(query: String?) {
        if (query != this.query) {
            viewModel.search(query)
        }
        // A non-blank query hides the adapter's header and footer rows, and a blank or null query
        // shows them again.
        adapter.setPlaceholderVisible(!query.isNullOrBlank())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // A missing argument leaves the id null, which makes the adapter check its clear row.
        adapter.selectedTrackId = arguments?.getString(ARG_TRACK_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_songs, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            activity?.onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // With the listener cleared, taps while paused reach no one and start no save.
        adapter.listener = null
    }

    override fun onResume() {
        super.onResume()

        adapter.listener = this
    }

    override fun onSongSelected(song: SpotifyTrack2?) {
        // A track without a preview is refused with a snackbar, and neither the selection nor the
        // save happens; a null song, from the clear row, passes through.
        if (song != null && song.isPreviewMissing) {
            view?.let { makeInfoSnackbar(it, R.string.this_song_available_only_on_spotify_app, Snackbar.LENGTH_SHORT).show() }
            return
        }

        adapter.selectedTrackId = song?.id

        // Each selection adds a new observer tied to the view lifecycle, so it stops when the view
        // is destroyed.
        viewModel.saveTrack(song).observe(viewLifecycleOwner, { result ->
            result ?: return@observe

            // The overlay is visible only while the status is LOADING, so it is hidden again on
            // both SUCCESS and ERROR.
            setLoadingOverlay(result.status == ResourceStatus.LOADING)

            when (result.status) {
                ResourceStatus.SUCCESS -> findFragmentManager()?.popBackStack()
                ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, result.throwable!!)
                else -> { /* do nothing */
                }
            }
        })
    }

    /**
     * The empty-state text and the list are shown in turn, never both at once.
     */
    override fun onEmptyStateChanged(isEmpty: Boolean) {
        binding.noResultText.isVisible = isEmpty
        recyclerView.isVisible = !isEmpty
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    companion object {
        private const val ARG_TRACK_ID = "arg_track_id"

        /**
         * The id is merged into any existing arguments; a null id is stored as null and read back
         * as null.
         */
        fun newInstance(selectedTrackId: String?) = SearchSongsFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putString(ARG_TRACK_ID, selectedTrackId)
            }
        }
    }

    private fun setLoadingOverlay(loading: Boolean) {
        binding.loadingOverlay.isVisible = loading
    }
}
