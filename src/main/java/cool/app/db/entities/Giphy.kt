/*
 * Wraps a Giphy gif as an id plus a protobuf blob. fromRest copies a REST gif into that proto,
 * including four image renditions, while fromProto wraps an existing proto unchanged.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.api.rest.model.v1.GiphyImage
import cool.media.giphy.GiphyProto

data class Giphy(
        val id: String,

        val blob: GiphyProto.GiphyGif
) {
    companion object GiphyFactory {

        private fun toProtoImage(image: GiphyImage): GiphyProto.GiphyImage {
            return GiphyProto.GiphyImage.newBuilder().apply {
                url = image.url
                width = image.width
                height = image.height
                size = image.size
            }.build()
        }
        /**
         * Only the original, downsizedLarge, fixedHeightDownsampled and fixedHeight renditions are
         * copied, and any other REST images are dropped; the gif id is stored both in the row and
         * in the blob.
         */
        fun fromRest(giphyRest: GiphyGif): Giphy {
            return Giphy(
                    id = giphyRest.id,
                    blob = GiphyProto.GiphyGif.newBuilder().apply {
                        id = giphyRest.id
                        type = giphyRest.type
                        url = giphyRest.url

                        images = GiphyProto.GiphyImages.newBuilder().apply {
                            original = toProtoImage(giphyRest.images.original)
                            downsizedLarge = toProtoImage(giphyRest.images.downsizedLarge)
                            fixedHeightDownsampled = toProtoImage(giphyRest.images.fixedHeightDownsampled)
                            fixedHeight = toProtoImage(giphyRest.images.fixedHeight)
                        }.build()
                    }.build()
            )
        }

        /**
         * The row id is read from the proto's own id field, so the two stay equal.
         */
        fun fromProto(giphyProto: GiphyProto.GiphyGif): Giphy {
            return Giphy(
                    id = giphyProto.id,
                    blob = giphyProto
            )
        }
    }
}
