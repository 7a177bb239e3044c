package ru.evtatia.sdk.kassa.payments.di.component;

import i7.c_2;
import i7.d_2;
import i7.e_2;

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
    public d_2 sbpBankListInstance;
    public d_2 bankListInteractorInstance;
    public Provider<BankListRepository> bankListRepositoryProvider;

    /**
     * The parent must already be initialized. initialize reads its apiClient, httpSettings,
     * tokenService, failureMapper, context and metrics fields, which stay null until
     * PaymentComponent.initialize has run. A null parent fails at the first of these reads.
     */
    public SbpBankListComponent(
            PaymentComponent parentComponent,
            SbpModule sbpModule,
            BankListModule bankListModule
    ) {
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
        // The bank list service goes through this bound API client, while the SBP source module
        // below takes the parent's API client directly.
        ApiClientBindingModule apiClientBindingModule = new ApiClientBindingModule(bankListModule,
                parentComponent.apiClientProvider);
        // Raw Provider types skip generic checks here, so a type mismatch between modules shows up
        // only when a value is used.
        Provider apiClientProvider = c_2.b(apiClientBindingModule);

        BankListServiceModule bankListServiceModule = new BankListServiceModule(bankListModule, apiClientProvider);
        Provider bankListServiceProvider = c_2.b(bankListServiceModule);

        SbpProviders sbpProviders = new SbpProviders(bankListServiceProvider);
        sbpBankListInstance = e_2.a(new SbpConfirmationFactory(sbpProviders));

        Provider<HttpSettings> httpSettingsProvider = parentComponent.httpSettingsProvider;
        Provider<OkHttpClient> tokenServiceProvider = parentComponent.tokenServiceProvider;
        Provider<FailureMapper> failureMapperProvider = parentComponent.failureMapperProvider;
        SbpApiModule sbpApiModule = new SbpApiModule(sbpModule,
                httpSettingsProvider,
                tokenServiceProvider,
                failureMapperProvider);
        Provider sbpApiProvider = c_2.b(sbpApiModule);

        Provider<ApiClient> apiClientProvider1 = parentComponent.apiClientProvider;
        SbpSourceModule sbpSourceModule = new SbpSourceModule(sbpModule, sbpApiProvider, apiClientProvider1);
        Provider sbpRepositoryProvider = c_2.b(sbpSourceModule);

        // The bank list repository takes the SBP source provider, so sbpRepositoryProvider must be
        // built first.
        d_2 contextInstance = parentComponent.contextInstance;
        BankListRepositoryModule bankListRepositoryModule = new BankListRepositoryModule(sbpModule,
                contextInstance,
                sbpRepositoryProvider);
        bankListRepositoryProvider = c_2.b(bankListRepositoryModule);

        Provider<PaymentMetrics> metricsProvider = parentComponent.metricsProvider;
        // Takes the parent's metrics and the repository provider assigned just above, so
        // bankListRepositoryProvider must be set before this line.
        BankListInteractorImpl bankListInteractorImpl = new BankListInteractorImpl(metricsProvider,
                bankListRepositoryProvider);
        BankListInteractorFactory factory = new BankListInteractorFactory(bankListInteractorImpl);
        bankListInteractorInstance = e_2.a(factory);
    }
}
