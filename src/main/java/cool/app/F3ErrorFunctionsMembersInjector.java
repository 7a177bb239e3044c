/*
 * Sets eight fields of an existing F3ErrorFunctions. They are set either together from stored
 * providers through injectMembers, or one by one through public static setters that
 * F3ErrorFunctionsFactory also calls after constructing with the app. The app itself is not
 * handled here, since it reaches F3ErrorFunctions through its constructor. Each setter assigns its
 * field directly, so those fields must be accessible within this package.
 */
package cool.app;

import android.content.res.Resources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.f3.data.analytics.AnalyticsFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class F3ErrorFunctionsMembersInjector implements MembersInjector<F3ErrorFunctions> {
  /**
   * One provider per dependency; none of them is read until injectMembers runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PlayServicesHelper> deviceServicesFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * One of the two InMemory<String> providers; the other is internetStateProvider, declared last.
   */
  private final Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<Preference<Integer>> maxFollowingsProvider;

  private final Provider<InMemory<String>> internetStateProvider;

  /**
   * Order here differs from the factory's constructor: currentlyOpenFragmentClassName comes fifth
   * and internetState last. Both are InMemory<String>, so a mix-up is not caught by the
   * compiler.
   */
  public F3ErrorFunctionsMembersInjector(Provider<PlayServicesHelper> deviceServicesFunctionsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<Preference<Integer>> maxFollowingsProvider,
      Provider<InMemory<String>> internetStateProvider
  ) {
    this.deviceServicesFunctionsProvider = deviceServicesFunctionsProvider;
    this.retrofitProvider = retrofitProvider;
    this.resourcesProvider = resourcesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.currentlyOpenFragmentClassNameProvider = currentlyOpenFragmentClassNameProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.maxFollowingsProvider = maxFollowingsProvider;
    this.internetStateProvider = internetStateProvider;
  }

  @Override
  public void injectMembers(F3ErrorFunctions instance) {
    // Sets retrofit before deviceServicesFunctions, the reverse of the factory, and sets
    // internetState last. The outcome matches the factory's unless a provider's get() has side
    // effects that depend on order.
    injectRetrofit(instance, retrofitProvider.get());
    injectDeviceServicesFunctions(instance, deviceServicesFunctionsProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectCurrentlyOpenFragmentClassName(instance, currentlyOpenFragmentClassNameProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectMaxFollowings(instance, maxFollowingsProvider.get());
    // Each provider is called once per injectMembers call, so a repeated injection may store new
    // objects, depending on the provider.
    injectInternetState(instance, internetStateProvider.get());
  }

  public static void injectDeviceServicesFunctions(
      F3ErrorFunctions instance,
      PlayServicesHelper deviceServicesFunctions
  ) {
    instance.deviceServicesFunctions = deviceServicesFunctions;
  }

  @Named
  public static void injectRetrofit(F3ErrorFunctions instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectResources(F3ErrorFunctions instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectLocalBroadcastManager(F3ErrorFunctions instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  /**
   * Writes internetState only; the other InMemory<String> goes through
   * injectCurrentlyOpenFragmentClassName.
   */
  public static void injectInternetState(F3ErrorFunctions instance,
      InMemory<String> internetState) {
    instance.internetState = internetState;
  }

  public static void injectAnalyticsFunctions(F3ErrorFunctions instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  /**
   * Stores the Preference holder itself rather than an Integer read from it.
   */
  public static void injectMaxFollowings(F3ErrorFunctions instance,
      Preference<Integer> maxFollowings) {
    instance.maxFollowings = maxFollowings;
  }

  /**
   * Like the other setters, this overwrites any earlier value, and a null argument is stored as
   * null.
   */
  public static void injectCurrentlyOpenFragmentClassName(F3ErrorFunctions instance,
      InMemory<String> currentlyOpenFragmentClassName) {
    instance.currentlyOpenFragmentClassName = currentlyOpenFragmentClassName;
  }
}
