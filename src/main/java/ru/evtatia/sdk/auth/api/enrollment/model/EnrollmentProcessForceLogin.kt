/*
 * Carries a forced-login enrollment step, read from JSON by Jackson property names and passed
 * between Android components as a Parcelable, adding uid to the fields inherited from
 * EnrollmentProcess.
 */
package ru.evtatia.sdk.auth.api.enrollment.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime
import com.fasterxml.jackson.annotation.JsonProperty

data class EnrollmentProcessForceLogin(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: OffsetDateTime,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("uid") val uid: String,
) : EnrollmentProcess(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, expireAt through Java serialization, addToBackStack as 1 or 0,
     * then uid. createFromParcel reads them in this exact order, so reordering either side
     * corrupts the restored object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(expireAt)
        parcel.writeInt(if (addToBackStack) 1 else 0)
        parcel.writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentProcessForceLogin> = object : Parcelable.Creator<EnrollmentProcessForceLogin> {
            override fun createFromParcel(`in`: Parcel): EnrollmentProcessForceLogin {
                // Any nonzero int restores addToBackStack as true, and a null string in either
                // slot throws at the !! check.
                return EnrollmentProcessForceLogin(
                    `in`.readString()!!,
                    `in`.readSerializable() as OffsetDateTime,
                    `in`.readInt() != 0,
                    `in`.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<EnrollmentProcessForceLogin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
