package cool.app

/**
 * The name part of the code uses for the in-memory state holder (`FilterRelay(default)`, `.value`,
 * passed where an InMemory is expected): one class under two names.
 */
typealias FilterRelay<T> = InMemory<T>
