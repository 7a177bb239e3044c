/*
 * Declares two Kotlin suspend lookups, each wrapped in an ApiResponse: payment info by invoice id
 * and bank info by member id. Each returns the value or the coroutine suspension marker.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.evtatia.sdk.kassa.payments.model.PaymentInfo;
import ru.evtatia.sdk.kassa.payments.model.ApiResponse;
import ru.evtatia.sdk.kassa.payments.model.BankInfo;

import kotlin.coroutines.Continuation;

public interface SbpInfoService {

    @Nullable
    Object fetchSbpPaymentInfo(@NotNull String invoiceId, @NotNull Continuation<? super ApiResponse<PaymentInfo>> continuation);

    @Nullable
    Object fetchSbpBankInfo(@NotNull String memberId, @NotNull Continuation<? super ApiResponse<BankInfo>> continuation);
}
