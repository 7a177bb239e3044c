package cool.f3.ui.signup.twitter

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.SocialSignUpInfo.ParcelUtils as OAuthRegisterInfo
import cool.app.db.pojo.Gender

/**
 * Agreements default to true, so any path that never sets them registers with all four accepted.
 */
data class TwitterRegisterInfo(
    val oauthToken: String,
    val oauthSecret: String,
    val date: Date?,
    override val gender: Gender = Gender.UNKNOWN,
    val agreedToTermsOfUse: Boolean = true,
    val agreedToPrivacyPolicy: Boolean = true,
    val agreedToPersonalisedAds: Boolean = true,
    val agreedToThirdPartyAnalytics: Boolean = true,
    override val name: String = ""
) : SocialSignUpInfo {
    /**
     * Declared in the body, so these stay out of equals, hashCode and copy; every instance reports
     * TWITTER; the sign-up sends the OAuth token and secret as its access token and password.
     */
    override val provider: SocialSignUpInfo.AuthProvider = SocialSignUpInfo.AuthProvider.TWITTER
    override val password: String get() = oauthSecret
    override val accessToken: String get() = oauthToken

    override val birthDate: Date? get() = date
    override val hasTermsConsent: Boolean get() = agreedToTermsOfUse
    override val hasLocationConsent: Boolean get() = agreedToPrivacyPolicy
    override val hasMarketingConsent: Boolean get() = agreedToPersonalisedAds
    override fun isAdult(): Boolean = agreedToThirdPartyAnalytics

    /**
     * Reads must follow the order of writeToParcel: token and secret first, then the shared
     * fields, read here as name, date, gender and four agreements.
     */
    constructor(parcel: Parcel) : this(
        oauthToken = OAuthRegisterInfo.readString(parcel),
        oauthSecret = OAuthRegisterInfo.readString(parcel),
        name = OAuthRegisterInfo.readString(parcel),
        date = OAuthRegisterInfo.readBirthDate(parcel),
        gender = OAuthRegisterInfo.readGender(parcel),
        agreedToTermsOfUse = OAuthRegisterInfo.readBoolean(parcel),
        agreedToPrivacyPolicy = OAuthRegisterInfo.readBoolean(parcel),
        agreedToPersonalisedAds = OAuthRegisterInfo.readBoolean(parcel),
        agreedToThirdPartyAnalytics = OAuthRegisterInfo.readBoolean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Token and secret go first, the shared fields are written by the interface
        parcel.writeString(oauthToken)
        parcel.writeString(oauthSecret)
        super.writeToParcel(parcel, flags)
    }

    /**
     * Returns a new instance; callers must store the result, as this object never changes.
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

    override fun withBirthDate(date: Date): SocialSignUpInfo = copy(date = date)

    override fun withName(name: String): SocialSignUpInfo = copy(name = name)

    override fun withGender(gender: Gender): SocialSignUpInfo = copy(gender = gender)

    companion object CREATOR : Parcelable.Creator<TwitterRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): TwitterRegisterInfo = TwitterRegisterInfo(parcel)

        override fun newArray(size: Int): Array<TwitterRegisterInfo?> = arrayOfNulls(size)
    }
}
