/*
 * Chains the three color-group parcelers in one fixed order: type, then background, then theme,
 * which gives 32 strings per YooColors.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel
import kotlinx.parcelize.Parceler
import ru.evtatia.sdk.guiCompose.theme.YooColors

internal object YooColorsParceler : Parceler<YooColors> {

    /**
     * Reads must follow the write order below, since each group consumes its strings from the
     * current parcel position.
     */
    override fun create(parcel: Parcel): YooColors = YooColors(
        type = TypeColorsParceler.create(parcel),
        background = BackgroundColorsParceler.create(parcel),
        theme = ThemeColorsParceler.create(parcel)
    )

    override fun write(value: YooColors, parcel: Parcel, flags: Int) {
        TypeColorsParceler.write(value.type, parcel, flags)
        BackgroundColorsParceler.write(value.background, parcel, flags)
        ThemeColorsParceler.write(value.theme, parcel, flags)
    }
}
