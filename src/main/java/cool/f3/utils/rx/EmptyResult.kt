package cool.f3.utils.rx

/**
 * The value of a result that carries nothing but its status.
 */
object EmptyResult
