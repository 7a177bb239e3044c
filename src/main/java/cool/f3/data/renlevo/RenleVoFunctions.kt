package cool.f3.data.renlevo

import android.content.res.Resources

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import cool.answer.AnswerProto
import cool.f3.api.rest.model.v1.RenleVoCatalogue
import cool.f3.data.answers.pickBackgroundImageSize
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.RenleVoEntity
import cool.app.db.entities.RenleVoSetEntity
import cool.app.InMemory
import app.background.backgroundImageKey

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class RenleVoFunctions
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

    // The size and dimensions come from the current pictureWidth and pictureHeight values, read
    // each time a request is built.
    fun createBackgroundRequest(backgroundId: String, renleVoImage: AnswerProto.BackgroundImage): RequestCreator =
        picassoForBackgroundImages.load(pickBackgroundImageSize(renleVoImage.sizesList, pictureWidth.value).url)
            .resize(pictureWidth.value, pictureHeight.value)
            .centerCrop()
            .noPlaceholder()
            .tag(backgroundImageKey(backgroundId))
            .noFade()

    // The thumbnail tag differs from the full-size one, so the two requests can be told apart.
    fun createThumbnailRequest(backgroundId: String, renleVoImage: AnswerProto.BackgroundImage, size: Int): RequestCreator =
        picassoForBackgroundImages.load(pickBackgroundImageSize(renleVoImage.sizesList, size).url)
            .resize(size, size)
            .centerCrop()
            .tag(backgroundImageKey(backgroundId, thumb = true))

    // A null catalogue leaves both the image cache and the database unchanged.
    fun cacheCatalogue(catalogue: RenleVoCatalogue?) {
        if (catalogue != null) {
            val renleVoGroupMemberEntities = catalogue.sets.map {
                RenleVoSetEntity.create(it)
            }

            val renleVoGroupEntities = catalogue
                .sets
                .flatMap { set ->
                    set.backgrounds.map { background ->
                        RenleVoEntity.create(set.id, background)
                    }
                }

            // Prefetch the full-size image and the thumbnail of every background
            renleVoGroupEntities
                .filter { it.backgroundImage != null }
                .forEach {
                    it.backgroundImage?.run {
                        this@RenleVoFunctions.createBackgroundRequest(it.id, this)
                            .fetch()
                        this@RenleVoFunctions.createThumbnailRequest(it.id, this, 200)
                            .fetch()
                    }
                }

            // Deletes and inserts share one transaction, so a reader never sees a set emptied but
            // not yet refilled. Sets absent from this catalogue keep their old rows.
            f3Database.runInTransaction {
                renleVoGroupMemberEntities.forEach {
                    // Clearing each set's backgrounds first keeps backgrounds dropped from a set
                    // from lingering beside the new ones.
                    f3Database.groupDao().deleteByGroupId(it.id)
                }

                f3Database.groupDao().insertGroupMembers(*renleVoGroupMemberEntities.toTypedArray())
                f3Database.groupDao().insertGroups(*renleVoGroupEntities.toTypedArray())
            }
        }
    }

    // Nothing runs until subscription; the work runs on the subscribing thread, and an exception
    // reaches the subscriber as onError.
    fun cacheCatalogueCompletable(catalogue: RenleVoCatalogue?) =
        Completable.fromAction {
            cacheCatalogue(catalogue)
        }

}
