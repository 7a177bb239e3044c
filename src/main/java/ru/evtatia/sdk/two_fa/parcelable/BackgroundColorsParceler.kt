/*
 * Writes and restores the sixteen BackgroundColors entries through a Parcel, each color stored as
 * the decimal string of its packed ULong value. YooColorsParceler calls it between the type and
 * theme groups, so its reads must consume exactly the strings its writes produce.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.BackgroundColors

internal object BackgroundColorsParceler : Parceler<BackgroundColors> {
    /**
     * Constructor arguments are evaluated in source order, so each readULong takes the next
     * string; this order must mirror write exactly, or colors shift into the wrong fields.
     */
    override fun create(parcel: Parcel): BackgroundColors = BackgroundColors(
        defaultColor = Color(parcel.readULong()),
        card = Color(parcel.readULong()),
        divider = Color(parcel.readULong()),
        border = Color(parcel.readULong()),
        ghost = Color(parcel.readULong()),
        tone = Color(parcel.readULong()),
        inverse = Color(parcel.readULong()),
        success = Color(parcel.readULong()),
        alert = Color(parcel.readULong()),
        ghostAlert = Color(parcel.readULong()),
        actionRipple = Color(parcel.readULong()),
        actionRippleInverse = Color(parcel.readULong()),
        white = Color(parcel.readULong()),
        black = Color(parcel.readULong()),
        cardInverse = Color(parcel.readULong()),
        iconBar = Color(parcel.readULong())
    )

    /**
     * flags is not used here; each field becomes one string, sixteen in all.
     */
    override fun write(
        value: BackgroundColors,
        parcel: Parcel,
        flags: Int
    ) {
        with(value) {
            // toString of a ULong gives unsigned decimal digits, which readULong parses back to
            // the same bits.
            parcel.writeString(defaultColor.value.toString())
            parcel.writeString(card.value.toString())
            parcel.writeString(divider.value.toString())
            parcel.writeString(border.value.toString())
            parcel.writeString(ghost.value.toString())
            parcel.writeString(tone.value.toString())
            parcel.writeString(inverse.value.toString())
            parcel.writeString(success.value.toString())
            parcel.writeString(alert.value.toString())
            parcel.writeString(ghostAlert.value.toString())
            parcel.writeString(actionRipple.value.toString())
            parcel.writeString(actionRippleInverse.value.toString())
            parcel.writeString(white.value.toString())
            parcel.writeString(black.value.toString())
            parcel.writeString(cardInverse.value.toString())
            parcel.writeString(iconBar.value.toString())
        }
    }
}
