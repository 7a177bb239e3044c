/*
 * Models a question's lifecycle state with fixed integer codes and strict conversions from names
 * and codes.
 */
package cool.app.db.entities

import java.util.Locale

enum class QuestionState {
    ACTIVE {
        override fun getCode(): Int = 0
    },
    EXPIRED {
        override fun getCode(): Int = 1
    },
    DELETED {
        override fun getCode(): Int = 2
    };

    abstract fun getCode(): Int

    companion object {
        fun fromName(state: String): QuestionState {
            // Uppercasing with Locale.ENGLISH makes matching case-insensitive and independent of
            // the device locale, so "expired" becomes "EXPIRED".
            val upperCase = state.uppercase(Locale.ENGLISH)

            return when (upperCase) {
                "ACTIVE" -> QuestionState.ACTIVE
                "EXPIRED" -> QuestionState.EXPIRED
                "DELETED" -> QuestionState.DELETED
                else -> throw IllegalArgumentException("Invalid state $state")
            }
        }

        /**
         * This reverses getCode. Any code outside 0 to 2, such as 3, throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromCode(code: Int): QuestionState {
            return when (code) {
                0 -> QuestionState.ACTIVE
                1 -> QuestionState.EXPIRED
                2 -> QuestionState.DELETED
                else -> throw IllegalArgumentException("Invalid code $code")
            }
        }
    }
}
