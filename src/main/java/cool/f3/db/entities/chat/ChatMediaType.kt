/*
 * Enumerates chat media kinds, each constant overriding the abstract integer code; UNKNOWN uses
 * -1.
 */
package cool.f3.db.entities.chat

enum class ChatMediaType {
    PHOTO {
        override val code: Int
            get() = 0
    },
    AUDIO {
        override val code: Int
            get() = 1
    },
    UNKNOWN {
        override val code: Int
            get() = -1
    };

    abstract val code: Int

    companion object
}
