package cool.f3

import cool.app.InMemory

/**
 * The older screens' name for [InMemory]: a value held in memory, read, set and observed.
 */
typealias StateHolder<T> = InMemory<T>
