/*
 * Holds what a Google sign-up collects (access token, name, optional birth date, gender and four
 * consent flags) and exposes it through the shared OAuth registration interface. Instances are
 * immutable: each with-method returns a changed copy. Parcelling is split: writeToParcel writes
 * the token itself and then calls the interface's default, and the Parcel constructor reads values
 * back in one fixed order, so the two must stay in step.
 */
package cool.f3.ui.signup.google

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo

data class GoogleRegisterInfo(
    val accessToken: String,
    override val name: String,
    override val date: Date?,
    override val gender: Gender = Gender.UNKNOWN,
    val agreedToTermsOfUse: Boolean = true,
    val agreedToPrivacyPolicy: Boolean = true,
    val agreedToPersonalisedAds: Boolean = true,
    val agreedToThirdPartyAnalytics: Boolean = true
) : OAuthRegisterInfo {

    /**
     * Read order must match the write order exactly: the access token first, then name, date,
     * gender and the four flags. A missing or swapped read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        accessToken = OAuthRegisterInfo.HELPER.readNonNullString(parcel),
        name = OAuthRegisterInfo.HELPER.readNonNullString(parcel),
        date = OAuthRegisterInfo.HELPER.readDate(parcel),
        gender = OAuthRegisterInfo.HELPER.readGender(parcel),
        agreedToTermsOfUse = OAuthRegisterInfo.HELPER.readBoolean(parcel),
        agreedToPrivacyPolicy = OAuthRegisterInfo.HELPER.readBoolean(parcel),
        agreedToPersonalisedAds = OAuthRegisterInfo.HELPER.readBoolean(parcel),
        agreedToThirdPartyAnalytics = OAuthRegisterInfo.HELPER.readBoolean(parcel)
    )

    override val provider: OAuthRegisterInfo.SocialProvider = OAuthRegisterInfo.SocialProvider.GOOGLE
    /**
     * The generic token is the Google access token; tokenSecret stays empty for this provider.
     */
    override val token: String
        get() = accessToken

    override val tokenSecret: String = ""
    private val scope: String = ""
    private val idToken: String = ""

    override val isAgreedToThirdPartyAnalytics: Boolean
        get() = agreedToThirdPartyAnalytics

    override val isAgreedToPersonalisedAds: Boolean
        get() = agreedToPersonalisedAds

    override val isAgreedToPrivacyPolicy: Boolean
        get() = agreedToPrivacyPolicy

    override val isAgreedToTermsOfUse: Boolean
        get() = agreedToTermsOfUse

    /**
     * Each with-method returns a new copy and leaves the receiver unchanged.
     */
    override fun withDate(date: Date): OAuthRegisterInfo = copy(date = date)

    override fun withGender(gender: Gender): OAuthRegisterInfo = copy(gender = gender)

    override fun withName(name: String): OAuthRegisterInfo = copy(name = name)

    /**
     * The interface's agreedToThirdParties argument maps onto agreedToThirdPartyAnalytics.
     */
    override fun withAgreements(agreedToTermsOfUse: Boolean, agreedToPrivacyPolicy: Boolean, agreedToPersonalisedAds: Boolean, agreedToThirdParties: Boolean): OAuthRegisterInfo = copy(
        agreedToTermsOfUse = agreedToTermsOfUse,
        agreedToPrivacyPolicy = agreedToPrivacyPolicy,
        agreedToPersonalisedAds = agreedToPersonalisedAds,
        agreedToThirdPartyAnalytics = agreedToThirdParties
    )

    @Suppress("NullableProblems")
    class GoogleRegisterInfoCreator : Parcelable.Creator<GoogleRegisterInfo> {
        override fun createFromParcel(parcel: Parcel) = GoogleRegisterInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GoogleRegisterInfo>(size)
    }

    /**
     * The token goes first so it lands where the Parcel constructor reads accessToken.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = GoogleRegisterInfoCreator()
    }
}
