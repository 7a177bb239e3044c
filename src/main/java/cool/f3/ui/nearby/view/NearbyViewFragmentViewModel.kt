/*
 * Builds the nearby feed by fetching one page of nearby people, saving it locally, then reading
 * the stored feed items back from the database. If any step before that read's result fails, the
 * stored items are read anyway and paired with the error, so the screen can show cached data
 * alongside the failure. Each call returns a fresh LiveData fed by a subscription on the io
 * scheduler, handed to appendDisposable. The forceLoad flag only chooses which DAO query reads the
 * stored items.
 */
package cool.f3.ui.nearby.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.nearby.NearbyFunctions
import cool.f3.db.F3Database
import entities.NearbyFeedItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import cool.app.vo.Resource
import cool.f3.data.core.TimeProvider
import cool.f3.ui.common.BaseViewModel as DisposableViewModel

class NearbyViewFragmentViewModel @Inject constructor() : DisposableViewModel() {

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var nearbyFunctions: NearbyFunctions

    @Inject
    lateinit var f3Database: F3Database

    private fun createItemsSource(forceLoad: Boolean): Single<List<NearbyFeedItem>> {
        return if (forceLoad) {
            f3Database.nearbyFeedDao().getNearbyFeedItemsForced(timeProvider.currentTime())
        } else {
            f3Database.nearbyFeedDao().getNearbyFeedItems(timeProvider.currentTime())
        }
    }

    fun getNearbyFeedItems(forceLoad: Boolean): LiveData<Resource<List<NearbyFeedItem>>> {
        val liveData = MutableLiveData<Resource<List<NearbyFeedItem>>>()
        // ErrorObserver only sees errors raised by the fallback read itself, because
        // onErrorResumeNext absorbs every earlier failure.
        appendDisposable(fetchApi()
                .flatMap(contextSaver(forceLoad))
                .onErrorResumeNext(errorHandler(forceLoad))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        ItemsResultObserver(liveData),
                        ErrorObserver(liveData)
                ))

        return liveData
    }

    // On failure, still emits the locally stored items, paired with the error
    private fun errorHandler(forceLoad: Boolean): Function<Throwable, SingleSource<out Pair<Throwable?, List<NearbyFeedItem>>>> {
        return Function { throwable ->
            createItemsSource(forceLoad).map { ErrorResultMapper(throwable).apply(it) }
        }
    }

    // Stores the fetched page, then emits the locally stored items
    private fun contextSaver(forceLoad: Boolean): Function<NearbyPeoplePage, SingleSource<out Pair<Throwable?, List<NearbyFeedItem>>>> {
        // Saving finishes before the read starts, so the emitted items include the page just
        // fetched.
        return Function { nearbyPage ->
            Completable.fromAction { nearbyFunctions.saveNearbyPeople(nearbyPage) }
                    .andThen(createItemsSource(forceLoad).map { SuccessResultMapper.apply(it) })
        }
    }

    private fun fetchApi(): Single<NearbyPeoplePage> {
        // Only the first page is requested, capped at 500 entries; later pages are never fetched
        // here.
        return apiFunctions.getNearbyPeople(page = 0, pageSize = 500)
    }
}
