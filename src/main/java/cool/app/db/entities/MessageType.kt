/*
 * Lists message kinds, each with an integer code, and resolves a kind back from either that code
 * or a lowercase key string.
 */
package cool.app.db.entities

enum class MessageType(val typeCode: Int) {
    TEXT(typeCode = 0),
    ANSWER(typeCode = 1),
    PHOTO(typeCode = 2),
    GIPHY(typeCode = 3),
    EMOJI(typeCode = 4),
    AUDIO(typeCode = 5),
    POST(typeCode = 6),
    SYSTEM(typeCode = 99),
    UNKNOWN(typeCode = -1);

    companion object {
        /**
         * Inverse of typeCode; a code that is not listed, such as 7, yields UNKNOWN instead of
         * throwing.
         */
        fun fromCode(code: Int): MessageType {
            return when (code) {
                0 -> TEXT
                1 -> ANSWER
                2 -> PHOTO
                3 -> GIPHY
                4 -> EMOJI
                5 -> AUDIO
                6 -> POST
                99 -> SYSTEM
                else -> UNKNOWN
            }
        }

        /**
         * Returns null only for a null key; an unrecognised key such as "video" yields UNKNOWN.
         */
        fun fromKey(key: String?): MessageType? {
            return when (key) {
                null -> null
                "text" -> TEXT
                "answer" -> ANSWER
                "photo" -> PHOTO
                "giphy" -> GIPHY
                "emoji" -> EMOJI
                "audio" -> AUDIO
                "post" -> POST
                "system" -> SYSTEM
                else -> UNKNOWN
            }
        }
    }
}
