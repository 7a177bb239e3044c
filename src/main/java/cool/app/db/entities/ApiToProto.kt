/*
 * Converts REST model objects, plus the Group and Catalog types, into protobuf messages for
 * answers and interests. Each converter is an extension on a nullable receiver that returns null
 * for a null receiver. Otherwise it fills a fresh builder and maps each list element to its own
 * sub-message, keeping source order. The Group and Catalog variants copy their entry fields into
 * the size fields. Photo backgrounds come from BackgroundEntity and are set only when it returns a
 * non-null message.
 */
package cool.app.db.entities

import cool.answer.AnswerProto
import cool.f3.interest.InterestProto
import cool.f3.api.rest.model.v1.AnswerPhoto
import cool.f3.api.rest.model.v1.AnswerVideo
import cool.f3.api.rest.model.v1.InterestGroup
import cool.f3.api.rest.model.v1.Mention
import app.proto.Catalog
import app.proto.Group

/**
 * An empty list gives a non-null InterestGroups with no entries, which differs from the null
 * returned for a null list. The same holds for mentions.
 */
fun List<InterestGroup>?.toInterestGroupsProto(): InterestProto.InterestGroups? {
    return if (this != null) {
        val builder = InterestProto.InterestGroups.newBuilder()
        builder.addAllInterestGroups(this
                .map {
                    val i = InterestProto.InterestGroup.newBuilder()
                    i.id = it.interestGroupId
                    i.name = it.name
                    i.build()
                })
        return builder.build()
    } else {
        null
    }
}

/**
 * Each Mention becomes one proto Mention whose id is the user's id. For example, three mentions
 * give three entries in the same order.
 */
fun List<Mention>?.toMentionsProto(): AnswerProto.Mentions? {
    return if (this != null) {
        val builder = AnswerProto.Mentions.newBuilder()
        builder.addAllMentions(this
                .map {
                    val m = AnswerProto.Mention.newBuilder()
                    m.id = it.userId
                    m.username = it.username
                    m.build()
                })
        builder.build()
    } else {
        null
    }
}

/**
 * A photo with two sizes gives two AnswerPhotoSize entries in that order, each with the url, width
 * and height of its source size.
 */
fun AnswerPhoto?.toAnswerPhotoProto(): AnswerProto.AnswerPhoto? {
    val p = this ?: return null
    val b = AnswerProto.AnswerPhoto.newBuilder()
    b.id = p.id
    b.addAllSizes(p.sizes
            .map {
                val s = AnswerProto.AnswerPhotoSize.newBuilder()
                s.url = it.url
                s.width = it.width
                s.height = it.height

                s.build()
            })
    // Protobuf builder setters reject null: a photo without a background sets none (hasBackground is false).
    BackgroundEntity.toProto(p.background)?.let { b.background = it }
    return b.build()
}

/**
 * The group's name becomes the photo id. Each entry becomes one size, with priority as width,
 * level as height and label as url.
 */
fun Group?.toAnswerPhotoProtoFromDto(): AnswerProto.AnswerPhoto? {
    return if (this != null) {
        val builder = AnswerProto.AnswerPhoto.newBuilder()
        builder.id = this.name
        builder.addAllSizes(this.entries
                .map {
                    val sizeBuilder = AnswerProto.AnswerPhotoSize.newBuilder()
                    // Values are copied from the source entry (fields 1 to 3: width, height, url).
                    sizeBuilder.width = it.priority
                    sizeBuilder.height = it.level
                    sizeBuilder.url = it.label
                    sizeBuilder.build()
                })
        // Protobuf builder setters reject null: a group without a footer sets no background.
        BackgroundEntity.mqttToProto(this.footer)?.let { builder.background = it }
        builder.build()
    } else {
        null
    }
}

fun AnswerVideo?.toAnswerVideoProto(): AnswerProto.AnswerVideo? {
    val v = this ?: return null
    val b = AnswerProto.AnswerVideo.newBuilder()
    b.id = v.id
    // Protobuf builder setters reject null, so a missing screenshot URL is stored as an empty
    // string.
    b.screenshotUrl = v.screenshotUrl ?: ""
    b.addAllSizes(v.sizes
            .map {
                val s = AnswerProto.AnswerVideoSize.newBuilder()
                s.url = it.url
                s.width = it.width
                s.height = it.height

                s.build()
            })
    return b.build()
}

/**
 * The catalog name becomes the video id and its label the screenshot URL. Neither video converter
 * sets a background.
 */
fun Catalog?.toAnswerVideoProtoFromDto(): AnswerProto.AnswerVideo? {
    return if (this != null) {
        val builder = AnswerProto.AnswerVideo.newBuilder()
        builder.id = this.name
        builder.screenshotUrl = this.label
        builder.addAllSizes(this.items
                .map {
                    val sizeBuilder = AnswerProto.AnswerVideoSize.newBuilder()
                    // Values are copied from the source item (fields 1 to 3: width, height, url).
                    sizeBuilder.width = it.rank
                    sizeBuilder.height = it.score
                    sizeBuilder.url = it.tag
                    sizeBuilder.build()
                })
        builder.build()
    } else {
        null
    }
}
