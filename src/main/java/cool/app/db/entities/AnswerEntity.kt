/*
 * Holds one answer as a single record and builds that record from either of two sources: a REST
 * answer model or an MQTT `Document`. Both mappers turn nested question and profile data into
 * `QuestionProto` messages, fill missing colours and counts with defaults, and leave the remaining
 * fields at their constructor defaults. Question media and topics are converted through
 * `QuestionConverter`. `isExpired` is the only behaviour on the record itself and compares a
 * caller-supplied time with `expireTime`.
 */
package cool.app.db.entities

import android.graphics.Color
import cool.answer.AnswerProto
import cool.f3.api.rest.model.v1.BasicQuestion
import cool.f3.api.rest.model.v1.AnswerType
import cool.app.db.entities.CachedQuestion as QuestionConverter
import cool.app.db.entities.MediaType2 as AnswerFormat
import cool.app.db.entities.QuestionState as AnswerState
import cool.app.db.pojo.AnswerStatus
import cool.app.db.pojo.Corner
import cool.f3.interest.InterestProto
import cool.question.QuestionProto
import app.proto.Document
import app.proto.EventMessage
import app.proto.Item

/**
 * Colours are kept as the raw strings the mappers receive; only the topic built in
 * `restTopicToProto` parses them into ints. `transcripts`, `uploadId`, `hideQuestionTopic` and
 * `status` are never set by either mapper, so records built here always carry their defaults.
 */
