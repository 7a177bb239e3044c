/*
 * Holds a parent answer together with its author's profile and the author's relationship to the
 * viewer, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must agree field for field and in the same order. Strings and the count go first,
 * then the format by name and the flags as bytes. Followship and state follow as int codes, and
 * photo and video last as protobuf byte arrays or null. isHiddenFrom combines the privacy flag,
 * the follow state, the BFF match and the viewer id to decide visibility.
 */
package cool.f3.db.pojo

import android.os.Parcel
import android.os.Parcelable

import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.app.db.entities.MediaType2 as AnswerFormat
import cool.app.db.entities.QuestionState as AnswerState
import cool.app.db.entities.FollowState as UserFollowship
import cool.app.utils.toByte

data class ParentAnswer(
    val id: String,
    val userId: String,
    val username: String,
    val avatarUrl: String?,
    val referencesCount: Int,
    val answerFormat: AnswerFormat,
    val isUserPrivate: Boolean,
    val userFollowship: UserFollowship,
    val isUserBffMatched: Boolean,
    val state: AnswerState,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later read. The !! reads assume those strings were written non-null. A null byte array,
     * written when the photo or video was absent, comes back as null through ?.let.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        userId = parcel.readString()!!,
        username = parcel.readString()!!,
        avatarUrl = parcel.readString(),
        referencesCount = parcel.readInt(),
        answerFormat = AnswerFormat.parse(parcel.readString()!!),
        isUserPrivate = parcel.readByte() != 0.toByte(),
        userFollowship = UserFollowship.fromCode(parcel.readInt()),
        isUserBffMatched = parcel.readByte() != 0.toByte(),
        state = AnswerState.fromCode(parcel.readInt()),
        photo = parcel.createByteArray()?.let { AnswerPhoto.parseFrom(it) },
        video = parcel.createByteArray()?.let { AnswerVideo.parseFrom(it) }
    )

    // Content of a private author is hidden unless followed, BFF-matched or the viewer is the author
    fun isHiddenFrom(currentUserId: String): Boolean {
        // Example: a private author, followship not FOLLOWING, no BFF match and a different viewer
        // gives true. Any one of following, matched or the viewer being the author gives false.
        return isUserPrivate && userFollowship != UserFollowship.FOLLOWING && !isUserBffMatched && userId != currentUserId
    }

    // Photo and video are left out of equality and hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class returns false before the cast below.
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
     * Mixes the same ten fields as equals with the 31 multiplier, so equal objects get equal
     * hashes. Its field set must change together with equals.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(userId)
            writeString(username)
            writeString(avatarUrl)
            writeInt(referencesCount)
            // The format is stored by its enum name and restored through AnswerFormat.parse, so
            // the written name must stay resolvable there.
            writeString(answerFormat.name)
            writeByte(isUserPrivate.toByte())
            // Followship and state travel as their int value and come back through fromCode.
            writeInt(userFollowship.getCode())
            writeByte(isUserBffMatched.toByte())
            writeInt(state.getCode())
            // A null array is written as a marker that createByteArray reads back as null, so
            // absent media stays absent.
            writeByteArray(photo?.toByteArray())
            writeByteArray(video?.toByteArray())
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, which this companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ParentAnswer> {
        override fun createFromParcel(parcel: Parcel): ParentAnswer {
            return ParentAnswer(parcel)
        }

        override fun newArray(size: Int): Array<ParentAnswer?> {
            // Returns an array of nulls that the caller fills.
            return arrayOfNulls(size)
        }
    }

}
