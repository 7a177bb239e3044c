package cool.f3.ui.signup.twitter

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import cool.app.db.pojo.Gender

/**
 * Agreements default to true, so any path that never sets them registers with all four accepted.
 */
data class TwitterRegisterInfo(
    override val oauthToken: String,
    override val oauthSecret: String,
    override val date: Date,
    override val gender: Gender = Gender.UNKNOWN,
    override val agreedToTermsOfUse: Boolean = true,
    override val agreedToPrivacyPolicy: Boolean = true,
    override val agreedToPersonalisedAds: Boolean = true,
    override val agreedToThirdPartyAnalytics: Boolean = true
) : OAuthRegisterInfo {
    /**
     * Declared in the body, so these stay out of equals, hashCode and copy; every instance reports
     * TWITTER with empty access tokens.
     */
    override val provider: OAuthRegisterInfo.OAuthProvider = OAuthRegisterInfo.OAuthProvider.TWITTER
    override val accessTokenSecret: String = ""
    override val accessToken: String = ""

    /**
     * Reads must follow the order of writeToParcel: token and secret first, then the shared
     * fields, read here as date, gender and four agreements.
     */
    constructor(parcel: Parcel) : this(
        OAuthRegisterInfo.readString(parcel),
        OAuthRegisterInfo.readString(parcel),
        OAuthRegisterInfo.readDate(parcel),
        OAuthRegisterInfo.readGender(parcel),
        OAuthRegisterInfo.readBoolean(parcel),
        OAuthRegisterInfo.readBoolean(parcel),
        OAuthRegisterInfo.readBoolean(parcel),
        OAuthRegisterInfo.readBoolean(parcel)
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
    override fun withAgreements(
        agreedToTermsOfUse: Boolean,
        agreedToPrivacyPolicy: Boolean,
        agreedToPersonalisedAds: Boolean,
        agreedToThirdPartyAnalytics: Boolean
    ): OAuthRegisterInfo = copy(
        agreedToTermsOfUse = agreedToTermsOfUse,
        agreedToPrivacyPolicy = agreedToPrivacyPolicy,
        agreedToPersonalisedAds = agreedToPersonalisedAds,
        agreedToThirdPartyAnalytics = agreedToThirdPartyAnalytics
    )

    override fun withDate(date: Date): OAuthRegisterInfo = copy(date = date)

    override fun withGender(gender: Gender): OAuthRegisterInfo = copy(gender = gender)

    companion object CREATOR : Parcelable.Creator<TwitterRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): TwitterRegisterInfo = TwitterRegisterInfo(parcel)

        override fun newArray(size: Int): Array<TwitterRegisterInfo?> = arrayOfNulls(size)
    }
}
