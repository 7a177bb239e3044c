/*
 * Holds eleven javax.inject providers, one for each dependency of the option list component, so
 * they can be passed around as a single bundle. The constructor copies each argument into a public
 * final field without checking it. ComponentFactory later calls get on every field each time it
 * builds a component. A null argument is therefore stored silently and only shows up as a
 * NullPointerException at that later get call.
 */
package ru.evtatia.sdk.kassa.payments.di;

import javax.inject.Provider;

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
 * Dependency providers.
 */
public final class DependencyProviders {

    public final Provider<OptionList> optionListProvider;

    public final Provider<PaymentParameters> parametersProvider;

    public final Provider<PaymentMetrics> paymentMetricsProvider;

    public final Provider<MetricsReporter> metricsReporterProvider;

    public final Provider<EventMetrics> eventMetricsProvider;

    public final Provider<Logout> logoutProvider;

    public final Provider<PaymentModel> modelProvider;

    public final Provider<Unbind> unbindProvider;

    public final Provider<OptionListInteractor> optionListInteractorProvider;

    public final Provider<PaymentOptionList> paymentOptionListProvider;

    /**
     * Named without a Provider suffix although, like the other fields, it is a provider that
     * supplies a ConfigProvider.
     */
    public final Provider<ConfigProvider> configProvider;

    /**
     * The parameter order matches the field order and the order in which ComponentFactory reads
     * the fields; callers must pass each provider in its typed slot.
     */
    public DependencyProviders(
            Provider<OptionList> optionListProvider,
            Provider<PaymentParameters> parametersProvider,
            Provider<PaymentMetrics> paymentMetricsProvider,
            Provider<MetricsReporter> metricsReporterProvider,
            Provider<EventMetrics> eventMetricsProvider,
            Provider<Logout> logoutProvider,
            Provider<PaymentModel> modelProvider,
            Provider<Unbind> unbindProvider,
            Provider<OptionListInteractor> optionListInteractorProvider,
            Provider<PaymentOptionList> paymentOptionListProvider,
            Provider<ConfigProvider> configProvider
    ) {
        // These are plain assignments with no validation or defaulting; the fields are final, so
        // the bundle can't be repointed after construction, though what each provider returns may
        // differ from call to call.
        this.optionListProvider = optionListProvider;
        this.parametersProvider = parametersProvider;
        this.paymentMetricsProvider = paymentMetricsProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.eventMetricsProvider = eventMetricsProvider;
        this.logoutProvider = logoutProvider;
        this.modelProvider = modelProvider;
        this.unbindProvider = unbindProvider;
        this.optionListInteractorProvider = optionListInteractorProvider;
        this.paymentOptionListProvider = paymentOptionListProvider;
        this.configProvider = configProvider;
    }
}
