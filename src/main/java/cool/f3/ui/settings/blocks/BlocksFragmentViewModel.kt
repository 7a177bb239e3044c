/*
 * View model for the blocks list. listResource reads the blocks from the repository, and reload
 * binds that repository to the paging base class before starting to observe it. unblock sends the
 * delete request on the io scheduler and returns a new LiveData for that request, which moves from
 * loading to either success or error.
 */
package cool.f3.ui.settings.blocks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.Block2 as Block
import cool.f3.repo.BlockRepo
import cool.f3.ui.common.PagedViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class BlocksFragmentViewModel @Inject constructor() : PagedViewModel<Block>() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var blocksRepo: BlockRepo

    override val listResource: LiveData<Resource<List<Block>>>
        get() = blocksRepo.blocks

    /**
     * Turns a failed delete into an error resource, using Unit as its data.
     */
    private class ErrorConsumer(
            private val result: MutableLiveData<Resource<Unit>>
    ) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            result.postValue(Resource.error(it, Unit))
        }
    }

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.postValue(Resource.success(Unit))
    }

    fun unblock(blockId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Callers see a loading state before the request finishes.
        result.postValue(Resource.loading(Unit))

        // The request runs on the io scheduler, and its result is handled on the main thread.
        val disposable = apiFunctions.deleteBlock(blockId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postSuccess(result) }, ErrorConsumer(result))

        // The subscription is handed to addDisposable, so the base class manages it.
        addDisposable(disposable)

        return result
    }

    fun reload() {
        // The repository is bound before observeBlocks starts, so the paging base works with the
        // same repository.
        bindRepository(blocksRepo)
        blocksRepo.observeBlocks()
    }

}
