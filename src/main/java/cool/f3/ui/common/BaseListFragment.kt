package cool.f3.ui.common

/**
 * The name the older list screens use for their base: one class under two names (its members
 * injector, BaseListFragmentMembersInjector, targets PaginatedListFragment).
 */
typealias BaseListFragment<T, E> = PaginatedListFragment<T, E>
