/*
 * Holds the details gathered during email sign-up (name, birth date, gender, email, password and
 * four consent flags) as an immutable value that can travel in a Bundle. Each with method returns
 * a changed copy and leaves the receiver as it was, so callers must keep the returned value. The
 * Parcel constructor and writeToParcel must agree on field order. CREATOR is how Android rebuilds
 * an instance from a Parcel.
 */
package cool.f3.ui.signup.email

import android.os.Parcel
import android.os.Parcelable
import cool.f3.db.TypeConverters
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date as BirthDate
import cool.f3.ui.signup.common.SignUpInfo

/**
 * Every field but name has a default: gender is UNKNOWN, email and password are empty, and all
 * four consents start as true. So EmailRegisterInfo(name = "", date = null) is a complete blank
 * form.
 */
data class EmailRegisterInfo(
    override val name: String,
    private val date: BirthDate?,
    override val gender: Gender = Gender.UNKNOWN,
    val email: String = "",
    val password: String = "",
    private val agreedToTermsOfUse: Boolean = true,
    private val agreedToPrivacyPolicy: Boolean = true,
    private val agreedToPersonalisedAds: Boolean = true,
    private val agreedToThirdPartyAnalytics: Boolean = true
) : SignUpInfo, Parcelable {
    /**
     * Exposes the private date to SignUpInfo. It is null when the object was built without a date,
     * until withBirthDate supplies one.
     */
    override val birthDate: BirthDate?
        get() = date

    override fun isAdult(): Boolean = agreedToThirdPartyAnalytics

    override val hasMarketingConsent: Boolean
        get() = agreedToPersonalisedAds

    override val hasLocationConsent: Boolean
        get() = agreedToPrivacyPolicy

    override val hasTermsConsent: Boolean
        get() = agreedToTermsOfUse

    override fun withGender(gender: Gender) = copy(gender = gender)

    override fun withConsents(
        agreedToTermsOfUse: Boolean,
        agreedToPrivacyPolicy: Boolean,
        agreedToPersonalisedAds: Boolean,
        agreedToThirdPartyAnalytics: Boolean
    ): EmailRegisterInfo = copy(
        agreedToTermsOfUse = agreedToTermsOfUse,
        agreedToPrivacyPolicy = agreedToPrivacyPolicy,
        agreedToPersonalisedAds = agreedToPersonalisedAds,
        agreedToThirdPartyAnalytics = agreedToThirdPartyAnalytics
    )

    override fun withName(name: String): EmailRegisterInfo = copy(name = name)

    override fun withBirthDate(date: BirthDate): EmailRegisterInfo = copy(date = date)

    /**
     * Fields are read in exactly the order writeToParcel writes them, so both must change
     * together. Null strings come back as "", and a null birth date comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: ""
            , parcel.readParcelable(BirthDate::class.java.classLoader)
            , TypeConverters().intToGender(parcel.readInt())
            , parcel.readString() ?: ""
            , parcel.readString() ?: ""
            , parcel.readByte() != 0.toByte()
            , parcel.readByte() != 0.toByte()
            , parcel.readByte() != 0.toByte()
            , parcel.readByte() != 0.toByte())

    /**
     * Each consent getter reads the field in the same slot the constructor fills. For example,
     * hasTermsConsent gives agreedToTermsOfUse, which is written sixth and read sixth, so the four
     * bytes return to the fields they came from. Gender travels as its integer code and is turned
     * back by TypeConverters().intToGender.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(birthDate, flags)
        parcel.writeInt(gender.code)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeByte(if (hasTermsConsent) 1 else 0)
        parcel.writeByte(if (hasLocationConsent) 1 else 0)
        parcel.writeByte(if (hasMarketingConsent) 1 else 0)
        parcel.writeByte(if (isAdult()) 1 else 0)
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static field that Android's Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<EmailRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): EmailRegisterInfo {
            return EmailRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<EmailRegisterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
