/*
 * Closed set of row kinds a bank list can show, so code that handles rows can match each kind
 * exhaustively.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

internal sealed class BankListItem {
    object Header : BankListItem()

    data class SelectAnotherBankViewEntity(
        val title: String
    ) : BankListItem()

    data class BankViewEntity(
        val memberId: String,
        val title: String,
        val deeplink: String
    ) : BankListItem()

    object Footer : BankListItem()
}
