/*
 * Two post states whose index, 0 for CREATED and 1 for POSTED, equals each constant's ordinal.
 */
package cool.app.db.entities

enum class PostState {
    CREATED {
        override val index: Int
            get() = 0
    },
    POSTED {
        override val index: Int
            get() = 1
    };

    abstract val index: Int

    companion object {
    }
}
