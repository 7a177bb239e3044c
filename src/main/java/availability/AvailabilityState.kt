package availability

/**
 * Outcome of a username check: the server's answer (AVAILABLE, NOT_AVAILABLE) or the local rule
 * that rejected the name before asking (WRONG_FORMAT, TOO_SHORT, EMPTY).
 */
enum class AvailabilityState {
    AVAILABLE,
    NOT_AVAILABLE,
    WRONG_FORMAT,
    TOO_SHORT,
    EMPTY
}
