/*
 * Declares a suspending call that turns a nickname request into a Nickname action.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.nickname.Nickname

public interface NicknameInteractor {
    public suspend fun displayName(accessToken: String, nickname: String): Nickname.Action
}
