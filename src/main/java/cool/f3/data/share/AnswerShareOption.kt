/*
 * Describes one share choice by an id plus string and drawable resources for its label and icon.
 */
package cool.f3.data.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AnswerShareOption(
        val id: Int,
        @StringRes val textRes: Int,
        @DrawableRes  val iconRes: Int
)
