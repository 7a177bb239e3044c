/*
 * Holds one upload's URI, byte counts, status, type and an optional argument string of "&"-joined
 * key=value pairs. create picks the type from capture session flags and writes the string through
 * buildArguments. arguments and filter parse it again through parseArguments on every read.
 */
package app.upload

import cool.app.db.pojo.UploadStatus
import cool.app.opengl.filters.FilterPreset
import cool.app.ui.capture.CaptureSession
import cool.app.utils.StringUtils

data class Upload(
    val id: Long = 0,
    val uri: String,
    val bytesUploaded: Long = 0,
    val bytesTotal: Long,
    val state: UploadStatus = UploadStatus.PENDING,
    val type: UploadType,
    /** 以 `&` 分隔的 key=value 參數。 */
    val additionalArguments: String? = null,
    val serverId: String? = null,
) {

    /**
     * Null when no preset or the DEFAULT preset was given, since buildArguments never writes
     * DEFAULT.
     */
    val filter: String? get() = arguments["filter"]

    /** 解析後的參數 Map。 */
    val arguments: Map<String, String>
        get() = parseArguments(additionalArguments).orEmpty()

    /**
     * Divides as floats and then truncates, so 250 of 1000 bytes gives 25.
     */
    val progress: Int get() = ((bytesUploaded.toFloat() / bytesTotal) * 100).toInt()

    companion object {

        private fun parseArguments(encoded: String?): Map<String, String>? {
            // Null input returns null, which arguments turns into an empty map; for duplicate keys
            // the last pair wins.
            return encoded?.split("&")?.associate { pair ->
                if (pair.contains("=")) {
                    // The key is the text before the first "=" and the value runs up to the next
                    // "="; a token without "=" goes under answer_background.
                    pair.split("=").let { it[0] to it[1] }
                } else {
                    "answer_background" to StringUtils.backgroundValueOf(pair)
                }
            }
        }

        private fun buildArguments(
            answer: String?,
            filterPreset: FilterPreset?,
            vararg pairs: Pair<String, String>
        ): String {
            // buildMap keeps insertion order, so answer_background comes first, then filter, then
            // the extra pairs, which overwrite same-named keys; e.g. no answer, DEFAULT preset,
            // hasAudio true and mirrored false give "shareToTwitter=true&shareToVk=false".
            return buildMap {
                if (!answer.isNullOrBlank()) {
                    put("answer_background", answer)
                }
                if (filterPreset != null && filterPreset != FilterPreset.DEFAULT) {
                    put("filter", filterPreset.name)
                }
                pairs.forEach { (key, value) -> put(key, value) }
            }
                .map { (key, value) -> "$key=${value}" }
                .joinToString("&")
        }

        fun create(
            uploadUri: String,
            bytesTotal: Long,
            captureSession: CaptureSession,
            filterPreset: FilterPreset?
        ): Upload {
            // 依 hasMediaEntity 與 recordingVideo / paused 分流；
            // 無媒體時再加上 isGifMode 判斷。
            val type = when {
                // A media entity makes it a question upload, and recording or paused makes it a
                // video.
                captureSession.hasMediaEntity -> when {
                    captureSession.isRecordingVideo -> UploadType.QUESTION_VIDEO
                    captureSession.isPaused -> UploadType.QUESTION_VIDEO
                    else -> UploadType.QUESTION_PHOTO
                }
                captureSession.isRecordingVideo -> UploadType.ANSWER_VIDEO
                captureSession.isPaused -> UploadType.ANSWER_VIDEO
                // GIF mode is checked only when there is no media entity.
                captureSession.isGifMode -> UploadType.ANSWER_VIDEO
                else -> UploadType.ANSWER_PHOTO
            }
            // The filter ID becomes answer_background only in TEXT mode.
            val arguments = buildArguments(
                if (captureSession.mode == CaptureSession.CaptureMode.TEXT) {
                    captureSession.filter?.id
                } else {
                    null
                },
                filterPreset,
                "shareToTwitter" to captureSession.hasAudio.toString(),
                "shareToVk" to captureSession.mirrored.toString()
            )

            // id, bytesUploaded, state and serverId keep their defaults.
            return Upload(
                uri = uploadUri,
                bytesTotal = bytesTotal,
                type = type,
                additionalArguments = arguments
            )
        }
    }
}
