/*
 * Backs a song picker that lists Spotify tracks and saves the chosen one to the user's profile.
 * search() clears the shared track list and binds one of two pagers: the Spotify top-tracks pager
 * when an auth token exists and the query is blank, otherwise the backend search pager. Each
 * pager's first request is a NetworkBoundResource that always fetches and is attached to the
 * results mediator, replacing any earlier source. fetchData builds a PageLoader that appends
 * further pages of 25 to the same list and posts it. saveTrack sets or clears the profile track on
 * the server, then updates the local database.
 */
package cool.f3.ui.profile.me.spotify

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.api.rest.model.v1.SpotifyTracksPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.spotify.SpotifyFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.SpotifyTrack2 as SpotifyTrackEntity
import cool.f3.repo.NetworkBoundResource
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.f3.ui.common.PagedViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kaaes.spotify.webapi.android.models.Pager
import kaaes.spotify.webapi.android.models.Track

class SearchSongsFragmentViewModel @Inject constructor() : PagedViewModel<SpotifyTrackEntity>() {
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions
    @Inject
    lateinit var resources: Resources
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    @Named("userId") lateinit var currentUserId: Preference<String>

    /**
     * Exposed as listResource. Both pagers write into it, by posting from saveResult and through
     * the mediator source added by searchTracks or searchSpotifyTracks.
     */
    private val results = MediatorLiveData<Resource<List<SpotifyTrackEntity>>>()
    /**
     * Holds the one source currently attached to results, so a new search can detach the previous
     * resource before adding its own.
     */
    private var currentSource: LiveData<Resource<List<SpotifyTrackEntity>>>? = null
    /**
     * Accumulates tracks across both pagers and all pages until search() clears it. The same list
     * instance is passed to Resource.success on every post.
     */
    private val tracks = mutableListOf<SpotifyTrackEntity>()
    /**
     * Lazy because resources is field-injected after construction, so reading it during
     * initialisation would hit an uninitialised lateinit.
     */
    private val albumImageSize by lazy {
        resources.getDimensionPixelSize(R.dimen.spotify_album_image_size)
    }
    /**
     * Used only for the first request in createCall. Later pages from the PageLoaders request 25
     * items.
     */
    private val pageSize = 50
    private val apiPager = object : PagedRepository() {
        override fun fetchData(key: String?): LiveData<Resource<Boolean>> {
            val loader = object : PageLoader<SpotifyTracksPage>() {
                override fun loadPage(page: Int): Single<SpotifyTracksPage> {
                    return apiFunctions.searchSpotifyTracks(key, page, 25)
                }

                override val pageCount: Single<Int>
                    get() = Single.just(-1)

                override fun isPageLoadable(page: Int): Boolean {
                    // True only for multiples of 25. For example, pages 0, 25 and 50 pass, and
                    // page 10 does not.
                    return page % 25 == 0
                }

                override fun saveResult(result: SpotifyTracksPage): Single<Boolean> {
                    // Maps every returned item and then posts the whole accumulated list, not just
                    // this page.
                    tracks.addAll(result.data.map { SpotifyTrackEntity.fromRest(it, albumImageSize) })
                    results.postValue(Resource.success(tracks))
                    // True only when exactly 25 items came back. For example, 25 gives true and 12
                    // gives false.
                    return Single.just(result.data.size == 25)
                }
            }
            loader.loadPages()
            return loader.result
        }

        fun searchTracks(searchQuery: String?) {
            // Detaching first keeps values from an earlier search's resource from reaching
            // results.
            currentSource?.let { results.removeSource(it) }
            currentSource = object : NetworkBoundResource<List<SpotifyTrackEntity>, SpotifyTracksPage>() {
                override fun loadFromDb(): LiveData<List<SpotifyTrackEntity>> {
                    val liveData = MutableLiveData<List<SpotifyTrackEntity>>()
                    // Returns the in-memory list rather than querying a table. Right after
                    // search() this list is empty.
                    liveData.value = tracks
                    return liveData
                }

                override fun shouldFetch(data: List<SpotifyTrackEntity>?): Boolean {
                    // Always fetches, so every search hits the network even if tracks already
                    // holds data.
                    return true
                }

                override fun saveCallResult(item: SpotifyTracksPage) {
                    // Tracks without a preview URL are skipped
                    tracks.addAll(item.data.mapNotNull { track ->
                        if (track.previewUrl.isNullOrBlank()) {
                            null
                        } else {
                            SpotifyTrackEntity.fromRest(track, albumImageSize)
                        }
                    })
                }

                override fun createCall(): Single<SpotifyTracksPage> {
                    // The first request is page 0 with pageSize (50) items, while later pages use
                    // 25.
                    return apiFunctions.searchSpotifyTracks(searchQuery, 0, pageSize)
                }
            }.result.also { newLiveData ->
                results.addSource(newLiveData) { results.value = it }
            }
        }
    }
    private val spotifyPager = object : PagedRepository() {
        override fun fetchData(key: String?): LiveData<Resource<Boolean>> {
            val loader = object : PageLoader<Pager<Track>>() {
                override fun loadPage(page: Int): Single<Pager<Track>> {
                    return spotifyFunctions.getTopTracks(page, 25)
                }

                override val pageCount: Single<Int>
                    get() = Single.just(-1)

                override fun isPageLoadable(page: Int): Boolean {
                    return page % 25 == 0
                }

                override fun saveResult(result: Pager<Track>): Single<Boolean> {
                    // Unlike saveCallResult, this maps every item without checking the preview
                    // URL.
                    tracks.addAll(result.items.map { SpotifyTrackEntity.fromApi(it, albumImageSize) })
                    results.postValue(Resource.success(tracks))
                    return Single.just(result.items.size == 25)
                }
            }
            loader.loadPages()
            return loader.result
        }

        // Mirrors searchTracks but takes no query, because it reads the user's Spotify top tracks.
        fun searchSpotifyTracks() {
            currentSource?.let { results.removeSource(it) }
            currentSource = object : NetworkBoundResource<List<SpotifyTrackEntity>, Pager<Track>>() {
                override fun loadFromDb(): LiveData<List<SpotifyTrackEntity>> {
                    val liveData = MutableLiveData<List<SpotifyTrackEntity>>()
                    liveData.value = tracks
                    return liveData
                }

                override fun shouldFetch(data: List<SpotifyTrackEntity>?): Boolean {
                    return true
                }

                override fun saveCallResult(item: Pager<Track>) {
                    // Tracks without a preview URL are skipped
                    tracks.addAll(item.items?.mapNotNull { track ->
                        if (track.preview_url.isNullOrBlank()) {
                            null
                        } else {
                            SpotifyTrackEntity.fromApi(track, albumImageSize)
                        }
                    } ?: emptyList())
                }

                override fun createCall(): Single<Pager<Track>> {
                    return spotifyFunctions.getTopTracks(0, pageSize)
                }
            }.result.also { newLiveData ->
                results.addSource(newLiveData) { results.value = it }
            }
        }
    }

