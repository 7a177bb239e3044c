package cool.f3.utils.types

/**
 * The payload of a result that carries no value.
 */
object EmptyArgument
