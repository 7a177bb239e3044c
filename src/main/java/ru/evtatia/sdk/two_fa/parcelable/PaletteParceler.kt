/*
 * Serializes a Palette as its light colors followed by its dark colors, each a full YooColors
 * group.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.Palette

internal object PaletteParceler : Parceler<Palette> {

    /**
     * light must be read before dark, matching write.
     */
    override fun create(parcel: Parcel): Palette = Palette(
        light = YooColorsParceler.create(parcel),
        dark = YooColorsParceler.create(parcel)
    )

    override fun write(value: Palette, parcel: Parcel, flags: Int) {
        YooColorsParceler.write(value.light, parcel, flags)
        YooColorsParceler.write(value.dark, parcel, flags)
    }
}
