/*
 * Carries Huawei sign-up data: two tokens, a display name, an optional birth date, a gender and
 * four consent flags that all default to true. It implements SocialSignUpInfo by exposing the id
 * token as the password and the flags through the consent accessors, and each with- method returns
 * a modified copy, leaving the original unchanged. Parcelling writes the access token and password
 * itself and hands the rest to the inherited writeToParcel, while the Parcel constructor reads
 * three strings, a birth date, a gender and four booleans in that order, so both sides must stay
 * in step.
 */
package huaweisignup

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date as BirthDate
import cool.f3.ui.signup.common.SocialSignUpInfo

data class HuaweiRegisterInfo(
    override val accessToken: String,
    private val idToken: String,
    override val name: String,
    private val date: BirthDate?,
    override val gender: Gender = Gender.UNKNOWN,
    val agreedToTermsOfUse: Boolean = true,
    val agreedToPrivacyPolicy: Boolean = true,
    val agreedToPersonalisedAds: Boolean = true,
    val agreedToThirdPartyAnalytics: Boolean = true
) : SocialSignUpInfo {
    private val firstName: String = ""
    private val lastName: String = ""
    override val provider: SocialSignUpInfo.AuthProvider = SocialSignUpInfo.AuthProvider.HUAWEI

    /**
     * Argument order here is the parcel's field order; reordering either this list or the written
     * fields shifts every restored value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            SocialSignUpInfo.readString(parcel),
            SocialSignUpInfo.readString(parcel),
            SocialSignUpInfo.readString(parcel),
            SocialSignUpInfo.readBirthDate(parcel),
            SocialSignUpInfo.readGender(parcel),
            SocialSignUpInfo.readBoolean(parcel),
            SocialSignUpInfo.readBoolean(parcel),
            SocialSignUpInfo.readBoolean(parcel),
            SocialSignUpInfo.readBoolean(parcel)
    )

    /**
     * The id token doubles as the password, and writeToParcel writes it through this getter.
     */
    override val password: String
        get() = idToken

    override val birthDate: BirthDate?
        get() = this.date

    /**
     * The consents are the four agreements, in the order writeToParcel writes them.
     */
    override val hasTermsConsent: Boolean
        get() = agreedToTermsOfUse

    override val hasLocationConsent: Boolean
        get() = agreedToPrivacyPolicy

    override val hasMarketingConsent: Boolean
        get() = agreedToPersonalisedAds

    override fun isAdult(): Boolean = agreedToThirdPartyAnalytics

    override fun withBirthDate(date: BirthDate): SocialSignUpInfo = copy(date = date)

    override fun withGender(gender: Gender): SocialSignUpInfo = copy(gender = gender)

    override fun withName(name: String): SocialSignUpInfo = copy(name = name)

    override fun withConsents(
            termsOfUse: Boolean,
            privacyPolicy: Boolean,
            personalisedAds: Boolean,
            thirdPartyAnalytics: Boolean
    ): SocialSignUpInfo = copy(
            agreedToTermsOfUse = termsOfUse,
            agreedToPrivacyPolicy = privacyPolicy,
            agreedToPersonalisedAds = personalisedAds,
            agreedToThirdPartyAnalytics = thirdPartyAnalytics
    )

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<HuaweiRegisterInfo> {
        override fun createFromParcel(parcel: Parcel): HuaweiRegisterInfo {
            return HuaweiRegisterInfo(parcel)
        }

        override fun newArray(size: Int): Array<HuaweiRegisterInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(password)
        super<SocialSignUpInfo>.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = super<SocialSignUpInfo>.describeContents()
}
