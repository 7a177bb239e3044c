package cool.f3.ui.signup.snapchat

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import cool.f3.ui.signup.common.OAuthRegisterInfo.OAuthProvider
import cool.app.db.pojo.Gender

/**
 * All four agreement flags default to true. Only the EU path replaces them, through
 * withAgreements.
 */
data class SnapchatRegisterInfo(
        override val accessToken: String,
        override val date: Date,
        override val gender: Gender = Gender.UNKNOWN,
        override val agreedToTermsOfUse: Boolean = true,
        override val agreedToPrivacyPolicy: Boolean = true,
        override val agreedToPersonalisedAds: Boolean = true,
        override val agreedToThirdPartyAnalytics: Boolean = true
) : OAuthRegisterInfo {
    /**
     * Name and email are fixed empty strings. As body properties they are left out of copy, equals
     * and the parcel.
     */
    override val firstName: String = ""
    override val lastName: String = ""
    override val email: String = ""
    override val provider: OAuthProvider
        get() = OAuthProvider.SNAPCHAT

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

    override fun withDate(date: Date): OAuthRegisterInfo {
        return copy(date = date)
    }

    override fun withGender(gender: Gender): OAuthRegisterInfo {
        return copy(gender = gender)
    }

    /**
     * The read order must mirror writeToParcel: the access token comes first, then the fields that
     * super.writeToParcel writes, in the order read below.
     */
    constructor(parcel: Parcel) : this(
            accessToken = OAuthRegisterInfo.readString(parcel),
            date = OAuthRegisterInfo.readDate(parcel),
            gender = OAuthRegisterInfo.readGender(parcel),
            agreedToTermsOfUse = OAuthRegisterInfo.readBoolean(parcel),
            agreedToPrivacyPolicy = OAuthRegisterInfo.readBoolean(parcel),
            agreedToPersonalisedAds = OAuthRegisterInfo.readBoolean(parcel),
            agreedToThirdPartyAnalytics = OAuthRegisterInfo.readBoolean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // The token is written before the super call because the parcel constructor reads it
        // first.
        super.writeToParcel(parcel, flags)
    }

    /**
     * The companion is named CREATOR because Android looks up a static CREATOR field to unparcel a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SnapchatRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): SnapchatRegisterInfo {
            return SnapchatRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<SnapchatRegisterInfo?> {
            return arrayOfNulls(size)
        }

    }
}
