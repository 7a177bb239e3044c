/*
 * Holds a profile theme as an id plus primary, accent and background colors stored as color ints.
 * The colors are parsed from color strings in an API model or a proto record. A theme can be
 * written out as a profile proto or sent through a Parcel, which writes id, primary, accent and
 * background in one fixed order. A tinting color filter is derived from the accent color whenever
 * an instance is created.
 */
package cool.f3.db.entities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcel
import android.os.Parcelable

import cool.f3.api.rest.model.v1.UserTheme
import cool.f3.profile.ProfileProto

import app.proto.DetailRecord as ThemeInfo

data class Theme(
    val id: String,
    val primary: Int,
    val accent: Int,
    val background: Int
) : Parcelable {

    /**
     * Built once per instance from accent, and SRC_ATOP tints whatever it is applied to with that
     * color. It is outside the primary constructor, so equals ignores it, while copy rebuilds it
     * from the new accent.
     */
    val colorFilter: PorterDuffColorFilter = PorterDuffColorFilter(this.accent, PorterDuff.Mode.SRC_ATOP)

    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        primary = parcel.readInt(),
        accent = parcel.readInt(),
        background = parcel.readInt()
    )

    fun toProto(): ProfileProto.ProfileThemeProto {
        return ProfileProto.ProfileThemeProto.newBuilder()
            .setId(id)
            .setPrimary(primary)
            .setAccent(accent)
            .setBackground(background)
            .build()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(primary)
            writeInt(accent)
            writeInt(background)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        /**
         * Parsed once, when the companion object is first loaded.
         */
        val defaultColor: Int = Color.parseColor("#333333")

        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(parcel)
        }

        /**
         * Maps the record's title to id and parses its author, publisher and isbn strings as
         * primary, accent and background. Color.parseColor throws IllegalArgumentException for a
         * string it cannot parse.
         */
        fun fromTheme(theme: ThemeInfo): Theme {
            return Theme(
                id = theme.title,
                primary = Color.parseColor(theme.author),
                accent = Color.parseColor(theme.publisher),
                background = Color.parseColor(theme.isbn)
            )
        }

        /**
         * Same mapping for the REST model, with baseColor becoming background. Any color string
         * that cannot be parsed throws.
         */
        fun fromUserTheme(theme: UserTheme): Theme {
            return Theme(
                id = theme.id,
                primary = Color.parseColor(theme.primaryColor),
                accent = Color.parseColor(theme.accentColor),
                background = Color.parseColor(theme.baseColor)
            )
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}
