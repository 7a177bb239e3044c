/*
 * Holds the provider of the SBP confirmation service, so the factory gets a service only when it
 * creates a confirmation.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import javax.inject.Provider;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationService;

public final class SbpProviders {

    public final Provider<SbpConfirmationService> serviceProvider;

    public SbpProviders(Provider<SbpConfirmationService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
