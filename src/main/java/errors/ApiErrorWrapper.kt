package errors

import cool.f3.api.rest.model.v1.Error

/**
 * An API failure together with the server's parsed error body: the throwable stays the cause,
 * [error] carries the code and message that F3ErrorFunctions turns into the text shown.
 */
class ApiErrorWrapper(throwable: Throwable, val error: Error) : Exception(throwable.message, throwable)
