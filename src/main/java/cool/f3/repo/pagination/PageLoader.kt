/*
 * Loads the page picked by pageCount and stores it, then reports the outcome through result. The
 * value that pageCount emits is the page number: loadPage fetches that page and saveResult stores
 * it. The saved flag or the error is delivered on the main thread.
 */
package cool.f3.repo.pagination

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class PageLoader<ResultType : Any> {

    abstract val pageCount: Single<Int>

    /**
     * Holds success with saveResult's flag, success(false) when no page was loaded, or an error
     * marked with true. It is written only on the main thread.
     */
    val result = MutableLiveData<Resource<Boolean>>()

    abstract fun loadPage(page: Int): Single<ResultType>
    abstract fun saveResult(page: ResultType): Single<Boolean>
    /**
     * Subclasses may override this to refuse a page; a refused page gives success(false) without
     * calling loadPage.
     */
    open fun isPageLoadable(page: Int): Boolean = true

    fun loadPages() {
        // The work runs on the io scheduler. For example, a count of 3 loads page 3, while a count
        // of 0 or less is filtered out and replaced by -1.
        pageCount.filter { it > 0 }
            // -1 marks that there is no page to load
            .switchIfEmpty(Maybe.just(-1))
            .flatMapSingle { positivePage: Int ->
                when {
                    positivePage == -1 -> Single.just(false)
                    isPageLoadable(positivePage) -> {
                        loadPage(positivePage)
                            .flatMap { result -> saveResult(result) }
                    }
                    else -> Single.just(false)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result.value = Resource.success(it) }, // on success
                { result.value = Resource.error(it, true) } // on error
            )
    }
}
