/*
 * Sets the two injected fields, f3Service and authToken, on an existing ApiFunctions.
 * injectMembers takes one value from each provider per call and passes it to the static setters,
 * which ApiFunctionsFactory also calls directly after it builds an instance.
 */
package app.di.api;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.api.rest.F3ApiRestService;
import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiFunctionsMembersInjector implements MembersInjector<ApiFunctions> {
    private final Provider<F3ApiRestService> serviceProvider;

    private final Provider<Preference<String>> authTokenProvider;

    public ApiFunctionsMembersInjector(Provider<F3ApiRestService> serviceProvider,
                                       Provider<Preference<String>> authTokenProvider) {
        this.serviceProvider = serviceProvider;
        this.authTokenProvider = authTokenProvider;
    }

    @Override
    public void injectMembers(ApiFunctions instance) {
        // The service is set before the token, and each call fetches fresh values from the
        // providers, overwriting whatever the instance held before.
        injectService(instance, serviceProvider.get());
        injectAuthToken(instance, authTokenProvider.get());
    }

    public static void injectService(ApiFunctions instance, F3ApiRestService service) {
        instance.f3Service = service;
    }

    public static void injectAuthToken(ApiFunctions instance,
                                       Preference<String> authToken) {
        instance.authToken = authToken;
    }
}
