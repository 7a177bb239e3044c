/*
 * Holds the sign-up data gathered on the Snapchat path as an immutable value. Each with method
 * returns a copy that changes one group of fields and keeps the rest, so callers must store the
 * returned object. The parcel constructor and writeToParcel carry the token, name, birth date,
 * gender and four agreement flags, and the CREATOR companion rebuilds an instance from a parcel.
 */
package cool.f3.ui.signup.snapchat

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.SocialSignUpInfo.AuthProvider as OAuthProvider
import cool.f3.ui.signup.common.SocialSignUpInfo.ParcelUtils as OAuthRegisterInfo
import cool.app.db.pojo.Gender

/**
 * All four agreement flags default to true. Only the EU path replaces them, through
 * withConsents.
 */
data class SnapchatRegisterInfo(
        override val accessToken: String,
        val date: Date?,
        override val gender: Gender = Gender.UNKNOWN,
        val agreedToTermsOfUse: Boolean = true,
        val agreedToPrivacyPolicy: Boolean = true,
        val agreedToPersonalisedAds: Boolean = true,
        val agreedToThirdPartyAnalytics: Boolean = true,
        override val name: String = ""
) : SocialSignUpInfo {
    /**
     * First and last name and email are fixed empty strings. As body properties they are left out
     * of copy, equals and the parcel.
     */
    val firstName: String = ""
    val lastName: String = ""
    val email: String = ""
    override val password: String get() = ""
    override val birthDate: Date? get() = date
    /**
     * Each consent getter, and isAdult, reads one agreement flag, so with the default flags all of
     * them return true.
     */
    override val hasTermsConsent: Boolean get() = agreedToTermsOfUse
    override val hasLocationConsent: Boolean get() = agreedToPrivacyPolicy
    override val hasMarketingConsent: Boolean get() = agreedToPersonalisedAds
    override fun isAdult(): Boolean = agreedToThirdPartyAnalytics
    override val provider: OAuthProvider
        get() = OAuthProvider.SNAPCHAT

    /**
     * Only the four flags change, and the token, date, gender and name carry over: a copy of an
     * instance named "x" with all flags set false is still named "x".
     */
    override fun withConsents(
            agreedToTermsOfUse: Boolean,
            agreedToPrivacyPolicy: Boolean,
            agreedToPersonalisedAds: Boolean,
            agreedToThirdPartyAnalytics: Boolean
    ): SocialSignUpInfo = copy(
            agreedToTermsOfUse = agreedToTermsOfUse,
            agreedToPrivacyPolicy = agreedToPrivacyPolicy,
            agreedToPersonalisedAds = agreedToPersonalisedAds,
            agreedToThirdPartyAnalytics = agreedToThirdPartyAnalytics
    )

    override fun withName(name: String): SocialSignUpInfo = copy(name = name)

    /**
     * The parameter is non-null, so a birth date once set can't be cleared back to null through
     * this method.
     */
    override fun withBirthDate(date: Date): SocialSignUpInfo {
        return copy(date = date)
    }

    override fun withGender(gender: Gender): SocialSignUpInfo {
        return copy(gender = gender)
    }

    /**
     * Fields are read in the order token, name, date, gender, then the four flags as declared, and
     * the writer must produce the same order or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
            accessToken = OAuthRegisterInfo.readString(parcel),
            name = OAuthRegisterInfo.readString(parcel),
            date = OAuthRegisterInfo.readBirthDate(parcel),
            gender = OAuthRegisterInfo.readGender(parcel),
            agreedToTermsOfUse = OAuthRegisterInfo.readBoolean(parcel),
            agreedToPrivacyPolicy = OAuthRegisterInfo.readBoolean(parcel),
            agreedToPersonalisedAds = OAuthRegisterInfo.readBoolean(parcel),
            agreedToThirdPartyAnalytics = OAuthRegisterInfo.readBoolean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // Only the token is written here. The rest comes from the SocialSignUpInfo writeToParcel
        // and must follow the order the parcel constructor reads.
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SnapchatRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): SnapchatRegisterInfo {
            return SnapchatRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<SnapchatRegisterInfo?> {
            return arrayOfNulls(size)
        }

    }
}
