/*
 * Parcelable sign-up state for social logins, adding a password, an access token and a provider to
 * SignUpInfo. ParcelUtils gives implementers readers that match the default writeToParcel.
 */
package cool.f3.ui.signup.common

import android.os.Parcel
import android.os.Parcelable
import cool.f3.db.TypeConverters
import cool.app.db.pojo.Gender

interface SocialSignUpInfo : SignUpInfo, Parcelable {

    companion object ParcelUtils {

        /**
         * Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
         */
        fun readBoolean(parcel: Parcel): Boolean = parcel.readByte() != 0.toByte()

        fun writeBoolean(parcel: Parcel, value: Boolean) {
            parcel.writeByte(if (value) 1.toByte() else 0.toByte())
        }

        fun readBirthDate(parcel: Parcel): Date? = parcel.readParcelable<Date>(
            Date::class.java.classLoader
        )

        fun readGender(parcel: Parcel): Gender = TypeConverters().intToGender(parcel.readInt())

        fun readString(parcel: Parcel) = parcel.readString().orEmpty()
    }

    override fun describeContents(): Int = 0

    /**
     * Readers must use the same order: name, birth date, gender code, then terms, location and
     * marketing consent, then the adult flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(birthDate, flags)
        parcel.writeInt(gender.code)
        writeBoolean(parcel, hasTermsConsent)
        writeBoolean(parcel, hasLocationConsent)
        writeBoolean(parcel, hasMarketingConsent)
        writeBoolean(parcel, isAdult())
    }

    val password: String

    val accessToken: String

    val provider: AuthProvider

    enum class AuthProvider {
        FACEBOOK, GOOGLE, VKONTAKTE, HUAWEI, TWITTER, SNAPCHAT
    }
}
