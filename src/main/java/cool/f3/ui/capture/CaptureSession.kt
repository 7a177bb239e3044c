/*
 * Holds the state of one capture: the question it answers, the capture mode, the recording flags,
 * the edit settings, and the photo, video and temp files inside a per-session folder. The first
 * constructor builds a session id from the current time and the question id, then places all three
 * files in a folder named after that id. The second constructor rebuilds a session from a Parcel
 * written by writeToParcel, reading fields in the same order. Only some fields travel through the
 * Parcel: overlays, tagged friends, rotation, colors, URIs, flash, mirroring, answeredQuestion and
 * the listener come back at their defaults.
 */
package cool.f3.ui.capture

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import cool.f3.db.entities.AnsweredQuestion
import cool.f3.db.entities.Overlay
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.db.pojo.Answer
import cool.f3.db.pojo.TaggedFriend
import cool.f3.ui.widget.SnappingFrameLayout
import cool.f3.utils.BooleanByteUtils
import java.io.File

class CaptureSession : Parcelable {

    constructor(sessionsFolder: File,
                question: CaptureQuestion? = null,
                mode: CaptureMode = CaptureMode.CAMERA,
                pendingMediaQuestion: PendingMediaQuestionIn? = null,
                reactionAnswerId: String? = null) {
        // sessionId must be assigned before the file helpers below run, since sessionDir builds on
        // it; with no question the id ends in "_null".
        this.sessionId = "${System.currentTimeMillis()}_${question?.id}"
        this.question = question
        photoFile = photoFileIn(sessionsFolder)
        videoFile = videoFileIn(sessionsFolder)
        tempFile = tempFileIn(sessionsFolder)
        captureMode = mode
        this.pendingMediaQuestion = pendingMediaQuestion
        this.reactionAnswerId = reactionAnswerId
    }

    /**
     * Each read must match writeToParcel's order field by field, so a new field has to be added at
     * the same position in both.
     */
    constructor(parcel: Parcel) {
        sessionId = parcel.readString()!!
        question = parcel.readParcelable(CaptureQuestion::class.java.classLoader)
        selectedIndex = parcel.readInt()
        isVideo = parcel.readByte().toInt() == 1
        isAudio = parcel.readByte().toInt() == 1
        cropped = parcel.readByte().toInt() == 1
        photoFile = File(parcel.readString()!!)
        videoFile = File(parcel.readString()!!)
        tempFile = File(parcel.readString()!!)
        captureMode = CaptureMode.values()[parcel.readInt()]
        zoomLevel = parcel.readFloat()
        dirty = parcel.readByte().toInt() == 1
        // Only a stored true is restored; anything else comes back as unset
        hdr = if (parcel.readByte().toInt() == 1) true else null
        pendingMediaQuestion = parcel.readParcelable(PendingMediaQuestionIn::class.java.classLoader)
        answer = Answer.fromValue(parcel.readInt())
        reactionAnswerId = parcel.readString()
    }

    val sessionId: String
    var captureMode = CaptureMode.CAMERA
    val question: CaptureQuestion?
    val photoFile: File
    val videoFile: File
    val tempFile: File
    val overlays = mutableListOf<Overlay>()
    val taggedFriends = mutableListOf<TaggedFriend>()
    var rotation: Int? = null
    var snapListener: SnappingFrameLayout.SnapListener? = null
    var mirrored: Boolean = false
    /**
     * isVideo and isAudio exclude each other: setting either one to true clears the other. Setting
     * one to false leaves the other alone, so the two setters never call each other in a loop.
     */
    var isVideo: Boolean = false
        set(value) {
            field = value
            if (value) {
                isAudio = false
            }
        }
    var isAudio: Boolean = false
        set(value) {
            field = value
            if (value) {
                isVideo = false
            }
        }
    var flashEnabled = false
    var answeredQuestion: AnsweredQuestion? = null
    val isUploaded = false
    val isDraft = false
    var previewUri: Uri? = null
    var outputUri: Uri? = null
    var backgroundColor = "#000000"
    var textColor = "#FFFFFF"
    var zoomLevel = -1f
    var selectedIndex = 0
    var cropped = false
    var dirty = false
    var hdr: Boolean? = null
    val pendingMediaQuestion: PendingMediaQuestionIn?
    var answer: Answer? = null
    val reactionAnswerId: String?

    private fun sessionDir(parent: File) = File(parent, sessionId)
    private fun tempFileIn(parent: File) = File(sessionDir(parent), "${sessionId}._tmp")
    private fun videoFileIn(parent: File) = File(sessionDir(parent), "${sessionId}.mp4")
    private fun photoFileIn(parent: File) = File(sessionDir(parent), "${sessionId}.jpg")

    /**
     * Derived from captureMode on every read, so it is never stored or parceled on its own.
     */
    val isGif: Boolean
        get() {
            return captureMode == CaptureMode.GIF
        }

    val isRecording: Boolean
        get() {
            return isAudio || isVideo
        }

    fun hasPendingMediaQuestion() = pendingMediaQuestion != null

    /**
     * Returns the recording flags, crop, flash, zoom and dirty to their initial values; the files,
     * mode, overlays and question are left as they are.
     */
    fun reset() {
        isVideo = false
        isAudio = false
        cropped = false
        flashEnabled = false
        zoomLevel = -1f
        dirty = false
    }

    /**
     * All three files share the session folder, so deleting the video file's parent also removes
     * the photo and temp files.
     */
    fun deleteFiles() {
        videoFile.parentFile?.deleteRecursively()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sessionId)
            writeParcelable(question, flags)
            writeInt(selectedIndex)
            writeByte(BooleanByteUtils.toByte(isVideo))
            writeByte(BooleanByteUtils.toByte(isAudio))
            writeByte(BooleanByteUtils.toByte(cropped))
            writeString(photoFile.path)
            writeString(videoFile.path)
            writeString(tempFile.path)
            writeInt(captureMode.ordinal)
            writeFloat(zoomLevel)
            writeByte(BooleanByteUtils.toByte(dirty))
            writeByte(BooleanByteUtils.toByte(hdr))
            writeParcelable(pendingMediaQuestion, flags)
            // A missing answer is written as 0 and is read back through Answer.fromValue.
            writeInt(answer?.value ?: 0)
            writeString(reactionAnswerId)
        }
    }

    /**
     * The mode is parceled by its ordinal, so reordering these constants would restore saved
     * sessions in a different mode.
     */
    enum class CaptureMode {
        TEXT,
        CAMERA,
        GIF
    }

    /**
     * As a companion object named CREATOR, this becomes the static factory that Android looks up
     * to rebuild a CaptureSession from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CaptureSession> {
        override fun createFromParcel(parcel: Parcel) = CaptureSession(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CaptureSession>(size)
    }
}
