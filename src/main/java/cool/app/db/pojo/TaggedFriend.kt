/*
 * Represents a tagged friend that can be passed between Android components as a Parcel and sent as
 * a mention message. writeToParcel and the Parcel constructor must handle the six fields in the
 * same order. CREATOR is the entry point Android uses to rebuild an instance.
 */
package cool.app.db.pojo

import android.os.Parcel
import android.os.Parcelable
import cool.answer.AnswerProto

class TaggedFriend(
    val id: String,

    val username: String,

    val name: String,

    val isVerified: Boolean,

    val avatarUrl: String?,

    private val position: Int
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. The first three strings use !!, so a null in any of
     * them throws, while avatarUrl may be null. Any nonzero byte reads as verified.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Only id and username go into the mention; name, verification, avatar and position are not
     * carried.
     */
    fun toProto(): AnswerProto.Mention {
        return AnswerProto.Mention.newBuilder().also { b ->
            b.setId(id)
            b.setUsername(username)
        }.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedFriend) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (name != other.name) return false
        if (isVerified != other.isVerified) return false
        if (avatarUrl != other.avatarUrl) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaggedFriend(" +
                "id=$id, " +
                "username=$username, " +
                "name=$name, " +
                "isVerified=$isVerified, " +
                "avatarUrl=$avatarUrl, " +
                "position=$position)"
    }

    /**
     * isVerified is written as byte 1 or 0, matching the nonzero test on the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(name)
        parcel.writeByte(if (isVerified) 1 else 0)
        parcel.writeString(avatarUrl)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static field that Parcelable requires.
     * newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<TaggedFriend> {
        override fun createFromParcel(parcel: Parcel): TaggedFriend {
            return TaggedFriend(parcel)
        }

        override fun newArray(size: Int): Array<TaggedFriend?> {
            return arrayOfNulls(size)
        }
    }
}
