/*
 * Supplies the width of a REST-model answer photo size, the getter pickAnswerPhotoSizeFromList
 * passes to pickSizeByWidth.
 */
package cool.f3.data.answers

import cool.f3.api.rest.model.v1.AnswerPhotoSize

internal object AnswerPhotoSizeWidth : (AnswerPhotoSize) -> Int {
    override fun invoke(size: AnswerPhotoSize): Int {
        return size.width
    }
}
