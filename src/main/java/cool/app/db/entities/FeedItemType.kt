/*
 * Feed item kinds, each overriding an abstract integer code; codes do not follow declaration
 * order, since UNKNOWN (-1) is declared fourth, before FEATURED (3).
 */
package cool.app.db.entities

enum class FeedItemType {
    USER {
        override val code: Int
            get() = 0
    },
    DISCOVERY {
        override val code: Int
            get() = 1
    },
    DISCOVERY_PEOPLE {
        override val code: Int
            get() = 2
    },
    UNKNOWN {
        override val code: Int
            get() = -1
    },
    FEATURED {
        override val code: Int
            get() = 3
    };

    abstract val code: Int

    companion object
}
