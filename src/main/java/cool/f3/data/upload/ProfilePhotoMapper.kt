/*
 * Builds the profile-photo upload from the hash string it receives. It sends size and hash text
 * parts plus the file as a plain image body, with no caption, source or progress reporting, posted
 * with the stored auth token.
 */
package cool.f3.data.upload

import cool.f3.upload.api.rest.model.v1.NewProfilePhoto
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class ProfilePhotoMapper(
        private val file: File,
        private val functions: UploadFunctions

) : Function<String, SingleSource<NewProfilePhoto>> {

    override fun apply(md5: String): SingleSource<NewProfilePhoto> {
        val sizeBody = UploadFunctions.RequestBodies.text(file.length().toString())
        val hashBody = UploadFunctions.RequestBodies.text(md5)
        val photoBody = file.asRequestBody(UploadFunctions.imageMediaType())
        return functions.uploadService.postMeProfilePhotos(functions.authToken.get(), sizeBody, hashBody, photoBody)
    }
}
