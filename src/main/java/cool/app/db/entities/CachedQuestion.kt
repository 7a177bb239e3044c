/*
 * Holds a question as it is cached locally, with its topic, photo and video stored as
 * QuestionProto messages. The companion builds one from three sources: a REST Question, a REST
 * QuestionWithFeed, or an EventMessage. Each factory passes its nested values through the matching
 * toTopicProto, toPhotoProto or toVideoProto overload, and each overload turns a null input into a
 * null field. Only fromFeed fills answerCount and answered, so questions built by the other two
 * factories keep the defaults 0 and false.
 */
package cool.app.db.entities

import app.proto.ContainerMessage2
import app.proto.EventMessage
import app.proto.LabelledItems
import app.proto.StringPairMessage
import cool.app.db.pojo.FeedSource
import cool.f3.api.rest.model.v1.Question
import cool.f3.api.rest.model.v1.QuestionPhoto
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.api.rest.model.v1.QuestionVideo
import cool.f3.api.rest.model.v1.QuestionWithFeed
import cool.question.QuestionProto

data class CachedQuestion(
    val id: String,
    val text: String,
    val createTime: Long,
    val expireTime: Long,
    val type: FeedSource,
    val userId: String?,
    val timeOrder: Long,
    val topic: QuestionProto.QuestionTopic?,
    val photo: QuestionProto.QuestionPhoto?,
    val video: QuestionProto.QuestionVideo?,
    val answerCount: Int = 0,
    val answered: Boolean = false
) {
    override fun toString(): String =
        "QuestionIn(id=$id, text=$text, createTime=$createTime, expireTime=$expireTime, type=$type, userId=$userId, timeOrder=$timeOrder, topic=$topic, photo=$photo, video=$video, answerCount=$answerCount, isAnswered=$answered)"


    companion object {

        /**
         * createTime is passed twice, once as createTime and once as timeOrder. The type string is
         * parsed with FeedSource.fromString.
         */
        fun fromApi(q: Question): CachedQuestion {
            return CachedQuestion(
                q.questionId,
                q.text,
                q.createTime,
                q.expireTime,
                FeedSource.fromString(q.type),
                q.basicProfile?.userId,
                q.createTime,
                toTopicProto(q.topic),
                toPhotoProto(q.photo),
                toVideoProto(q.video)
            )
        }

        /**
         * This uses the same mapping as fromApi and also fills the answer fields. A null
         * notExpiredAnswerCount becomes 0 and a null answered becomes false. For example, a feed
         * item with a null count and answered true yields answerCount 0 and answered true.
         */
        fun fromFeed(q: QuestionWithFeed): CachedQuestion {
            return CachedQuestion(
                q.questionId,
                q.text,
                q.createTime,
                q.expireTime,
                FeedSource.fromString(q.type),
                q.basicProfile?.userId,
                q.createTime,
                toTopicProto(q.topic),
                toPhotoProto(q.photo),
                toVideoProto(q.video),
                q.notExpiredAnswerCount ?: 0,
                q.answered ?: false
            )
        }


        /**
         * Event fields are read by position. label becomes the text, and createdAt fills both
         * createTime and timeOrder. updatedAt becomes expireTime, note is parsed as the feed
         * source, and meta's title becomes userId. extra, textBody and binaryBody go to the topic,
         * photo and video converters.
         */
        fun fromMqtt(questionMqtt: EventMessage): CachedQuestion = CachedQuestion(
            questionMqtt.id,
            questionMqtt.label,
            questionMqtt.createdAt,
            questionMqtt.updatedAt,
            FeedSource.fromString(questionMqtt.note),
            questionMqtt.meta?.title,
            questionMqtt.createdAt,
            toTopicProto(questionMqtt.extra),
            toPhotoProto(questionMqtt.textBody),
            toVideoProto(questionMqtt.binaryBody)
        )

        /**
         * Copies the photo id and turns each size into a built QuestionPhotoSize, keeping list
         * order. An empty sizes list gives a photo with no sizes.
         */
        fun toPhotoProto(photo: QuestionPhoto?): QuestionProto.QuestionPhoto? =
            photo?.let { p ->
                QuestionProto.QuestionPhoto.newBuilder().apply {
                    setId(p.id)
                    addAllSizes(
                        p.sizes.map {
                            QuestionProto.QuestionPhotoSize.newBuilder().apply {
                                setWidth(it.width)
                                setHeight(it.height)
                                setUrl(it.url)
                            }.build()
                        }
                    )
                }.build()
            }


        /**
         * The label becomes the photo id; each entry's kind, index and text fill width, height
         * and url.
         */
        fun toPhotoProto(photo: LabelledItems?): QuestionProto.QuestionPhoto? =
            photo?.let { p ->
                QuestionProto.QuestionPhoto.newBuilder().apply {
                    setId(p.label)
                    // Each entry becomes one size, kept in entry order. An empty entries list
                    // leaves sizes empty.
                    addAllSizes(
                        p.entries.map {
                            QuestionProto.QuestionPhotoSize.newBuilder().apply {
                                setWidth(it.kind)
                                setHeight(it.index)
                                setUrl(it.text)
                            }.build()
                        }
                    )
                }.build()
            }

        /**
         * Copies questionTopicId and text into a new proto topic. A null input yields null.
         */
        fun toTopicProto(topic: QuestionTopic?): QuestionProto.QuestionTopic? =
            topic?.let { t ->
                QuestionProto.QuestionTopic.newBuilder().apply {
                    setId(t.questionTopicId)
                    setText(t.text)
                }.build()
            }

        /**
         * first becomes the topic id and second its text; null input yields null.
         */
        fun toTopicProto(topic: StringPairMessage?): QuestionProto.QuestionTopic? =
            topic?.let { t ->
                QuestionProto.QuestionTopic.newBuilder().apply {
                    setId(t.first)
                    setText(t.second)
                }.build()
            }

        /**
         * Copies the id and screenshot URL, then adds one QuestionVideoSize per entry of sizes in
         * the same order.
         */
        fun toVideoProto(video: QuestionVideo?): QuestionProto.QuestionVideo? =
            video?.let { v ->
                QuestionProto.QuestionVideo.newBuilder().apply {
                    setId(v.id)
                    setScreenshotUrl(v.screenshotUrl)
                    addAllSizes(
                        v.sizes.map {
                            QuestionProto.QuestionVideoSize.newBuilder().apply {
                                setWidth(it.width)
                                setHeight(it.height)
                                setUrl(it.url)
                            }.build()
                        }
                    )
                }.build()
            }

        /**
         * first fills id and second the screenshot URL; each primary item's index, count and
         * label fill width, height and url.
         */
        fun toVideoProto(video: ContainerMessage2?): QuestionProto.QuestionVideo? =
            video?.let { v ->
                QuestionProto.QuestionVideo.newBuilder().apply {
                    setId(v.first)
                    setScreenshotUrl(v.second)
                    // Adds one size per primary item, in list order.
                    addAllSizes(
                        v.primaryItems.map {
                            QuestionProto.QuestionVideoSize.newBuilder().apply {
                                setWidth(it.index)
                                setHeight(it.count)
                                setUrl(it.label)
                            }.build()
                        }
                    )
                }.build()
            }
    }
}
