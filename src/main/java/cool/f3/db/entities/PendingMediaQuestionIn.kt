/*
 * Holds a media question waiting to be sent, with its recipients, flags, upload id and error
 * status, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. isSendable comes last in both
 * because it is not part of the primary constructor. withRecipients returns a copy with the
 * recipient list joined into one comma-separated string. Status converts to and from the integer
 * code stored in the parcel.
 */
package cool.f3.db.entities

import android.os.Parcel
import android.os.Parcelable

import cool.app.utils.toByte

data class PendingMediaQuestionIn(
    val source: String,
    val id: Long = 0L,
    val uploadId: Long = -1L,
    val recipients: String? = null,
    var isAnonymous: Boolean = false,
    val topicId: String? = null,
    val thumbUri: String? = null,
    val transcription: String? = null,
    val isNearby: Boolean = false,
    val status: Status = Status.OK,
    val isIdsListExclusive: Boolean = false,
    val askAround: Boolean = false,
    val askFollowers: Boolean = false,
    val isDailySubmission: Boolean = false,
    val tags: String? = null
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and the copy
     * parameters. Every copy, including the one from withRecipients, starts again at true.
     */
    var isSendable: Boolean = true

    // Questions coming from "ask around" or "ask nearby" are not regular ones
    val isRegular: Boolean
        get() = (source != "ask_around" && source != "ask_nearby")

    /**
     * Reads values in exactly the order writeToParcel writes them. The !! throws if source was
     * written as null, and a status code other than 0 or 1 makes fromCode throw.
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
        status = Status.factory.fromCode(parcel.readInt()),
        isIdsListExclusive = parcel.readByte() != 0.toByte(),
        askAround = parcel.readByte() != 0.toByte(),
        askFollowers = parcel.readByte() != 0.toByte(),
        isDailySubmission = parcel.readByte() != 0.toByte(),
        tags = parcel.readString()
    ) {
        // Assigned after the primary constructor runs, because isSendable is not one of its
        // parameters. This matches it being the last value writeToParcel writes.
        isSendable = parcel.readByte() != 0.toByte()
    }

    /**
     * Example: listOf("a", "b") gives recipients "a,b", and an empty list gives null. The other
     * constructor values carry over, but isSendable goes back to true.
     */
    fun withRecipients(recipientsList: List<String>): PendingMediaQuestionIn {
        return this.copy(
            recipients = if (recipientsList.isNotEmpty()) recipientsList.joinToString(",") else null
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(source)
            writeLong(id)
            writeLong(uploadId)
            writeString(recipients)
            writeByte(isAnonymous.toByte())
            writeString(topicId)
            writeString(thumbUri)
            writeString(transcription)
            writeByte(isNearby.toByte())
            // Written as its integer code; the Parcel constructor turns it back into a Status
            // through Status.factory.
            writeInt(status.code)
            writeByte(isIdsListExclusive.toByte())
            writeByte(askAround.toByte())
            writeByte(askFollowers.toByte())
            writeByte(isDailySubmission.toByte())
            writeString(tags)
            writeByte(isSendable.toByte())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each status carries the integer code used in the parcel. fromCode accepts only 0 and 1 and
     * throws IllegalArgumentException for any other value.
     */
    enum class Status(val code: Int) {
        OK(0),
        ERROR(1);

        class StatusFactory {
            fun fromCode(code: Int): Status {
                return when (code) {
                    0 -> OK

                    1 -> ERROR

                    else -> throw IllegalArgumentException("Invalid code $code")
                }
            }
        }

        companion object {
            val factory = StatusFactory()
        }
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it when it rebuilds instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PendingMediaQuestionIn> {
        override fun createFromParcel(parcel: Parcel): PendingMediaQuestionIn {
            return PendingMediaQuestionIn(parcel)
        }

        override fun newArray(size: Int): Array<PendingMediaQuestionIn?> {
            return arrayOfNulls(size)
        }
    }
}
