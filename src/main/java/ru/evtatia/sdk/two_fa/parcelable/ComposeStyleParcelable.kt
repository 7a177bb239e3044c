/*
 * Reads a ULong stored as a decimal string; a null string throws.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel

internal fun Parcel.readULong(): ULong = checkNotNull(readString()).toULong()
