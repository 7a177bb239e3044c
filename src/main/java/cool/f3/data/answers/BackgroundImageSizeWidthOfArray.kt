/*
 * Reads a background image size's width for pickBackgroundImageSizeFromArray to compare against
 * the requested width.
 */
package cool.f3.data.answers

import cool.answer.AnswerProto

internal object BackgroundImageSizeWidthOfArray : (AnswerProto.BackgroundImageSize) -> Int {
    override fun invoke(size: AnswerProto.BackgroundImageSize): Int {
        return size.width
    }
}
