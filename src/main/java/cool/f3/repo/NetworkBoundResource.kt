/*
 * Exposes data as a LiveData of Resource that first reflects the local database and can then
 * refresh it from the network. On construction it reads the database once and asks shouldFetch. If
 * shouldFetch is false it emits the cached rows as success. Otherwise it runs createCall, saves
 * the response via saveCallResult on the io scheduler and reloads from loadFromDb. While the fetch
 * runs, cached rows are emitted as loading, and on failure they are emitted as error.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

abstract class NetworkBoundResource<ResultType, RequestType : Any> {

    val result = MediatorLiveData<Resource<ResultType>>()
    private val disposables = CompositeDisposable()

    init {
        // Runs from the constructor, so subclass overrides of loadFromDb and shouldFetch are
        // called during construction.
        initialize()
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()

        result.addSource(dbSource) {
            setResultIfChanged(Resource.loading(it))
        }

        disposables.add(
            apiResponse
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMapCompletable { request -> Completable.fromAction { saveCallResult(request) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        reloadFromDb(dbSource)
                    },
                    { error ->
                        result.removeSource(dbSource)
                        Timber.e(error, "Failed to fetch")
                        onFetchFailed()
                        // Re-adding dbSource keeps the cached rows visible, now tagged with the
                        // error.
                        result.addSource(dbSource) {
                            setResultIfChanged(Resource.error(error, it))
                        }
                    }
                )
        )
    }

    private fun reloadFromDb(dbSource: LiveData<ResultType>) {
        // Swaps the loading-state source for a new loadFromDb query, so rows written by
        // saveCallResult arrive as success.
        result.removeSource(dbSource)
        val data = loadFromDb()
        result.addSource(data) {
            setResultIfChanged(Resource.success(it))
        }
    }

    private fun initialize() {
        disposables.clear()
        setResultIfChanged(Resource.loading(null))

        val dbSource = loadFromDb()
        result.addSource(dbSource) {
            // Removed on its first value so the fetch decision is made only once; each branch
            // re-attaches a source with its own mapping.
            result.removeSource(dbSource)
            if (shouldFetch(it)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { ld -> setResultIfChanged(Resource.success(ld)) }
            }
        }
    }

    private fun setResultIfChanged(resource: Resource<ResultType>) {
        // Compares with equals, so an identical Resource does not trigger a second emission to
        // observers.
        if (resource != result.value) {
            result.value = resource
        }
    }

    protected open fun onFetchFailed() {}

    protected abstract fun createCall(): Single<RequestType>

    protected abstract fun loadFromDb(): LiveData<ResultType>

    protected abstract fun saveCallResult(request: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean
}
