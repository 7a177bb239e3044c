/*
 * Gives OAuth register info a default Parcel writer, plus companion read helpers that implementing
 * classes use to restore the same fields. writeToParcel writes the name, date, gender code and
 * four flags in that order, so a reader must consume them in the same order. name2, provider and
 * token are not written here.
 */
package cool.f3.ui.signup.common

import android.os.Parcel
import android.os.Parcelable
import cool.f3.db.TypeConverters as GenderMapper
import cool.app.db.pojo.Gender

/**
 * Register info that supports OAuth identification
 */

interface OAuthRegisterInfo : RegisterInfo, Parcelable {
    val name2: String

    /**
     * Identifies the social provider
     */
    val provider: SocialProvider

    val token: String

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeParcelable(date, flags)
            // Gender is written as its code and read back through GenderMapper.toGender.
            writeInt(gender.code)
            ParcelHelper.writeBoolean(this, isEmailOptIn)
            ParcelHelper.writeBoolean(this, isNewsletter)
            ParcelHelper.writeBoolean(this, isPhotoUploaded)
            ParcelHelper.writeBoolean(this, isPublic)
        }
    }

    companion object ParcelHelper {

        fun readDate(parcel: Parcel): Date? {
            return parcel.readParcelable(
                Date::class.java.classLoader
            )
        }

        /**
         * A null string comes back as an empty string, so callers never receive null from this
         * helper.
         */
        fun readNonNullString(parcel: Parcel): String {
            return parcel.readString() ?: ""
        }

        /**
         * Any non-zero byte reads as true, which matches the 1 and 0 that writeBoolean writes.
         */
        fun readBoolean(parcel: Parcel): Boolean = parcel.readByte().toInt() != 0

        fun readGender(parcel: Parcel): Gender {
            // A new mapper is created on every call.
            return GenderMapper().toGender(parcel.readInt())
        }

        fun writeBoolean(parcel: Parcel, value: Boolean) {
            parcel.writeByte(if (value) 1.toByte() else 0.toByte())
        }

    }

    enum class SocialProvider {
        FACEBOOK,
        GOOGLE,
        VKONTAKTE,
        HUAWEI
    }
}
