/*
 * Delegates to pickSizeByWidth, selecting among question photo sizes by their width field.
 */
package cool.f3.data.questions

import cool.f3.data.answers.pickSizeByWidth
import cool.question.QuestionProto.QuestionPhotoSize

fun findClosestPhotoSize(sizes: Array<QuestionPhotoSize>, width: Int): QuestionPhotoSize =
    pickSizeByWidth(sizes, width) { it.width }
