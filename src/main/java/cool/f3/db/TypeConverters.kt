/*
 * Converts single column values to and from the app's enums, proto messages, string lists and Uri,
 * with each method handling one direction for one column type. Enum codes are read in one of three
 * ways: firstOrNull with an UNKNOWN fallback, first(), which throws NoSuchElementException when no
 * constant matches, or the enum's own fromCode. Some names only forward to another method
 * (toGender to intToGender, toStringList to splitStrings, the to-Profile ones to the parse ones),
 * so each pair reads the same way. Some types go one way only: FeedItemType is only written and
 * ChatMediaType is only read.
 */
package cool.f3.db

import android.net.Uri
import app.upload.UploadType
import cool.app.photo.ChatPhotoProto
import cool.chat.audio.ChatAudioProto
import cool.answer.AnswerProto
import cool.app.db.entities.BlockType
import cool.app.db.entities.CachedFriend
import cool.app.db.entities.FeedItemType
import cool.app.db.entities.FollowState
import cool.app.db.entities.FollowingScope
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.app.db.entities.MediaType2
import cool.app.db.entities.NotificationType
import cool.app.db.entities.ParticipantType
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.entities.PostState
import cool.app.db.entities.QuestionState
import cool.app.db.entities.SuggestedProfileIn
import cool.app.db.pojo.AnswerStatus
import cool.app.db.pojo.Corner
import cool.app.db.pojo.FeedSource
import cool.app.db.pojo.Gender
import cool.app.db.pojo.UploadStatus
import cool.f3.api.rest.model.v1.AnswerType
import cool.f3.db.entities.chat.ChatMediaState
import cool.f3.db.entities.chat.ChatMediaType
import cool.f3.interest.InterestProto
import cool.f3.profile.ProfileProto
import cool.media.giphy.GiphyProto
import cool.question.QuestionProto

/**
 * Column conversions for the DAO implementations: enums are stored as their codes, proto messages
 * as their serialized bytes and string lists comma-joined. A null value stays null in the column.
 */
class TypeConverters {

    /**
     * A code that matches no constant, say 99, reads as Gender.UNKNOWN and does not throw.
     */
    fun intToGender(code: Int): Gender = Gender.values().firstOrNull { it.code == code } ?: Gender.UNKNOWN

    fun toGender(code: Int): Gender = intToGender(code)

    /**
     * intToFollowState, intToFollowship and toFollowState all pass the code to
     * FollowState.fromCode, so the three read the same.
     */
    fun intToFollowState(code: Int): FollowState = FollowState.fromCode(code)

    fun intToFollowship(code: Int): FollowState = FollowState.fromCode(code)

    fun toFollowState(code: Int): FollowState = FollowState.fromCode(code)

    fun intToCorner(value: Int): Corner? = Corner.fromValue(value)

    /**
     * A null corner is written as 0. Reading 0 back gives whatever Corner.fromValue returns for
     * it, and this class does not decide that.
     */
    fun pojoTypeToInt(corner: Corner?): Int = corner?.value ?: 0

    /**
     * Matches on MediaType2.code, and an unmatched code reads as MediaType2.UNKNOWN, so
     * answerFormatToInt then writes UNKNOWN's code and not the original one.
     */
    fun intToAnswerFormat(code: Int): MediaType2 =
        MediaType2.values().firstOrNull { it.code == code } ?: MediaType2.UNKNOWN

    fun answerFormatToInt(format: MediaType2): Int = format.code

    fun intToCacheState(code: Int): QuestionState = QuestionState.fromCode(code)

    fun cacheStateToInt(state: QuestionState): Int = state.getCode()

    /**
     * first() throws NoSuchElementException for a code that no AnswerStatus has, so a stray value
     * in this column fails the whole read.
     */
    fun intToStatus(code: Int): AnswerStatus = AnswerStatus.values().first { it.code == code }

    fun statusToInt(status: AnswerStatus): Int = status.code

    /**
     * A null column stays null, but a non-null code that no AnswerType carries throws
     * NoSuchElementException.
     */
    fun integerToEntityType(code: Int?): AnswerType? = code?.let { c -> AnswerType.values().first { it.code == c } }

    fun entityTypeToInteger(type: AnswerType?): Int? = type?.code

    /**
     * Compares against getCode() and throws NoSuchElementException when no UploadStatus matches.
     */
    fun integerToUploadState(code: Int): UploadStatus = UploadStatus.values().first { it.getCode() == code }

    fun uploadStateToInt(status: UploadStatus): Int = status.getCode()

