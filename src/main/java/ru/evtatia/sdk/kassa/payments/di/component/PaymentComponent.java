/*
 * Wires the payment graph by hand in the style of Dagger-generated code. Fixed values such as the
 * context, test parameters and token are wrapped in InstanceFactory, and every module-backed
 * provider is wrapped in DoubleCheck, so its object is built on the first get and then reused. The
 * constructor stores the inputs and then calls initialize, which creates the providers in an order
 * where each one's inputs already exist. The results stay in public fields, which child components
 * such as SbpBankListComponent read to share the same API client, HTTP settings, failure mapper
 * and metrics.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import android.content.Context;

import com.yandex.metrica.IReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evtatia.sdk.kassa.payments.api.ApiClient;
import ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.config.ConfigDependencies;
import ru.evtatia.sdk.kassa.payments.config.ConfigProvider;
import ru.evtatia.sdk.kassa.payments.config.ConfigService;
import ru.evtatia.sdk.kassa.payments.di.module.AnalyticsBindingModule;
import ru.evtatia.sdk.kassa.payments.di.module.AnalyticsModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiClientModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankListProviderModule;
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutModule;
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ContextModule;
import ru.evtatia.sdk.kassa.payments.di.module.CoreModule;
import ru.evtatia.sdk.kassa.payments.di.module.FailureMapperModule;
import ru.evtatia.sdk.kassa.payments.di.module.HttpClientModule;
import ru.evtatia.sdk.kassa.payments.di.module.HttpConfigModule;
import ru.evtatia.sdk.kassa.payments.di.module.HttpModule;
import ru.evtatia.sdk.kassa.payments.di.module.HttpSettingsModule;
import ru.evtatia.sdk.kassa.payments.di.module.KeyStoreModule;
import ru.evtatia.sdk.kassa.payments.di.module.LoggerModule;
import ru.evtatia.sdk.kassa.payments.di.module.MetricsModule;
import ru.evtatia.sdk.kassa.payments.di.module.ModuleDependencies;
import ru.evtatia.sdk.kassa.payments.di.module.NetworkModule;
import ru.evtatia.sdk.kassa.payments.di.module.OptionListModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentInteractorModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentMetricsModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentRepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ProfilerModule;
import ru.evtatia.sdk.kassa.payments.di.module.ReporterModule;
import ru.evtatia.sdk.kassa.payments.di.module.RouterModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecureHttpClientModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecureModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecureRepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecureSessionModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecureStoreModule;
import ru.evtatia.sdk.kassa.payments.di.module.SessionModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpRepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.SharedDependencies;
import ru.evtatia.sdk.kassa.payments.di.module.SharedModule;
import ru.evtatia.sdk.kassa.payments.di.module.TmxModule;
import ru.evtatia.sdk.kassa.payments.di.module.TokenServiceModule;
import ru.evtatia.sdk.kassa.payments.http.HttpSettings;
import ru.evtatia.sdk.kassa.payments.metrics.Analytics;
import ru.evtatia.sdk.kassa.payments.metrics.HttpConfig;
import ru.evtatia.sdk.kassa.payments.metrics.Logger;
import ru.evtatia.sdk.kassa.payments.metrics.PaymentMetrics;
import ru.evtatia.sdk.kassa.payments.metrics.SbpRepository;
import ru.evtatia.sdk.kassa.payments.navigation.Router;
import ru.evtatia.sdk.kassa.payments.payment.CheckoutService;
import ru.evtatia.sdk.kassa.payments.payment.PaymentInteractor;
import ru.evtatia.sdk.kassa.payments.payment.PaymentRepository;
import ru.evtatia.sdk.kassa.payments.payment.PaymentService;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListInteractor;
import ru.evtatia.sdk.kassa.payments.secure.BankList;
import ru.evtatia.sdk.kassa.payments.secure.KeyStore;
import ru.evtatia.sdk.kassa.payments.secure.SecureRepository;
import ru.evtatia.sdk.kassa.payments.secure.SecureSession;
import ru.evtatia.sdk.kassa.payments.secure.SecureStore;
import ru.evtatia.sdk.kassa.payments.tmx.Tmx;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * Payment component.
 */
