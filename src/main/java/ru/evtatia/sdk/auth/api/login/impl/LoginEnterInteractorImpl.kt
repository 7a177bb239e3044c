/*
 * Implements login entry on top of a repository and a server clock. enterIdentifier sends the
 * identifier and retries while the server answers with ErrorProcessingRequest, then maps the last
 * response or failure to an Action. checkExpiration compares the process expiry with server time
 * rather than device time.
 */
package ru.evtatia.sdk.auth.api.login.impl

import kotlinx.coroutines.delay
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.login.LoginEnter.Action
import ru.evtatia.sdk.auth.api.login.LoginEnter.Action.EnterIdentifierSuccess
import ru.evtatia.sdk.auth.api.login.LoginEnter.Action.Expired
import ru.evtatia.sdk.auth.api.login.LoginEnter.Action.LoginEnterFailure
import ru.evtatia.sdk.auth.api.login.LoginEnter.Action.Submit
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository

internal class LoginEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository
) : LoginEnterInteractor {

    override suspend fun enterIdentifier(
        value: String,
        processId: String
    ): Action {
        // With a limit of 5 the loop runs for i = 1 through 5, so at most five requests are sent.
        val maxRetryLimit = (MAX_ERROR_PROCESSING_REQUEST_RETRY_LIMIT + 1)
        for (i in 1 until maxRetryLimit) {
            val result = loginRepository.enterIdentifier(
                processId = processId,
                request = LoginEnterIdentifierRequest(value),
            )
            val errorProcessingRequest =
                (result.getOrNull() as? LoginEnterIdentifierErrorResponse)?.error as? ErrorProcessingRequest
            // A processing error on attempts 1 to 4 causes a wait and a retry. On attempt 5, or
            // for any other response, the result is returned as is, so a fifth processing error
            // reaches the caller as LoginEnterFailure.
            if (errorProcessingRequest != null && i < MAX_ERROR_PROCESSING_REQUEST_RETRY_LIMIT) {
                // retryAfter goes to delay as milliseconds, and when it is absent the next attempt
                // follows at once.
                delay(errorProcessingRequest.retryAfter?.toLong() ?: 0)
            } else {
                // Success bodies become EnterIdentifierSuccess, and error bodies have their error
                // converted by toFailure. A failed Result must hold a Failure, because the cast
                // throws for any other throwable.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is LoginEnterIdentifierSuccessResponse -> EnterIdentifierSuccess(it.process)
                            is LoginEnterIdentifierErrorResponse -> LoginEnterFailure(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        LoginEnterFailure(it as Failure)
                    }
                )
            }
        }
        return LoginEnterFailure(TechnicalFailure())
    }

    override suspend fun checkExpiration(processId: String, expireAt: OffsetDateTime): Action {
        // isAfter is strict, so an expiry equal to the current server time yields Expired.
        return if (expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
            Submit(processId = processId)
        } else {
            Expired
        }
    }

    companion object {
        private const val MAX_ERROR_PROCESSING_REQUEST_RETRY_LIMIT = 5
    }
}
