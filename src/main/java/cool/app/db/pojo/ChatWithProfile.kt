/*
 * Chat summary extended with the participant's profile: username, names, headline, bio, gender,
 * verification and match flags, and an optional profile theme.
 */
package cool.app.db.pojo

import cool.f3.db.entities.chat.ChatState
import cool.f3.profile.ProfileProto.ProfileThemeProto

/**
 * Summary parameters are plain arguments passed on in order to ChatSummary, so only profile fields
 * become new properties here; both parameter lists must change together.
 */
class ChatWithProfile(
    id: String,
    avatarUrl: String?,
    participantId: String,
    val username: String,
    val headline: String?,
    val lastName: String?,
    val firstName: String?,
    val isVerified: Boolean,
    val isBffMatched: Boolean,
    val bio: String?,
    val gender: Gender,
    val profileTheme: ProfileThemeProto?,
    name: String?,
    createTime: Long?,
    updateTime: Long?,
    syncTime: Long?,
    isPinned: Boolean,
    state: ChatState,
    isArchived: Boolean,
    isMuted: Boolean,
    isDeleted: Boolean,
    lastMessageText: String?,
    nickname: String?,
    isFavorite: Boolean
) : ChatSummary(
    id,
    avatarUrl,
    participantId,
    name,
    createTime,
    updateTime,
    syncTime,
    isPinned,
    state,
    isArchived,
    isMuted,
    isDeleted,
    lastMessageText,
    nickname,
    isFavorite
)
