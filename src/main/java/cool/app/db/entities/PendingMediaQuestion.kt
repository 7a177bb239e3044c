/*
 * Holds a question waiting to be submitted with its media upload, and carries it between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with the two body properties isSubmittable and allowAnonymous last,
 * so any change to one side must be mirrored on the other. Booleans travel as bytes and status as
 * its integer code.
 */
package cool.app.db.entities

import android.os.Parcel
import android.os.Parcelable
import cool.app.utils.toByte

data class PendingMediaQuestion(
    val source: String,
    val id: Long = 0,
    val uploadId: Long = -1,
    val recipients: String? = null,
    var isAnonymous: Boolean = false,
    val topicId: String? = null,
    val thumbUri: String? = null,
    val transcription: String? = null,
    val isNearby: Boolean = false,
    val status: SubmissionStatus = SubmissionStatus.OK,
    val isIdsListExclusive: Boolean = false,
    val askAround: Boolean = false,
    val askFollowers: Boolean = false,
    val isDailySubmission: Boolean = false,
    val tags: String? = null,
    val userId: String? = null,
    val groupId: String? = null
) : Parcelable {
    /**
     * Any nonzero byte reads as true; source is a non-null property when written, so the !! on it
     * holds for parcels produced by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        source = parcel.readString()!!,
        id = parcel.readLong(),
        uploadId = parcel.readLong(),
        recipients = parcel.readString(),
        isAnonymous = parcel.readByte() != 0.toByte(),
        topicId = parcel.readString(),
        thumbUri = parcel.readString(),
        transcription = parcel.readString(),
        isNearby = parcel.readByte() != 0.toByte(),
        status = SubmissionStatus.fromCode(parcel.readInt()),
        isIdsListExclusive = parcel.readByte() != 0.toByte(),
        askAround = parcel.readByte() != 0.toByte(),
        askFollowers = parcel.readByte() != 0.toByte(),
        isDailySubmission = parcel.readByte() != 0.toByte(),
        tags = parcel.readString(),
        userId = parcel.readString(),
        groupId = parcel.readString()
    ) {
        // Runs after the primary constructor, so these two reads must come after groupId, matching
        // the order they are written.
        isSubmittable = parcel.readByte() != 0.toByte()
        allowAnonymous = parcel.readByte() != 0.toByte()
    }

    /**
     * Not a constructor parameter, so copy, equals, hashCode and the componentN functions ignore
     * it; a copy, such as one from withRecipients, starts again at true.
     */
    var isSubmittable: Boolean = true

    /**
     * Whether the asked user takes anonymous questions; outside the constructor like isSubmittable.
     */
    var allowAnonymous: Boolean = true

    /**
     * False only for the sources "ask_around" and "ask_nearby"; fixed at construction.
     */
    val isPublicSource: Boolean = source != "ask_around" && source != "ask_nearby"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeLong(id)
        parcel.writeLong(uploadId)
        parcel.writeString(recipients)
        parcel.writeByte(isAnonymous.toByte())
        parcel.writeString(topicId)
        parcel.writeString(thumbUri)
        parcel.writeString(transcription)
        parcel.writeByte(isNearby.toByte())
        parcel.writeInt(status.code)
        parcel.writeByte(isIdsListExclusive.toByte())
        parcel.writeByte(askAround.toByte())
        parcel.writeByte(askFollowers.toByte())
        parcel.writeByte(isDailySubmission.toByte())
        parcel.writeString(tags)
        parcel.writeString(userId)
        parcel.writeString(groupId)
        parcel.writeByte(isSubmittable.toByte())
        parcel.writeByte(allowAnonymous.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Names the class PendingMediaQuestionIn and leaves out userId, groupId and the body
     * properties.
     */
    override fun toString(): String =
        "PendingMediaQuestionIn(source=$source, id=$id, uploadId=$uploadId, recipients=$recipients, " +
            "isAnonymous=$isAnonymous, topicId=$topicId, thumbUri=$thumbUri, transcription=$transcription, " +
            "isNearby=$isNearby, status=$status, isIdsListExclusive=$isIdsListExclusive, askAround=$askAround, " +
            "askFollowers=$askFollowers, isDailySubmission=$isDailySubmission, tags=$tags)"

    enum class SubmissionStatus(val code: Int) {
        OK(0), ERROR(1);

        companion object {
            /**
             * Any code other than 0 or 1 throws IllegalArgumentException, which makes the parcel
             * read fail.
             */
            fun fromCode(code: Int): SubmissionStatus = when (code) {
                OK.code -> OK
                ERROR.code -> ERROR
                else -> throw IllegalArgumentException("Invalid code $code")
            }
        }
    }

    /**
     * Joins with commas and no spaces: ["a", "b"] becomes "a,b", and an empty list stores null.
     */
    fun withRecipients(recipientsList: List<String> ) = this.copy(
        recipients = if (recipientsList.isNotEmpty()) recipientsList.joinToString(",") else null
    )

    /**
     * Named CREATOR so the Android framework can find the Parcelable.Creator; newArray gives an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PendingMediaQuestion> {
        override fun createFromParcel(parcel: Parcel): PendingMediaQuestion {
            return PendingMediaQuestion(parcel)
        }

        override fun newArray(size: Int): Array<PendingMediaQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
