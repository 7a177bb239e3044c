/*
 * Declares per-user storage for imported QuestionAnswer rows, aliased UserProfileMediaId. Reads
 * return AnswerWithProfile as LiveData or a PagingSource, and counts come both synchronously and
 * as a Single.
 */
package cool.app.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import cool.app.db.entities.QuestionAnswer as UserProfileMediaId
import cool.app.db.pojo.AnswerWithProfile
import io.reactivex.rxjava3.core.Single

interface PhotoDao {
    fun insertPhotos(items: List<UserProfileMediaId>)

    fun insertPhoto(photo: UserProfileMediaId)

    fun deletePhotos(userId: String)

    fun getPhotosLive(userId: String): LiveData<List<AnswerWithProfile>>

    fun getPhotosPaged(userId: String): PagingSource<Int, AnswerWithProfile>

    fun countPhotos(userId: String): Int

    fun countPhotosRx(userId: String): Single<Int>
}