    /**
     * Throws NoSuchElementException on an unmatched code, and intToMediaKind reads through this
     * same lookup.
     */
    fun intToUploadType(code: Int): UploadType = UploadType.values().first { it.code == code }

    fun intToMediaKind(code: Int): UploadType = intToUploadType(code)

    fun mediaKindToInt(type: UploadType): Int = type.code

    /**
     * FeedSource.fromCode decides what an unknown code becomes, and pojoKindToInt writes getCode()
     * back.
     */
    fun intToPojoKind(code: Int): FeedSource = FeedSource.fromCode(code)

    fun pojoKindToInt(source: FeedSource): Int = source.getCode()

    /**
     * An unmatched code reads as BlockType.UNKNOWN.
     */
    fun intToQuestionType(code: Int): BlockType = BlockType.values().firstOrNull { it.code == code } ?: BlockType.UNKNOWN

    fun questionTypeToInt(type: BlockType): Int = type.code

    /**
     * From here to attachmentTypeToInt, the methods only write. Each stores the property its type
     * exposes, which is code, getCode(), index or order, so the column holds that property and not
     * the ordinal.
     */
    fun deliveryStatusToInt(status: PendingMediaQuestion.SubmissionStatus): Int = status.code

    fun entityKindToInt(scope: FollowingScope): Int = scope.code

    fun feedTypeToInt(type: FeedItemType): Int = type.code

    /**
     * PostState is stored by its index and ParticipantType by its order, so reordering or
     * renumbering either enum changes what the stored values mean.
     */
    fun fromActionState(state: PostState): Int = state.index

    fun groupParticipantTypeToInt(type: ParticipantType): Int = type.order

    fun itemTypeToInt(network: CachedFriend.SocialNetwork): Int = network.code

    fun attachmentKindToInt(type: SuggestedProfileIn.SuggestedProfileType): Int = type.code

    fun attachmentTypeToInt(type: NotificationType): Int = type.getCode()

    /**
     * An empty list is written as null, not as an empty string, so reading it back through
     * splitStrings gives null. For example, ["a", "b"] is written as "a,b".
     */
    fun joinStrings(items: List<String>?): String? = items?.takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * Splits on every comma. A stored item that itself held a comma, such as "a,b", comes back as
     * two items, ["a", "b"].
     */
    fun splitStrings(value: String?): List<String>? = value?.split(",")

    fun toStringList(value: String?): List<String>? = splitStrings(value)

    /**
     * Like every parse method below, null bytes stay null, and bytes that are not a valid message
     * make parseFrom throw InvalidProtocolBufferException.
     */
    fun parseAnswerPhoto(bytes: ByteArray?): AnswerProto.AnswerPhoto? = bytes?.let { AnswerProto.AnswerPhoto.parseFrom(it) }

    fun answerPhotoToBytes(photo: AnswerProto.AnswerPhoto?): ByteArray? = photo?.toByteArray()

    fun parseAnswerVideo(bytes: ByteArray?): AnswerProto.AnswerVideo? = bytes?.let { AnswerProto.AnswerVideo.parseFrom(it) }

    fun answerVideoToBytes(video: AnswerProto.AnswerVideo?): ByteArray? = video?.toByteArray()

    fun parseAnswerTopic(bytes: ByteArray?): AnswerProto.Topic? = bytes?.let { AnswerProto.Topic.parseFrom(it) }

    fun answerTopicToBytes(topic: AnswerProto.Topic?): ByteArray? = topic?.toByteArray()

    fun parseLinearGradient(bytes: ByteArray?): AnswerProto.LinearGradient? =
        bytes?.let { AnswerProto.LinearGradient.parseFrom(it) }

    fun linearGradientToBytes(gradient: AnswerProto.LinearGradient?): ByteArray? = gradient?.toByteArray()

    fun parseBackgroundImage(bytes: ByteArray?): AnswerProto.BackgroundImage? =
        bytes?.let { AnswerProto.BackgroundImage.parseFrom(it) }

    fun backgroundImageToBytes(image: AnswerProto.BackgroundImage?): ByteArray? = image?.toByteArray()

    fun parseMentions(bytes: ByteArray?): AnswerProto.Mentions? = bytes?.let { AnswerProto.Mentions.parseFrom(it) }

    fun mentionsToBytes(mentions: AnswerProto.Mentions?): ByteArray? = mentions?.toByteArray()

    /**
     * ThinAnswer is only written here, and no parse method for it appears in this class.
     */
    fun thinAnswerToBytes(answer: AnswerProto.ThinAnswer?): ByteArray? = answer?.toByteArray()

