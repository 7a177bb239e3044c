/*
 * Ends the billing client's connection as a background task, fetching the client through the
 * holder given at construction each time execute runs.
 */
package com.yandex.metrica.billing.v4.library;

import tasks.BackgroundTask;

public final class EndConnectionTask extends BackgroundTask {

    final BillingLibraryConnectionHolder billingConnector;

    EndConnectionTask(BillingLibraryConnectionHolder billingConnector) {
        this.billingConnector = billingConnector;
    }

    @Override
    public void execute() {
        BillingLibraryConnectionHolder.getBillingClient(billingConnector).endConnection();
    }
}
