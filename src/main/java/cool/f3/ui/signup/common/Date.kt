/*
 * Holds a birth date with a 1-based month. It can be passed as a Parcelable and checked for an age
 * of at least 18.
 */
package cool.f3.ui.signup.common

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

data class Date(val year: Int, val month: Int, val day: Int) : Parcelable {

    fun isAdult(): Boolean {
        // Year 0 is never adult. Any other date goes to LocalDate.of, which throws for an
        // impossible month or day.
        if (year == 0) {
            return false
        } else {
            val now = LocalDate.now()
            val dob = LocalDate.of(year, month, day)

            // Counts whole years only, so a date one day short of the 18th birthday gives 17 and
            // fails.
            return ChronoUnit.YEARS.between(dob, now) >= 18
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Date> {
        override fun createFromParcel(parcel: Parcel): Date {
            return Date(parcel)
        }

        override fun newArray(size: Int): Array<Date?> {
            return arrayOfNulls(size)
        }
    }
}
