/*
 * Holds a share topic theme as an id with text and background colors stored as color ints. It is
 * filled from the color strings of the REST share theme and passed between components through a
 * Parcel. The Parcel constructor reads id, then text color, then background color, in the order
 * writeToParcel writes them.
 */
package cool.f3.db.entities

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import cool.f3.api.rest.model.v1.UserShareTheme

data class UserShareTopicTheme(
    val id: String,
    val textColor: Int,
    val backgroundColor: Int
) : Parcelable {

    /**
     * The !! throws if the id was written as null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        textColor = parcel.readInt(),
        backgroundColor = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(textColor)
            writeInt(backgroundColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserShareTopicTheme> {
        override fun createFromParcel(parcel: Parcel): UserShareTopicTheme {
            return UserShareTopicTheme(parcel)
        }

        override fun newArray(size: Int): Array<UserShareTopicTheme?> {
            return arrayOfNulls(size)
        }

        /**
         * Parses color as the text color and backgroundColor as the background. Color.parseColor
         * throws IllegalArgumentException for a string it does not recognize.
         */
        fun fromUserShareTheme(theme: UserShareTheme): UserShareTopicTheme {
            return UserShareTopicTheme(
                id = theme.id,
                textColor = Color.parseColor(theme.color),
                backgroundColor = Color.parseColor(theme.backgroundColor)
            )
        }
    }
}
