/*
 * Holds the sign-up details from a VKontakte login: one access token, name, optional date, gender
 * and four consent flags. It matches the Huawei variant except that idToken is a fixed value,
 * which is neither written to nor read from the parcel. Changes go through the with methods, which
 * return copies and leave the original unchanged.
 */
package cool.f3.ui.signup.vkontakte

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo

data class VKontakteRegisterInfo(
    private val accessToken: String,
    override val name: String,
    override val date: Date?,
    override val gender: Gender = Gender.UNKNOWN,
    private val agreedToTermsOfUse: Boolean = true,
    private val agreedToPrivacyPolicy: Boolean = true,
    private val agreedToPersonalisedAds: Boolean = true,
    private val agreedToThirdPartyAnalytics: Boolean = true
) : OAuthRegisterInfo {

    override val provider: OAuthRegisterInfo.SocialProvider = OAuthRegisterInfo.SocialProvider.VKONTAKTE

    override val token: String
        get() = accessToken
    private val refreshToken: String = ""
    private val authCode: String = ""
    /**
     * Not a constructor parameter, so it is the same for every instance and is left out of copy,
     * equals, hashCode and the parcel.
     */
    override val idToken: String = ""

    override val isAgreedToTermsOfUse: Boolean
        get() = agreedToTermsOfUse
    override val isAgreedToPrivacyPolicy: Boolean
        get() = agreedToPrivacyPolicy
    override val isAgreedToPersonalisedAds: Boolean
        get() = agreedToPersonalisedAds
    override val isAgreedToThirdPartyAnalytics: Boolean
        get() = agreedToThirdPartyAnalytics

    /**
     * The date argument is non-null even though the field accepts null, so clearing a date needs
     * the constructor rather than withDate.
     */
    override fun withDate(date: Date): OAuthRegisterInfo {
        return copy(date = date)
    }

    override fun withGender(gender: Gender): OAuthRegisterInfo {
        return copy(gender = gender)
    }

    override fun withName(name: String): OAuthRegisterInfo {
        return copy(name = name)
    }

    override fun withAgreements(
        agreedToTermsOfUse: Boolean,
        agreedToPrivacyPolicy: Boolean,
        agreedToPersonalisedAds: Boolean,
        agreedToThirdParties: Boolean
    ): OAuthRegisterInfo {
        return copy(
            agreedToTermsOfUse = agreedToTermsOfUse,
            agreedToPrivacyPolicy = agreedToPrivacyPolicy,
            agreedToPersonalisedAds = agreedToPersonalisedAds,
            agreedToThirdPartyAnalytics = agreedToThirdParties
        )
    }

    // Token first, then the fields shared by all OAuth register infos.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // Only one token comes before the shared fields, so this parcel layout differs from the
        // Huawei one, and the two cannot be read as each other.
        super.writeToParcel(parcel, flags)
    }

    /**
     * Reads eight values in write order: token, name, date, gender, then the terms, privacy, ads
     * and third-party flags.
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

    companion object CREATOR : Parcelable.Creator<VKontakteRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): VKontakteRegisterInfo {
            return VKontakteRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<VKontakteRegisterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
