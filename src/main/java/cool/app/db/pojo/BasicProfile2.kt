/*
 * Holds a user's basic profile as stored locally, with a derived canFollow flag, hand-written
 * value equality and a conversion to the BasicProfile protobuf message. The class is open, but
 * equals demands the exact same runtime class, so a subclass instance never equals a plain
 * BasicProfile2. isBlocked feeds canFollow yet is left out of equals and hashCode, so two profiles
 * that differ only there compare equal.
 */
package cool.app.db.pojo

import cool.app.db.entities.FollowState
import cool.f3.profile.ProfileProto.ProfileThemeProto
import cool.question.QuestionProto.BasicProfile

/**
 * POJO (Plain Old Java Object)
 */
open class BasicProfile2(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val username: String,
    val gender: Gender,
    val photoUrl: String?,
    val isActive: Boolean,
    val followship: FollowState,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val isMuted: Boolean,
    val isBlocked: Boolean,
    val bio: String?,
    val profileTheme: ProfileThemeProto?
) {
    /**
     * Fixed at construction. A profile that is private, not FOLLOWING and not blocked gives true,
     * while any public or blocked profile gives false.
     */
    val canFollow = isPrivate && followship != FollowState.FOLLOWING && !isBlocked

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match, rather than an is-check, keeps equals symmetric between this open
        // class and any subclass.
        if (other == null || this::class != other::class) {
            return false
        }
        other as BasicProfile2
        if (this.id != other.id) {
            return false
        }
        if (this.firstName != other.firstName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        if (this.middleName != other.middleName) {
            return false
        }
        if (this.username != other.username) {
            return false
        }
        if (this.gender != other.gender) {
            return false
        }
        if (this.photoUrl != other.photoUrl) {
            return false
        }
        if (this.isActive != other.isActive) {
            return false
        }
        if (this.followship != other.followship) {
            return false
        }
        if (this.isPrivate != other.isPrivate) {
            return false
        }
        if (this.isVerified != other.isVerified) {
            return false
        }
        if (this.isMuted != other.isMuted) {
            return false
        }
        if (this.bio != other.bio) {
            return false
        }
        if (this.profileTheme != other.profileTheme) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals field by field, with null fields adding 0, so equal profiles hash alike.
        // isBlocked is skipped here as it is in equals.
        var result = id.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + username.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        result = 31 * result + followship.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (profileTheme?.hashCode() ?: 0)
        return result
    }

    /**
     * Only some fields reach the proto. lastName, middleName, bio, profileTheme, isMuted (the proto
     * has no such field) and isBlocked are dropped.
     */
    fun toProto(): BasicProfile {

        // The result is built on a fresh builder on each call, so no state is shared between
        // calls.
        val builder = BasicProfile.newBuilder()

        builder.id = id
        // Generated protobuf-java setters reject null, so firstName must be non-null when this
        // runs.
        builder.name = firstName
        builder.username = username
        // A missing photo becomes an empty string, because proto string fields cannot hold null.
        builder.avatarUrl = photoUrl ?: ""
        builder.allowAnonymousQuestions = isActive
        // Only FOLLOWING maps to true; every other follow state gives false.
        builder.following = followship == FollowState.FOLLOWING

        // The three matching genders map one to one, and any other Gender value falls to UNKNOWN.
        val genderProto = when (gender) {
            Gender.MALE -> cool.question.QuestionProto.BasicProfile.Gender.MALE
            Gender.FEMALE -> cool.question.QuestionProto.BasicProfile.Gender.FEMALE
            Gender.OTHER -> cool.question.QuestionProto.BasicProfile.Gender.OTHER
            else -> cool.question.QuestionProto.BasicProfile.Gender.UNKNOWN
        }
        builder.gender = genderProto
        builder.isPrivate = isPrivate
        builder.isVerified = isVerified

        return builder.build()
    }
}
