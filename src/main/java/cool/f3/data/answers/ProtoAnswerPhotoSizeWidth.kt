/*
 * Reads a protobuf answer photo size's width for pickAnswerPhotoSize's comparison.
 */
package cool.f3.data.answers

import cool.answer.AnswerProto

internal object ProtoAnswerPhotoSizeWidth : (AnswerProto.AnswerPhotoSize) -> Int {
    override fun invoke(size: AnswerProto.AnswerPhotoSize): Int {
        return size.width
    }
}
