/*
 * Dagger factory that builds a FeedbackFunctions. get() creates a bare instance with the
 * no-argument constructor, then sets its resources, app version name and user-id preference
 * through the static setters of FeedbackFunctionsInjector. Every get() call makes a new instance
 * and asks each of the three providers again.
 */
package feedback;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.feedback.FeedbackFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackFunctionsFactory implements Factory<FeedbackFunctions> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Preference<String>> userIdProvider;

  public FeedbackFunctionsFactory(Provider<Resources> resourcesProvider, Provider<String> appVersionNameProvider,
      Provider<Preference<String>> userIdProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * The returned instance has none of its injected fields set; those are filled only by the
   * injector setters that get() calls afterwards.
   */
  public static FeedbackFunctions newInstance() {
    return new FeedbackFunctions();
  }

  @Override
  public FeedbackFunctions get() {
    FeedbackFunctions result = newInstance();
    FeedbackFunctionsInjector.injectResources(result, resourcesProvider.get());
    FeedbackFunctionsInjector.injectAppVersionName(result, appVersionNameProvider.get());
    FeedbackFunctionsInjector.injectUserId(result, userIdProvider.get());
    return result;
  }
}
