package cool.app.db.pojo

import app.upload.Upload

/**
 * The upload state is read once at construction, so a state change needs a new item before
 * isUploading reflects it.
 */
abstract class UploadItem(val upload: Upload) {
	abstract val displayName: String?
	// Captured once, when the item is created
	val isUploading = upload.state == UploadStatus.UPLOADING
}
