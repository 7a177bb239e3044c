/*
 * Holds the sign-up data gathered for a Facebook account and maps it onto the SocialSignUpInfo
 * contract, where each consent and date property reads one constructor field. Each with... method
 * returns a modified copy rather than changing this instance. The Parcel constructor,
 * writeToParcel and CREATOR let the value survive in saved instance state.
 */
package cool.f3.ui.signup.facebook

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.SocialSignUpInfo.ParcelUtils as OAuthRegisterInfo
import cool.app.db.pojo.Gender

/**
 * By default all four agreements are true and gender is UNKNOWN. password is always empty for this
 * type.
 */
data class FacebookRegisterInfo(
        override val accessToken: String,
        override val name: String,
        val date: Date?,
        override val gender: Gender = Gender.UNKNOWN,
        val agreedToTermsOfUse: Boolean = true,
        val agreedToPrivacyPolicy: Boolean = true,
        val agreedToPersonalisedAds: Boolean = true,
        val agreedToThirdPartyAnalytics: Boolean = true
) : SocialSignUpInfo {
    override val birthDate: Date?
        get() = date

    override val provider: SocialSignUpInfo.AuthProvider
        get() = SocialSignUpInfo.AuthProvider.FACEBOOK

    override val hasTermsConsent: Boolean
        get() = agreedToTermsOfUse

    override val hasLocationConsent: Boolean
        get() = agreedToPrivacyPolicy

    override val hasMarketingConsent: Boolean
        get() = agreedToPersonalisedAds

    override fun isAdult(): Boolean = agreedToThirdPartyAnalytics

    /**
     * Returns a new instance through the data-class copy. Callers must store the result, for
     * example back into the InMemory holder, or the change is lost.
     */
    override fun withBirthDate(date: Date): SocialSignUpInfo = copy(date = date)

    override fun withName(name: String): SocialSignUpInfo = copy(name = name)

    override val password: String
        get() = ""

    /**
     * All four flags are replaced together, so a caller that changes one must pass the current
     * values of the other three.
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

    override fun withGender(gender: Gender): SocialSignUpInfo = copy(gender = gender)

    /**
     * The read order (token, name, date, gender, then four booleans) must match what writeToParcel and
     * super.writeToParcel write. Reordering either side corrupts restored state.
     */
    constructor(parcel: Parcel) : this(
            OAuthRegisterInfo.readString(parcel),
            OAuthRegisterInfo.readString(parcel),
            OAuthRegisterInfo.readBirthDate(parcel),
            OAuthRegisterInfo.readGender(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel)
    )

    /**
     * The token is written first, ahead of whatever the base implementation writes, which matches
     * the first readString in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacebookRegisterInfo> {
            // Delegates to the Parcel constructor, so restoring depends on the field order that
            // constructor reads.
            override fun createFromParcel(parcel: Parcel) = FacebookRegisterInfo(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FacebookRegisterInfo?>(size)
        }
    }
}
