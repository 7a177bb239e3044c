/*
 * Holds one locally stored answer upload (capture paths, caption, visibility and send, draft or
 * retry flags, plus any error message) and hands the Upload to the UploadItem base class.
 */
package cool.app.db.pojo

import app.upload.Upload

class AnswerUpload(
    val createTime: Long,
    val source: String,
    val photoPath: String? = null,
    val isVideo: Boolean = false,
    val caption: String? = null,
    val thumbnailPath: String? = null,
    val videoPath: String? = null,
    val isPublic: Boolean = false,
    val isAnonymous: Boolean = false,
    val isSent: Boolean = false,
    val isDraft: Boolean = false,
    val isRetry: Boolean = false,
    val errorMessage: String? = null,

    upload: Upload
) : UploadItem(upload) {

    /**
     * The display name is the thumbnail path, so it is null when no thumbnail was set.
     */
    override val displayName: String?
        get() = thumbnailPath
}
