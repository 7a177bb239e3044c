/*
 * Flattens two REST profile shapes, the short BasicProfile and the full Profile, into one
 * immutable BasicProfileIn through the two factories in its companion. Both fill the same fields
 * in the same order, map gender and followship through their enums, and turn any user theme into
 * its proto form through Theme.
 */
package cool.app.db.entities

import cool.app.db.pojo.Gender
import cool.f3.api.rest.model.v1.BasicProfile
import cool.f3.api.rest.model.v1.Profile
import cool.f3.profile.ProfileProto.ProfileThemeProto
import cool.app.db.entities.Theme as ProfileThemeParcel

/**
 * The field order matches the positional arguments in both factories, and many neighbouring fields
 * share a type, so a moved or added field must be changed in both calls or values shift silently
 * and still compile.
 */
data class BasicProfileIn(
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val username: String,
    val gender: Gender,
    val avatarUrl: String?,
    val allowAnonymousQuestions: Boolean,
    val allowMediaQuestions: Boolean,
    val allowOnlyDirectQuestions: Boolean,
    val followship: FollowState,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val isFeatured: Boolean,
    val isBffMatched: Boolean,
    val state: String?,
    val theme: ProfileThemeProto?
) {
    companion object Factory {
        /**
         * Null flags become false: anonymous and photo-video question flags through ?: false,
         * direct-only and BFF match through == true. A null userTheme leaves theme null; otherwise
         * it goes through Theme.fromUserTheme and then toProto.
         */
        fun fromBasicProfile(restModel: BasicProfile): BasicProfileIn {
            return BasicProfileIn(
                restModel.userId,
                restModel.name,
                restModel.firstname,
                restModel.lastname,
                restModel.birthday,
                restModel.username,
                Gender.fromValue(restModel.gender),
                restModel.avatarUrl,
                restModel.allowAnonymousQuestions ?: false,
                restModel.allowPhotoVideoQuestions ?: false,
                restModel.onlyDirectQuestionsInPersonalInbox == true,
                FollowState.fromName(restModel.followship),
                restModel.isPrivateAccount,
                restModel.isVerified,
                restModel.isFeatured,
                restModel.isBffMatch == true,
                restModel.state,
                restModel.userTheme?.let { ProfileThemeParcel.fromUserTheme(it).toProto() }
            )
        }

        /**
         * Unlike fromBasicProfile, the question flags and bffMatch pass straight through, only the
         * direct-only flag is guarded with == true, and state is always null.
         */
        fun fromProfile(profile: Profile): BasicProfileIn {
            return BasicProfileIn(
                profile.userId,
                profile.name,
                profile.firstname,
                profile.lastname,
                profile.birthday,
                profile.username,
                Gender.fromValue(profile.gender),
                profile.avatarUrl,
                profile.isAllowAnonymousQuestions,
                profile.isAllowPhotoVideoQuestions,
                profile.onlyDirectQuestionsInPersonalInbox == true,
                FollowState.fromName(profile.followship),
                profile.isPrivateAccount,
                profile.isVerified,
                profile.isFeatured,
                profile.bffMatch,
                null,
                profile.userTheme?.let { ProfileThemeParcel.fromUserTheme(it).toProto() }
            )
        }
    }
}
