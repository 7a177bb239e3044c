/*
 * Holds a share theme's id with text and background colors as packed ARGB ints, built from the
 * REST UserShareTheme or restored from a Parcel.
 */
package cool.app.db.entities

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import cool.f3.api.rest.model.v1.UserShareTheme

data class UserShareTopicTheme(
    val id: String,
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: id, text color, background color; reordering either
     * side corrupts restored values, and a null id throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(textColor)
        parcel.writeInt(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserShareTopicTheme> {
        /**
         * Color.parseColor throws IllegalArgumentException on an unrecognised string; "#FF0000"
         * gives 0xFFFF0000.
         */
        fun fromUserShareTheme(theme: UserShareTheme): UserShareTopicTheme {
            return UserShareTopicTheme(
                theme.id,
                Color.parseColor(theme.color),
                Color.parseColor(theme.backgroundColor)
            )
        }

        override fun createFromParcel(parcel: Parcel): UserShareTopicTheme {
            return UserShareTopicTheme(parcel)
        }

        override fun newArray(size: Int): Array<UserShareTopicTheme?> {
            return arrayOfNulls(size)
        }
    }
}
