/*
 * Wires the objects of one payment flow by hand. The constructor receives module objects, the
 * payment and UI parameters, and the application-level PaymentComponent, whose providers supply
 * the shared services. The init block runs initProviders, which assigns every lateinit field in
 * dependency order and wraps most factories in DoubleCheck, so each yields one cached instance for
 * the life of this component. Later factories take earlier fields as arguments, so one instance,
 * such as the PaymentAuthTokenRepository, is shared by every flow that uses it.
 * createViewModelFactory then puts four of the built view model factories into a string-keyed map
 * and returns a ViewModelProvider.Factory over it.
 */
package ru.evtatia.sdk.kassa.payments.di.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.contract.ContractViewModelFactory
import ru.evtatia.sdk.kassa.payments.contract.ContractViewModelFactoryImpl
import ru.evtatia.sdk.kassa.payments.contract.di.ContractAuthRepositoryFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentModule
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule
import ru.evtatia.sdk.kassa.payments.contract.di.ContractTokenizeRepositoryFactory
import ru.evtatia.sdk.kassa.payments.contract.di.LogoutUseCaseFactory
import ru.evtatia.sdk.kassa.payments.di.CheckoutViewModelFactory
import ru.evtatia.sdk.kassa.payments.di.CheckoutViewModelFactoryImpl
import ru.evtatia.sdk.kassa.payments.di.module.GatewayFactory
import ru.evtatia.sdk.kassa.payments.di.module.GatewayModule
import ru.evtatia.sdk.kassa.payments.di.module.LoadOptionListModule
import ru.evtatia.sdk.kassa.payments.di.module.LoadOptionListRepositoryFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModelFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModelModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsConfigFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsListFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsUnbindFactory
import ru.evtatia.sdk.kassa.payments.di.module.TokenizeParamProviderFactory
import ru.evtatia.sdk.kassa.payments.di.module.TokenizeReporterModule
import ru.evtatia.sdk.kassa.payments.logout.LogoutUseCase
import ru.evtatia.sdk.kassa.payments.metrics.MetricsParamProvider
import ru.evtatia.sdk.kassa.payments.metrics.TokenizeParamProvider
import ru.evtatia.sdk.kassa.payments.metrics.UserAuthParamProvider
import ru.evtatia.sdk.kassa.payments.model.PaymentModel
import ru.evtatia.sdk.kassa.payments.payment.UserAuthTokenRepository
import ru.evtatia.sdk.kassa.payments.payment.loadOptionList.PaymentOptionListRepository
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardGateway
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTokenRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthUseCase
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthApiFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthConfirmationFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthInteractorFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthModule
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthProcessFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthRepositoryFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthTokenRepositoryFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthUseCaseFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthViewModelFactory
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeUseCase
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeModule
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeUseCaseFactory
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeViewModelFactory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardGatewayFactory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardUseCaseFactory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardViewModelFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.MetricsParamProviderFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthInteractorFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthRepositoryFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthViewModelFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthParamProviderFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthRepositoryFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthTokenRepositoryFactory
import javax.inject.Provider

/**
 * Holds one flow's dependency graph. All providers are built once, inside the constructor, so a
 * fully constructed instance never has an unset lateinit field.
 */