    override val listResource: MediatorLiveData<Resource<List<SpotifyTrackEntity>>>
        get() = results

    /**
     * A null track clears the profile track through deleteProfileSpotifyTrack; otherwise the
     * track's id is sent to setProfileSpotifyTrack.
     */
    fun saveTrack(track: SpotifyTrackEntity?): LiveData<Resource<Unit>> {
        return MutableLiveData<Resource<Unit>>().apply {
            // Loading is set synchronously, so observers see it before the network call starts.
            value = Resource.loading(Unit)

            (track?.let { apiFunctions.setProfileSpotifyTrack(it.id) } ?: apiFunctions.deleteProfileSpotifyTrack())
                .andThen(
                    Completable.fromAction {
                        // Runs only after the server call completes, because it sits inside
                        // andThen. If the server call fails, the database is left untouched and
                        // the error is posted instead.
                        f3Database.chatDao().updateChatName(currentUserId.get(), track?.id)
                        track?.let { f3Database.chatDao().insertChatItem(it) }
                    }
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { postValue(Resource.success(Unit)) },
                    { ex -> postValue(Resource.error(ex, null)) }
                )
                .let { addDisposable(it) }
        }
    }

    /**
     * Clearing first means the new pager starts from an empty list, so results from the previous
     * query are not mixed in.
     */
    fun search(query: String?) {
        tracks.clear()
        // The Spotify pager is used only when there is both a token and a blank query. For
        // example, a token with the query "jazz" still goes to the backend search.
        if (spotifyFunctions.hasAuthToken() && query.isNullOrBlank()) {
            bindRepository(spotifyPager)
            spotifyPager.searchSpotifyTracks()
        } else {
            bindRepository(apiPager)
            apiPager.searchTracks(query)
        }
    }
}
