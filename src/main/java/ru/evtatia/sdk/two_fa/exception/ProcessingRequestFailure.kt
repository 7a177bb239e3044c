/*
 * Carries an optional error text and optional retry value, and parcels them in one fixed field
 * order that the creator reads back.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

@Suppress("MagicNumber")
data class ProcessingRequestFailure(val error: String? = null, val retryAfter: Int? = null) :
    Failure(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ProcessingRequestFailure> {
        override fun createFromParcel(parcel: Parcel): ProcessingRequestFailure {
            // Reads in writeToParcel's order: the string, then a flag, then the retry value only
            // when the flag is nonzero.
            return ProcessingRequestFailure(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ProcessingRequestFailure?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        // A presence flag keeps null apart from a real value: null writes only 0, while retryAfter
        // 30 writes 1 then 30.
        if (retryAfter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retryAfter)
        }
    }
}
