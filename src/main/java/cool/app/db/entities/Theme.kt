/*
 * Holds a theme's ID and three color ints, and moves them between forms: a Parcel, a profile
 * proto, and API or record models whose color strings go through Color.parseColor. The accent
 * color also drives a precomputed color filter.
 */
package cool.app.db.entities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcel
import android.os.Parcelable
import cool.f3.api.rest.model.v1.UserTheme
import cool.f3.profile.ProfileProto
import app.proto.DetailRecord as ThemeModel

/**
 * Theme data class
 *
 * @property id theme ID
 * @property primary primary color
 * @property accent accent color
 * @property background background color
 */
data class Theme(
    val id: String,
    val primary: Int,
    val accent: Int,
    val background: Int
) : Parcelable {
    /**
     * Built once per instance from accent; SRC_ATOP tints drawn pixels while keeping their alpha.
     */
    val colorFilter: PorterDuffColorFilter = PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP)

    override fun describeContents(): Int = 0

    /**
     * The write order must match the Parcel constructor's reads: id, primary, accent, background.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(primary)
        parcel.writeInt(accent)
        parcel.writeInt(background)
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the !! throws if the parcel held a null
     * id.
     */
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

    companion object CREATOR : Parcelable.Creator<Theme> {
        private val DEFAULT_COLOR: Int = Color.parseColor("#333333")

        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(parcel)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }

        /**
         * Color.parseColor throws IllegalArgumentException on strings it cannot parse, so a
         * malformed API color fails here.
         */
        fun fromUserTheme(theme: UserTheme): Theme = Theme(theme.id, Color.parseColor(theme.primaryColor),
                Color.parseColor(theme.accentColor), Color.parseColor(theme.baseColor))

        /**
         * Takes the ID from title and parses author, publisher and isbn as the three colors.
         */
        fun fromTheme(theme: ThemeModel): Theme = Theme(theme.title, Color.parseColor(theme.author),
                Color.parseColor(theme.publisher), Color.parseColor(theme.isbn))

        val defaultColor: Int
            get() = DEFAULT_COLOR
    }
}

/** The theme a profile proto carries, the reverse of [Theme.toProto]. */
fun ProfileProto.ProfileThemeProto.fromProto(): Theme = Theme(id, primary, accent, background)
