/*
 * Turns a database cursor of chat messages into RecyclerView rows, with an optional typing row
 * placed ahead of the messages. When a cursor is swapped in, the adapter looks up every column
 * index once. readItem then builds a ChatMessageFull for each row, including optional GIF, media,
 * answer and profile parts. getItemViewType picks a layout from the message type, its is_from flag
 * and whether it failed to sync, and onCreateViewHolder builds the matching holder. bindCursorRow
 * sets the date header, the avatar, the seen label and the bottom margin from the neighbouring
 * messages. Clicks go back out through one optional AdapterListener.
 */
package cool.f3.ui.chat.messages.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.giphy.GiphyFunctions
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.Giphy
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMediaState
import cool.f3.db.entities.chat.ChatMediaType
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ChatAudio2
import cool.app.db.pojo.ChatMessageFull
import cool.app.db.pojo.ChatPhoto as ChatPhoto2
import cool.f3.db.TypeConverters
import cool.f3.ui.common.recycler.adapter.CursorRecyclerAdapter
import cool.f3.ui.chat.messages.audio.AudioPlayback
import app.ui.binding.ChatAnswerErrorItemBinding
import app.ui.binding.ChatAnswerItemBinding
import app.ui.binding.ChatAnswerItemBinding2
import app.ui.binding.ChatAudioErrorItemBinding
import app.ui.binding.ChatAudioFromItemBinding
import app.ui.binding.ChatAudioItemBinding
import app.ui.binding.ChatGiphyToBinding
import app.ui.binding.ChatGiphyToErrorItemBinding
import app.ui.binding.ChatPhotoErrorBinding
import app.ui.binding.ChatPhotoItemBinding
import app.ui.binding.ChatPhotoToBinding
import app.ui.binding.ChatTextFromItemBinding
import app.ui.binding.ChatTextToBinding
import app.ui.binding.ChatTypingItemBinding
import app.ui.binding.ChatUpdateToBinding
import app.ui.binding.GiphyMessageBinding
import app.ui.binding.ListItemChatTextToError
import app.ui.binding.ListItemChatUpdateFrom
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * The three Picasso instances go to different holders: avatarPicasso for avatars, photoPicasso for
 * message and answer images, and backgroundPicasso for answer backgrounds. All of them, together
 * with the current user preference, the time provider and the audio controls, are passed straight
 * to holders in onCreateViewHolder.
 */
