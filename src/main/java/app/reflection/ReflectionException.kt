/*
 * Exception that carries an IllegalAccessException as its cause.
 */
package app.reflection

class ReflectionException(cause: IllegalAccessException) : Exception(cause)