@Suppress("LongParameterList", "LongMethod")
class PaymentFlowComponent(
    val appComponent: PaymentComponent,
    tokenizeModule: TokenizeModule,
    paymentModule: PaymentModelModule,
    contractModule: ContractComponentModule,
    paymentAuthModuleA: GatewayModule,
    paymentAuthModuleB: PaymentOptionsModule,
    paymentAuthModuleC: LoadOptionListModule,
    userAuthModule: UserAuthModule,
    paymentAuthModule: PaymentAuthModule,
    unbindModule: UnbindCardModule,
    settingsModule: TokenizeReporterModule,
    paymentParameters: PaymentParameters,
    val uiParameters: UiParameters
) {

    /**
     * Points to the same PaymentOptionsModule object that arrives as paymentAuthModuleB.
     * initProviders passes that object to PaymentOptionsListFactory, PaymentOptionsUnbindFactory
     * and PaymentOptionsConfigFactory, so holders of the component can reach that exact instance.
     */
    val paymentOptionsModule: PaymentOptionsModule = paymentAuthModuleB
    /**
     * This property initializer runs before the init block. initProviders, however, reads the
     * constructor argument, which is the same object.
     */
    val paymentParameters: PaymentParameters = paymentParameters

    // providers
    lateinit var paymentProvider: Provider<UserAuthTokenRepository>
    /**
     * Built from paymentProvider, so it can only be assigned after that field. It is handed to the
     * checkout, contract, tokenize and settings factories.
     */
    lateinit var metricsReporterProvider: Provider<MetricsParamProvider>
    /**
     * InstanceFactory returns the wrapped object on every get(). This single wrapper is passed to
     * most factories below, so all of them read one PaymentParameters instance.
     */
    lateinit var paymentParametersLazy: Factory<PaymentParameters>
    /**
     * A cached repository whose only consumer here is optionListFactory.
     */
    lateinit var loadOptionListProvider: Provider<PaymentOptionListRepository>
    /**
     * Not wrapped in DoubleCheck, so nothing caches whatever it produces. It is passed to both the
     * checkout view model factory and MoneyAuthViewModelFactory.
     */
    lateinit var optionListFactory: PaymentOptionsListFactory
    lateinit var userAuthStoreProvider: Provider<UserAuthParamProvider>
    lateinit var paymentAuthProvider: Provider<PaymentAuthTokenRepository>
    lateinit var logoutProvider: Provider<LogoutUseCase>
    /**
     * Holds a Provider<PaymentModel>, built from PaymentModelFactory, and is passed to the
     * checkout and contract view model factories.
     */
    lateinit var unbindCardProvider: Provider<PaymentModel>
    /**
     * Holds a Provider<UnbindCardGateway>. It is shared by PaymentOptionsUnbindFactory and
     * UnbindCardUseCaseFactory, so both unbind paths use one gateway instance.
     */
    lateinit var checkoutModelProvider: Provider<UnbindCardGateway>
    /**
     * Star-projected because it wraps an already-built CheckoutViewModelFactoryImpl object. get()
     * hands back that same object each time; contractViewModelLazy works the same way.
     */
    lateinit var checkoutViewModelLazy: Factory<*>
    lateinit var contractViewModelLazy: Factory<*>
    lateinit var tokenizeProvider: Provider<TokenizeUseCase>
    lateinit var settingsProvider: Provider<TokenizeParamProvider>
    /**
     * This field and userAuthComponent, paymentAuthComponent and unbindComponent are the four
     * values put into the map in createViewModelFactory. Each is typed there as a
     * Provider<ViewModel>.
     */
    lateinit var tokenizeComponent: TokenizeViewModelFactory
    lateinit var userAuthComponent: MoneyAuthViewModelFactory
    lateinit var paymentAuthStoreProvider: Provider<PaymentAuthRepository>
    lateinit var paymentAuthViewModelProvider: Provider<PaymentAuthUseCase>
    lateinit var paymentAuthComponent: PaymentAuthViewModelFactory
    lateinit var unbindComponent: UnbindCardViewModelFactory

    /**
     * Reading any lateinit field before initProviders assigns it throws
     * UninitializedPropertyAccessException. Calling initProviders here, from the constructor,
     * guarantees that every field is set once construction returns.
     */
    init {
        initProviders(
            tokenizeModule = tokenizeModule,
            paymentModule = paymentModule,
            contractModule = contractModule,
            paymentAuthModuleA = paymentAuthModuleA,
            paymentAuthModuleB = paymentAuthModuleB,
            paymentAuthModuleC = paymentAuthModuleC,
            userAuthModule = userAuthModule,
            paymentAuthModule = paymentAuthModule,
            unbindModule = unbindModule,
            settingsModule = settingsModule,
            parameters = paymentParameters,
            parameters1 = uiParameters,
        )
    }

    /**
     * Every call builds a new map and a new keyed factory. The map values, though, are the same
     * four field objects, so DoubleCheck-cached dependencies behind them are shared across calls.
     * For example, two factories returned by two calls both reach the single cached
     * PaymentAuthTokenRepository.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory {
        // view model creators keyed by screen
        val creators: Map<String, Provider<ViewModel>> = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(4)
            .put("TOKENIZE", tokenizeComponent)
            .put("MoneyAuth", userAuthComponent)
            .put("PAYMENT_AUTH", paymentAuthComponent)
            .put("UNBIND_CARD", unbindComponent)
            .build()
        // checkNotNullFromProvides throws a NullPointerException on null. A Kotlin constructor
        // call cannot return null, so the new factory is always passed through.
        return Preconditions.checkNotNullFromProvides(ViewModelKeyedFactory(creators))
    }

    /**
     * The order of the assignments is required: each later factory reads fields set above it, and
     * moving a line earlier would throw UninitializedPropertyAccessException. A second call
     * reassigns every field with fresh DoubleCheck wrappers. Any factory already handed out keeps
     * its references to the earlier instances.
     */
    fun initProviders(
        tokenizeModule: TokenizeModule,
        paymentModule: PaymentModelModule,
        contractModule: ContractComponentModule,
        paymentAuthModuleA: GatewayModule,
        paymentAuthModuleB: PaymentOptionsModule,
        paymentAuthModuleC: LoadOptionListModule,
        userAuthModule: UserAuthModule,
        paymentAuthModule: PaymentAuthModule,
        unbindModule: UnbindCardModule,
        settingsModule: TokenizeReporterModule,
        parameters: PaymentParameters,
        parameters1: UiParameters
    ) {
        // DoubleCheck.provider memoizes the delegate factory. The first get() builds the
        // UserAuthTokenRepository, and every later get() returns that same object. This field
        // feeds the metrics provider, the contract auth repository and the tokenize use case.
        paymentProvider = DoubleCheck.provider(
            UserAuthTokenRepositoryFactory(
                userAuthModule,
                appComponent.contextFactory,
                appComponent.secureStorageProvider
            )
        )
        // Must follow paymentProvider, which it reads.
        metricsReporterProvider = DoubleCheck.provider(
            MetricsParamProviderFactory(
                userAuthModule,
                appComponent.currentUserRepositoryProvider,
                paymentProvider
            )
        )
        // Wraps the parameters once, so the many factories below share one Factory object over the
        // same instance.
        paymentParametersLazy = InstanceFactory.create(parameters)
        // Uses the LoadOptionListModule received as paymentAuthModuleC. It must come before
        // optionListFactory, which reads this field.
        loadOptionListProvider = DoubleCheck.provider(
            LoadOptionListRepositoryFactory(
                paymentAuthModuleC,
                appComponent.environmentFactory,
                paymentParametersLazy,
                appComponent.contextFactory,
                appComponent.errorReporterProvider,
                appComponent.configRepositoryProvider,
                appComponent.paymentsApiProvider
            )
        )
        // The GatewayFactory is cached inline and kept in no field, so only this options-list
        // chain holds that gateway instance. The list factory itself stays uncached.
        optionListFactory = PaymentOptionsListFactory(
            paymentAuthModuleB,
            paymentParametersLazy,
            loadOptionListProvider,
            appComponent.savedPaymentRepositoryProvider,
            DoubleCheck.provider(
                GatewayFactory(
                    paymentAuthModuleA,
                    appComponent.paymentsApiProvider,
                    appComponent.contextFactory
                )
            ),
            appComponent.currentUserRepositoryProvider,
            appComponent.paymentMethodRepositoryProvider,
            appComponent.paymentOptionsHandlerProvider
        )
        // Depends only on the module, so its position before the view model factories that read it
        // is what matters.
        userAuthStoreProvider = DoubleCheck.provider(UserAuthParamProviderFactory(userAuthModule))
        // This single cached PaymentAuthTokenRepository is used by ContractModule,
        // ContractTokenizeRepositoryFactory, TokenizeUseCaseFactory and PaymentAuthProcessFactory.
        // For that reason it is assigned before all of them.
        paymentAuthProvider = DoubleCheck.provider(
            PaymentAuthTokenRepositoryFactory(
                paymentAuthModule,
                appComponent.contextFactory,
                appComponent.secureStorageProvider
            )
        )
        // Builds the logout use case over an inline cached ContractModule provider, which needs
        // paymentAuthProvider to already exist. Both the checkout and the contract view model
        // factories receive this one logoutProvider.
        logoutProvider = DoubleCheck.provider(
            LogoutUseCaseFactory(
                contractModule,
                DoubleCheck.provider(
                    ContractModule(
                        contractModule,
                        appComponent.environmentFactory,
                        appComponent.currentUserRepositoryProvider,
                        appComponent.secureStorageProvider,
                        paymentAuthProvider,
                        appComponent.tmxProfilingStorageProvider,
                        paymentParametersLazy,
                        appComponent.secureKeyStoreProvider,
                        appComponent.secureDecrypterProvider,
                        appComponent.secureEncrypterProvider,
                        appComponent.secureCipherProvider,
                        appComponent.paymentMethodRepositoryProvider
                    )
                )
            )
        )
        // Caches a PaymentModel built from the environment, parameters and context. It is stored
        // under the name unbindCardProvider.
        unbindCardProvider = DoubleCheck.provider(
            PaymentModelFactory(
                paymentModule,
                appComponent.environmentFactory,
                paymentParametersLazy,
                appComponent.contextFactory
            )
        )
        // Caches an UnbindCardGateway built from the unbind module, context and payments API. It
        // is stored under the name checkoutModelProvider.
        checkoutModelProvider = DoubleCheck.provider(
            UnbindCardGatewayFactory(
                unbindModule,
                appComponent.contextFactory,
                appComponent.paymentsApiProvider
            )
        )
        // The checkout view model factory is built eagerly and wrapped in an InstanceFactory.
        // PaymentOptionsUnbindFactory and PaymentOptionsConfigFactory are created inline without
        // DoubleCheck. configRepositoryProvider is passed both directly and inside the config
        // factory.
        checkoutViewModelLazy = InstanceFactory.create(
            CheckoutViewModelFactoryImpl(
                CheckoutViewModelFactory(
                    optionListFactory,
                    paymentParametersLazy,
                    appComponent.eventReporterProvider,
                    metricsReporterProvider,
                    userAuthStoreProvider,
                    logoutProvider,
                    unbindCardProvider,
                    PaymentOptionsUnbindFactory(
                        paymentAuthModuleB,
                        checkoutModelProvider,
                        appComponent.paymentMethodRepositoryProvider
                    ),
                    appComponent.paymentOptionsHandlerProvider,
                    PaymentOptionsConfigFactory(
                        paymentAuthModuleB,
                        appComponent.configRepositoryProvider
                    ),
                    appComponent.configRepositoryProvider
                )
            )
        )
        // The UserAuthRepositoryFactory is cached inline and is reachable only through this
        // ContractAuthRepositoryFactory chain. The contract factory also reuses the shared logout,
        // metrics, PaymentModel and user-auth parameter providers built above.
        contractViewModelLazy = InstanceFactory.create(
            ContractViewModelFactoryImpl(
                ContractViewModelFactory(
                    appComponent.environmentFactory,
                    DoubleCheck.provider(
                        ContractAuthRepositoryFactory(
                            contractModule,
                            appComponent.paymentMethodRepositoryProvider,
                            paymentProvider,
                            DoubleCheck.provider(
                                UserAuthRepositoryFactory(
                                    userAuthModule,
                                    appComponent.environmentFactory,
                                    appComponent.hostConfigProvider
                                )
                            ),
                            appComponent.secureStorageProvider
                        )
                    ),
                    paymentParametersLazy,
                    logoutProvider,
                    appComponent.eventReporterProvider,
                    metricsReporterProvider,
                    unbindCardProvider,
                    appComponent.paymentMethodRepositoryProvider,
                    appComponent.secureStorageProvider,
                    userAuthStoreProvider,
                    appComponent.paymentOptionsHandlerProvider,
                    appComponent.configRepositoryProvider
                )
            )
        )
        // The tokenize use case receives both token repositories (paymentProvider and
        // paymentAuthProvider). It also gets a contract tokenize repository that is cached inline
        // and shares paymentAuthProvider.
        tokenizeProvider = DoubleCheck.provider(
            TokenizeUseCaseFactory(
                tokenizeModule,
                appComponent.paymentMethodRepositoryProvider,
                DoubleCheck.provider(
                    ContractTokenizeRepositoryFactory(
                        contractModule,
                        appComponent.contextFactory,
                        paymentParametersLazy,
                        appComponent.profilerProvider,
                        appComponent.paymentsApiProvider,
                        paymentAuthProvider,
                        appComponent.tmxProfilingStorageProvider
                    )
                ),
                paymentProvider,
                paymentAuthProvider
            )
        )
        // Reads metricsReporterProvider and userAuthStoreProvider, so it must stay below both.
        // tokenizeComponent receives this field.
        settingsProvider = DoubleCheck.provider(
            TokenizeParamProviderFactory(
                settingsModule,
                appComponent.eventReporterProvider,
                metricsReporterProvider,
                userAuthStoreProvider
            )
        )
        // The only place where the UI parameters are used: parameters1 gets its own
        // InstanceFactory here. The result is not wrapped in DoubleCheck and goes into the map
        // under "TOKENIZE".
        tokenizeComponent = TokenizeViewModelFactory(
            tokenizeModule,
            tokenizeProvider,
            appComponent.eventReporterProvider,
            settingsProvider,
            paymentParametersLazy,
            InstanceFactory.create(parameters1),
            appComponent.secureStorageProvider,
            metricsReporterProvider,
            userAuthStoreProvider
        )
        // The MoneyAuth interactor is cached over a nested, cached MoneyAuthRepositoryFactory.
        // This factory reuses optionListFactory, the same one the checkout factory received.
        userAuthComponent = MoneyAuthViewModelFactory(
            userAuthModule,
            appComponent.eventReporterProvider,
            paymentParametersLazy,
            appComponent.tmxProfilingStorageProvider,
            appComponent.currentUserRepositoryProvider,
            appComponent.secureStorageProvider,
            optionListFactory,
            DoubleCheck.provider(
                MoneyAuthInteractorFactory(
                    userAuthModule,
                    DoubleCheck.provider(
                        MoneyAuthRepositoryFactory(
                            userAuthModule,
                            appComponent.environmentFactory,
                            paymentParametersLazy,
                            appComponent.hostConfigProvider
                        )
                    )
                )
            ),
            appComponent.paymentMethodRepositoryProvider
        )
        // Builds the PaymentAuthRepository over an inline cached PaymentAuthApiFactory, which
        // takes the host config, OkHttp client and API error mapper. Both the interactor and the
        // confirmation factory below read this field.
        paymentAuthStoreProvider = DoubleCheck.provider(
            PaymentAuthRepositoryFactory(
                paymentAuthModule,
                appComponent.profilerProvider,
                appComponent.tmxProfilingStorageProvider,
                DoubleCheck.provider(
                    PaymentAuthApiFactory(
                        paymentAuthModule,
                        appComponent.hostConfigProvider,
                        appComponent.okHttpClientProvider,
                        appComponent.apiErrorMapperProvider
                    )
                )
            )
        )
        // Holds a Provider<PaymentAuthUseCase>, built over a cached PaymentAuthInteractorFactory.
        // It must follow paymentAuthStoreProvider.
        paymentAuthViewModelProvider = DoubleCheck.provider(
            PaymentAuthUseCaseFactory(
                paymentAuthModule,
                DoubleCheck.provider(
                    PaymentAuthInteractorFactory(
                        paymentAuthModule,
                        appComponent.contextFactory,
                        paymentAuthStoreProvider
                    )
                )
            )
        )
        // The process factory combines a cached confirmation, the current user repository,
        // paymentAuthProvider and the error reporter. The finished factory goes into the map under
        // "PAYMENT_AUTH".
        paymentAuthComponent = PaymentAuthViewModelFactory(
            paymentAuthModule,
            paymentAuthViewModelProvider,
            DoubleCheck.provider(
                PaymentAuthProcessFactory(
                    paymentAuthModule,
                    DoubleCheck.provider(
                        PaymentAuthConfirmationFactory(
                            paymentAuthModule,
                            appComponent.contextFactory,
                            paymentAuthStoreProvider
                        )
                    ),
                    appComponent.currentUserRepositoryProvider,
                    paymentAuthProvider,
                    appComponent.errorReporterProvider
                )
            ),
            appComponent.eventReporterProvider
        )
        // Assigned last. It needs checkoutModelProvider, the cached UnbindCardGateway, for its use
        // case. It goes into the map under "UNBIND_CARD".
        unbindComponent = UnbindCardViewModelFactory(
            unbindModule,
            appComponent.eventReporterProvider,
            DoubleCheck.provider(
                UnbindCardUseCaseFactory(
                    unbindModule,
                    checkoutModelProvider,
                    appComponent.paymentMethodRepositoryProvider
                )
            )
        )
    }

}
