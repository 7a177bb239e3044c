/*
 * Carries the answer that another answer replies to, with its author's privacy and relationship
 * state, so it can pass between Android components as a Parcelable. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR routes unparcelling to
 * it. equals and hashCode cover every field except the photo and video payloads.
 */
package cool.app.db.pojo

import android.os.Parcel
import android.os.Parcelable
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.app.db.entities.FollowState
import cool.app.db.entities.MediaType2
import cool.app.db.entities.QuestionState
import cool.app.utils.toByte

data class ParentAnswer(
    val id: String,
    val userId: String,
    val username: String,
    val avatarUrl: String?,
    val referencesCount: Int,
    val answerFormat: MediaType2,
    val isUserPrivate: Boolean,
    val userFollowship: FollowState,
    val isUserBffMatched: Boolean,
    val state: QuestionState,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?
) : Parcelable {

    /** True when the author is private and neither followed, BFF-matched nor [currentUserId] itself. */
    fun isHiddenFrom(currentUserId: String) = isUserPrivate && userFollowship != FollowState.FOLLOWING && !isUserBffMatched && (
            userId != currentUserId
    )

    /** constructor for android */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        userId = parcel.readString()!!,
        username = parcel.readString()!!,
        avatarUrl = parcel.readString(),
        referencesCount = parcel.readInt(),
        answerFormat = MediaType2.parse((parcel.readString()!!)),
        isUserPrivate = parcel.readByte() != 0.toByte(),
        userFollowship = FollowState.fromCode(parcel.readInt()),
        isUserBffMatched = parcel.readByte() != 0.toByte(),
        state = QuestionState.fromCode(parcel.readInt()),
        photo = parcel.createByteArray()?.let { AnswerPhoto.parseFrom(it) },
        video = parcel.createByteArray()?.let { AnswerVideo.parseFrom(it) }
    )

    /**
     * Write order must match the parcel constructor field for field; inserting, removing or
     * swapping a write shifts every later read and corrupts the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(username)
        // avatarUrl may be null; the parcel constructor reads it without the non-null assertion
        // used for the other strings.
        parcel.writeString(avatarUrl)
        parcel.writeInt(referencesCount)
        // Stored by enum name and restored through MediaType2.parse on read.
        parcel.writeString(answerFormat.name)
        // Booleans travel as bytes; the reader treats any nonzero byte as true.
        parcel.writeByte(isUserPrivate.toByte())
        // Follow and question states travel as integer codes and are restored with fromCode.
        parcel.writeInt(userFollowship.getCode())
        parcel.writeByte(isUserBffMatched.toByte())
        parcel.writeInt(state.getCode())
        // A null photo or video writes a null array, which createByteArray returns as null, so
        // absent media stays absent; present media is stored as protobuf bytes and parsed again on
        // read.
        parcel.writeByteArray(photo?.toByteArray())
        parcel.writeByteArray(video?.toByteArray())
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Media payloads are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParentAnswer

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (username != other.username) return false
        if (avatarUrl != other.avatarUrl) return false
        if (referencesCount != other.referencesCount) return false
        if (answerFormat != other.answerFormat) return false
        if (isUserPrivate != other.isUserPrivate) return false
        if (userFollowship != other.userFollowship) return false
        if (isUserBffMatched != other.isUserBffMatched) return false
        return state == other.state
    }

    /**
     * Mixes the same ten fields that equals compares, so a difference only in media never changes
     * the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + referencesCount
        result = 31 * result + answerFormat.hashCode()
        result = 31 * result + isUserPrivate.hashCode()
        result = 31 * result + userFollowship.hashCode()
        result = 31 * result + isUserBffMatched.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentAnswer> {
            override fun createFromParcel(parcel: Parcel) = ParentAnswer(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ParentAnswer>(size)
        }
    }
}
