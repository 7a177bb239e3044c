/*
 * Loads background sets of two kinds, gradient and image, each as a resource that pairs a live
 * database query with a network fallback. Each method requests the whole catalogue for its type
 * and hands it to backgroundFunctions.cacheCatalogue, but reads back only the set named by
 * setName. A new resource is built on every call.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import cool.f3.data.background.BackgroundFunctions
import cool.f3.data.api.ApiFunctions
import cool.app.db.entities.BackgroundEntity
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.BackgroundCatalogue
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class BackgroundRepo @Inject constructor() {
    companion object {
        /** Gradient type. */
        const val TYPE_GRADIENT = "gradient"

        /** Image type. */
        const val TYPE_IMAGE = "image"
    }

    @Inject
    lateinit var backgroundFunctions: BackgroundFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * Load gradient sets.
     */
    fun loadGradientSets(setName: String): LiveData<Resource<List<BackgroundEntity>>> {
        val resource = object : NetworkBoundResource<List<BackgroundEntity>, BackgroundCatalogue>() {
            override fun createCall(): Single<BackgroundCatalogue> {
                // The type string covers the whole gradient catalogue, not only setName.
                return apiFunctions.getBackgroundCatalogue(TYPE_GRADIENT)
            }

            override fun loadFromDb(): LiveData<List<BackgroundEntity>> {
                // Gradients are read with getGroupLive, images with getGroupMembersLive, both
                // keyed by setName.
                return f3Database.groupDao().getGroupLive(setName)
            }

            override fun saveCallResult(result: BackgroundCatalogue) {
                backgroundFunctions.cacheCatalogue(result)
            }

            override fun shouldFetch(data: List<BackgroundEntity>?): Boolean {
                // With no refresh flag, a non-empty cached set is never refetched here.
                return data == null || data.isEmpty()
            }
        }.result

        return resource
    }

    /**
     * Load image sets.
     */
    fun loadImageSets(setName: String): LiveData<Resource<List<BackgroundEntity>>> {
        val resource = object : NetworkBoundResource<List<BackgroundEntity>, BackgroundCatalogue>() {
            override fun createCall(): Single<BackgroundCatalogue> {
                // Fetches the full image catalogue, which goes through the same cacheCatalogue
                // path as gradients.
                return apiFunctions.getBackgroundCatalogue(TYPE_IMAGE)
            }

            override fun loadFromDb(): LiveData<List<BackgroundEntity>> {
                return f3Database.groupDao().getGroupMembersLive(setName)
            }

            override fun saveCallResult(result: BackgroundCatalogue) {
                backgroundFunctions.cacheCatalogue(result)
            }

            override fun shouldFetch(data: List<BackgroundEntity>?): Boolean {
                // Fetching happens only when the named set is missing or empty.
                return data == null || data.isEmpty()
            }
        }.result

        return resource
    }
}
