/*
 * Models whether a follow is active, requested or absent, and converts it to and from a lowercase
 * name and an integer code.
 */
package cool.app.db.entities

enum class FollowState {
    FOLLOWING {
        override fun getCode(): Int = 1
    },
    REQUESTED {
        override fun getCode(): Int = 2
    },
    NONE {
        override fun getCode(): Int = 0
    };

    abstract fun getCode(): Int

    companion object {
        /**
         * Only the exact lowercase names match. Null or any other text, including other casing,
         * falls back to NONE.
         */
        fun fromName(name: String?): FollowState {
            return when (name) {
                "following" -> FollowState.FOLLOWING
                "requested" -> FollowState.REQUESTED
                else -> FollowState.NONE
            }
        }

        /**
         * This reverses getCode. Unknown codes such as 5 map to NONE.
         */
        fun fromCode(code: Int): FollowState {
            return when (code) {
                1 -> FollowState.FOLLOWING
                2 -> FollowState.REQUESTED
                else -> FollowState.NONE
            }
        }
    }
}
