package cool.f3.ui.common

/**
 * The name the screens of MainActivity use for its navigator: one class under two names.
 */
typealias NavigationController = MainNavigator