data class AnswerEntity(
        val id: String,
        val userId: String,
        val question: QuestionProto.BasicQuestion?,
        val questionPosition: Int,
        val mediaBackgroundColor: String,
        val questionTextColor: String,
        val mediaPosition: Corner?,
        val answerFormat: AnswerFormat,
        val photo: AnswerProto.AnswerPhoto?,
        val video: AnswerProto.AnswerVideo?,
        val viewsCount: Long?,
        val likesCount: Long?,
        val isLiked: Boolean,
        val isHighlighted: Boolean,
        val createTime: Long,
        val expireTime: Long,
        val transcripts: String? = null,
        val questionId: String? = null,
        val uploadId: Long? = null,
        val status: AnswerStatus = AnswerStatus.OK,
        val hideQuestionTopic: Boolean? = null,
        val topic: AnswerProto.Topic? = null,
        val reactionsCount: Int = 0,
        val answerType: AnswerType,
        val answerState: AnswerState,
        val mentions: AnswerProto.Mentions?,
        val interestGroups: InterestProto.InterestGroups?
) {
    /**
     * Uses a strict comparison, so an answer is still live at its exact expiry instant. With
     * expireTime 1000, a time of 1000 gives false and 1001 gives true. The caller must pass a time
     * in the same unit as `expireTime`.
     */
    fun isExpired(time: Long): Boolean {
        return time > expireTime
    }

    @Suppress("RemoveRedundantQualifierName")
    companion object AnswerMapper {
        /**
         * Maps the REST profile into the proto profile that `restQuestionToProto` attaches to a
         * question. A null profile yields null, and the caller then skips `setProfile`.
         */
        private fun toProtoProfile(
                profile: cool.f3.api.rest.model.v1.BasicProfile?
        ): QuestionProto.BasicProfile? {
            if (profile == null) {
                return null
            }
            return QuestionProto.BasicProfile
                    .newBuilder()
                    .apply {
                        setId(profile.userId)
                        setName(profile.name)
                        setUsername(profile.username)
                        // A missing avatar URL and a missing anonymous-questions flag become an
                        // empty string and false. This way the builder never receives null for
                        // these two fields.
                        setAvatarUrl(profile.avatarUrl ?: "")
                        setAllowAnonymousQuestions(profile.allowAnonymousQuestions ?: false)
                        // Following is true only when the parsed state is exactly `FOLLOWING`;
                        // every other parsed state maps to false.
                        setFollowing(FollowState.fromName(profile.followship) == FollowState.FOLLOWING)
                        // Matching is exact and case-sensitive: "male" gives MALE, while "Male",
                        // null or any other value gives UNKNOWN.
                        setGender(when (profile.gender) {
                            "male" -> QuestionProto.BasicProfile.Gender.MALE
                            "female" -> QuestionProto.BasicProfile.Gender.FEMALE
                            else -> QuestionProto.BasicProfile.Gender.UNKNOWN
                        })
                        setIsVerified(profile.isVerified)
                        setIsPrivate(profile.isPrivateAccount)
                    }
                    .build()
        }

        /**
         * Reads the MQTT item's generic fields as profile fields: title becomes the id, subtitle
         * the name, description the username, category the avatar URL, label the follow state, url
         * the gender, visible the verified flag and enabled the private flag.
         */
        private fun mqttProfileToProto(
                item: Item?
        ): QuestionProto.BasicProfile? {
            if (item == null) {
                return null
            }

            return QuestionProto.BasicProfile
                    .newBuilder()
                    .apply {
                        setId(item.title)
                        setName(item.subtitle)
                        setUsername(item.description)
                        setAvatarUrl(item.category ?: "")
                        // The item carries no value for this flag, so profiles from MQTT always
                        // report anonymous questions as not allowed.
                        setAllowAnonymousQuestions(false)
                        setFollowing(FollowState.fromName(item.label) == FollowState.FOLLOWING)

                        val gender = when (item.url) {
                            "male" -> QuestionProto.BasicProfile.Gender.MALE
                            "female" -> QuestionProto.BasicProfile.Gender.FEMALE
                            else -> QuestionProto.BasicProfile.Gender.UNKNOWN
                        }

                        setGender(gender)
                        setIsVerified(item.visible)
                        setIsPrivate(item.enabled)
                    }
                    .build()
        }

        /**
         * Builds the question from the MQTT header; `id` becomes the question id and `label` the
         * text. Unlike `restQuestionToProto`, it never calls `setType`, so the type stays at the
         * proto default. Topic, video and photo come from `extra`, the binary body and the text
         * body.
         */
        private fun mqttQuestionToProto(
                header: EventMessage?
        ): QuestionProto.BasicQuestion? {
            if (header == null) {
                return null
            }

            return QuestionProto.BasicQuestion
                    .newBuilder()
                    .apply {
                        setId(header.id)

                        // The text is set only when present, because protobuf Java string setters
                        // throw on null. A header without a label therefore gives a question with
                        // the default text.
                        if (header.label != null) {
                            setText(header.label)
                        }

                        // Each optional part is attached only when its converter returns non-null,
                        // leaving that field unset otherwise.
                        mqttProfileToProto(header.meta)?.also {
                            setProfile(it)
                        }

                        QuestionConverter
                                .toTopicProto(header.extra)
                                ?.also {
                                    setTopic(it)
                                }

                        QuestionConverter
                                .toVideoProto(header.getBinaryBody())
                                ?.also {
                                    setVideo(it)
                                }

                        QuestionConverter
                                .toPhotoProto(header.getTextBody())
                                ?.also {
                                    setPhoto(it)
                                }
                    }
                    .build()
        }

        /**
         * Builds the answer's topic only when the REST answer has one. Text colour, background and
         * position are taken from the answer itself, not from the topic object.
         */
        private fun restTopicToProto(entity: cool.f3.api.rest.model.v1.Answer): AnswerProto.Topic? {
            if (entity.topic == null) return null
            val topic = entity.topic!!
            return AnswerProto.Topic
                    .newBuilder()
                    .apply {
                        setId(topic.questionTopicId)
                        setText(topic.text)
                        // A null colour string uses the fallback shown. A non-null string goes
                        // through `Color.parseColor`, which throws `IllegalArgumentException` on
                        // an unrecognised format, and that exception escapes `fromRest`.
                        setTextColor(entity.questionTextColor?.let(Color::parseColor) ?: Color.WHITE)
                        setBackgroundColor(
                                entity.mediaBackgroundColor?.let(Color::parseColor) ?: -8191786
                        )
                        // A null position becomes 50 here, while `fromRest` stores 0 for the same
                        // null in `questionPosition`. The two fields can therefore disagree for
                        // one answer.
                        setPosition(entity.questionPosition ?: 50)
                    }
                    .build()
        }

        /**
         * Creates [AnswerEntity] from backend entity
         */
        fun fromRest(restAnswer: cool.f3.api.rest.model.v1.Answer): AnswerEntity {
            // Nullable REST counts and flags are normalised: a null colour becomes "#000000" or
            // "#FFFFFF", a null position 0, null reactions 0, and `isLiked`/`highlighted` are true
            // only when explicitly true. An empty colour string is not replaced here, unlike in
            // `fromMqtt`.
            return AnswerEntity(
                    id = restAnswer.answerId,
                    userId = restAnswer.basicProfile.userId,
                    question = restQuestionToProto(restAnswer.basicQuestion),
                    questionPosition = restAnswer.questionPosition ?: 0,
                    mediaBackgroundColor = restAnswer.mediaBackgroundColor ?: "#000000",
                    questionTextColor = restAnswer.questionTextColor ?: "#FFFFFF",
                    mediaPosition = Corner.fromName(restAnswer.mediaPosition),
                    answerFormat = AnswerFormat.parse(restAnswer.answerFormat),
                    photo = restAnswer.photo.toAnswerPhotoProto(),
                    video = restAnswer.video.toAnswerVideoProto(),
                    viewsCount = restAnswer.viewsCount?.toLong(),
                    likesCount = restAnswer.likesCount?.toLong(),
                    isLiked = restAnswer.isLiked == true,
                    isHighlighted = restAnswer.highlighted == true,
                    createTime = restAnswer.createTime,
                    expireTime = restAnswer.expireTime,
                    questionId = restAnswer.basicQuestion?.questionId,
                    topic = restTopicToProto(restAnswer),
                    answerType = AnswerType.parse(restAnswer.answerType),
                    answerState = AnswerState.fromName(restAnswer.answerState),
                    reactionsCount = restAnswer.reactionsCount ?: 0,
                    mentions = restAnswer.mentions.toMentionsProto(),
                    interestGroups = restAnswer.interestGroups.toInterestGroupsProto()
            )
        }

        /**
         * Creates [AnswerEntity] from coming MQTT message
         */
        fun fromMqtt(mqttAnswer: Document): AnswerEntity {
            // The first payload is checked first, so a document carrying both payloads is classed
            // as PHOTO. A document with neither becomes UNKNOWN, even though both `photo` and
            // `video` are still passed to their converters below.
            val answerFormat = when {
                mqttAnswer.hasFirstPayload() -> AnswerFormat.PHOTO
                mqttAnswer.hasSecondPayload() -> AnswerFormat.VIDEO
                else -> AnswerFormat.UNKNOWN
            }

            // Maps the document's generic fields onto answer fields. For example, `limit` and
            // `offset` become the view and like counts, `visible` and `enabled` become liked and
            // highlighted, and `startTime`/`endTime` become the create and expire times. Mentions
            // and interest groups are always null for MQTT answers.
            return AnswerEntity(
                    id = mqttAnswer.name,
                    userId = mqttAnswer.detail.title,
                    question = mqttQuestionToProto(mqttAnswer.header),
                    questionPosition = mqttAnswer.priority,
                    mediaBackgroundColor = mqttAnswer.title.let {
                        // Both null and blank strings fall back to the default colour, so " " is
                        // stored as "#000000" here. The REST path would keep that same value as it
                        // is.
                        if (it.isNullOrBlank()) "#000000" else it
                    },
                    questionTextColor = mqttAnswer.description.let {
                        if (it.isNullOrBlank()) "#FFFFFF" else it
                    },
                    mediaPosition = Corner.fromName(mqttAnswer.subtitle),
                    answerFormat = answerFormat,
                    photo = mqttAnswer.firstPayload.toAnswerPhotoProtoFromDto(),
                    video = mqttAnswer.secondPayload.toAnswerVideoProtoFromDto(),
                    viewsCount = mqttAnswer.limit.toLong(),
                    likesCount = mqttAnswer.offset.toLong(),
                    isLiked = mqttAnswer.visible,
                    isHighlighted = mqttAnswer.enabled,
                    createTime = mqttAnswer.startTime,
                    expireTime = mqttAnswer.endTime,
                    answerType = AnswerType.parse(mqttAnswer.label),
                    answerState = AnswerState.fromName(mqttAnswer.note),
                    reactionsCount = mqttAnswer.rank,
                    questionId = mqttAnswer.header?.id,
                    mentions = null,
                    interestGroups = null
            )
        }

        /**
         * Public so other code can convert a REST question on its own; `fromRest` also uses it. A
         * null question gives null, and the answer then has no embedded question.
         */
        fun restQuestionToProto(question: BasicQuestion?): QuestionProto.BasicQuestion? {
            return if (question == null) {
                null
            } else {
                QuestionProto.BasicQuestion
                        .newBuilder()
                        .apply {
                            setId(question.questionId)
                            setText(question.text)

                            // Profile, topic, photo and video are each set only when their
                            // converter returns non-null, so absent parts stay unset in the proto.
                            toProtoProfile(question.basicProfile)?.also {
                                setProfile(it)
                            }

                            QuestionConverter
                                    .toTopicProto(question.topic)
                                    ?.also {
                                        setTopic(it)
                                    }

                            QuestionConverter
                                    .toPhotoProto(question.photo)
                                    ?.also {
                                        setPhoto(it)
                                    }

                            QuestionConverter
                                    .toVideoProto(question.video)
                                    ?.also {
                                        setVideo(it)
                                    }

                            // Only the four exact lowercase strings are recognised; null or any
                            // other value, such as "User", becomes UNKNOWN.
                            setType(when (question.type) {
                                "user" -> QuestionProto.BasicQuestion.Type.USER
                                "random" -> QuestionProto.BasicQuestion.Type.RANDOM
                                "around" -> QuestionProto.BasicQuestion.Type.AROUND
                                "question_of_the_day" -> QuestionProto.BasicQuestion.Type.QUESTION_OF_THE_DAY
                                else -> QuestionProto.BasicQuestion.Type.UNKNOWN
                            })
                        }
                        .build()
            }
        }
    }
}
