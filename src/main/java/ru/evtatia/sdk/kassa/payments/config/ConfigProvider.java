/*
 * Supplies the current Config directly, or fetches it through a Kotlin suspend call that delivers
 * a Result of Config.
 */
package ru.evtatia.sdk.kassa.payments.config;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.evtatia.sdk.kassa.payments.model.Config;

import kotlin.coroutines.Continuation;

public interface ConfigProvider {

    @NotNull
    Config getConfig();

    @Nullable
    Object fetchConfig(@NotNull Continuation<? super Result<Config>> continuation);
}
