/*
 * Describes a friend tagged in an answer, with a position, and can be parceled field by field or
 * turned into a protobuf Mention.
 */
package cool.f3.db.pojo

import android.os.Parcel
import android.os.Parcelable

import cool.answer.AnswerProto.Mention

data class TaggedFriend(
    val id: String,
    val username: String,
    val name: String,
    val isVerified: Boolean,
    val avatarUrl: String?,
    val position: Int
) : Parcelable {

    /**
     * Only id and username go into the Mention, so name, verification, avatar and position are
     * dropped.
     */
    fun toProto(): Mention = Mention.newBuilder()
        .setId(id)
        .setUsername(username)
        .build()

    /**
     * Reads three strings, the verified byte, the nullable avatar and the position, in the order
     * writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(id)
            writeString(username)
            writeString(name)
            // Written as 1 or 0, and the constructor treats any nonzero byte as true.
            writeByte(if (isVerified) 1 else 0)
            writeString(avatarUrl)
            writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaggedFriend> {
        override fun createFromParcel(parcel: Parcel): TaggedFriend {
            return TaggedFriend(parcel)
        }

        override fun newArray(size: Int): Array<TaggedFriend?> {
            return arrayOfNulls(size)
        }
    }
}
