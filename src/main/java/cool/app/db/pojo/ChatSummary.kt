/*
 * Open base row for a chat: participant, optional timestamps, pin, archive, mute, delete and
 * favorite flags.
 */
package cool.app.db.pojo

import cool.f3.db.entities.chat.ChatState

/**
 * ChatWithProfile subclasses this to add profile columns.
 */
open class ChatSummary(
    val id: String,
    val avatarUrl: String?,
    val participantId: String,
    val name: String?,
    val createTime: Long?,
    val updateTime: Long?,
    val syncTime: Long?,
    val isPinned: Boolean,
    val state: ChatState,
    val isArchived: Boolean,
    val isMuted: Boolean,
    val isDeleted: Boolean,
    val lastMessageText: String?,
    val nickname: String?,
    val isFavorite: Boolean
)