public final class PaymentComponent {
    /**
     * Constant factory over this.context; most modules below receive it through local aliases that
     * all point at this one object.
     */
    public Factory contextInstance;
    public Provider<Analytics> analyticsProvider;
    /**
     * Constant factory over this.testParameters, handed to the router, payment metrics, shared
     * dependencies, HTTP and checkout modules.
     */
    public Factory parametersInstance;
    public Provider<PaymentInteractor> paymentInteractorProvider;
    public Provider<PaymentRepository> paymentRepositoryProvider;
    public Provider<Logger> loggerProvider;
    /**
     * A single memoized reporter, so analytics, the logger, payment metrics, the SBP repository
     * and the HTTP config all receive the same IReporter instance.
     */
    public Provider<IReporter> reporterProvider;
    public Provider<PaymentMetrics> metricsProvider;
    public Provider<KeyStore> keyStoreProvider;
    public Provider<SecureRepository> secureRepositoryProvider;
    public Provider<BankList> bankListProvider;
    public Provider<SecureStore> secureStoreProvider;
    /**
     * Built directly rather than through DoubleCheck, and passed as this one object to the bank
     * list, secure session and checkout modules.
     */
    public SharedDependencies sharedDependencies;
    public Provider<Router> routerProvider;
    public Provider<SecureSession> secureSessionProvider;
    public Provider<CheckoutService> checkoutServiceProvider;
    public Provider<ErrorFormatter> errorFormatterProvider;
    public Provider<OptionListInteractor> optionListPresenterProvider;
    public Provider<ConfigProvider> configServiceProvider;
    public Provider<HttpSettings> httpSettingsProvider;
    public Provider<HttpConfig> httpConfigProvider;
    /**
     * One of three OkHttpClient providers: this one takes only the context and parameters and
     * feeds ConfigService, while tokenServiceProvider and secureHttpClientProvider also take the
     * token and the secure session.
     */
    public Provider<OkHttpClient> httpClientProvider;
    public Provider<FailureMapper> failureMapperProvider;
    public Provider<SbpRepository> sbpRepositoryProvider;
    public Provider<PaymentService> paymentServiceProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<Tmx> tmxProvider;
    public Provider<YooProfiler> profilerProvider;
    /**
     * Constant factory over the token string given to the constructor.
     */
    public Factory tokenInstance;
    public Provider<OkHttpClient> tokenServiceProvider;
    public Provider<OkHttpClient> secureHttpClientProvider;
    public final ModuleDependencies moduleDependencies;
    public final Context context;
    public final TestParameters testParameters;

    public PaymentComponent(
            ModuleDependencies moduleDependencies,
            SharedModule sharedModule,
            PaymentModule paymentModule,
            MetricsModule metricsModule,
            NetworkModule networkModule,
            HttpModule httpModule,
            CoreModule coreModule,
            ConfigDependencies configDependencies,
            SecureModule secureModule,
            SessionModule sessionModule,
            AnalyticsModule analyticsModule,
            CheckoutModule checkoutModule,
            Context context,
            TestParameters testParameters,
            String token
    ) {
        // These assignments must come before initialize, which wraps this.context and
        // this.testParameters rather than its own arguments; if they ran later,
        // InstanceFactory.create would receive null and throw.
        this.context = context;
        this.testParameters = testParameters;
        this.moduleDependencies = moduleDependencies;

        initialize(
                sharedModule,
                paymentModule,
                metricsModule,
                networkModule,
                httpModule,
                coreModule,
                configDependencies,
                secureModule,
                sessionModule,
                analyticsModule,
                checkoutModule,
                context,
                testParameters,
                token
        );
    }

