package cool.f3.domain.result

/**
 * Carries no data: a profile edit or connect request is reported only through the state of the
 * [cool.app.vo.Resource] that wraps it.
 */
object ProfileEditResult
