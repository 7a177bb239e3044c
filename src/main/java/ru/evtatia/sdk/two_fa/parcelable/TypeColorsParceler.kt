/*
 * Writes and restores the ten TypeColors entries as decimal ULong strings; YooColorsParceler
 * places this group first in each YooColors block.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.TypeColors

internal object TypeColorsParceler : Parceler<TypeColors> {
    /**
     * Each readULong consumes one string in write's order; reading a different count or order
     * would hand later groups the wrong strings, and a non-numeric string makes toULong throw
     * NumberFormatException.
     */
    override fun create(parcel: Parcel): TypeColors = TypeColors(
        primary = Color(parcel.readULong()),
        secondary = Color(parcel.readULong()),
        ghostInverse = Color(parcel.readULong()),
        inverse = Color(parcel.readULong()),
        secondaryInverse = Color(parcel.readULong()),
        success = Color(parcel.readULong()),
        success2 = Color(parcel.readULong()),
        alert = Color(parcel.readULong()),
        black = Color(parcel.readULong()),
        disable = Color(parcel.readULong())
    )

    /**
     * Writes exactly ten strings; flags is unused.
     */
    override fun write(value: TypeColors, parcel: Parcel, flags: Int) {
        with(value) {
            // Color.value is the packed ULong, so the full color survives the string round trip.
            parcel.writeString(primary.value.toString())
            parcel.writeString(secondary.value.toString())
            parcel.writeString(ghostInverse.value.toString())
            parcel.writeString(inverse.value.toString())
            parcel.writeString(secondaryInverse.value.toString())
            parcel.writeString(success.value.toString())
            parcel.writeString(success2.value.toString())
            parcel.writeString(alert.value.toString())
            parcel.writeString(black.value.toString())
            parcel.writeString(disable.value.toString())
        }
    }
}
