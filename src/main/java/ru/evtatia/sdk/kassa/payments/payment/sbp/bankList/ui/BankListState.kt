/*
 * Closed set of states for a bank picker screen. The short and full lists each have content,
 * progress and status-error variants. There are also initial, generic-error and activity-not-found
 * states.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListStateItem
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankModel

internal sealed interface BankListState {
    object Initial : BankListState

    /**
     * Carries the full bank list and the back-navigation flag alongside the error.
     */
    data class PaymentFullBankListStatusError(
        val throwable: Throwable,
        val bankList: List<BankModel>,
        val showBackNavigation: Boolean
    ) : BankListState

    /**
     * Carries both lists, so the short and full lists are kept while the error is held.
     */
    data class PaymentShortBankListStatusError(
        val throwable: Throwable,
        val shortBankList: List<BankModel>,
        val fullBankList: List<BankModel>
    ) : BankListState

    data class ShortBankListContent(
        val shortBankList: List<BankModel>,
        val fullBankList: List<BankModel>
    ) : BankListState

    /**
     * Holds the whole list together with the search text and the searched subset.
     */
    data class FullBankListContent(
        val bankList: List<BankModel>,
        val showBackNavigation: Boolean,
        val searchText: String,
        val searchedBanks: List<BankModel>
    ) : BankListState

    /**
     * Stores the list state that was active before this error.
     */
    data class ActivityNotFoundError(
        val throwable: Throwable,
        val previosListState: BankListStateItem
    ) : BankListState

    data class Error(val throwable: Throwable) : BankListState

    data class ShortBankListStatusProgress(
        val shortBankList: List<BankModel>,
        val fullBankList: List<BankModel>
    ) : BankListState

    data class FullBankListStatusProgress(
        val fullBankList: List<BankModel>,
        val showBackNavigation: Boolean
    ) : BankListState
}
