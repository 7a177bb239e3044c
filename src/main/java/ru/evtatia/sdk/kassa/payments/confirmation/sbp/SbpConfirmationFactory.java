/*
 * Builds an SbpConfirmation for a URL, pairing it with a service taken from the injected provider
 * each time a confirmation is created.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

public final class SbpConfirmationFactory implements SbpConfirmation.Factory {

    public final SbpProviders providers;

    public SbpConfirmationFactory(SbpProviders providers) {
        this.providers = providers;
    }

    @Override
    public final SbpConfirmation createConfirmation(String url) {
        return new SbpConfirmation(providers.serviceProvider.get(), url);
    }
}
