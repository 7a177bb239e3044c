/*
 * Wraps a Palette as a Parcelable and hands both directions to PaletteParceler, so the parcel
 * layout is defined in one place.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.guiCompose.theme.Palette

internal class PaletteParcelable(val value: Palette) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaletteParceler.write(value, dest, flags)
    }

    /**
     * CREATOR rebuilds the Palette by reading the same 64 strings that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<PaletteParcelable> {

        override fun createFromParcel(source: Parcel) = PaletteParcelable(PaletteParceler.create(source))

        override fun newArray(size: Int): Array<PaletteParcelable?> = arrayOfNulls(size)
    }
}
