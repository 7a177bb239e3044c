/*
 * Immutable VKontakte sign-up data: an access token, a name, an optional birth date, a gender and
 * four consent flags, exposed through SocialSignUpInfo. Each with* method returns a copy with some
 * fields changed, so callers must keep the returned object. Writing to a parcel puts the token
 * first and leaves the rest to the interface's writer. The Parcel constructor reads everything
 * back in that order, and CREATOR rebuilds instances through it.
 */
package app.signup.vkontakte

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.Gender
import cool.f3.ui.signup.common.Date as BirthDate
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.SocialSignUpInfo.AuthProvider
import cool.f3.ui.signup.common.SocialSignUpInfo.ParcelUtils as PARCEL_UTILS

data class VKontakteRegisterInfo(
  override val accessToken: String,
  override val name: String,
  val date: BirthDate?,
  override val gender: Gender = Gender.UNKNOWN,
  val agreedToTermsOfUse: Boolean = true,
  val agreedToPrivacyPolicy: Boolean = true,
  val agreedToPersonalisedAds: Boolean = true,
  val agreedToThirdPartyAnalytics: Boolean = true
) : SocialSignUpInfo {

  @Suppress("unused")
  private val firstName: String = ""

  @Suppress("unused")
  private val lastName: String = ""

  @Suppress("unused")
  private val emailAddress: String = ""

  override val password: String
    get() = emailAddress

  /**
   * Declared in the class body, so neither copy nor the Parcel constructor can change it.
   */
  override val provider: AuthProvider = AuthProvider.VKONTAKTE

  /**
   * Reads in the order writeToParcel writes: token first, then the interface writer writes name, birth
   * date, gender and the four consents in the order of the constructor parameters. Any mismatch
   * shifts every later field.
   */
  constructor(parcel: Parcel) : this(PARCEL_UTILS.readString(parcel),
      PARCEL_UTILS.readString(parcel),
      PARCEL_UTILS.readBirthDate(parcel),
      PARCEL_UTILS.readGender(parcel),
      PARCEL_UTILS.readBoolean(parcel),
      PARCEL_UTILS.readBoolean(parcel),
      PARCEL_UTILS.readBoolean(parcel),
      PARCEL_UTILS.readBoolean(parcel))

  override val birthDate: BirthDate?
    get() = date

  /**
   * The consent members map to the constructor flags by position: hasTermsConsent reads the first,
   * hasLocationConsent the second, hasMarketingConsent the third and isAdult the fourth.
   */
  override val hasTermsConsent: Boolean
    get() = agreedToTermsOfUse

  override val hasLocationConsent: Boolean
    get() = agreedToPrivacyPolicy

  override val hasMarketingConsent: Boolean
    get() = agreedToPersonalisedAds

  override fun isAdult(): Boolean = agreedToThirdPartyAnalytics

  override fun withGender(gender: Gender): SocialSignUpInfo =
      copy(accessToken = accessToken, gender = gender)

  /**
   * All four flags are replaced together, so the caller must pass the current values of any flags
   * it means to keep.
   */
  override fun withConsents(agreedToTermsOfUse: Boolean,
                            agreedToPrivacyPolicy: Boolean,
                            agreedToPersonalisedAds: Boolean,
                            agreedToThirdPartyAnalytics: Boolean): SocialSignUpInfo =

      copy(accessToken = accessToken, gender = gender, agreedToTermsOfUse = agreedToTermsOfUse,
          agreedToPrivacyPolicy = agreedToPrivacyPolicy,
          agreedToPersonalisedAds = agreedToPersonalisedAds,
          agreedToThirdPartyAnalytics = agreedToThirdPartyAnalytics)

  override fun withBirthDate(date: BirthDate): SocialSignUpInfo = copy(accessToken = accessToken,
      gender = gender, date = date)

  override fun withName(name: String): SocialSignUpInfo = copy(accessToken = accessToken,
      gender = gender, name = name)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The token has to stay first, because the Parcel constructor reads it before the fields that
    // the interface writer handles.
    parcel.writeString(accessToken)
    super.writeToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<VKontakteRegisterInfo> {
    override fun createFromParcel(parcel: Parcel): VKontakteRegisterInfo {
      return VKontakteRegisterInfo(parcel)
    }

    override fun newArray(size: Int): Array<VKontakteRegisterInfo?> {
      return arrayOfNulls(size)
    }
  }
}
