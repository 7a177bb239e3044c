/*
 * Reads a background image size's width, the getter pickBackgroundImageSize passes when choosing
 * from a list.
 */
package cool.f3.data.answers

import cool.answer.AnswerProto

internal object BackgroundImageSizeWidthOfList : (AnswerProto.BackgroundImageSize) -> Int {
    override fun invoke(size: AnswerProto.BackgroundImageSize): Int {
        return size.width
    }
}
