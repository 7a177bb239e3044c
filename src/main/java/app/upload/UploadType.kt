/*
 * Answer and question upload kinds, photo or video, with integer codes.
 */
package app.upload

enum class UploadType(val code: Int) {
    ANSWER_PHOTO(0),

    ANSWER_VIDEO(1),

    QUESTION_PHOTO(2),

    QUESTION_VIDEO(3),
}
