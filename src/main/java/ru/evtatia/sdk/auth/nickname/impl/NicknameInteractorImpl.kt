/*
 * Sends the nickname as the account's display name and turns the repository's result into a
 * success or failure Nickname action.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.nickname.Nickname

public class NicknameInteractorImpl(private val accountRepository: AccountRepository) : NicknameInteractor {

    override suspend fun displayName(accessToken: String, nickname: String): Nickname.Action {
        // Every failure must be a Failure; any other throwable makes the cast throw instead of
        // returning an action.
        return accountRepository.displayName(accessToken = accessToken, displayName = nickname).fold(
            onSuccess = { Nickname.Action.SetNicknameSuccess(it) },
            onFailure = { Nickname.Action.SetNicknameFail(it as Failure) }
        )
    }
}
