/*
 * Builds the SBP bank list graph as a child of PaymentComponent, reusing the parent's memoized API
 * client, HTTP settings, token client, failure mapper, context and metrics instead of making its
 * own. The constructor stores the parent before calling initialize, because initialize reads the
 * parent's public fields. The parent must already be initialized, or those fields are still null.
 * Two outputs are kept as constant factories: one over an SbpConfirmationFactory built from the
 * bank list service, and one over a BankListInteractorFactory built from metrics and the bank list
 * repository.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evtatia.sdk.kassa.payments.api.ApiClient;
import ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationFactory;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpProviders;
import ru.evtatia.sdk.kassa.payments.di.module.ApiClientBindingModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankListModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankListRepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankListServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpSourceModule;
import ru.evtatia.sdk.kassa.payments.http.HttpSettings;
import ru.evtatia.sdk.kassa.payments.metrics.PaymentMetrics;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractorFactory;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractorImpl;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListRepository;

/**
 * SBP bank list component.
 */
public final class SbpBankListComponent {

    public final PaymentComponent parentComponent;
    public Factory sbpBankListInstance;
    public Factory bankListInteractorInstance;
    /**
     * Memoized repository kept as a field; the interactor built below receives this same provider.
     */
    public Provider<BankListRepository> bankListRepositoryProvider;

    public SbpBankListComponent(
            PaymentComponent parentComponent,
            SbpModule sbpModule,
            BankListModule bankListModule
    ) {
        // Must be assigned before initialize, which reads the parent's provider fields.
        this.parentComponent = parentComponent;
        initialize(
                sbpModule,
                bankListModule
        );
    }

    // Builds the SBP confirmation and bank list providers on top of the parent component.
    public final void initialize(
            SbpModule sbpModule,
            BankListModule bankListModule
    ) {
        ApiClientBindingModule apiClientBindingModule = new ApiClientBindingModule(bankListModule,
                parentComponent.apiClientProvider);
        // These raw Provider types drop the element type; each is only passed on to the next
        // module.
        Provider apiClientProvider = DoubleCheck.provider(apiClientBindingModule);

        BankListServiceModule bankListServiceModule = new BankListServiceModule(bankListModule, apiClientProvider);
        Provider bankListServiceProvider = DoubleCheck.provider(bankListServiceModule);

        SbpProviders sbpProviders = new SbpProviders(bankListServiceProvider);
        // The confirmation factory is created eagerly and wrapped in InstanceFactory, so every get
        // on sbpBankListInstance returns this same object.
        sbpBankListInstance = InstanceFactory.create(new SbpConfirmationFactory(sbpProviders));

        Provider<HttpSettings> httpSettingsProvider = parentComponent.httpSettingsProvider;
        Provider<OkHttpClient> tokenServiceProvider = parentComponent.tokenServiceProvider;
        Provider<FailureMapper> failureMapperProvider = parentComponent.failureMapperProvider;
        SbpApiModule sbpApiModule = new SbpApiModule(sbpModule,
                httpSettingsProvider,
                tokenServiceProvider,
                failureMapperProvider);
        // Reuses the parent's HTTP settings, token client and failure mapper, so the SBP API
        // shares the payment graph's network setup.
        Provider sbpApiProvider = DoubleCheck.provider(sbpApiModule);

        Provider<ApiClient> apiClientProvider1 = parentComponent.apiClientProvider;
        SbpSourceModule sbpSourceModule = new SbpSourceModule(sbpModule, sbpApiProvider, apiClientProvider1);
        // This SBP source provider is separate from the parent's sbpRepositoryProvider and is not
        // kept in a field; only the bank list repository uses it.
        Provider sbpRepositoryProvider = DoubleCheck.provider(sbpSourceModule);

        Factory contextInstance = parentComponent.contextInstance;
        BankListRepositoryModule bankListRepositoryModule = new BankListRepositoryModule(sbpModule,
                contextInstance,
                sbpRepositoryProvider);
        bankListRepositoryProvider = DoubleCheck.provider(bankListRepositoryModule);

        Provider<PaymentMetrics> metricsProvider = parentComponent.metricsProvider;
        // Receives the parent's memoized metrics provider and this component's repository
        // provider, not resolved values.
        BankListInteractorImpl bankListInteractorImpl = new BankListInteractorImpl(metricsProvider,
                bankListRepositoryProvider);
        BankListInteractorFactory factory = new BankListInteractorFactory(bankListInteractorImpl);
        // Like sbpBankListInstance, this is a constant factory over one object built during
        // initialize.
        bankListInteractorInstance = InstanceFactory.create(factory);
    }
}