class MessagesAdapter(
    context: Context,
    private val giphyFunctions: GiphyFunctions,
    private val currentUserId: Preference<String>,
    private val avatarPicasso: Picasso,
    private val photoPicasso: Picasso,
    private val backgroundPicasso: Picasso,
    private val timeProvider: ServerTimeProvider,
    private val audioPlaybackControls: AudioPlayback
) : CursorRecyclerAdapter<ChatMessageFull, ViewHolder>(), AnswerMessageViewHolder.AnswerListener {

    /**
     * Adds or removes the typing row at adapter position 0, and every other position is shifted by
     * it. The first message is rebound as well, because its avatar and margin depend on hasHeader.
     * Removing notifies position 0 again, since the first message moves into that slot. Setting
     * the same value sends no notifications.
     */
    var hasHeader: Boolean = false
        set(value) {
            val isChanged = value != field
            field = value

            if (isChanged) {
                if (value) {
                    notifyItemInserted(0)
                    notifyItemChanged(1)
                } else {
                    notifyItemRemoved(0)
                    notifyItemChanged(0)
                }
            }
        }
    /**
     * The click lambdas below read this field each time they run, so a listener set or replaced
     * after holders exist still gets the events. While it is null, those events are dropped.
     */
    var listener: AdapterListener? = null
    /**
     * bindCursorRow compares this against each message's id to decide which row shows its seen
     * label. A change rebinds every row, and setting the same value does nothing.
     */
    var selectedUserId: String? = null
        set(value) {
            val isChanged = value != field
            field = value

            if (isChanged) {
                notifyDataSetChanged()
            }
        }

    /**
     * Loaded only into the typing row by onBindViewHolder. Any change triggers a full rebind.
     */
    var avatarUrl: String = ""
        set(value) {
            val isChanged = value != field
            field = value

            if (isChanged) {
                notifyDataSetChanged()
            }
        }

    /**
     * The chat's other user, passed into ANSWER_TO holders when they are created: their line names
     * whose answer was commented on.
     */
    var participantId: String = ""
        set(value) {
            val isChanged = value != field
            field = value

            if (isChanged) {
                notifyDataSetChanged()
            }
        }

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Pixel sizes read once from resources. applyBottomMargin chooses between them for each row.
     */
    private val regularBottomMargin = context.resources.getDimensionPixelSize(R.dimen.chat_message_bottom_margin)
    private val extraBottomMargin = context.resources.getDimensionPixelSize(R.dimen.chat_message_extra_bottom_margin)

    /**
     * Decodes the stored ints and blobs, such as enums, Uris and parsed photo, audio, GIF,
     * question and theme data, into entity values as rows are read.
     */
    private val converters = TypeConverters()

    /**
     * These lambdas are created once and shared by all holders. They forward to whatever listener
     * is set at the moment of the click.
     */
    private val onGifClicked: (String?) -> Unit = { listener?.onGifClicked(it) }
    private val onPhotoClicked: (String?) -> Unit = { listener?.onPhotoClicked(it) }
    /**
     * A long press counts as handled only when a listener exists and returns true. With no
     * listener it reports false.
     */
    private val onMessageLongClick: (String) -> Boolean = { listener?.onMessageLongClick(it) ?: false }
    private val onMessageTap: () -> Unit = {
        listener?.onMessageTap()
    }

    /**
     * Every column index starts at -1 and is filled by bindColumnIndices whenever a non-null
     * cursor is swapped or changed in. readItem and readChatMessage depend on these values
     * matching the current cursor.
     */
    private var rowIdColumn: Int = -1
    private var idColumn: Int = -1
    private var participantIdColumn: Int = -1
    private var typeColumn: Int = -1
    private var isFromColumn: Int = -1
    private var textColumn: Int = -1
    private var createTimeColumn: Int = -1
    private var syncStateColumn: Int = -1
    private var giphyIdColumn: Int = -1
    private var giphyBlobColumn: Int = -1

    private var answerIdColumn: Int = -1
    private var answerUserIdColumn: Int = -1
    private var answerQuestionColumn: Int = -1
    private var answerQuestionPositionColumn: Int = -1
    private var answerMediaBackgroundColorColumn: Int = -1
    private var answerQuestionTextColorColumn: Int = -1
    private var answerFormatColumn: Int = -1
    private var answerTypeColumn: Int = -1
    private var answerStateColumn: Int = -1
    private var answerPhotoColumn: Int = -1
    private var answerVideoColumn: Int = -1
    private var answerIsLikedColumn: Int = -1
    private var answerIsHighlightedColumn: Int = -1
    private var answerViewsCountColumn: Int = -1
    private var answerLikesCountColumn: Int = -1
    private var answerCreateTimeColumn: Int = -1
    private var answerExpireTimeColumn: Int = -1

    private var answerUserUserIdColumn: Int = -1
    private var answerUserNameColumn: Int = -1
    private var answerUserFirstNameColumn: Int = -1
    private var answerUserLastNameColumn: Int = -1
    private var answerUserUsernameColumn: Int = -1
    private var answerUserGenderColumn: Int = -1
    private var answerUserAvatarUrlColumn: Int = -1
    private var answerUserAllowAnonymousQuestionsColumn: Int = -1
    private var answerUserFollowshipColumn: Int = -1
    private var answerUserIsPrivateColumn: Int = -1
    private var answerUserIsVerifiedColumn: Int = -1
    private var answerUserIsFeaturedColumn: Int = -1
    private var answerUserIsBffMatchedColumn: Int = -1
    private var answerUserStateColumn: Int = -1
    private var themeColumn: Int = -1

    private var avatarUrlColumn: Int = -1
    private var genderColumn: Int = -1

    // media
    private var mediaIdColumn: Int = -1
    /**
     * The media columns are read together by readChatMessage. That method returns media only when
     * both media_id and media_type are non-null.
     */
    private var mediaTypeColumn: Int = -1
    private var mediaStateColumn: Int = -1
    private var mediaProgressColumn: Int = -1
    private var mediaPhotoDataColumn: Int = -1
    private var mediaAudioDataColumn: Int = -1
    private var mediaMetadataColumn: Int = -1
    private var mediaUriColumn: Int = -1

    /**
     * Changes the bottom margin only when the view's layout params support margins. Any other kind
     * of layout params leaves the view unchanged.
     */
    private fun applyBottomMargin(extra: Boolean, view: View) {
        val p = view.layoutParams

        if (p is ViewGroup.MarginLayoutParams) {
            p.bottomMargin = if (extra) {
                extraBottomMargin
            } else {
                regularBottomMargin
            }
            // The params are assigned back so the view picks up the new margin on its next layout.
            view.layoutParams = p
        }
    }

    /**
     * Builds the media attached to the current row, or returns null when there is none. The photo
     * or audio blob is parsed only if it matches the media type, so a PHOTO row with an audio blob
     * gets photo data but audio null.
     */
    private fun readChatMessage(cursor: Cursor): ChatMedia? {
        val isNull = cursor.isNull(mediaIdColumn)

        // Media exists only when both media_id and media_type are non-null. This check is also
        // what makes the id!! below hold.
        return if (!isNull && !cursor.isNull(mediaTypeColumn)) {
            val id = cursor.getString(mediaIdColumn)
            val type = converters.intToChatMediaKind(cursor.getInt(mediaTypeColumn))
            val state = converters.intToChatMediaState(cursor.getInt(mediaStateColumn))
            val progress = cursor.getInt(mediaProgressColumn)
            val metadata = if (cursor.isNull(mediaMetadataColumn)) null else cursor.getString(mediaMetadataColumn)
            // The Uri string is passed to the converter without a null check. Whatever the
            // converter returns for a null column ends up in the media.
            val uriItem = converters.stringToUri(cursor.getString(mediaUriColumn))

            // photo
            val photoData = if (cursor.isNull(mediaPhotoDataColumn)) null else cursor.getBlob(this.mediaPhotoDataColumn)
            val photo = if (photoData != null && type == ChatMediaType.PHOTO) {
                converters.parseChatPhoto(photoData)
            } else {
                null
            }

            //audio
            val audioData = if (cursor.isNull(mediaAudioDataColumn)) null else cursor.getBlob(mediaAudioDataColumn)
            val audio = if (audioData != null && type == ChatMediaType.AUDIO) {
                converters.parseChatAudio(audioData)
            } else {
                null
            }

            // Arguments are positional. The order must match ChatMedia's constructor: id, type,
            // state, progress, Uri, photo, audio, metadata.
            ChatMedia(
                id!!, type, state, progress, uriItem, photo,
                audio, metadata
            )
        } else {
            null
        }

    }

    /**
     * Maps an adapter position to a cursor item position by skipping the typing row. With
     * hasHeader, position 3 maps to item 2. Without it, position 3 stays 3.
     */
    private fun toItemPosition(position: Int): Int = if (hasHeader) position - 1 else position

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any named column.
     * Every query fed to this adapter therefore has to supply all of these aliases.
     */
    private fun bindColumnIndices(cursor: Cursor) {
        rowIdColumn = cursor.getColumnIndexOrThrow("rowid")
        idColumn = cursor.getColumnIndexOrThrow("id")
        participantIdColumn = cursor.getColumnIndexOrThrow("participant_id")
        typeColumn = cursor.getColumnIndexOrThrow("type")
        isFromColumn = cursor.getColumnIndexOrThrow("is_from")
        textColumn = cursor.getColumnIndexOrThrow("text")
        createTimeColumn = cursor.getColumnIndexOrThrow("create_time")
        syncStateColumn = cursor.getColumnIndexOrThrow("sync_state")
        giphyIdColumn = cursor.getColumnIndexOrThrow("giphy_id")
        giphyBlobColumn = cursor.getColumnIndexOrThrow("giphy_blob")

        answerIdColumn = cursor.getColumnIndexOrThrow("answer_id")
        answerUserIdColumn = cursor.getColumnIndexOrThrow("answer_user_id")
        answerQuestionColumn = cursor.getColumnIndexOrThrow("answer_question")
        answerQuestionPositionColumn = cursor.getColumnIndexOrThrow("answer_question_position")
        answerMediaBackgroundColorColumn = cursor.getColumnIndexOrThrow("answer_media_background_color")
        answerQuestionTextColorColumn = cursor.getColumnIndexOrThrow("answer_question_text_color")
        answerTypeColumn = cursor.getColumnIndexOrThrow("answer_type")
        answerFormatColumn = cursor.getColumnIndexOrThrow("answer_format")
        answerStateColumn = cursor.getColumnIndexOrThrow("answer_state")
        answerPhotoColumn = cursor.getColumnIndexOrThrow("answer_photo")
        answerVideoColumn = cursor.getColumnIndexOrThrow("answer_video")
        answerIsLikedColumn = cursor.getColumnIndexOrThrow("answer_is_liked")
        answerIsHighlightedColumn = cursor.getColumnIndexOrThrow("answer_is_highlighted")
        answerViewsCountColumn = cursor.getColumnIndexOrThrow("answer_views_count")
        answerLikesCountColumn = cursor.getColumnIndexOrThrow("answer_likes_count")
        answerCreateTimeColumn = cursor.getColumnIndexOrThrow("answer_create_time")
        answerExpireTimeColumn = cursor.getColumnIndexOrThrow("answer_expire_time")

        answerUserUserIdColumn = cursor.getColumnIndexOrThrow("answer_user_user_id")
        answerUserNameColumn = cursor.getColumnIndexOrThrow("answer_user_name")
        answerUserFirstNameColumn = cursor.getColumnIndexOrThrow("answer_user_first_name")
        answerUserLastNameColumn = cursor.getColumnIndexOrThrow("answer_user_last_name")
        answerUserUsernameColumn = cursor.getColumnIndexOrThrow("answer_user_username")
        answerUserGenderColumn = cursor.getColumnIndexOrThrow("answer_user_gender")
        answerUserAvatarUrlColumn = cursor.getColumnIndexOrThrow("answer_user_avatar_url")
        answerUserAllowAnonymousQuestionsColumn = cursor.getColumnIndexOrThrow("answer_user_allow_anonymous_questions")
        answerUserFollowshipColumn = cursor.getColumnIndexOrThrow("answer_user_followship")
        answerUserIsPrivateColumn = cursor.getColumnIndexOrThrow("answer_user_is_private")
        answerUserIsVerifiedColumn = cursor.getColumnIndexOrThrow("answer_user_is_verified")
        answerUserIsFeaturedColumn = cursor.getColumnIndexOrThrow("answer_user_is_featured")
        answerUserIsBffMatchedColumn = cursor.getColumnIndexOrThrow("answer_user_is_bff_matched")
        answerUserStateColumn = cursor.getColumnIndexOrThrow("answer_user_state")
        themeColumn = cursor.getColumnIndexOrThrow("theme")

        avatarUrlColumn = cursor.getColumnIndexOrThrow("avatar_url")
        genderColumn = cursor.getColumnIndexOrThrow("gender")

        mediaIdColumn = cursor.getColumnIndexOrThrow("media_id")
        mediaTypeColumn = cursor.getColumnIndexOrThrow("media_type")
        mediaStateColumn = cursor.getColumnIndexOrThrow("media_state")
        mediaProgressColumn = cursor.getColumnIndexOrThrow("media_progress")
        mediaPhotoDataColumn = cursor.getColumnIndexOrThrow("media_photo_data")
        mediaAudioDataColumn = cursor.getColumnIndexOrThrow("media_audio_data")
        mediaMetadataColumn = cursor.getColumnIndexOrThrow("media_metadata")
        mediaUriColumn = cursor.getColumnIndexOrThrow("media_uri")
    }

    /**
     * The base class swaps in the cursor first, and the indices are refreshed afterwards. A null
     * cursor keeps the old indices, which no longer match any row.
     */
    override fun swapCursor(cursor: Cursor?): Cursor? {
        val c = super.swapCursor(cursor)

        if (cursor != null) {
            bindColumnIndices(cursor)
        }

        return c
    }

    /**
     * Same order as swapCursor: the base class takes the cursor first, then its column indices are
     * cached.
     */
    override fun changeCursor(cursor: Cursor?): Cursor? {
        val c = super.changeCursor(cursor)

        if (cursor != null) {
            bindColumnIndices(cursor)
        }

        return c
    }

    /**
     * Only BaseMessageViewHolder rows are bound here, and other holders pass through untouched.
     * Each row looks at its neighbours: the next message decides the date header, and the previous
     * one decides the avatar and spacing.
     */
    override fun bindCursorRow(holder: ViewHolder, cursor: Cursor, position: Int) {
        if (holder is BaseMessageViewHolder) {
            // Converts to a cursor index, so the typing row is never looked up as a message.
            val itemPosition = toItemPosition(position)
            // The current item must exist, and the !! throws if getItem returns null.
            val q = getItem(itemPosition)!!
            val nextItemPosition = itemPosition + 1
            val n = getItem(nextItemPosition)
            val p = getItem(itemPosition - 1)

            holder.bind(q)

            // createTime is in epoch milliseconds. It is turned into a calendar date in the
            // device's default time zone so it can be compared by day.
            val currentDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(q.createTime), ZoneId.systemDefault()).toLocalDate()
            // itemCount includes the typing row, so it is subtracted to count only messages. With
            // a header and 5 messages, itemCount is 6. Item 4 has next position 5, and 5 >= 6 - 1,
            // so it is the last item.
            val isLast = nextItemPosition >= itemCount - if (hasHeader) 1 else 0
            val nextDate = when {
                isLast -> null
                else -> LocalDateTime.ofInstant(Instant.ofEpochMilli(n!!.createTime), ZoneId.systemDefault()).toLocalDate()
            }
            // The date header shows on the last message and wherever the next message falls on a
            // different day. For example, items on Mon, Mon, Tue show a header on the second
            // Monday and on Tuesday.
            val isHeaderVisible = if (isLast || currentDate != nextDate) {
                VISIBLE
            } else {
                GONE
            }

            holder.headerDateView.visibility = isHeaderVisible

            // The avatar is hidden, not removed, when the message just before is also is_from.
            // INVISIBLE keeps its space, so the bubbles stay aligned.
            if (holder is AvatarView) {
                // For the first message, the typing row counts as an is_from predecessor when it
                // is shown.
                val prevFrom = if (itemPosition == 0) {
                    hasHeader
                } else {
                    p?.isFrom ?: false
                }
                val isAvatarVisible = if (prevFrom) {
                    INVISIBLE
                } else {
                    VISIBLE
                }

                holder.avatarView.visibility = isAvatarVisible
            }

            // The seen label appears only on the row whose message id equals selectedUserId. It is
            // hidden on every other row, including when selectedUserId is null.
            if (holder is SeenStatusView) {
                holder.seenText.visibility = if (q.id == selectedUserId) VISIBLE else GONE
            }

            // True only for the first message when there is no typing row, because only then are
            // position and itemPosition both 0.
            val isFirst = itemPosition == 0 && position == itemPosition
            // True when this message has the same is_from as the one before it. With a header, the
            // first message is compared against the typing row, which counts as is_from.
            val isPrevFrom = when {
                itemPosition == 0 && position != itemPosition -> q.isFrom
                p != null -> p.isFrom == q.isFrom
                else -> false
            }

            // A row gets the regular margin when it is first or continues a same-direction run,
            // and the extra margin otherwise. For example, an is_from message after a non-is_from
            // one gets extraBottomMargin.
            applyBottomMargin(!(isFirst || isPrevFrom), holder.itemView)
        }
    }

    /**
     * Builds one ChatMessageFull from the cursor's current row using the cached column indices.
     * Optional parts (GIF, photo, audio, answer, profile) are null when their columns are null.
     */
    override fun readItem(c: Cursor, position: Int): ChatMessageFull? {
        val rowId = c.getLong(this.rowIdColumn)
        val id = c.getString(this.idColumn)
        val participantId = c.getString(this.participantIdColumn)
        // A null type column is kept as null here. The type!! in the constructor call below then
        // requires it to be present.
        val type = if (c.isNull(this.typeColumn)) null else converters.integerToSendState(c.getInt(this.typeColumn))
        val isFrom = c.getInt(this.isFromColumn)
        val text = c.getString(this.textColumn)
        val createTime = c.getLong(this.createTimeColumn)
        val syncState = converters.intToMessageSyncState(c.getInt(this.syncStateColumn))
        val avatarUrl = c.getString(this.avatarUrlColumn)
        val gender = converters.intToGender(c.getInt(this.genderColumn))

        // The GIF part is skipped only when both its id and blob are null. If either one is
        // present, the blob is parsed, and the !! requires that parse to yield a GIF.
        val giphy = if (c.isNull(this.giphyIdColumn) && c.isNull(this.giphyBlobColumn)) {
            null
        } else {
            val giphyId = c.getString(this.giphyIdColumn)
            val giphyBlob = c.getBlob(this.giphyBlobColumn)
            // A row with a giphy_id but a null giphy_blob still reaches this parse.
            val gif = converters.parseGiphyGif(giphyBlob)!!
            Giphy(giphyId, gif)
        }

        // chat message
        val chatMedia = readChatMessage(c)
        // Only one of chatAudio and chatPhoto can be non-null, because each requires its own media
        // type.
        val chatAudio: ChatAudio2? = if (chatMedia != null && chatMedia.type == ChatMediaType.AUDIO) {
            ChatAudio2.fromChatMedia(chatMedia)
        } else {
            null
        }

        val chatPhoto = if (chatMedia != null && chatMedia.type == ChatMediaType.PHOTO) {
            ChatPhoto2.fromChatMedia(chatMedia)
        } else {
            null
        }

        // The answer is skipped only when every listed answer column is null. The media
        // background, text color, user id and highlighted columns are not part of this test.
        val answer = if (c.isNull(this.answerIdColumn) && c.isNull(this.answerQuestionColumn)
            && c.isNull(this.answerQuestionPositionColumn) && c.isNull(this.answerTypeColumn)
            && c.isNull(this.answerPhotoColumn) && c.isNull(this.answerVideoColumn)
            && c.isNull(this.answerIsLikedColumn) && c.isNull(this.answerViewsCountColumn)
            && c.isNull(this.answerLikesCountColumn) && c.isNull(this.answerCreateTimeColumn)
            && c.isNull(this.answerExpireTimeColumn) && c.isNull(this.answerFormatColumn)
            && c.isNull(this.answerStateColumn)
        ) {
            null
        } else {
            // Once any answer column is non-null, every field is read as is. Integer getters on
            // null columns follow Cursor's own rules, and answerType must decode to non-null
            // because of the !! below.
            val answerId = c.getString(this.answerIdColumn)
            val answerQuestion = converters.parseBasicQuestion(c.getBlob(this.answerQuestionColumn))
            val answerQuestionPosition = c.getInt(this.answerQuestionPositionColumn)
            val answerMediaBackgroundColor = c.getString(this.answerMediaBackgroundColorColumn)
            val answerQuestionTextColor = c.getString(this.answerQuestionTextColorColumn)
            val answerPhoto = converters.parseAnswerPhoto(c.getBlob(this.answerPhotoColumn))
            val answerVideo = converters.parseAnswerVideo(c.getBlob(this.answerVideoColumn))
            val answerIsLiked = c.getInt(this.answerIsLikedColumn)
            val answerIsHighlighted = c.getInt(this.answerIsHighlightedColumn)
            // The counts stay nullable, so a missing count is kept apart from 0.
            var answerViewsCount: Long? = null
            if (c.isNull(this.answerViewsCountColumn)) {
                answerViewsCount = null
            } else {
                answerViewsCount = c.getLong(this.answerViewsCountColumn)
            }
            var answerLikesCount: Long? = null
            if (c.isNull(this.answerLikesCountColumn)) {
                answerLikesCount = null
            } else {
                answerLikesCount = c.getLong(this.answerLikesCountColumn)
            }
            val answerUserId = c.getString(this.answerUserIdColumn)
            val answerCreateTime = c.getLong(this.answerCreateTimeColumn)
            val answerExpireTime = c.getLong(this.answerExpireTimeColumn)
            val answerFormat = converters.intToAnswerFormat(c.getInt(this.answerFormatColumn))
            val answerType = converters.integerToEntityType(c.getInt(this.answerTypeColumn))
            val answerState = converters.intToCacheState(c.getInt(this.answerStateColumn))
            // Mentions, media position and interest groups are not in the cursor and are always
            // null here. SQLite 0/1 ints become booleans by comparing them with 0.
            AnswerEntity(
                id = answerId,
                userId = answerUserId,
                question = answerQuestion,
                questionPosition = answerQuestionPosition,
                mediaBackgroundColor = answerMediaBackgroundColor,
                questionTextColor = answerQuestionTextColor,
                mediaPosition = null,
                answerFormat = answerFormat,
                mentions = null,
                interestGroups = null,
                photo = answerPhoto,
                video = answerVideo,
                viewsCount = answerViewsCount,
                likesCount = answerLikesCount,
                isLiked = answerIsLiked != 0,
                isHighlighted = answerIsHighlighted != 0,
                createTime = answerCreateTime,
                expireTime = answerExpireTime,
                answerType = answerType!!,
                answerState = answerState
            )
        }
        // The profile of the answer's author is built only when at least one of these seven
        // columns is non-null. The name, avatar, featured, matched, state and theme columns are
        // not checked.
        val profile = if (c.isNull(this.answerUserUserIdColumn) && c.isNull(this.answerUserUsernameColumn)
            && c.isNull(this.answerUserGenderColumn) && c.isNull(this.answerUserAllowAnonymousQuestionsColumn)
            && c.isNull(this.answerUserFollowshipColumn) && c.isNull(this.answerUserIsPrivateColumn)
            && c.isNull(this.answerUserIsVerifiedColumn)
        ) {
            null
        } else {
            // Flags are stored as ints, and any non-zero value is read as true in the
            // BasicProfile2 below. State is read as a raw string.
            val answerUserId = c.getString(this.answerUserUserIdColumn)
            val answerUserName = c.getString(this.answerUserNameColumn)
            val answerUserFirstName = c.getString(this.answerUserFirstNameColumn)
            val answerUserLastName = c.getString(this.answerUserLastNameColumn)
            val answerUserUsername = c.getString(this.answerUserUsernameColumn)
            val answerUserGender = converters.intToGender(c.getInt(this.answerUserGenderColumn))
            val answerUserAvatarUrl = c.getString(this.answerUserAvatarUrlColumn)
            val answerUserAllowAnonymousQuestions = c.getInt(this.answerUserAllowAnonymousQuestionsColumn)
            val answerUserFollowship = converters.intToFollowship(c.getInt(this.answerUserFollowshipColumn))
            val answerUserIsPrivate = c.getInt(this.answerUserIsPrivateColumn)
            val answerUserIsVerified = c.getInt(this.answerUserIsVerifiedColumn)
            val answerUserIsFeatured = c.getInt(this.answerUserIsFeaturedColumn)
            val answerUserIsBffMatched = c.getInt(this.answerUserIsBffMatchedColumn)
            val answerUserState = c.getString(this.answerUserStateColumn)
            val theme = converters.parseProfileTheme(c.getBlob(this.themeColumn))
            BasicProfile2(
                answerUserId, answerUserName, answerUserFirstName, answerUserLastName,
                answerUserUsername, answerUserGender, answerUserAvatarUrl,
                answerUserAllowAnonymousQuestions != 0, answerUserFollowship, answerUserIsPrivate != 0,
                answerUserIsVerified != 0, answerUserIsFeatured != 0,
                answerUserIsBffMatched != 0, answerUserState, theme
            )
        }

        // Audio autoplay is checked while the row is being read, so it runs each time readItem
        // runs for such a row.
        val audio = chatAudio?.chatAudio

        // The listener is asked to autoplay only for a row whose is_from is 0, whose audio is not
        // yet played and whose media state is OK.
        if (isFrom == 0 && audio != null && !audio.played) {
            if (chatMedia?.state == ChatMediaState.OK) {
                listener?.onAudioAutoPlay(id)
            }
        }

        // Arguments are positional, and is_from becomes a boolean here by comparing it with 0.
        return ChatMessageFull(
            rowId, id, avatarUrl, participantId, gender, type!!, isFrom != 0, text, chatPhoto,
            chatAudio, giphy, profile, answer, createTime, syncState
        )
    }

    /**
     * Answer and user selections from answer holders, which receive this adapter as their
     * listener, are passed on to the external listener.
     */
    override fun onAnswerSelected(userId: String, answerId: String) {
        listener?.onAnswerSelected(userId, answerId)
    }

    override fun onUserSelected(userId: String) {
        listener?.onUserSelected(userId)
    }

    /**
     * Adds one row for the typing indicator when hasHeader is set.
     */
    override fun getItemCount(): Int = super.getItemCount() + (if (hasHeader) 1 else 0)
    /**
     * The typing row gets a fixed id, Long.MAX_VALUE - 1. Message rows defer to the base class.
     */
    override fun getItemId(position: Int): Long {
        return when {
            hasHeader && position == 0 -> Long.MAX_VALUE - 1
            else -> super.getItemId(position)
        }
    }

    /**
     * The typing row is AVATAR_TYPING. Every message type has a FROM variant, and the other
     * direction gets an ERROR variant when its sync state is ERROR. For example, a PHOTO with
     * isFrom false and ERROR state gives PHOTO_ERROR (9).
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) {
            AVATAR_TYPING
        } else {
            // Looked up after skipping the typing row, and the !! requires the item to exist.
            val chatMessage = getItem(toItemPosition(position))!!
            val isFrom = chatMessage.isFrom
            val isError = chatMessage.syncState == MessageStatus.ERROR

            // Error layouts exist only for the non-is_from side. For is_from messages the sync
            // state is never consulted.
            when (chatMessage.type) {
                MessageType.TEXT -> if (isFrom) {
                    TEXT_FROM
                } else {
                    if (isError) TEXT_ERROR else TEXT_TO
                }
                MessageType.PHOTO -> if (isFrom) {
                    PHOTO_FROM
                } else {
                    if (isError) PHOTO_ERROR else PHOTO_TO
                }
                MessageType.GIPHY -> if (isFrom) {
                    GIPHY_FROM
                } else {
                    if (isError) GIPHY_ERROR else GIPHY_TO
                }
                // ANSWER and POST share the same three layouts. Any message type not named here
                // falls through to the UPDATE layouts, which have no error variant.
                MessageType.ANSWER, MessageType.POST -> if (isFrom) {
                    ANSWER_FROM
                } else {
                    if (isError) ANSWER_ERROR else ANSWER_TO
                }
                MessageType.AUDIO -> if (isFrom) {
                    AUDIO_FROM
                } else {
                    if (isError) AUDIO_ERROR else AUDIO_TO
                }
                else -> if (isFrom) UPDATE_FROM else UPDATE_TO
            }
        }
    }

    /**
     * The typing row takes only the current avatarUrl and skips cursor binding. Every other row
     * goes through the base class binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is AvatarViewHolder) {
            holder.loadAvatar(avatarPicasso, avatarUrl)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Creates one holder class for each view type. The current user id is read from the preference
     * at creation time, so a holder keeps the value it was built with. Unknown view types throw
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The typing row holder gets the tap callback so taps on it reach the listener too.
            AVATAR_TYPING -> AvatarViewHolder(
                ChatTypingItemBinding.inflate(layoutInflater, parent, false),
                onMessageTap
            )
            TEXT_FROM -> IncomingPhotoMessageViewHolder(
                ChatTextFromItemBinding.inflate(layoutInflater, parent, false),
                onMessageLongClick,
                avatarPicasso,
                onMessageTap
            )
            TEXT_TO -> OutgoingMessageViewHolder2(
                ChatTextToBinding.inflate(layoutInflater, parent, false),
                onMessageLongClick
            )
            // Each ERROR holder gets a callback that passes the whole ChatMessageFull to
            // onMessageClick, unlike the plain holders.
            TEXT_ERROR -> OutgoingMessageViewHolder(
                ListItemChatTextToError.inflate(layoutInflater, parent, false),
                onMessageLongClick
            ) { listener?.onMessageClick(it) }
            PHOTO_TO -> SeenPhotoMessageViewHolder(
                ChatPhotoToBinding.inflate(layoutInflater, parent, false),
                photoPicasso
            ).apply { setPhotoClickListener(onPhotoClicked) }
            PHOTO_FROM -> ImageMessageViewHolder(
                ChatPhotoItemBinding.inflate(layoutInflater, parent, false),
                photoPicasso,
                avatarPicasso,
                onMessageTap
            ).apply { setPhotoClickListener(onPhotoClicked) }
            PHOTO_ERROR -> PhotoMessageViewHolder(
                ChatPhotoErrorBinding.inflate(layoutInflater, parent, false),
                photoPicasso
            ) { listener?.onMessageClick(it) }
            // Answer holders get this adapter as their AnswerListener, so onAnswerSelected and
            // onUserSelected are routed through the adapter's listener.
            ANSWER_FROM ->
                IncomingMessageViewHolder(
                    ChatAnswerItemBinding.inflate(layoutInflater, parent, false),
                    currentUserId.get(),
                    onMessageLongClick,
                    timeProvider,
                    photoPicasso, backgroundPicasso, avatarPicasso, this, onMessageTap
                )
            // participantId is read when the holder is created. Its setter rebinds rows but does
            // not rebuild existing holders.
            ANSWER_TO ->
                AnswerMessageViewHolder2(
                    ChatAnswerItemBinding2.inflate(layoutInflater, parent, false),
                    currentUserId.get(),
                    onMessageLongClick,
                    timeProvider,
                    photoPicasso,
                    backgroundPicasso, participantId, this
                )
            ANSWER_ERROR -> CommentedOnAnswerViewHolder(
                ChatAnswerErrorItemBinding.inflate(layoutInflater, parent, false),
                currentUserId.get(),
                onMessageLongClick,
                timeProvider,
                photoPicasso,
                backgroundPicasso,
                this
            )
            GIPHY_TO -> GiphyStatusViewHolder(
                ChatGiphyToBinding.inflate(layoutInflater, parent, false),
                giphyFunctions
            ).apply { setOnGifSelected(onGifClicked) }
            GIPHY_FROM -> GiphyAvatarViewHolder(
                GiphyMessageBinding.inflate(layoutInflater, parent, false),
                giphyFunctions,
                avatarPicasso,
                onMessageTap
            ).apply { setOnGifSelected(onGifClicked) }
            GIPHY_ERROR -> GiphyMessageViewHolder(
                ChatGiphyToErrorItemBinding.inflate(layoutInflater, parent, false),
                giphyFunctions
            ) { listener?.onMessageClick(it) }
            UPDATE_FROM -> AvatarHeaderViewHolder(
                ListItemChatUpdateFrom.inflate(layoutInflater, parent, false),
                { listener?.onRetryClicked() },
                avatarPicasso,
                onMessageTap
            )
            UPDATE_TO -> SeenHeaderViewHolder(
                ChatUpdateToBinding.inflate(layoutInflater, parent, false),
                { listener?.onRetryClicked() }
            )
            AUDIO_FROM -> AudioMessageViewHolder2(
                ChatAudioFromItemBinding.inflate(layoutInflater, parent, false),
                audioPlaybackControls,
                avatarPicasso,
                onMessageTap
            )
            AUDIO_TO -> AudioSeenViewHolder(
                ChatAudioItemBinding.inflate(layoutInflater, parent, false),
                audioPlaybackControls
            )
            AUDIO_ERROR -> AudioPlayerViewHolder(
                ChatAudioErrorItemBinding.inflate(layoutInflater, parent, false),
                audioPlaybackControls
            ) { listener?.onMessageClick(it) }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    /**
     * Cleanup runs when a holder leaves the screen and returns to the pool.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        // Audio holders detach from playback updates so a pooled holder is not updated for a
        // message it no longer shows.
        if (holder is AudioMessageViewHolder) {
            holder.unregisterListener()
        }

        // GIF holders stop any load still in progress, so a late result cannot land on a recycled
        // row.
        if (holder is GifMessageViewHolder) {
            holder.cancelLoad()
        }
    }

    /**
     * Everything the adapter reports outward, including the answer and user selections inherited
     * from AnswerListener.
     */
    interface AdapterListener : AnswerMessageViewHolder.AnswerListener {
        fun onRetryClicked()
        fun onPhotoClicked(photoId: String?)
        fun onAudioAutoPlay(id: String)
        fun onMessageLongClick(message: String): Boolean
        fun onMessageClick(message: ChatMessageFull)
        fun onMessageTap()
        fun onGifClicked(gifId: String?)
    }

    /**
     * View-type ids. Each message kind has FROM, TO and ERROR values in a run of three. The values
     * are never persisted, but they must stay distinct so onCreateViewHolder can tell them apart.
     */
    companion object {
        private const val TEXT_TO = 2
        private const val TEXT_FROM = 1
        private const val TEXT_ERROR = 3

        private const val PHOTO_TO = 8
        private const val PHOTO_FROM = 7
        private const val PHOTO_ERROR = 9

        private const val ANSWER_TO = 5
        private const val ANSWER_FROM = 4
        private const val ANSWER_ERROR = 6

        private const val GIPHY_TO = 11
        private const val GIPHY_FROM = 10
        private const val GIPHY_ERROR = 12

        private const val AUDIO_TO = 14
        private const val AUDIO_FROM = 13
        private const val AUDIO_ERROR = 15

        /**
         * The UPDATE pair is used for any message type not matched in getItemViewType.
         */
        private const val UPDATE_TO = 99
        private const val UPDATE_FROM = 98

        /**
         * Used only for the typing row at position 0 while hasHeader is true.
         */
        private const val AVATAR_TYPING = 97
    }
}