    // Builds the scoped providers of the component in dependency order.
    public final void initialize(
            SharedModule sharedModule,
            PaymentModule paymentModule,
            MetricsModule metricsModule,
            NetworkModule networkModule,
            HttpModule httpModule,
            CoreModule coreModule,
            ConfigDependencies configDependencies,
            SecureModule secureModule,
            SessionModule sessionModule,
            AnalyticsModule analyticsModule,
            CheckoutModule checkoutModule,
            Context context,
            TestParameters testParameters,
            String token
    ) {
        // Only wrapper objects and module instances are made here; the real reporter, router,
        // clients and other objects are built on the first get of each DoubleCheck provider.
        contextInstance = InstanceFactory.create(this.context);
        ReporterModule reporterModule = new ReporterModule(analyticsModule, contextInstance);
        // DoubleCheck caches the first value the module returns and gives it back on every later
        // get; reporterProvider must be assigned before the analytics, logger and metrics modules
        // capture it.
        reporterProvider = DoubleCheck.provider(reporterModule);
        AnalyticsBindingModule analyticsBindingModule = new AnalyticsBindingModule(metricsModule, reporterProvider);
        analyticsProvider = DoubleCheck.provider(analyticsBindingModule);
        parametersInstance = InstanceFactory.create(this.testParameters);
        Factory contextInstance1 = contextInstance;
        RouterModule routerModule = new RouterModule(coreModule, contextInstance1, parametersInstance);
        routerProvider = DoubleCheck.provider(routerModule);

        // Kept both as a local and as a field, so the interactor here and the payment service
        // further down share one repository instance.
        Provider<PaymentRepository> paymentRepositoryProvider = DoubleCheck.provider(new PaymentRepositoryModule(paymentModule));

        this.paymentRepositoryProvider = paymentRepositoryProvider;
        PaymentInteractorModule paymentInteractorModule = new PaymentInteractorModule(paymentModule, paymentRepositoryProvider);
        paymentInteractorProvider = DoubleCheck.provider(paymentInteractorModule);

        Factory contextInstance2 = contextInstance;
        ContextModule contextModule = new ContextModule(coreModule, contextInstance2);
        // The ErrorFormatter provider comes from ContextModule, which receives only the core
        // module and the context.
        errorFormatterProvider = DoubleCheck.provider(contextModule);

        // Locals such as this one and the numbered contextInstance and parametersInstance copies
        // are only aliases of the field references; each still points at the same memoized
        // provider or constant factory.
        Provider<IReporter> reporterProvider = this.reporterProvider;
        LoggerModule loggerModule = new LoggerModule(metricsModule, reporterProvider);
        loggerProvider = DoubleCheck.provider(loggerModule);
        Provider<IReporter> reporterProvider2 = this.reporterProvider;
        Factory parametersInstance1 = parametersInstance;
        Factory contextInstance3 = contextInstance;
        PaymentMetricsModule paymentMetricsModule = new PaymentMetricsModule(metricsModule, reporterProvider2,
                parametersInstance1, contextInstance3);
        metricsProvider = DoubleCheck.provider(paymentMetricsModule);

        Factory contextInstance4 = contextInstance;
        Factory parametersInstance2 = parametersInstance;
        // Needs contextInstance and parametersInstance to be set already, and must exist before
        // the bank list, secure session and checkout modules that take it.
        sharedDependencies = new SharedDependencies(sharedModule, contextInstance4, parametersInstance2);

        Provider<BankList> bankListProvider = DoubleCheck.provider(new BankListProviderModule(secureModule, sharedDependencies));
        this.bankListProvider = bankListProvider;

        Provider<IReporter> reporterProvider3 = this.reporterProvider;

        // The SBP repository is created before the key store because KeyStoreModule takes it as an
        // input.
        Provider<SbpRepository> sbpRepositoryProvider = DoubleCheck.provider(new SbpRepositoryModule(metricsModule, reporterProvider3));
        this.sbpRepositoryProvider = sbpRepositoryProvider;

        Factory contextInstance5 = contextInstance;
        KeyStoreModule keyStoreModule = new KeyStoreModule(secureModule, contextInstance5, sbpRepositoryProvider);
        Provider<KeyStore> keyStoreProvider = DoubleCheck.provider(keyStoreModule);

        this.keyStoreProvider = keyStoreProvider;

        Provider<BankList> bankListProvider1 = this.bankListProvider;

        // The secure repository and the secure store both take the same bankList and keyStore
        // providers, so they share one BankList and one KeyStore.
        SecureRepositoryModule secureRepositoryModule = new SecureRepositoryModule(secureModule, bankListProvider1, keyStoreProvider);
        Provider<SecureRepository> secureRepositoryProvider = DoubleCheck.provider(secureRepositoryModule);

        this.secureRepositoryProvider = secureRepositoryProvider;

        Provider<BankList> bankListProvider2 = this.bankListProvider;

        Provider<KeyStore> keyStoreProvider1 = this.keyStoreProvider;

        SecureStoreModule secureStoreModule = new SecureStoreModule(secureModule, bankListProvider2, keyStoreProvider1);
        Provider<SecureStore> secureStoreProvider = DoubleCheck.provider(secureStoreModule);

        this.secureStoreProvider = secureStoreProvider;

        SharedDependencies sharedDependencies1 = sharedDependencies;

        Provider<SecureRepository> secureRepositoryProvider1 = this.secureRepositoryProvider;

        // Depends on both the secure repository and the secure store, so it can only be wired
        // after both; checkout, the token service and the secure HTTP client then all reuse this
        // one session provider.
        SecureSessionModule secureSessionModule = new SecureSessionModule(sessionModule, sharedDependencies1,
                secureRepositoryProvider1, secureStoreProvider);
        Provider<SecureSession> secureSessionProvider = DoubleCheck.provider(secureSessionModule);

        this.secureSessionProvider = secureSessionProvider;

        SharedDependencies sharedDependencies2 = sharedDependencies;

        Factory parametersInstance3 = parametersInstance;

        CheckoutServiceModule checkoutServiceModule = new CheckoutServiceModule(checkoutModule, secureSessionProvider,
                sharedDependencies2, parametersInstance3);
        Provider<CheckoutService> checkoutServiceProvider = DoubleCheck.provider(checkoutServiceModule);

        this.checkoutServiceProvider = checkoutServiceProvider;

        Factory parametersInstance4 = parametersInstance;

        Factory contextInstance6 = contextInstance;

        Provider<IReporter> reporterProvider4 = this.reporterProvider;

        // Uses the shared reporter, context and parameters; together with the plain HTTP client
        // and the failure mapper, it must exist before ConfigService is wired.
        HttpConfigModule httpConfigModule = new HttpConfigModule(metricsModule, parametersInstance4, contextInstance6, reporterProvider4);
        Provider<HttpConfig> httpConfigProvider = DoubleCheck.provider(httpConfigModule);

        this.httpConfigProvider = httpConfigProvider;

        Factory contextInstance7 = contextInstance;

        Factory parametersInstance5 = parametersInstance;

        HttpClientModule httpClientModule = new HttpClientModule(networkModule, contextInstance7, parametersInstance5);
        Provider<OkHttpClient> httpClientProvider = DoubleCheck.provider(httpClientModule);

        this.httpClientProvider = httpClientProvider;

        // A single failure mapper, shared by ConfigService, the API client and, through the public
        // field, the SBP API in SbpBankListComponent.
        Provider<FailureMapper> failureMapperProvider = DoubleCheck.provider(new FailureMapperModule(coreModule));

        this.failureMapperProvider = failureMapperProvider;

        Factory contextInstance8 = contextInstance;

        Provider<HttpConfig> httpConfigProvider1 = this.httpConfigProvider;

        Factory parametersInstance6 = parametersInstance;

        Provider<OkHttpClient> httpClientProvider1 = this.httpClientProvider;

        // ConfigService is constructed directly rather than as a module, and is itself handed to
        // DoubleCheck as the source of the ConfigProvider.
        ConfigService configServiceProvider = new ConfigService(configDependencies, contextInstance8, httpConfigProvider1,
                parametersInstance6, httpClientProvider1, failureMapperProvider);
        this.configServiceProvider = DoubleCheck.provider(configServiceProvider);

        Factory parametersInstance7 = parametersInstance;

        Provider<ConfigProvider> configServiceProvider1 = this.configServiceProvider;

        // Takes the config provider, so it can only be wired after configServiceProvider is
        // assigned.
        Provider<HttpSettings> httpSettingsProvider = DoubleCheck.provider(new HttpSettingsModule(httpModule, parametersInstance7,
                configServiceProvider1));
        this.httpSettingsProvider = httpSettingsProvider;

        // Wrapped here because the token service and the secure HTTP client below need both this
        // factory and the secure session built above.
        Factory tokenInstance = InstanceFactory.create(token);
        this.tokenInstance = tokenInstance;

        Factory contextInstance9 = contextInstance;

        Factory parametersInstance8 = parametersInstance;

        Factory tokenInstance1 = this.tokenInstance;
        Provider<SecureSession> secureSessionProvider1 = this.secureSessionProvider;

        // This token-bearing client is the one the API client receives, and SbpBankListComponent
        // reads the same field for its SBP API.
        TokenServiceModule tokenServiceModule = new TokenServiceModule(
                networkModule,
                contextInstance9,
                parametersInstance8,
                tokenInstance1,
                secureSessionProvider1
        );
        Provider<OkHttpClient> tokenServiceProvider = DoubleCheck.provider(tokenServiceModule);
        this.tokenServiceProvider = tokenServiceProvider;

        Provider<HttpSettings> httpSettingsProvider1 = this.httpSettingsProvider;
        Provider<FailureMapper> failureMapperProvider1 = this.failureMapperProvider;

        // Combines the HTTP settings, the token client and the failure mapper, so it must be wired
        // after the config chain and the token service.
        ApiClientModule apiClientModule = new ApiClientModule(
                coreModule,
                httpSettingsProvider1,
                tokenServiceProvider,
                failureMapperProvider1
        );
        Provider<ApiClient> apiClientProvider1 = DoubleCheck.provider(apiClientModule);

        apiClientProvider = apiClientProvider1;

        // Reads this.paymentRepositoryProvider, the same memoized repository the interactor
        // received, rather than building a second one.
        PaymentServiceModule paymentServiceModule = new PaymentServiceModule(paymentModule, this.paymentRepositoryProvider);
        paymentServiceProvider = DoubleCheck.provider(paymentServiceModule);

        // The OptionListInteractor provider is stored under the field optionListPresenterProvider
        // and needs only the payment module.
        optionListPresenterProvider = DoubleCheck.provider(new OptionListModule(paymentModule));

        Factory contextInstance10 = contextInstance;
        TmxModule tmxModule = new TmxModule(coreModule);
        Provider<Tmx> tmxProvider = DoubleCheck.provider(tmxModule);

        this.tmxProvider = tmxProvider;
        // The profiler gets the context alias taken just before the Tmx module, which itself uses
        // only the core module.
        ProfilerModule profilerModule = new ProfilerModule(coreModule, contextInstance10);
        Provider<YooProfiler> profilerProvider = DoubleCheck.provider(profilerModule);
        this.profilerProvider = profilerProvider;
        Factory contextInstance11 = contextInstance;
        Factory factory = parametersInstance;
        Factory factory1 = tokenInstance;
        Provider<SecureSession> provider = this.secureSessionProvider;
        // Takes the same network module, context, parameters, token and secure session as the
        // token service, but has its own DoubleCheck, so its client is cached independently of
        // tokenServiceProvider.
        SecureHttpClientModule secureHttpClientModule = new SecureHttpClientModule(networkModule, contextInstance11, factory,
                factory1, provider);
        Provider<OkHttpClient> secureHttpClientProvider = DoubleCheck.provider(secureHttpClientModule);
        this.secureHttpClientProvider = secureHttpClientProvider;
    }
}
