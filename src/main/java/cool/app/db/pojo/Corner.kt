/*
 * Maps the four question corners to and from names and the integer values 1 to 4.
 */
package cool.app.db.pojo

import java.util.Locale

enum class Corner {
    TOP_LEFT {
        override val value = 1
    },
    TOP_RIGHT {
        override val value = 2
    },
    BOTTOM_LEFT {
        override val value = 3
    },
    BOTTOM_RIGHT {
        override val value = 4
    };

    abstract val value : Int

    companion object{
        /**
         * The English locale keeps uppercasing independent of the device locale; null yields null,
         * and an unknown name makes valueOf throw.
         */
        fun fromName(name: String?) = name?.uppercase(Locale.ENGLISH)?.let { valueOf(it) }

        fun fromValue(value : Int) = when(value){
            // 0 means no corner; any value outside 0 to 4 throws.
            0 -> null
            1 -> Corner.TOP_LEFT
            2 -> Corner.TOP_RIGHT
            3 -> Corner.BOTTOM_LEFT
            4 -> Corner.BOTTOM_RIGHT
            else -> throw IllegalArgumentException()
        }
    }
}
