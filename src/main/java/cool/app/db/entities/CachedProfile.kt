/*
 * Builds a cached profile from an Item whose generic fields carry the profile data, turning
 * gender, followship and theme into their typed forms. The rest of the Item's strings and booleans
 * copy into fields under different names, and four fields get fixed values instead of being read.
 */
package cool.app.db.entities

import cool.app.db.pojo.Gender
import cool.f3.profile.ProfileProto
import app.proto.Item

/**
 * Plain class rather than a data class, so two instances compare by reference; theme holds the
 * proto form and may be null.
 */
class CachedProfile(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val photoUrl: String?,
    val username: String,
    val gender: Gender,
    val headline: String?,
    val isFeatured: Boolean,
    val isHidden: Boolean,
    val isPending: Boolean,
    val followship: FollowState,
    val isVerified: Boolean,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val isBlocked: Boolean,
    val themeName: String?,
    val theme: ProfileProto.ProfileThemeProto?,
) {
    companion object {
        /**
         * isFeatured, isHidden and isPending are always false and themeName is always null in the
         * result, whatever the Item holds.
         */
        fun fromMqttProfile(mqttProfile: Item): CachedProfile {
            // The Item's title, subtitle, footnote, caption and description hold the id, first
            // name, last name, photo URL and username.
            val userId = mqttProfile.title
            val firstName = mqttProfile.subtitle
            val lastName = mqttProfile.footnote
            val photoUrl = mqttProfile.caption
            val username = mqttProfile.description
            // gender comes from url and followship from label, each by its name.
            val gender = Gender.fromValue(mqttProfile.url)
            val headline = mqttProfile.category
            val followship = FollowState.fromName(mqttProfile.label)
            // The enabled, visible, locked and archived booleans become the verified, premium,
            // online and blocked flags.
            val isVerified = mqttProfile.enabled
            val isPremium = mqttProfile.visible
            val isOnline = mqttProfile.locked
            val isBlocked = mqttProfile.archived
            // theme stays null when the theme record (detail) is null, and is otherwise converted to
            // its proto form.
            val theme = mqttProfile.detail
                ?.let { theme ->
                    val modelTheme = Theme.CREATOR.fromTheme(theme)
                        .toProto()
                    modelTheme
                }

            return CachedProfile(
                id = userId,
                firstName = firstName,
                lastName = lastName,
                photoUrl = photoUrl,
                username = username,
                gender = gender,
                headline = headline,
                isFeatured = false,
                isHidden = false,
                isPending = false,
                followship = followship,
                isVerified = isVerified,
                isPremium = isPremium,
                isOnline = isOnline,
                isBlocked = isBlocked,
                themeName = null,
                theme = theme,
            )
        }
    }
}
