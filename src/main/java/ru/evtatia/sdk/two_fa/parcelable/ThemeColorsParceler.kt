/*
 * Writes and restores the six ThemeColors tints as decimal ULong strings; this group is the last
 * one in each YooColors block.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.ThemeColors

internal object ThemeColorsParceler : Parceler<ThemeColors> {
    /**
     * Constructor arguments run left to right, so the six reads line up with the six writes below;
     * a new field must go at the same position in both methods.
     */
    override fun create(parcel: Parcel): ThemeColors = ThemeColors(
        tint = Color(parcel.readULong()),
        tintFade = Color(parcel.readULong()),
        tintGhost = Color(parcel.readULong()),
        tintBg = Color(parcel.readULong()),
        tintCard = Color(parcel.readULong()),
        tintSelection = Color(parcel.readULong()),
    )

    override fun write(value: ThemeColors, parcel: Parcel, flags: Int) {
        with(value) {
            parcel.writeString(tint.value.toString())
            parcel.writeString(tintFade.value.toString())
            parcel.writeString(tintGhost.value.toString())
            parcel.writeString(tintBg.value.toString())
            parcel.writeString(tintCard.value.toString())
            parcel.writeString(tintSelection.value.toString())
        }
    }
}
