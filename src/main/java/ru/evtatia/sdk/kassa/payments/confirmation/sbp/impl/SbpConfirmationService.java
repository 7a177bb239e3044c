/*
 * Declares two Kotlin suspend steps of SBP confirmation, both yielding a ConfirmationResult:
 * starting from a confirmation URL, then submitting an order invoice together with a member id.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ConfirmationResult;

import kotlin.coroutines.Continuation;

public interface SbpConfirmationService {

    @Nullable
    Object startSbpConfirmation(@NotNull String confirmationUrl, @NotNull Continuation<? super ConfirmationResult> continuation);

    @Nullable
    Object submitSbpConfirmation(@NotNull String orderInvoice, @NotNull String memberId, @NotNull Continuation<? super ConfirmationResult> continuation);
}
