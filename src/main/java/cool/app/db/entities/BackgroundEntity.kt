/*
 * Converts backgrounds from three sources into AnswerProto.Background messages: the stored entity,
 * a REST Background and an MQTT Record2. An entity keeps its gradient and image already converted
 * to AnswerProto messages. So create runs the same private REST converters that the companion
 * toProto uses, and the instance toProto only copies the stored messages into a builder. Every
 * converter maps null input to null, and each optional part is set on a builder only when its
 * converter returned a value.
 */
package cool.app.db.entities

import cool.answer.AnswerProto
import cool.f3.api.rest.model.v1.Background
import cool.f3.api.rest.model.v1.BackgroundImage
import cool.f3.api.rest.model.v1.LinearGradient
import cool.f3.api.rest.model.v1.Size
import app.proto.Item2 as Entry
import app.proto.EntryList
import app.proto.Record2
import app.proto.TypedEntry

data class BackgroundEntity(
    val id: String,
    val order: Int,
    val setId: String,
    val linearGradient: AnswerProto.LinearGradient?,
    val backgroundImage: AnswerProto.BackgroundImage?
) {
    /**
     * Copies the id and the stored messages; order and setId are not written, so the message
     * carries only id, gradient and image.
     */
    fun toProto(): AnswerProto.Background = AnswerProto.Background.newBuilder().apply {
        id = this@BackgroundEntity.id
        // A builder takes no null: a gradient has no image and an image no gradient.
        this@BackgroundEntity.linearGradient?.let { linearGradient = it }
        this@BackgroundEntity.backgroundImage?.let { backgroundImage = it }
    }.build()

    override fun toString(): String =
        "Background(id=$id, order=$order, setId=$setId, linearGradient=$linearGradient, " +
            "backgroundImage=$backgroundImage)"

    companion object {
        /**
         * Null in gives null out; a background with neither gradient nor image still yields a
         * message holding just id and order.
         */
        fun toProto(background: Background?): AnswerProto.Background? = background
            ?.let { bg ->
                AnswerProto.Background.newBuilder().apply {
                    id = bg.id
                    linearGradientToProto(bg.linearGradient)?.let { linearGradient = it }
                    toBackgroundImageProto(bg.backgroundImage)?.let { backgroundImage = it }
                    order = bg.order
                }.build()
            }

        /**
         * The record's kind becomes the id, its detail the gradient and its entries the image; no
         * order is set on this path.
         */
        fun mqttToProto(record: Record2?): AnswerProto.Background? = record?.let {
            AnswerProto.Background.newBuilder().apply {
                id = it.kind
                mqttLinearGradientToProto(it.detail)?.let { g -> linearGradient = g }
                mqttBackgroundImageToProto(it.entries)?.let { img -> backgroundImage = img }
            }.build()
        }

        private fun toBackgroundImageProto(image: BackgroundImage?): AnswerProto.BackgroundImage? = image
            ?.let {
                AnswerProto.BackgroundImage.newBuilder().apply {
                    addAllSizes(
                        it.sizes.map { size: Size ->
                            AnswerProto.BackgroundImageSize.newBuilder().apply {
                                width = size.width
                                height = size.height
                                url = size.url
                            }.build()
                        }
                    )
                }.build()
            }

        /**
         * Each item's index becomes a width, its weight a height and its text a URL, in list
         * order; an empty list gives an image with no sizes.
         */
        private fun mqttBackgroundImageToProto(entryList: EntryList?): AnswerProto.BackgroundImage? = entryList?.let {
            AnswerProto.BackgroundImage.newBuilder().apply {
                addAllSizes(
                    it.items.map { item: Entry ->
                        AnswerProto.BackgroundImageSize.newBuilder().apply {
                            width = item.index
                            height = item.weight
                            url = item.text
                        }.build()
                    }
                )
            }.build()
        }

        private fun linearGradientToProto(gradient: LinearGradient?): AnswerProto.LinearGradient? = gradient
            ?.let {
                AnswerProto.LinearGradient.newBuilder().apply {
                    angle = it.angle
                    color1 = it.color1
                    color2 = it.color2
                }.build()
            }

        /**
         * Field mapping: kind to angle, name to color1, label to color2.
         */
        private fun mqttLinearGradientToProto(entry: TypedEntry?): AnswerProto.LinearGradient? = entry?.let {
            AnswerProto.LinearGradient.newBuilder().apply {
                angle = it.kind
                color1 = it.name
                color2 = it.label
            }.build()
        }

        /**
         * Converts gradient and image once here, so the entity can later become a message without
         * the REST model.
         */
        fun create(setId: String, background: Background) = BackgroundEntity(
            id = background.id,
            linearGradient = linearGradientToProto(background.linearGradient),
            backgroundImage = toBackgroundImageProto(background.backgroundImage),
            order = background.order,
            setId = setId
        )
    }
}
