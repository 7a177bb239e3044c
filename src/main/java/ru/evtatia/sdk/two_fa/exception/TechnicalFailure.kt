/*
 * Wraps an optional error text as a parcelable failure whose parcel holds only that string.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

data class TechnicalFailure(val error: String? = null) :
    Failure(), Parcelable {
    companion object CREATOR : Parcelable.Creator<TechnicalFailure> {
        override fun createFromParcel(parcel: Parcel): TechnicalFailure {
            return TechnicalFailure(parcel.readString())
        }

        override fun newArray(size: Int): Array<TechnicalFailure?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this back with readString, so a null error also survives the
        // round trip.
        parcel.writeString(error)
    }
}
