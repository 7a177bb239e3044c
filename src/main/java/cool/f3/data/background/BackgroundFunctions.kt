/*
 * Builds Picasso requests for answer background images and caches a fetched background catalogue
 * locally. cacheCatalogue turns the catalogue's sets and backgrounds into entities, starts image
 * prefetches, then rewrites the database rows in one transaction; cacheCatalogueCompletable defers
 * that work until subscription. Every collaborator is field-injected, so no method may run before
 * injection completes.
 */
package cool.f3.data.background

import android.content.res.Resources

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import cool.answer.AnswerProto
import cool.f3.api.rest.model.v1.BackgroundCatalogue
import cool.f3.data.answers.pickBackgroundImageSize
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BackgroundEntity
import cool.app.db.entities.BackgroundSetEntity
import cool.app.InMemory
import app.background.backgroundImageKey

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class BackgroundFunctions
@Inject constructor() {

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("pictureWidth")
    lateinit var pictureWidth: InMemory<Int>

    @Inject @Named("pictureHeight")
    lateinit var pictureHeight: InMemory<Int>

    // The image size is chosen against the shared pictureWidth, then scaled to pictureWidth ×
    // pictureHeight; the backgroundImageKey tag lets Picasso pause or cancel these requests as a
    // group.
    fun createBackgroundRequest(backgroundId: String, backgroundImage: AnswerProto.BackgroundImage): RequestCreator =
        picassoForBackgroundImages.load(pickBackgroundImageSize(backgroundImage.sizesList, pictureWidth.value).url)
            .resize(pictureWidth.value, pictureHeight.value)
            .centerCrop()
            .noPlaceholder()
            .tag(backgroundImageKey(backgroundId))
            .noFade()

    // Square thumbnail of side size; thumb = true gives a tag distinct from the full-size request
    // for the same background.
    fun createThumbnailRequest(backgroundId: String, backgroundImage: AnswerProto.BackgroundImage, size: Int): RequestCreator =
        picassoForBackgroundImages.load(pickBackgroundImageSize(backgroundImage.sizesList, size).url)
            .resize(size, size)
            .centerCrop()
            .tag(backgroundImageKey(backgroundId, thumb = true))

    // A null catalogue is ignored: nothing is fetched or written.
    fun cacheCatalogue(catalogue: BackgroundCatalogue?) {
        if (catalogue != null) {
            val backgroundGroupMemberEntities = catalogue.sets.map {
                BackgroundSetEntity.create(it)
            }

            // One entity per background in every set, each carrying its set's id.
            val backgroundGroupEntities = catalogue
                .sets
                .flatMap { set ->
                    set.backgrounds.map { background ->
                        BackgroundEntity.create(set.id, background)
                    }
                }

            // Prefetch the full-size image and the thumbnail of every background
            backgroundGroupEntities
                .filter { it.backgroundImage != null }
                .forEach {
                    // fetch() only warms Picasso's cache, with no target; thumbnails are always
                    // prefetched at 200 px.
                    it.backgroundImage?.run {
                        this@BackgroundFunctions.createBackgroundRequest(it.id, this)
                            .fetch()
                        this@BackgroundFunctions.createThumbnailRequest(it.id, this, 200)
                            .fetch()
                    }
                }

            // Deleting and inserting share one transaction, so a failure rolls back and leaves the
            // earlier rows in place.
            f3Database.runInTransaction {
                backgroundGroupMemberEntities.forEach {
                    f3Database.groupDao().deleteByGroupId(it.id)
                }

                f3Database.groupDao().insertGroupMembers(*backgroundGroupMemberEntities.toTypedArray())
                f3Database.groupDao().insertGroups(*backgroundGroupEntities.toTypedArray())
            }
        }
    }

    // Nothing runs until subscription; an exception thrown by cacheCatalogue reaches the
    // subscriber as onError.
    fun cacheCatalogueCompletable(catalogue: BackgroundCatalogue?) =
        Completable.fromAction {
            cacheCatalogue(catalogue)
        }

}
