/*
 * A notice has a type, a text and an optional action with its click handler, and it is shown by
 * handing it to a NoticeService. The constructor is private, so the factory below is the only
 * shown way to build one.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import kotlin.Unit

class Notice private constructor(
    val type: NoticeType,
    val text: String,
    val action: String?,
    val onClick: (() -> Unit)?
) {
    companion object Factory {
        // Creates a notice of the ALERT type
        fun create(text: String, action: String? = null, onClick: (() -> Unit)? = null): Notice {
            // This factory always yields ALERT, so SUCCESS and NORMAL notices cannot be made
            // through it.
            return Notice(NoticeType.ALERT, text, action, onClick)
        }
    }

    enum class NoticeType { SUCCESS, ALERT, NORMAL }

    fun show(noticeService: NoticeService) {
        noticeService.show(this)
    }
}