    fun parseInterestGroups(bytes: ByteArray?): InterestProto.InterestGroups? =
        bytes?.let { InterestProto.InterestGroups.parseFrom(it) }

    fun interestGroupsToBytes(groups: InterestProto.InterestGroups?): ByteArray? = groups?.toByteArray()

    fun parseBasicQuestion(bytes: ByteArray?): QuestionProto.BasicQuestion? =
        bytes?.let { QuestionProto.BasicQuestion.parseFrom(it) }

    fun basicQuestionToBytes(question: QuestionProto.BasicQuestion?): ByteArray? = question?.toByteArray()

    fun parseQuestionPhoto(bytes: ByteArray?): QuestionProto.QuestionPhoto? =
        bytes?.let { QuestionProto.QuestionPhoto.parseFrom(it) }

    fun questionPhotoToBytes(photo: QuestionProto.QuestionPhoto?): ByteArray? = photo?.toByteArray()

    fun parseQuestionVideo(bytes: ByteArray?): QuestionProto.QuestionVideo? =
        bytes?.let { QuestionProto.QuestionVideo.parseFrom(it) }

    fun questionVideoToBytes(video: QuestionProto.QuestionVideo?): ByteArray? = video?.toByteArray()

    fun parseQuestionTopic(bytes: ByteArray?): QuestionProto.QuestionTopic? =
        bytes?.let { QuestionProto.QuestionTopic.parseFrom(it) }

    fun questionTopicToBytes(topic: QuestionProto.QuestionTopic?): ByteArray? = topic?.toByteArray()

    fun parseProfileTheme(bytes: ByteArray?): ProfileProto.ProfileThemeProto? =
        bytes?.let { ProfileProto.ProfileThemeProto.parseFrom(it) }

    /**
     * toProfileTheme, toProfilePhotos and toZodiacSign forward to the matching parse method.
     */
    fun toProfileTheme(bytes: ByteArray?): ProfileProto.ProfileThemeProto? = parseProfileTheme(bytes)

    fun parseProfilePhotos(bytes: ByteArray?): ProfileProto.ProfilePhotosProto? =
        bytes?.let { ProfileProto.ProfilePhotosProto.parseFrom(it) }

    fun toProfilePhotos(bytes: ByteArray?): ProfileProto.ProfilePhotosProto? = parseProfilePhotos(bytes)

    fun profilePhotosToBytes(photos: ProfileProto.ProfilePhotosProto?): ByteArray? = photos?.toByteArray()

    fun parseZodiacSign(bytes: ByteArray?): ProfileProto.ZodiacSign? = bytes?.let { ProfileProto.ZodiacSign.parseFrom(it) }

    fun toZodiacSign(bytes: ByteArray?): ProfileProto.ZodiacSign? = parseZodiacSign(bytes)

    fun zodiacSignToBytes(sign: ProfileProto.ZodiacSign?): ByteArray? = sign?.toByteArray()

    fun intToChatMediaKind(code: Int): ChatMediaType = ChatMediaType.values().firstOrNull { it.code == code } ?: ChatMediaType.UNKNOWN

    /**
     * Any code but OK's reads as UPLOADING, as the chat DAO reads it.
     */
    fun intToChatMediaState(code: Int): ChatMediaState = if (code == ChatMediaState.OK.code) ChatMediaState.OK else ChatMediaState.UPLOADING

    /**
     * A null string stays null, and any other string goes to Uri.parse as stored.
     */
    fun stringToUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    fun parseChatPhoto(bytes: ByteArray?): ChatPhotoProto.ChatPhoto? = bytes?.let { ChatPhotoProto.ChatPhoto.parseFrom(it) }

    fun parseChatAudio(bytes: ByteArray?): ChatAudioProto.ChatAudio? = bytes?.let { ChatAudioProto.ChatAudio.parseFrom(it) }

    /**
     * A chat message's type column; unknown codes read as MessageType.UNKNOWN.
     */
    fun integerToSendState(code: Int): MessageType = MessageType.fromCode(code)

    /**
     * Throws NoSuchElementException for a code that no MessageStatus carries, unlike
     * integerToSendState above, which goes through MessageType.fromCode.
     */
    fun intToMessageSyncState(code: Int): MessageStatus = MessageStatus.values().first { it.code == code }

    fun parseGiphyGif(bytes: ByteArray?): GiphyProto.GiphyGif? = bytes?.let { GiphyProto.GiphyGif.parseFrom(it) }
}
