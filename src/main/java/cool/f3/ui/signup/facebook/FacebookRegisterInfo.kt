package cool.f3.ui.signup.facebook

import android.os.Parcel
import android.os.Parcelable
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import cool.app.db.pojo.Gender

/**
 * By default all four agreements are true and gender is UNKNOWN. email, password and referralCode
 * are always empty for this type.
 */
data class FacebookRegisterInfo(
        override val accessToken: String,
        val date: Date,
        override val gender: Gender = Gender.UNKNOWN,
        val agreedToTermsOfUse: Boolean = true,
        val agreedToPrivacyPolicy: Boolean = true,
        val agreedToPersonalisedAds: Boolean = true,
        val agreedToThirdPartyAnalytics: Boolean = true
) : OAuthRegisterInfo {
    override val birthDate: Date
        get() = date

    override val provider2: OAuthRegisterInfo.Provider
        get() = OAuthRegisterInfo.Provider.FACEBOOK

    override val isAgreedToTermsOfUse: Boolean
        get() = agreedToTermsOfUse

    override val isAgreedToPrivacyPolicy: Boolean
        get() = agreedToPrivacyPolicy

    override val isAgreedToPersonalisedAds: Boolean
        get() = agreedToPersonalisedAds

    override val isAgreedToThirdPartyAnalytics: Boolean
        get() = agreedToThirdPartyAnalytics

    /**
     * Returns a copy; this instance is unchanged, so callers must store the result.
     */
    override fun withDate(date: Date): OAuthRegisterInfo = copy(date = date)

    override val email: String
        get() = ""

    override val password: String
        get() = ""

    override val referralCode: String
        get() = ""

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

    override fun withGender(gender: Gender): OAuthRegisterInfo = copy(gender = gender)

    /**
     * The read order (token, date, gender, then four booleans) must match what writeToParcel and
     * super.writeToParcel write. Reordering either side corrupts restored state.
     */
    constructor(parcel: Parcel) : this(
            OAuthRegisterInfo.readString(parcel),
            OAuthRegisterInfo.readDate(parcel),
            OAuthRegisterInfo.readGender(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel),
            OAuthRegisterInfo.readBoolean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // Written before super.writeToParcel, so the date comes before the fields that super
        // writes.
        parcel.writeParcelable(birthDate, flags)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacebookRegisterInfo> {
            override fun createFromParcel(parcel: Parcel) = FacebookRegisterInfo(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FacebookRegisterInfo?>(size)
        }
    }
}
