package cool.app.db.entities

import java.util.Locale

/**
 * Maps media format strings to codes. Lowercasing uses an English locale, so "PHOTO" or "Photo"
 * parse to PHOTO, and any other string gives UNKNOWN (-1).
 */
enum class MediaType2(val code: Int) {
    PHOTO(0),
    VIDEO(1),
    UNKNOWN(-1);

    companion object {
        fun parse(format: String): MediaType2 = when (format.lowercase(Locale.ENGLISH)) {
            "photo" -> PHOTO
            "video" -> VIDEO
            else -> UNKNOWN
        }
    }
}
