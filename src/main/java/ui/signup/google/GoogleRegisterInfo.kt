/*
 * Holds sign-up details from a Google login and exposes them through SocialSignUpInfo. Each with
 * method returns a changed copy and leaves the original as it was. The Parcel constructor, called
 * by CREATOR, rebuilds an instance from a parcel.
 */
package ui.signup.google

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date as BirthDate
import cool.f3.ui.signup.common.SocialSignUpInfo

data class GoogleRegisterInfo(
    override val accessToken: String,
    override val name: String,
    val date: BirthDate?,
    override val gender: Gender = Gender.UNKNOWN,
    val agreedToTermsOfUse: Boolean = true,
    val agreedToPrivacyPolicy: Boolean = true,
    val agreedToPersonalisedAds: Boolean = true,
    val agreedToThirdPartyAnalytics: Boolean = true
) : SocialSignUpInfo {

    /**
     * These are set at declaration and are not constructor parameters, so copy and the Parcel
     * constructor never change them; password returns subtitle.
     */
    private val subtitle: String = ""
    private val subtitle2: String = ""
    private val subtitle3: String = ""

    override val provider: SocialSignUpInfo.AuthProvider
        get() = SocialSignUpInfo.AuthProvider.GOOGLE

    /**
     * Reads the token, name, birth date and gender, then the four consent flags in declaration
     * order; the written parcel must follow the same order.
     */
    constructor(parcel: Parcel) : this(
        SocialSignUpInfo.ParcelUtils.readString(parcel),
        SocialSignUpInfo.ParcelUtils.readString(parcel),
        SocialSignUpInfo.ParcelUtils.readBirthDate(parcel),
        SocialSignUpInfo.ParcelUtils.readGender(parcel),
        SocialSignUpInfo.ParcelUtils.readBoolean(parcel),
        SocialSignUpInfo.ParcelUtils.readBoolean(parcel),
        SocialSignUpInfo.ParcelUtils.readBoolean(parcel),
        SocialSignUpInfo.ParcelUtils.readBoolean(parcel)
    )

    override val password: String
        get() = subtitle

    override val birthDate: BirthDate?
        get() = date

    /**
     * isAdult is backed by agreedToThirdPartyAnalytics, which withConsents sets from its isAdult
     * argument.
     */
    override fun isAdult(): Boolean {
        return agreedToThirdPartyAnalytics
    }

    override val hasMarketingConsent: Boolean
        get() = agreedToPersonalisedAds

    override val hasLocationConsent: Boolean
        get() = agreedToPrivacyPolicy

    override val hasTermsConsent: Boolean
        get() = agreedToTermsOfUse

    /**
     * The access token is written first, matching the first read in the Parcel constructor; the
     * remaining fields are left to the interface's writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        super.writeToParcel(parcel, flags)
    }

    override fun withBirthDate(date: BirthDate): SocialSignUpInfo {
        return copy(date = date)
    }

    override fun withGender(gender: Gender): SocialSignUpInfo {
        return copy(gender = gender)
    }

    override fun withName(name: String): SocialSignUpInfo {
        return copy(name = name)
    }

    override fun withConsents(
        hasTermsConsent: Boolean,
        hasLocationConsent: Boolean,
        hasMarketingConsent: Boolean,
        isAdult: Boolean
    ): SocialSignUpInfo {
        // Each consent maps to one field, mirroring the getters above, so reading a consent back
        // after withConsents returns the value passed in.
        return copy(
            agreedToTermsOfUse = hasTermsConsent,
            agreedToPrivacyPolicy = hasLocationConsent,
            agreedToPersonalisedAds = hasMarketingConsent,
            agreedToThirdPartyAnalytics = isAdult
        )
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it; newArray returns an array of
     * nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<GoogleRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): GoogleRegisterInfo {
            return GoogleRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<GoogleRegisterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
