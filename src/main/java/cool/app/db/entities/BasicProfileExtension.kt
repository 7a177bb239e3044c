/*
 * Converts a REST Profile into a flat, immutable record of a user's extended profile data.
 * fromProfile reads each Profile field and flattens nested optional sections into nullable scalars
 * or into the small nested classes FollowersLimited2 and SocialLinks2. Absent follow counters and
 * follow status fall back to zero or false. Photos go through toProfilePhotosProto, which rebuilds
 * them as protobuf messages.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.ProfilePhoto
import cool.f3.profile.ProfileProto
import cool.f3.profile.ProfileProto.ProfilePhotoImageProto
import cool.f3.profile.ProfileProto.ProfilePhotoProto
import cool.f3.profile.ProfileProto.ProfilePhotosProto

data class BasicProfileExtension(
    val id: String,
    val birthday: String?,
    val bio: String?,
    val url: String?,
    val location: String?,
    val locationFlag: String?,
    val answerHighlightsCount: Int,
    val followingCount: Int,
    val followersCount: Int,
    val followsYou: Boolean,
    val photos: ProfilePhotosProto,
    val followersLimited: FollowersLimited2?,
    val socialLinks: SocialLinks2?,
    val connectionVkontakteUserId: Long?,
    val spotifyTrackId: String?,
    val astrologicalCompatibilityId: String?,
    val zodiacSign: ProfileProto.ZodiacSign?
) {
    companion object {
        /**
         * A missing followshipCounters gives 0 for both counts and a missing followingYou gives
         * false, so those three fields are always set; other absent sections map to null, except
         * socialLinks.
         */
        fun fromProfile(profile: Profile): BasicProfileExtension = BasicProfileExtension(
            id = profile.userId,
            birthday = profile.birthday,
            bio = profile.bio,
            url = profile.url,
            location = profile.location,
            locationFlag = profile.locationFlag,
            answerHighlightsCount = profile.answerHighlightsCount,
            followingCount = profile.followshipCounters?.followingCount ?: 0,
            followersCount = profile.followshipCounters?.followersCount ?: 0,
            followsYou = profile.followingYou ?: false,
            photos = toProfilePhotosProto(profile.profilePhotos),
            followersLimited = profile.followersLimited?.let { FollowersLimited2(it.usernames.toList(), it.totalCount) },
            // Social links are always present, with null usernames when the profile has none
            socialLinks = SocialLinks2(
                instagramUsername = profile.socialLinks?.instagramUsername,
                snapchatUsername = profile.socialLinks?.snapchatUsername,
                tiktokUsername = profile.socialLinks?.tiktokUsername,
                twitterUsername = profile.socialLinks?.twitterUsername
            ),
            connectionVkontakteUserId = profile.connections?.vKontakteConnection?.userId,
            spotifyTrackId = profile.spotifyTrack?.trackId,
            astrologicalCompatibilityId = profile.astrologicalCompatibility?.let { ZodiacCompatibility.buildId(it) },
            zodiacSign = profile.zodiac?.let { zodiac ->
                ProfileProto.ZodiacSign.newBuilder()
                    .setName(zodiac.zodiac)
                    .setTranslatedName(zodiac.zodiacTranslation)
                    .clearDateRange()
                    .build()
            }
        )

        /**
         * Keeps the order of photos and of each photo's images, copying id, height, width and url;
         * an empty list yields a ProfilePhotosProto with no photos rather than null.
         */
        private fun toProfilePhotosProto(list: List<ProfilePhoto>): ProfilePhotosProto {
            val photos = list.map { photo ->
                ProfilePhotoProto.newBuilder().apply {
                    setId(photo.id)
                    addAllImages(photo.profilePhotoImages.map { photoImage ->
                        ProfilePhotoImageProto.newBuilder().apply {
                            setHeight(photoImage.height)
                            setWidth(photoImage.width)
                            setUrl(photoImage.url)
                        }.build()
                    })
                }.build()
            }
            return ProfilePhotosProto.newBuilder()
                .addAllPhotos(photos)
                .build()
        }
    }

    data class FollowersLimited2(
        val usernames: List<String>?,
        val totalCount: Int
    )

    data class SocialLinks2(
        val instagramUsername: String?,
        val snapchatUsername: String?,
        val tiktokUsername: String?,
        val twitterUsername: String?
    )
}
