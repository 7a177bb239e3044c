package cool.f3.ui.common

/**
 * A screen that may consume the back press itself (returns true when it did).
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
