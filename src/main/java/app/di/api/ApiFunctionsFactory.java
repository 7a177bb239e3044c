/*
 * Builds ApiFunctions objects: get creates one with the no-argument constructor, then sets its
 * REST service and its auth-token preference from the two providers. Each call to get asks both
 * providers again and returns a fresh instance, so nothing is cached here.
 */
package app.di.api;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.api.rest.F3ApiRestService;
import cool.f3.data.api.ApiFunctions;

import app.di.Factory;

import javax.inject.Provider;

public final class ApiFunctionsFactory implements Factory<ApiFunctions> {
    private final Provider<F3ApiRestService> serviceProvider;

    private final Provider<Preference<String>> authTokenProvider;

    public ApiFunctionsFactory(Provider<F3ApiRestService> serviceProvider,
                               Provider<Preference<String>> authTokenProvider) {
        this.serviceProvider = serviceProvider;
        this.authTokenProvider = authTokenProvider;
    }

    @Override
    public ApiFunctions get() {
        ApiFunctions functions = newInstance();
        // The fields are set after construction, so the ApiFunctions constructor cannot rely on
        // the service or the token being present.
        ApiFunctionsMembersInjector.injectService(functions, serviceProvider.get());
        ApiFunctionsMembersInjector.injectAuthToken(functions, authTokenProvider.get());
        return functions;
    }

    /**
     * Proxies {@link ApiFunctions#ApiFunctions()}.
     */
    public static ApiFunctions newInstance() {
        return new ApiFunctions();
    }
}
