/*
 * Kinds of interest-group participant, each with a fixed order value: ME 0, FRIEND 1, RECENT 2.
 */
package cool.app.db.entities

enum class ParticipantType {
    ME {
        override val order: Int
            get() = 0
    },
    FRIEND {
        override val order: Int
            get() = 1
    },
    RECENT {
        override val order: Int
            get() = 2
    };

    abstract val order: Int

    companion object ParticipantTypeFactory
}
