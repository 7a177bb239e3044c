/*
 * Keeps the state of one capture session: the optional question being answered, the capture mode,
 * mutually exclusive photo and video flags, and file paths under a per-session folder named by
 * sessionId. Android can write it to a Parcel and rebuild it, but only a subset of fields is
 * carried, so editing state held only in memory is lost. deleteFiles removes the session folder
 * with all three files.
 */
package cool.app.ui.capture

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import cool.app.db.entities.BackgroundEntity
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.pojo.Corner
import cool.app.db.pojo.TaggedFriend
import cool.f3.ui.widget.SnappingFrameLayout
import cool.app.utils.toByte
import java.io.File

class CaptureSession : Parcelable {

    /**
     * Built from the creation time in milliseconds and the question id. Time 1234 with question id
     * "q1" gives "1234_q1". With no question the suffix reads "null".
     */
    val sessionId: String
    val question: CaptureQuestion?
    var timerSeconds = 0
    var duration: Int? = null
    var snapPoint: SnappingFrameLayout.Quadrant? = null
    var isPaused = false

    // Recording a video and taking a photo exclude each other.
    var isTakingPhoto = false
        set(value) {
            // Setting true clears isRecordingVideo. Setting false leaves isRecordingVideo untouched.
            field = value
            if (value) {
                isRecordingVideo = false
            }
        }
    var isRecordingVideo = false
        set(value) {
            // Setting true clears isTakingPhoto. Setting false leaves it untouched.
            field = value
            if (value) {
                isTakingPhoto = false
            }
        }

    val photoFile: File
    val videoFile: File
    val tempFile: File

    var hasAudio = false
        private set

    var mode: CaptureMode = CaptureMode.CAMERA

    var isFrontFacing = false
    var edited = false

    /**
     * reset sets this back to -1f.
     */
    var rotation = -1f

    var mirrored = false
        private set

    var galleryUri: Uri? = null

    // Set when the media was picked from the gallery rather than taken with the camera.
    var isFromGallery = false

    var mediaUri: Uri? = null

    var filter: BackgroundEntity? = null

    val overlays: MutableList<InterestGroup2> = ArrayList()

    var isClosed = false

    /**
     * Only true survives parcelling. false and null are both written as 0 and read back as null.
     */
    var confirmed: Boolean? = null
        get() = field

    val isGifMode: Boolean
        get() = mode === CaptureMode.GIF

    /**
     * True while either capture flag is set. The setters keep at most one of them true.
     */
    val isRecording: Boolean
        get() = isRecordingVideo || isTakingPhoto

    enum class CaptureMode { TEXT, CAMERA, GIF }

    val media: PendingMediaQuestion?
    val source: String?

    constructor(
        sessionsFolder: File,
        question: CaptureQuestion? = null,
        mode: CaptureMode = CaptureMode.CAMERA,
        media: PendingMediaQuestion? = null,
        source: String? = null
    ) {

        // sessionId has to be assigned first, because the file helpers below read it to build the
        // paths.
        this.sessionId = System.currentTimeMillis().toString() + "_" + question?.id
        this.question = question
        // For sessionId "1234_q1" the photo path is sessionsFolder/1234_q1/1234_q1.jpg. The video
        // and temp files sit in the same folder.
        this.photoFile = photoFileIn(sessionsFolder)
        this.videoFile = videoFileIn(sessionsFolder)
        this.tempFile = tempFileIn(sessionsFolder)
        this.mode = mode
        this.media = media
        this.source = source
    }

    var sendState: Corner? = null

    /**
     * These helpers only build paths. Nothing here creates the folder or the files.
     */
    private fun sessionDirIn(dir: File) = File(dir, sessionId)

    private fun photoFileIn(dir: File) = File(sessionDirIn(dir), "$sessionId.jpg")

    private fun videoFileIn(dir: File) = File(sessionDirIn(dir), "$sessionId.mp4")

    private fun tempFileIn(dir: File) = File(sessionDirIn(dir), "$sessionId._tmp")

    val hasMediaEntity: Boolean
        get() = media != null

    var textColor = "#000000"
    var backgroundColor = "#FFFFFF"
    val clips: MutableList<TaggedFriend> = ArrayList()

    /**
     * Clears only the capture flags and rotation. Mode, files, question, confirmed, sendState,
     * isPaused and mirrored keep their values.
     */
    fun reset() {
        isRecordingVideo = false
        isTakingPhoto = false
        isFrontFacing = false
        edited = false
        rotation = -1f
        isClosed = false
    }

    /**
     * The parent of videoFile is the session folder, which also holds photoFile and tempFile, so
     * all three are removed together. The result of deleteRecursively is ignored.
     */
    fun deleteFiles() {
        videoFile.parentFile?.deleteRecursively()
    }

    override fun describeContents(): Int = 0

    /**
     * Order must match the Parcel constructor. Fields not written here, such as duration, isPaused,
     * edited, filter, overlays, clips and the colors, return to their defaults after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the contract with the Parcel constructor. Adding or moving a field
        // needs the same change there.
        with(parcel) {
            writeString(sessionId)
            writeParcelable(question, flags)
            writeInt(timerSeconds)
            writeByte(isTakingPhoto.toByte())
            writeByte(isRecordingVideo.toByte())
            writeByte(isFrontFacing.toByte())
            writeString(photoFile.path)
            writeString(videoFile.path)
            writeString(tempFile.path)
            // The mode is stored by ordinal, so reordering CaptureMode changes what earlier
            // parcels decode to.
            writeInt(mode.ordinal)
            writeFloat(rotation)
            writeByte(isClosed.toByte())
            writeByte(confirmed.toByte())
            writeParcelable(media, flags)
            // A null sendState is written as 0. It comes back as whatever Corner.fromValue returns
            // for 0.
            writeInt(sendState?.value ?: 0)
            writeString(source)
        }
    }

    constructor(parcel: Parcel) {
        sessionId = parcel.readString()!!
        question = parcel.readParcelable(CaptureQuestion::class.java.classLoader)
        timerSeconds = parcel.readInt()
        // These assignments run the setters. Because isRecordingVideo is read second, a true value
        // there clears isTakingPhoto.
        isTakingPhoto = parcel.readByte() == 1.toByte()
        isRecordingVideo = parcel.readByte() == 1.toByte()
        isFrontFacing = parcel.readByte() == 1.toByte()
        // The paths are restored exactly as they were written, not rebuilt from a sessions folder,
        // so deleteFiles still targets the same directory.
        photoFile = File(parcel.readString()!!)
        videoFile = File(parcel.readString()!!)
        tempFile = File(parcel.readString()!!)
        // An ordinal outside the enum's range would throw here.
        mode = CaptureMode.values()[parcel.readInt()]
        rotation = parcel.readFloat()
        isClosed = parcel.readByte() == 1.toByte()
        confirmed = if (parcel.readByte() == 1.toByte()) true else null
        media = parcel.readParcelable(PendingMediaQuestion::class.java.classLoader)
        sendState = Corner.fromValue(parcel.readInt())
        source = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CaptureSession> {
        override fun createFromParcel(parcel: Parcel): CaptureSession = CaptureSession(parcel)

        override fun newArray(size: Int): Array<CaptureSession?> = arrayOfNulls(size)
    }
}
