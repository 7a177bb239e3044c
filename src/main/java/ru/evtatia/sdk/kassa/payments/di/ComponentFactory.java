/*
 * Builds an OptionListComponent for a given parent by pulling one value out of each provider in a
 * DependencyProviders bundle and passing them, with the parent, to the component's constructor.
 * The factory keeps no other state, so every create call reads the same bundle again. Each new
 * component receives whatever the providers hand out on that call.
 */
package ru.evtatia.sdk.kassa.payments.di;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.config.ConfigProvider;
import ru.evtatia.sdk.kassa.payments.logout.Logout;
import ru.evtatia.sdk.kassa.payments.metrics.EventMetrics;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.metrics.PaymentMetrics;
import ru.evtatia.sdk.kassa.payments.model.PaymentModel;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionList;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListInteractor;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionList;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.Unbind;

/**
 * Component factory.
 */
public final class ComponentFactory implements OptionListComponent.Factory {

    /**
     * Set once by the constructor and read on every create call, so all components made by one
     * factory draw from the same providers.
     */
    public final DependencyProviders dependencies;

    public ComponentFactory(DependencyProviders dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final OptionListComponent create(OptionListComponent.Parent parent) {
        // Each get runs once per create call, in this fixed order, before the component exists; if
        // any provider throws, or a bundle field is null, create fails and no component is built.
        OptionList optionListProvider = dependencies.optionListProvider.get();
        PaymentParameters parametersProvider = dependencies.parametersProvider.get();
        PaymentMetrics paymentMetricsProvider = dependencies.paymentMetricsProvider.get();
        MetricsReporter metricsReporterProvider = dependencies.metricsReporterProvider.get();
        EventMetrics eventMetricProvider = dependencies.eventMetricsProvider.get();
        Logout logoutProvider = dependencies.logoutProvider.get();
        PaymentModel modelProvider = dependencies.modelProvider.get();
        Unbind unbindProvider = dependencies.unbindProvider.get();
        OptionListInteractor optionListInteractorProvider = dependencies.optionListInteractorProvider.get();
        PaymentOptionList paymentOptionListProvider = dependencies.paymentOptionListProvider.get();
        ConfigProvider configProvider = dependencies.configProvider.get();

        // The parent goes first, followed by the eleven resolved values in the order they were
        // fetched above.
        return new OptionListComponent(parent,
                optionListProvider,
                parametersProvider,
                paymentMetricsProvider,
                metricsReporterProvider,
                eventMetricProvider,
                logoutProvider,
                modelProvider,
                unbindProvider,
                optionListInteractorProvider,
                paymentOptionListProvider,
                configProvider);
    }
}
