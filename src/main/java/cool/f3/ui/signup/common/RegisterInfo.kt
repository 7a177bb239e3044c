package cool.f3.ui.signup.common

import cool.app.db.pojo.Gender

/**
 * What a sign-up of the older OAuth register infos ([OAuthRegisterInfo]) has entered, as it writes it to a parcel.
 */
interface RegisterInfo {
    val name: String
    val date: Date?
    val gender: Gender
    val isEmailOptIn: Boolean
    val isNewsletter: Boolean
    val isPhotoUploaded: Boolean
    val isPublic: Boolean
}
