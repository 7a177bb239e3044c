/*
 * Writes each upload progress callback into the database under the media item's id; total is
 * ignored.
 */
package cool.f3.service.media

import cool.app.db.dao.ChatMessageDao
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.data.upload.UploadFunctions

class UploadProgressListener(private val chatMessageDao: ChatMessageDao, private val chatMedia: ChatMedia) : UploadFunctions.ProgressListener {
    override fun onProgress(progress: Int, total: Long) {
        chatMessageDao.updateUploadProgress(chatMedia.id, progress)
    }
}
