package cool.f3.db.entities.chat

/**
 * code gives each state an integer: 0 for OK, 1 for UPLOADING.
 */
enum class ChatMediaState(val code: Int) {
    OK(0),
    UPLOADING(1)
}
