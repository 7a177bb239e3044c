package app.sync

import cool.app.db.entities.SpotifyTrack2

/**
 * Base class for a controller bound to an entity that reports to a [listener].
 */
abstract class SyncController {

    abstract fun pause()

    abstract fun release()

    abstract fun play(entity: SpotifyTrack2)

    /**
     * Implementations report through the nullable listener below, which starts null, so a result
     * may have no receiver.
     */
    interface OnResultListener {

        fun onResult(success: Boolean)
    }

    /**
     * Set to receive events from this controller.
     */
    var listener: OnResultListener? = null
}
