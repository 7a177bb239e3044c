/*
 * Produces a new F3ErrorFunctions on each get(). The app goes in through the constructor via
 * create(app), and the other eight dependencies are set afterwards with the static setters of
 * F3ErrorFunctionsMembersInjector. Because get() calls those setters directly and never builds an
 * injector instance, the injector's own constructor order has no effect here. appProvider is the
 * only provider used for construction rather than field injection.
 */
package cool.app;

import android.content.res.Resources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.f3.data.analytics.AnalyticsFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class F3ErrorFunctionsFactory implements Factory<F3ErrorFunctions> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Used only by get() to obtain the constructor argument; the members injector has no counterpart
   * for it.
   */
  private final Provider<F3App> appProvider;

  private final Provider<PlayServicesHelper> deviceServicesFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<InMemory<String>> internetStateProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Yields a Preference<Integer>, the only integer preference among these dependencies.
   */
  private final Provider<Preference<Integer>> maxFollowingsProvider;

  private final Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider;

  /**
   * Parameter order differs from field order. internetState and currentlyOpenFragmentClassName are
   * both InMemory<String>, so swapping them compiles silently.
   */
  public F3ErrorFunctionsFactory(Provider<F3App> appProvider,
      Provider<PlayServicesHelper> deviceServicesFunctionsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<InMemory<String>> internetStateProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<Preference<Integer>> maxFollowingsProvider,
      Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider) {
    this.appProvider = appProvider;
    this.deviceServicesFunctionsProvider = deviceServicesFunctionsProvider;
    this.retrofitProvider = retrofitProvider;
    this.resourcesProvider = resourcesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.internetStateProvider = internetStateProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.maxFollowingsProvider = maxFollowingsProvider;
    this.currentlyOpenFragmentClassNameProvider = currentlyOpenFragmentClassNameProvider;
  }

  /**
   * Static, so code that already holds an app can build the object without providers; every
   * injected field stays unset until the setters run.
   */
  public static F3ErrorFunctions create(F3App app) {
    return new F3ErrorFunctions(app);
  }

  @Override
  public F3ErrorFunctions get() {
    // The app provider is read before any other, then the rest in the order below, each provider
    // called once per get() call.
    F3ErrorFunctions instance = create(appProvider.get());
    F3ErrorFunctionsMembersInjector.injectDeviceServicesFunctions(instance, deviceServicesFunctionsProvider.get());
    F3ErrorFunctionsMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    F3ErrorFunctionsMembersInjector.injectResources(instance, resourcesProvider.get());
    F3ErrorFunctionsMembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    F3ErrorFunctionsMembersInjector.injectInternetState(instance, internetStateProvider.get());
    F3ErrorFunctionsMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    F3ErrorFunctionsMembersInjector.injectMaxFollowings(instance, maxFollowingsProvider.get());
    F3ErrorFunctionsMembersInjector.injectCurrentlyOpenFragmentClassName(instance, currentlyOpenFragmentClassNameProvider.get());
    return instance;
  }
}
