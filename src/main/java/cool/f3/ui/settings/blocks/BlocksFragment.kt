/*
 * Shows a paged list of blocks and lets the user remove one by tapping it. When the view is
 * created, it connects the adapter and a Paginator to the RecyclerView, observes the view model's
 * list resource and paging state, and then calls reload. The Paginator calls loadMore, isLoading
 * and hasMorePages, and each of these passes straight to the view model. A tap sends an unblock
 * request. When it succeeds, the list reloads, and for user-type blocks a sync is started.
 */
package cool.f3.ui.settings.blocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.BlockedUsersBinding2 as FragmentBlocksBinding
import cool.app.db.entities.BlockType
import cool.app.db.pojo.Block2 as Block
import cool.f3.service.SyncService
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import cool.f3.ui.settings.blocks.adapter.BlocksAdapter

class BlocksFragment : ViewModelActivity<BlocksFragmentViewModel>(
    R.layout.fragment_blocks
), BlocksAdapter.OnItemClickListener, Paginator.PaginatorCallbacks {

    /**
     * Used only to show the throwable when an unblock request fails.
     */
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Its list is replaced on every SUCCESS or LOADING emission of listResource.
     */
    @Inject
    lateinit var adapter: BlocksAdapter

    private val binding by viewBinding(FragmentBlocksBinding::bind)
    override val viewModelClass = BlocksFragmentViewModel::class.java

    /**
     * Stays null until setUpRecyclerView runs, so every caller uses a safe call.
     */
    private var pagination: Paginator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like the back button; any other item goes to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun loadMore() {
        viewModel.loadMore(null)
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoadingPage()
    }

    override fun hasMorePages(): Boolean {
        return viewModel.hasMorePages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached, so pagination already exists when the first
        // emission arrives.
        setUpRecyclerView()

        viewModel.listResource.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null data value is treated as an empty list, so submitList always gets a list.
                val list = it.data ?: ArrayList()

                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        adapter.submitList(list)
                        if (list.isEmpty()) {
                            // An empty successful result means there is nothing more to load, so
                            // paging stops and the empty-state view replaces the list.
                            pagination?.setHasMore(false)

                            showEmptyState()
                        } else {
                            showList()
                        }
                    }
                    // During loading, any data already present is shown, but the visibility of the
                    // list and the empty view is left unchanged; other statuses are ignored here.
                    ResourceStatus.LOADING -> adapter.submitList(list)
                    else -> {
                    }
                }

            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Keeps the paginator's has-more flag in step with the view model, and it may turn
                // paging back on after an empty result turned it off.
                pagination?.setHasMore(it.hasMore)
            }
        }

        // Called after both observers are attached, so the first results are not missed.
        viewModel.reload()
    }

    private fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyBlocks.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyBlocks.visibility = View.VISIBLE
    }

    private fun setUpRecyclerView() {
        adapter.setItemClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Threshold 5 is passed to the paginator, and this fragment is its callback for loading
        // and paging state.
        pagination = Paginator.PaginatorBuilder(binding.recyclerView, this)
            .setLoadingItemFactory(LoadingAdapterDelegate())
            .setThreshold(5)
            .build()
    }

    override fun onItemClick(block: Block) {
        // Each tap creates a new LiveData, which is observed until the view is destroyed.
        viewModel.unblock(block.id)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.status == ResourceStatus.SUCCESS) {
                        // On success the list is fetched again, so the removed block no longer
                        // appears.
                        viewModel.reload()

                        // Unblocking a user requires a fresh sync of user data
                        if (block.type == BlockType.USER) {
                            SyncService.start(requireContext(), true)
                        }
                    } else if (it.status == ResourceStatus.ERROR) {
                        f3ErrorFunctions.showError(requireView(), it.throwable!!)
                    }
                }
            }
    }

    // Supplies the loading row shown at the end of the list while the next page loads
    class LoadingAdapterDelegate : PageItemFactory {
        override fun onCreateViewHolder(
            group: ViewGroup?,
            i: Int
        ): RecyclerView.ViewHolder {
            // The view is inflated with attachToRoot false, because the RecyclerView attaches the
            // row itself.
            val view = LayoutInflater.from(group?.context)
                .inflate(R.layout.list_item_loading, group, false)
            return LoadingViewHolder(
                view
            )
        }

        /**
         * Left empty because the loading row shows no data.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder?,
            i: Int
        ) {
        }

        class LoadingViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
    }

}
